/*
 * Defines the Intent action and the extra keys that carry a WeChat authorization result: its code,
 * state, error code and error text.
 */
package com.jz.platform.common.login.thirdparty

/**
 * 第三方授权回调约定。
 */
object ThirdPartyAuthActions {
    /**
     * 微信授权结果回调 Action。
     */
    const val ACTION_WECHAT_AUTH_RESULT = "com.jz.platform.common.login.ACTION_WECHAT_AUTH_RESULT"

    // 微信回调 extras（code/state/errCode/errStr）
    const val EXTRA_WECHAT_CODE: String = "extra_wechat_code"
    const val EXTRA_WECHAT_STATE: String = "extra_wechat_state"
    const val EXTRA_WECHAT_ERR_CODE: String = "extra_wechat_err_code"
    const val EXTRA_WECHAT_ERR_STR: String = "extra_wechat_err_str"
}
