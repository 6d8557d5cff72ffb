package com.lorranex.cloudgame

import android.app.Activity

/**
 * 云游戏SDK回调接口
 * 用于接收云游戏各种事件回调
 */
interface JzCloudGameCallback {
    /**
     * 游戏加载成功回调
     */
    fun onGameLoadingSuccess()
    
    /**
     * 游戏加载失败回调
     * @param errorMsg 错误信息
     */
    fun onGameLoadingFailed(errorMsg: String)
    
    /**
     * 游戏时长返回回调
     * @param seconds 游戏时长（秒）
     */
    fun onGameTimeBack(seconds: Int)
    
    /**
     * 游戏结束回调
     * @param overCode 游戏结束代码
     */
    fun onGameOver(overCode: Int)
    
    /**
     * 显示商城回调
     * @param gameActivity 当前游戏界面
     */
    fun onShowShop(gameActivity: Activity)
    
    /**
     * 游戏退出回调
     */
    fun onGameExit()
}
