/*
 * Hooks the app into the cloud game SDK by giving it one queue callback and one game callback.
 * Most of the SDK events they receive are only logged. A few of them act on the activity that
 * ActivityManager reports as current: they show a toast, enter the game or open MemberActivity.
 * The initialize function registers both callbacks once, and an isInitialized flag blocks later
 * calls. Both callback objects are built when this object is first touched, so they already exist
 * when initialize hands them to the SDK. The remaining public functions pass straight through to
 * ActivityManager.
 */
package com.jz.main.game

import android.app.Activity
import android.content.Intent
import com.jz.common.utils.ActivityManager
import com.jz.common.utils.ComLoggerUtils
import com.jz.common.utils.ComToast
import com.jz.main.ui.activity.MemberActivity
import com.lorranex.cloudgame.JZCloudGame
import com.lorranex.cloudgame.JzCloudGameCallback
import com.lorranex.cloudgame.JzCloudGameQueueCallback

/**
 * 云游戏回调管理器 - 全局统一处理
 */
object CloudGameCallbackManager {

    private const val TAG = "CloudGameCallbackManager"

    // 当前游戏ID
    var currentGameId: String? = null
        /**
         * Only setCurrentGameId can write this value. It stays null until that is called, and
         * nothing in this object clears it again.
         */
        private set

    // 初始化状态
    private var isInitialized = false

    /**
     * 初始化回调管理器
     */
    fun initialize() {
        // Repeat calls return here, so the SDK is never given the same callbacks twice.
        if (isInitialized) {
            ComLoggerUtils.d(TAG, "CloudGameCallbackManager已经初始化过了")
            return
        }

        ComLoggerUtils.d(TAG, "初始化CloudGameCallbackManager")

        registerGlobalCallbacks()

        // The flag is set even if registerGlobalCallbacks caught an exception, so a later
        // initialize call will not try to register again.
        isInitialized = true
        ComLoggerUtils.d(TAG, "CloudGameCallbackManager初始化完成")
    }

    /**
     * 注册全局回调到SDK
     */
    private fun registerGlobalCallbacks() {
        // Any exception from getInstance or from either setter is logged and swallowed. If
        // setGameQueueCallback throws, setGameCallback is never reached.
        try {
            // 注册排队回调
            JZCloudGame.getInstance().setGameQueueCallback(queueCallback)
            // 注册游戏回调
            JZCloudGame.getInstance().setGameCallback(gameCallback)

            ComLoggerUtils.d(TAG, "全局回调注册成功")
        } catch (e: Exception) {
            ComLoggerUtils.e(TAG, "注册全局回调失败: ${e.message}")
        }
    }

    /**
     * 排队回调 - 实现 JzCloudGameQueueCallback 接口
     */
    val queueCallback: JzCloudGameQueueCallback = object : JzCloudGameQueueCallback {
        override fun onQueueSuccess(waitDuration: Long) {
            ComLoggerUtils.d(TAG, "排队成功，等待时间: ${waitDuration}ms")

            val gameId = currentGameId

            // 检查当前状态
            val currentActivity = ActivityManager.getCurrentActivity()
            // This branch only logs which activity is on top and whether the app is in the
            // foreground. No UI action is taken here.
            if (currentActivity != null) {
                ComLoggerUtils.d(TAG, "排队成功时当前Activity: ${currentActivity.javaClass.simpleName}")
                ComLoggerUtils.d(TAG, "应用在前台: ${ActivityManager.isAppInForeground()}")
            } else {
                ComLoggerUtils.d(TAG, "排队成功时应用在后台，将自动弹出进入游戏弹窗")
            }
        }

        override fun onReQueue() {
            ComLoggerUtils.d(TAG, "重新排队")
            val gameId = currentGameId
        }

        override fun onQueueFailed(errorCode: Int, errorMsg: String) {
            ComLoggerUtils.e(TAG, "排队失败: errorCode=$errorCode, errorMsg=$errorMsg")
            // 有当前Activity时才提示
            val currentActivity = ActivityManager.getCurrentActivity()
            // The toast needs an activity as its context. With no current activity, the failure is
            // only written to the log.
            currentActivity?.let {
                ComToast.showShort(it, errorMsg)
            }
        }

        override fun onQueuePositionUpdate(currentPosition: Int) {
            // 排队位置更新
            ComLoggerUtils.d(TAG, "排队位置更新: 第${currentPosition}位")

            val gameId = currentGameId
        }

        override fun onQueueCancelled() {
            ComLoggerUtils.d(TAG, "排队已取消")
            val gameId = currentGameId
        }

        override fun enterGame() {
            ComLoggerUtils.d(TAG, "进入游戏")
            val gameId = currentGameId
            val currentActivity = ActivityManager.getCurrentActivity()

            if (currentActivity != null) {
                ComLoggerUtils.d(TAG, "进入游戏时当前Activity: ${currentActivity.javaClass.simpleName}")
            } else {
                ComLoggerUtils.d(TAG, "进入游戏时没有前台Activity")
            }

            // The SDK's enterGame is called with the current activity as its host. If there is no
            // activity, the call is skipped and nothing here tries again.
            currentActivity?.let { JZCloudGame.getInstance().enterGame(it) }
        }

        override fun onGetPremiumClick() {
            ComLoggerUtils.d(TAG, "获取会员点击")
            val currentActivity = ActivityManager.getCurrentActivity()
            // MemberActivity is launched from whichever activity is current, which also serves as
            // the Intent's context. With no current activity, the click does nothing.
            currentActivity?.let { activity ->
                activity.startActivity(Intent(activity, MemberActivity::class.java))
            }
        }
    }

    /**
     * 游戏回调 - 实现 JzCloudGameCallback 接口
     */
    val gameCallback: JzCloudGameCallback = object : JzCloudGameCallback {
        override fun onGameLoadingSuccess() {
            ComLoggerUtils.d(TAG, "游戏加载成功")
        }

        override fun onGameLoadingFailed(errorMsg: String) {
            ComLoggerUtils.e(TAG, "游戏加载失败: $errorMsg")
        }

        override fun onGameOver(overCode: Int) {
            ComLoggerUtils.d(TAG, "游戏结束，结束码: $overCode")
            val gameId = currentGameId
        }

        override fun onGameExit() {
            ComLoggerUtils.d(TAG, "游戏退出")
        }

        override fun onShowShop(gameActivity: Activity) {
            ComLoggerUtils.d(TAG, "显示商店")
            // 检查应用状态
            val currentActivity = ActivityManager.getCurrentActivity()
            if (currentActivity != null) {
                ComLoggerUtils.d(TAG, "当前前台Activity: ${currentActivity.javaClass.simpleName}")
            } else {
                ComLoggerUtils.d(TAG, "没有前台Activity")
            }
        }

        override fun onGameTimeBack(seconds: Int) {
            ComLoggerUtils.d(TAG, "游戏时间回调，游戏时长: $seconds 秒")
        }
    }

    /**
     * 设置当前游戏ID
     */
    fun setCurrentGameId(gameId: String) {
        // This overwrites any earlier id. The callbacks read currentGameId at the moment each
        // event arrives, so the most recent value set is the one they see.
        this.currentGameId = gameId
        ComLoggerUtils.d(TAG, "设置当前游戏ID: $gameId")
    }

    /**
     * 获取当前Activity
     */
    fun getCurrentActivity(): Activity? {
        // This and the wrappers below let callers query activity state through this object without
        // depending on ActivityManager directly.
        return ActivityManager.getCurrentActivity()
    }

    /**
     * 检查应用是否在前台
     */
    fun isAppInForeground(): Boolean {
        return ActivityManager.isAppInForeground()
    }

    /**
     * 获取当前所有Activity的状态
     */
    fun getAllActivityStates(): Map<String, String> {
        return ActivityManager.getAllActivityStates()
    }

    /**
     * 检查Activity是否存在
     */
    fun isActivityExists(activityName: String): Boolean {
        return ActivityManager.isActivityExists(activityName)
    }

    /**
     * 检查Activity是否在前台
     */
    fun isActivityForeground(activityName: String): Boolean {
        return ActivityManager.isActivityForeground(activityName)
    }
}
