/*
 * Runs a third-party login through a process-wide singleton: the repository call runs on the IO
 * dispatcher, and its ResponseResult is mapped to a LoginCallback on the main thread. Success
 * passes the UserInfo on, while Error, Loading and thrown exceptions all end in onError.
 */
package com.jz.platform.common.login

import android.content.Context

import com.jz.common.base.model.ResponseResult
import com.jz.common.model.user.UserInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 第三方登录管理器，直接调用 repository
 */
class ThirdLoginManager private constructor(private val context: Context) {

    companion object {
        @Volatile
        private var INSTANCE: ThirdLoginManager? = null

        fun getInstance(context: Context): ThirdLoginManager {
            return INSTANCE ?: synchronized(this) {
                // Keeps only the application context, so the singleton does not hold an Activity;
                // the second null check inside the lock stops two threads from each creating an
                // instance.
                INSTANCE ?: ThirdLoginManager(context.applicationContext).also {
                    INSTANCE = it
                }
            }
        }
    }

    /**
     * 登录回调
     */
    interface LoginCallback {
        fun onSuccess(loginData: UserInfo)
        fun onError(errorMessage: String)
    }

    private val repository = ThirdPartyLoginRepository(context)

    fun performThirdPartyLogin(appId: String,openId: String,accessToken: String,d3Type:String, callback: LoginCallback) {
        // Each call starts a fresh scope whose job is not kept, so the login cannot be cancelled
        // from here.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    repository.performThirdPartyLogin("1",appId, openId, accessToken,d3Type)
                }
                when (result) {
                    is ResponseResult.Success -> {
                        callback.onSuccess(result.data)
                    }
                    is ResponseResult.Error -> {
                        callback.onError(result.exception.message ?: "")
                    }
                    is ResponseResult.Loading -> {
                        // Loading is reported as a failure with an empty message.
                        callback.onError("")
                    }
                }
            } catch (e: Exception) {
                callback.onError(e.message.toString())
            }
        }
    }




}
