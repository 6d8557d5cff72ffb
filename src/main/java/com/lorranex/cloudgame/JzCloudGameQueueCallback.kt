package com.lorranex.cloudgame

/**
 * 云游戏SDK排队回调接口
 * 用于接收排队相关事件回调
 */
interface JzCloudGameQueueCallback {
    /**
     * 排队成功回调
     * @param waitDuration 排队时长
     */
    fun onQueueSuccess(waitDuration: Long)
    
    /**
     * 进入游戏回调
     */
    fun enterGame()
    
    /**
     * 重新排队回调
     */
    fun onReQueue()
    
    /**
     * 排队失败回调
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    fun onQueueFailed(errorCode: Int, errorMsg: String)
    
    /**
     * 排队位置更新回调
     * @param currentPosition 当前排队位置
     */
    fun onQueuePositionUpdate(currentPosition: Int)
    
    /**
     * 排队被取消回调
     */
    fun onQueueCancelled()
    
    /**
     * 点击获取高级会员回调
     */
    fun onGetPremiumClick()
}
