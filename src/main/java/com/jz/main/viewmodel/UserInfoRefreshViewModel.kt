/*
 * Refreshes the user's info on request and reports each outcome to observers through `events`.
 * `refreshUserInfo` runs `UserInfoRefreshManager.refresh` inside `launchWithErrorHandler`. On
 * success it stores the result in `UserManager` before posting `Refreshed`. Error messages
 * "NOT_LOGGED_IN" and "THROTTLED" become `Skipped` events, and any other error is logged and
 * posted as `Failed`. The nested `Factory` builds the view model with the application context.
 */
package com.jz.main.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jz.common.base.model.ResponseResult
import com.jz.common.livedata.Event
import com.jz.common.sp.UserManager
import com.jz.common.utils.ComLoggerUtils
import com.jz.common.viewmodel.BaseViewModel
import com.jz.main.data.repository.UserInfoRefreshManager

class UserInfoRefreshViewModel(
    private val context: Context
) : BaseViewModel() {

    // 使用应用上下文
    private val appContext = context.applicationContext

    /**
     * This is written with `postValue` from the refresh coroutine, so if two outcomes are posted
     * before the main thread dispatches, observers see only the last one.
     */
    private val _events = MutableLiveData<Event<UserInfoRefreshEvent>>()
    val events: LiveData<Event<UserInfoRefreshEvent>> = _events

    /**
     * 刷新用户信息
     * @param reason 刷新原因
     */
    fun refreshUserInfo(reason: RefreshReason) {
        // 支付成功时强制刷新
        val force = reason == RefreshReason.PAY_SUCCESS

        launchWithErrorHandler {
            // `force` is true only for `PAY_SUCCESS`, and every other reason passes false to the
            // manager.
            val result = UserInfoRefreshManager.refresh(appContext, force)

            when (result) {
                is ResponseResult.Success -> {
                    // 更新 UserManager 中的用户信息
                    UserManager.updateUserInfo(result.data)
                    
                    // 通过事件通知UI刷新
                    _events.postValue(Event(UserInfoRefreshEvent.Refreshed(reason, result.data)))
                }
                is ResponseResult.Error -> {
                    // A null exception message becomes an empty string, so it fails both skip
                    // matches and is reported as `Failed` with "UNKNOWN".
                    val errorMessage = result.exception.message ?: ""
                    
                    // 根据错误类型更新UI
                    when {
                        // Skip reasons are matched by exact message text, so any other wording,
                        // even with different letter case, lands in the `Failed` branch.
                        errorMessage == "NOT_LOGGED_IN" -> {
                            _events.postValue(Event(UserInfoRefreshEvent.Skipped(reason, SkipType.NOT_LOGGED_IN)))
                        }
                        errorMessage == "THROTTLED" -> {
                            _events.postValue(Event(UserInfoRefreshEvent.Skipped(reason, SkipType.THROTTLED)))
                        }
                        else -> {
                            ComLoggerUtils.e("UserInfoRefreshViewModel", "刷新用户信息失败: $errorMessage")
                            _events.postValue(Event(UserInfoRefreshEvent.Failed(reason, errorMessage.ifBlank { "UNKNOWN" })))
                        }
                    }
                }
                is ResponseResult.Loading -> {}
            }
        }
    }

    class Factory(
        private val context: Context
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This accepts a request for `UserInfoRefreshViewModel` or any supertype of it and
            // returns this class cast to `T`; every other class throws.
            if (modelClass.isAssignableFrom(UserInfoRefreshViewModel::class.java)) {
                return UserInfoRefreshViewModel(context.applicationContext) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
