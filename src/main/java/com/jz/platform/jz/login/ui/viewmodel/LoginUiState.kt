/*
 * Defines the fixed set of states the login screen can show: loading, error or failure messages,
 * an optional SMS-code notice, and success states carrying either the user info or
 * fast-registration data.
 */
package com.jz.platform.jz.login.ui.viewmodel

import com.jz.common.model.user.UserInfo
import com.jz.platform.common.login.RegisterFastData

/**
 * 登录界面UI状态
 */
sealed class LoginUiState {
    object Loading : LoginUiState()
    data class Error(val message: String) : LoginUiState()
    /**
     * The message defaults to null, so this state can be emitted without any text.
     */
    data class SmsCodeSent(val message: String? = null) : LoginUiState()
    data class OneKeyLoginSuccess(val userInfo: UserInfo) : LoginUiState()
    data class OneKeyLoginFailed(val message: String) : LoginUiState()
    data class AccountLoginSuccess(val userInfo: UserInfo) : LoginUiState()
    data class FastRegistSuccess(val data: RegisterFastData) : LoginUiState()
    data class ThirdPartyLoginSuccess(val userInfo: UserInfo) : LoginUiState()
}
