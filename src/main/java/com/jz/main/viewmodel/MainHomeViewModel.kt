/*
 * Drives the home screen: it loads home popup data, submits popup actions, checks for a newer app
 * version and asks whether the teenager reminder should appear, publishing each outcome through
 * read-only LiveData. Every repository call returns a ResponseResult that is mapped case by case:
 * Success fills data or events, Error becomes MainHomeUiState.Error or only a log line, and
 * Loading sets a state or is ignored. A successful popup action calls loadHomePopup again, so
 * observers receive the refreshed list. The nested Factory builds the model with the application
 * context.
 */
package com.jz.main.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jz.common.R
import com.jz.common.base.model.ResponseResult
import com.jz.common.config.AppConfig
import com.jz.common.livedata.Event
import com.jz.common.utils.ComLoggerUtils
import com.jz.common.viewmodel.BaseViewModel
import com.jz.main.data.model.HomePopupData
import com.jz.main.data.model.HomePopupDataModel
import com.jz.main.data.model.TeenagerRemind
import com.jz.main.data.repository.MainHomeRepository
import com.jz.main.data.repository.MineRepository

/**
 * @fileName: MainHomeViewModel
 * @description: 首页 ViewModel，维护首页页面状态
 */
@Suppress("UNCHECKED_CAST")
class MainHomeViewModel(
    private val context: Context
) : BaseViewModel() {

    /**
     * Both repositories are built with the application context, not the context passed in.
     */
    private val appContext = context.applicationContext
    private val repository = MainHomeRepository(appContext)
    private val mineRepository = MineRepository(appContext)

    private val _uiState = MutableLiveData<MainHomeUiState>()
    val uiState: LiveData<MainHomeUiState> = _uiState

    private val _popupData = MutableLiveData<HomePopupData>()
    /**
     * 弹窗数据对外只暴露 LiveData，避免 Activity 侧直接修改 ViewModel 内部状态。
     */
    val popupData: LiveData<HomePopupData> = _popupData

    /**
     * Carries the popup_list from the last successful load, wrapped in Event, separately from the
     * full popupData.
     */
    private val _popupListEvent = MutableLiveData<Event<List<HomePopupDataModel>>>()
    val popupListEvent: LiveData<Event<List<HomePopupDataModel>>> = _popupListEvent

    private val _versionUpdateEvent = MutableLiveData<Event<VersionUpdateEvent>>()
    val versionUpdateEvent: LiveData<Event<VersionUpdateEvent>> = _versionUpdateEvent

    private val _teenagerRemindEvent = MutableLiveData<Event<TeenagerRemind>>()
    val teenagerRemindEvent: LiveData<Event<TeenagerRemind>> = _teenagerRemindEvent

    /**
     * Read and written both by the caller of checkTeenagerRemind and inside the launched block,
     * hence volatile.
     */
    @Volatile
    private var teenagerRemindRequested = false

    /**
     * 加载首页弹窗数据。接口成功后更新 UI 状态与弹窗事件，失败时输出统一错误状态。
     */
    fun loadHomePopup() {
        executeWithLoading {
            when (val result = repository.getHomePopup()) {
                is ResponseResult.Success -> {
                    // The three LiveData are set in this order: popupData, then the list event,
                    // then the Success state that holds the same data.
                    val data = result.data
                    _popupData.value = data
                    _popupListEvent.value = Event(data.popup_list)
                    _uiState.value = MainHomeUiState.Success(data)
                }
                is ResponseResult.Error -> {
                    // The exception message is preferred; only a null message falls back to the
                    // status_network_error string.
                    _uiState.value = MainHomeUiState.Error(
                        result.exception.message ?: appContext.getString(R.string.status_network_error)
                    )
                }
                is ResponseResult.Loading -> {
                    _uiState.value = MainHomeUiState.Loading
                }
            }
        }
    }

    /**
     * 提交弹窗操作并刷新首页弹窗。
     */
    fun operateHomePopup(
        popup_id:Int,
        operate:Int
    ){
        executeWithLoading {
            when (val result = repository.operateHomePopup(popup_id, operate)) {
                is ResponseResult.Success -> {
                    // Success carries no usable payload here; the popups are reloaded through a
                    // second executeWithLoading call instead.
                    loadHomePopup()
                }
                is ResponseResult.Error -> {
                    ComLoggerUtils.e("MainHomeViewModel", "弹窗操作失败: ${result.exception.message}")
                    // Unlike loadHomePopup, the fallback text here is status_failed.
                    _uiState.value = MainHomeUiState.Error(
                        result.exception.message ?: appContext.getString(R.string.status_failed)
                    )
                }
                is ResponseResult.Loading -> Unit
            }
        }
    }

    /**
     * 版本检查：根据服务端返回的版本信息判断是否需要更新。
     */
    fun checkVersion() {
        launchWithErrorHandler {
            when (val result = repository.checkVersion()) {
                is ResponseResult.Success -> {
                    // A null payload is logged and the check ends without any event.
                    val data = result.data ?: run {
                        ComLoggerUtils.d("MainHomeViewModel", "版本检查返回数据为空")
                        return@launchWithErrorHandler
                    }
                    val clientVersion = data.client_version
                    val latestVersionCode = clientVersion?.version_code
                    val downloadUrl = clientVersion?.url
                    val description = clientVersion?.description
                    val forceStatus = clientVersion?.force

                    // All three of version_code, url and force must be non-empty; a missing
                    // description or version_name does not stop the prompt.
                    if (latestVersionCode.isNullOrEmpty() || downloadUrl.isNullOrEmpty() || forceStatus.isNullOrEmpty()) {
                        ComLoggerUtils.d("MainHomeViewModel", "版本检查数据不完整，跳过更新提示")
                        return@launchWithErrorHandler
                    }

                    // version_code arrives as a string, so a non-numeric value such as "abc"
                    // becomes null and is rejected below.
                    val latestCode = latestVersionCode.toIntOrNull()
                    val localVersionCode = AppConfig.versionCode

                    if (latestCode == null) {
                        ComLoggerUtils.d("MainHomeViewModel", "服务端 version_code 非法: $latestVersionCode")
                        return@launchWithErrorHandler
                    }

                    // Only a strictly higher server code prompts an update: local 120 and server
                    // "125" emits an event, while equal codes such as 125 and "125" return early.
                    if (localVersionCode >= latestCode) {
                        ComLoggerUtils.d("MainHomeViewModel", "当前已是最新版本: local=$localVersionCode, server=$latestCode")
                        return@launchWithErrorHandler
                    }

                    // Only the exact string "2" makes the update forced; "1", "0" or any other
                    // non-empty value yields a normal update.
                    val isForceUpdate = forceStatus == "2"
                    ComLoggerUtils.d(
                        "MainHomeViewModel",
                        "发现新版本: local=$localVersionCode, server=$latestCode, force=$forceStatus, isForceUpdate=$isForceUpdate"
                    )

                    _versionUpdateEvent.value = Event(
                        VersionUpdateEvent(
                            description = description,
                            versionName = clientVersion?.version_name,
                            updateUrl = downloadUrl,
                            isForceUpdate = isForceUpdate
                        )
                    )
                }
                is ResponseResult.Error -> {
                    ComLoggerUtils.e("MainHomeViewModel", "版本检查失败: ${result.exception.message}")
                }
                is ResponseResult.Loading -> {
                    ComLoggerUtils.d("MainHomeViewModel", "版本检查中...")
                }
            }
        }
    }

    /** 检查是否需要弹出青少年提醒弹窗（同会话只请求一次，请求失败后允许重试） */
    fun checkTeenagerRemind() {
        // Set before the request starts, so repeated calls while it is in flight or after it
        // succeeds send no second request.
        if (teenagerRemindRequested) return
        teenagerRemindRequested = true
        launchWithErrorHandler {
            when (val result = mineRepository.getTeenagerRemind()) {
                is ResponseResult.Success -> {
                    val remind = result.data
                    // Only status 1 emits an event; any other status is silently dropped and the
                    // flag stays set.
                    if (remind.status == 1) {
                        _teenagerRemindEvent.value = Event(remind)
                    }
                }
                is ResponseResult.Error -> {
                    // Clearing the flag on an Error result lets the next checkTeenagerRemind call
                    // request again.
                    teenagerRemindRequested = false
                    ComLoggerUtils.e("MainHomeViewModel", "青少年提醒失败: ${result.exception.message}")
                }
                is ResponseResult.Loading -> Unit
            }
        }
    }

    /**
     * 将异常统一转换为页面错误状态。
     */
    override fun handleError(throwable: Throwable) {
        // Turns any throwable into the page error state, using error_unknown when the throwable
        // has no message.
        _uiState.value = MainHomeUiState.Error(
            throwable.message ?: appContext.getString(R.string.error_unknown)
        )
    }

    /** 首页 ViewModel 工厂 */
    class Factory(private val context: Context) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts MainHomeViewModel itself or any supertype of it; every
            // other class reaches the exception below.
            if (modelClass.isAssignableFrom(MainHomeViewModel::class.java)) {
                return MainHomeViewModel(context.applicationContext) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
