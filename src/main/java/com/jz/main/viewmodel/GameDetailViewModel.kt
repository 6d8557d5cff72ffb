/*
 * Loads a game's detail, the user's time balance for that game, and the real-name verification
 * status through GameDetailRepository and MineRepository, wrapping each request in
 * executeWithLoading. Detail and balance results are kept as state LiveData. The two loads share
 * errorMessage: each clears it first and sets it again on failure. Real-name results go out as
 * one-shot Event wrappers, split into a status event and a failure event.
 */
package com.jz.main.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jz.common.base.model.ResponseResult
import com.jz.common.livedata.Event
import com.jz.common.viewmodel.BaseViewModel
import com.jz.main.data.model.GameDetailData
import com.jz.main.data.model.RealNameStatus
import com.jz.main.data.model.UserTimeBalance
import com.jz.main.data.repository.GameDetailRepository
import com.jz.main.data.repository.MineRepository

/**
 * 游戏详情 ViewModel
 */
class GameDetailViewModel(
    private val context: Context
) : BaseViewModel() {

    /**
     * Both repositories are built from the application context rather than the context passed in.
     */
    private val appContext = context.applicationContext
    private val repository = GameDetailRepository(appContext)
    private val mineRepository = MineRepository(appContext)

    private val _gameDetail = MutableLiveData<GameDetailData>()
    val gameDetail: LiveData<GameDetailData> = _gameDetail

    /**
     * Shared by loadGameDetail and checkUserGameTime, so whichever finishes last decides the shown
     * message; null means no error.
     */
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _userTimeBalance = MutableLiveData<UserTimeBalance>()
    val userTimeBalance: LiveData<UserTimeBalance> = _userTimeBalance

    private val _realNameStatusEvent = MutableLiveData<Event<RealNameStatus>>()
    val realNameStatusEvent: LiveData<Event<RealNameStatus>> = _realNameStatusEvent

    private val _realNameCheckFailedEvent = MutableLiveData<Event<String>>()
    val realNameCheckFailedEvent: LiveData<Event<String>> = _realNameCheckFailedEvent

    /**
     * 获取游戏详情 (别名方法)
     */
    fun getGameDetail(gameId: String) {
        loadGameDetail(gameId)
    }

    /**
     * 加载游戏详情
     */
    fun loadGameDetail(gameId: String) {
        // Cleared before the request so that an earlier failure is not shown while this one runs.
        _errorMessage.value = null
        executeWithLoading {
            try {
                val result = repository.getGameDetail(gameId)
                when (result) {
                    is ResponseResult.Success -> {
                        _gameDetail.value = result.data
                        _errorMessage.value = null
                    }
                    is ResponseResult.Error -> {
                        _errorMessage.value = result.exception.message
                        // On failure the previous detail is replaced by null, so observers must
                        // handle a null value.
                        _gameDetail.value = null
                    }
                    is ResponseResult.Loading -> {
                        // 忽略加载中状态
                    }
                }
            } catch (e: Exception) {
                // An exception thrown by the repository call is handled the same way as an Error
                // result.
                _errorMessage.value = e.message
                _gameDetail.value = null
            }
        }
    }

    /**
     * 检查用户游戏时间
     */
    fun checkUserGameTime(gameId: String) {
        _errorMessage.value = null
        executeWithLoading {
            try {
                val result = mineRepository.getUserTime(gameId)
                when (result) {
                    is ResponseResult.Success -> {
                        _userTimeBalance.value = result.data
                        _errorMessage.value = null
                    }
                    is ResponseResult.Error -> {
                        // Same pattern as the detail load: the message is set and the previous
                        // balance is replaced by null.
                        _errorMessage.value = result.exception.message
                        _userTimeBalance.value = null
                    }
                    is ResponseResult.Loading -> {
                        // 忽略加载中状态
                    }
                }
            } catch (e: Exception) {
                _errorMessage.value = e.message
                _userTimeBalance.value = null
            }
        }
    }

    /**
     * 检查实名认证状态
     */
    fun checkRealName() {
        // Results are wrapped in Event so each status or failure is handled once by observers. A
        // missing exception message falls back to a fixed English text.
        executeWithLoading {
            val result = mineRepository.getRealNameStatus()
            when (result) {
                is ResponseResult.Success -> {
                    _realNameStatusEvent.value = Event(result.data)
                }
                is ResponseResult.Error -> {
                    _realNameCheckFailedEvent.value = Event(result.exception.message ?: "realname check failed")
                }
                is ResponseResult.Loading -> Unit
            }
        }
    }
}
