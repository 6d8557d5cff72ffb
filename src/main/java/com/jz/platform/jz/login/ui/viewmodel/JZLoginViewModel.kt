/*
 * Runs each login or registration flow as one repository call inside executeWithLoading. It then
 * turns the ResponseResult into a LoginUiState pushed to uiState. Every successful login stores
 * the user through UserManager with a source tag; fast registration stores nothing and only
 * records its payload. WeChat login chains two calls: a code-for-token exchange, then the shared
 * third-party login. Loading results are ignored and errors become Error states with a fallback
 * message.
 */
package com.jz.platform.jz.login.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jz.common.base.model.ResponseResult
import com.jz.common.sp.UserManager
import com.jz.common.viewmodel.BaseViewModel
import com.jz.platform.common.login.RegisterFastData
import com.jz.platform.common.login.ThirdPartyLoginRepository
import com.jz.platform.common.login.thirdparty.WeChatOauthRepository
import com.jz.platform.common.login.thirdparty.WeChatSdk

/**
 * JZ 模块的登录视图模型
 * 快速注册、账号登录、第三方及微信登录、短信验证码、手机号登录和一键登录
 */
class JZLoginViewModel(private val context: Context) : BaseViewModel() {
    
    /**
     * Serves every flow except the WeChat code exchange, which goes through weChatOauthRepository.
     */
    private val repository = ThirdPartyLoginRepository(context)
    private val weChatOauthRepository = WeChatOauthRepository(context)
    
    /**
     * Single state slot: each result overwrites the last, so observers only see the most recent
     * outcome, whichever method produced it.
     */
    private val _uiState = MutableLiveData<LoginUiState>()
    val uiState: LiveData<LoginUiState> = _uiState
    
    /**
     * Set only on fast-register success and never cleared on failure, so it keeps the last
     * successful payload; FastRegistSuccess carries the same data.
     */
    private val _registerFastData = MutableLiveData<RegisterFastData?>()
    val registerFastData: LiveData<RegisterFastData?> = _registerFastData
    
    /**
     * Unlike the login methods, success here does not call UserManager.saveUserInfo; the caller
     * must log in afterwards or use the returned data.
     */
    fun fastRegist() {
        executeWithLoading {
            when (val result = repository.fastRegist()) {
                is ResponseResult.Success -> {
                    _registerFastData.value = result.data
                    _uiState.value = LoginUiState.FastRegistSuccess(result.data)
                }
                is ResponseResult.Error -> {
                    // The fallback text is used only when the exception has no message; the same
                    // pattern repeats in every branch below.
                    _uiState.value = LoginUiState.Error(result.exception.message ?: "快速注册失败")
                }
                is ResponseResult.Loading -> {}
            }
        }
    }
    
    fun accountLogin(username: String, password: String) {
        executeWithLoading {
            when (val result = repository.accountLogin(username, password)) {
                is ResponseResult.Success -> {
                    // The second argument is the login source tag stored with the user; each flow
                    // passes its own fixed tag.
                    UserManager.saveUserInfo(result.data, "account")
                    _uiState.value = LoginUiState.AccountLoginSuccess(result.data)
                }
                is ResponseResult.Error -> {
                    _uiState.value = LoginUiState.Error(result.exception.message ?: "登录失败")
                }
                is ResponseResult.Loading -> {}
            }
        }
    }
    
    /**
     * The first repository argument is the fixed "10001", the same value the WeChat flow sends.
     * The caller's d3Type is both sent to the server and stored as the source tag.
     */
    fun performThirdPartyLogin(appId: String, openId: String, accessToken: String, d3Type: String) {
        executeWithLoading {
            when (val result = repository.performThirdPartyLogin("10001", appId, openId, accessToken, d3Type)) {
                is ResponseResult.Success -> {
                    UserManager.saveUserInfo(result.data, d3Type)
                    _uiState.value = LoginUiState.ThirdPartyLoginSuccess(result.data)
                }

                is ResponseResult.Error -> {
                    _uiState.value = LoginUiState.Error(result.exception.message ?: "第三方登录失败")
                }
                is ResponseResult.Loading -> {}
            }
        }
    }

    /**
     * The third-party login runs only after a successful token exchange. A failure in either step
     * ends with an Error using the same fallback text. The type sent is "wx" while the tag saved
     * is "wechat".
     */
    fun performWeChatLogin(code: String) {
        executeWithLoading {
            when (val tokenResult = weChatOauthRepository.exchangeCodeForToken(code)) {
                is ResponseResult.Success -> {
                    val token = tokenResult.data
                    // The app id comes from WeChatSdk at call time rather than from the caller,
                    // unlike performThirdPartyLogin.
                    val appId = WeChatSdk.requireAppId(context)
                    when (val loginResult = repository.performThirdPartyLogin(
                        "10001",
                        appId,
                        token.openId,
                        token.accessToken,
                        "wx"
                    )) {
                        is ResponseResult.Success -> {
                            UserManager.saveUserInfo(loginResult.data, "wechat")
                            _uiState.value = LoginUiState.ThirdPartyLoginSuccess(loginResult.data)
                        }
                        is ResponseResult.Error -> {
                            _uiState.value = LoginUiState.Error(
                                loginResult.exception.message ?: "微信登录失败"
                            )
                        }
                        is ResponseResult.Loading -> {}
                    }
                }
                is ResponseResult.Error -> {
                    _uiState.value = LoginUiState.Error(
                        tokenResult.exception.message ?: "微信登录失败"
                    )
                }
                is ResponseResult.Loading -> {}
            }
        }
    }
    
    fun sendSmsCode(mobile: String, validate: String, user: String) {
        executeWithLoading {
            when (val result = repository.sendSmsCode(mobile, validate, user)) {
                is ResponseResult.Success -> {
                    // The sent state carries no data, so the UI only learns that the request
                    // succeeded.
                    _uiState.value = LoginUiState.SmsCodeSent()
                }
                is ResponseResult.Error -> {
                    _uiState.value = LoginUiState.Error(result.exception.message ?: "发送验证码失败")
                }
                is ResponseResult.Loading -> {}
            }
        }
    }
    
    /**
     * Success emits ThirdPartyLoginSuccess, so observers cannot tell mobile login from third-party
     * login by state type. Only the stored tag "mobile" differs.
     */
    fun mobileLogin(mobile: String, code: Int) {
        executeWithLoading {
            when (val result = repository.mobileLogin(mobile, code)) {
                is ResponseResult.Success -> {
                    UserManager.saveUserInfo(result.data, "mobile")
                    _uiState.value = LoginUiState.ThirdPartyLoginSuccess(result.data)
                }
                is ResponseResult.Error -> {
                    _uiState.value = LoginUiState.Error(result.exception.message ?: "登录失败")
                }
                is ResponseResult.Loading -> {}
            }
        }
    }
    
    fun oneKeyLogin(phoneToken: String, accessToken: String) {
        executeWithLoading {
            when (val result = repository.oneLogin(phoneToken, accessToken)) {
                is ResponseResult.Success -> {
                    UserManager.saveUserInfo(result.data, "onekey")
                    _uiState.value = LoginUiState.OneKeyLoginSuccess(result.data)
                }
                is ResponseResult.Error -> {
                    // Failure uses OneKeyLoginFailed instead of Error, letting the UI react to
                    // one-key failures separately, for example by offering another login method.
                    _uiState.value = LoginUiState.OneKeyLoginFailed(result.exception.message ?: "一键登录失败")
                }
                is ResponseResult.Loading -> {}
            }
        }
    }
    
    /**
     * Any throwable handed here becomes a generic Error, with "未知错误" when the throwable has no
     * message.
     */
    override fun handleError(throwable: Throwable) {
        _uiState.value = LoginUiState.Error(throwable.message ?: "未知错误")
    }
}
