package com.lorranex.cloudgame

/**
 * 云游戏SDK登录回调接口
 */
interface JzCloudGameLoginCallback {
    /**
     * 登录成功回调
     */
    fun onLoginSuccess()
    
    /**
     * 登录失败回调
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    fun onLoginFailed(errorCode: Int, errorMsg: String)
}
