/*
 * Fetches profile and game history through MineRepository into separate LiveData that share one
 * uiState, and refresh calls both loaders. Since both write uiState, after refresh it shows
 * whichever request finished last, and a history success republishes whatever profile is cached at
 * that moment. refreshUserInfo bypasses uiState, storing fresh user info in UserManager and only
 * logging failures.
 */
package com.jz.main.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jz.common.R
import com.jz.common.base.model.ResponseResult
import com.jz.common.sp.UserManager
import com.jz.common.utils.ComLoggerUtils
import com.jz.common.viewmodel.BaseViewModel
import com.jz.main.data.model.GameHistoryItem
import com.jz.main.data.model.HomeMyData
import com.jz.main.data.repository.MineRepository
import com.jz.main.data.repository.UserInfoRefreshManager

/**
 * 用户ViewModel
 */
class MineViewModel(private val context: Context) : BaseViewModel() {

    /**
     * Repository calls and string lookups use the application context rather than the constructor
     * argument.
     */
    private val appContext: Context = context.applicationContext

    private val repository = MineRepository(appContext)

    private val _uiState = MutableLiveData<MineUiState>()
    val uiState: LiveData<MineUiState> = _uiState

    private val _homeMyData = MutableLiveData<HomeMyData?>()
    val homeMyData: LiveData<HomeMyData?> = _homeMyData

    private val _gameHistories = MutableLiveData<List<GameHistoryItem>>()
    val gameHistories: LiveData<List<GameHistoryItem>> = _gameHistories

    /**
     * 加载用户个人中心页面数据
     */
    fun loadMyPage() {
        // This is set synchronously with LiveData.setValue, so the call must come from the main
        // thread, and observers see Loading before the request starts.
        _uiState.value = MineUiState.Loading
        launchWithErrorHandler {
            when (val result = repository.getMyPage()) {
                is ResponseResult.Success -> {
                    _homeMyData.value = result.data
                    _uiState.value = MineUiState.Success(result.data)
                }
                is ResponseResult.Error -> {
                    // Falls back to the status_network_error string only when the exception has no
                    // message.
                    val friendlyMessage = result.exception.message
                        ?: appContext.getString(R.string.status_network_error)
                    _uiState.value = MineUiState.Error(friendlyMessage)
                }
                is ResponseResult.Loading -> {
                    _uiState.value = MineUiState.Loading
                }
            }
        }
    }

    /**
     * 加载游戏历史数据
     */
    fun loadGameHistories() {
        _uiState.value = MineUiState.Loading
        launchWithErrorHandler {
            when (val result = repository.getGameHistories()) {
                is ResponseResult.Success -> {
                    // A null response, a null inner data or a null games list all collapse to an
                    // empty list.
                    _gameHistories.value = result.data?.data?.games ?: emptyList()
                    // Reuses the cached profile, which is still null if loadMyPage has not yet
                    // succeeded.
                    _uiState.value = MineUiState.Success(_homeMyData.value)
                }
                is ResponseResult.Error -> {
                    val friendlyMessage = result.exception.message
                        ?: appContext.getString(R.string.status_network_error)
                    _uiState.value = MineUiState.Error(friendlyMessage)
                }
                is ResponseResult.Loading -> {
                    _uiState.value = MineUiState.Loading
                }
            }
        }
    }

    /**
     * 刷新数据（同时加载个人中心和游戏历史）
     */
    fun refresh() {
        loadMyPage()
        loadGameHistories()
    }

    /**
     * 清除游戏历史数据
     */
    fun clearGameHistories() {
        // Only the list is emptied; uiState and the cached profile stay as they are.
        _gameHistories.value = emptyList()
        ComLoggerUtils.d("MineViewModel", "游戏历史数据已清除")
    }

    /**
     * 刷新用户信息
     */
    fun refreshUserInfo() {
        val token = UserManager.getAccessToken()
        // Both a non-blank token and the logged-in flag are required; otherwise no request is
        // made.
        if (token.isNullOrBlank() || !UserManager.isUserLoggedIn()) {
            ComLoggerUtils.d("MineViewModel", "未登录或token为空，跳过刷新用户信息")
            return
        }

        launchWithErrorHandler {
            when (val result = UserInfoRefreshManager.refresh(appContext)) {
                is ResponseResult.Success -> {
                    // The refreshed data goes into UserManager rather than into any LiveData here,
                    // so uiState is left unchanged.
                    UserManager.updateUserInfo(result.data)
                    ComLoggerUtils.i("MineViewModel", "用户信息刷新成功: ${result.data.nickname ?: result.data.username}")
                }
                is ResponseResult.Error -> {
                    ComLoggerUtils.e("MineViewModel", "用户信息刷新失败: ${result.exception.message}")
                }
                is ResponseResult.Loading -> Unit
            }
        }
    }

    override fun handleError(throwable: Throwable) {
        // Uses error_unknown rather than the network-error string when the throwable has no
        // message.
        val friendlyMessage = throwable.message
            ?: appContext.getString(R.string.error_unknown)
        _uiState.value = MineUiState.Error(friendlyMessage)
    }
}
