package com.jz.platform.jz.login.yidun

/**
 * Both token arguments can be null, so implementers must handle null.
 */
interface YidunQuickLoginCallback {
    /**
     * 取号成功。
     * @param ydToken 易盾返回的 token
     * @param accessCode 运营商返回的 accessCode
     */
    fun onTokenSuccess(ydToken: String?, accessCode: String?)

    /**
     * 取号失败。
     */
    fun onTokenFailed(ydToken: String?, code: Int?, message: String?)

    /**
     * 点击“其他方式登录”时触发。
     */
    fun onOtherLoginClick()
}
