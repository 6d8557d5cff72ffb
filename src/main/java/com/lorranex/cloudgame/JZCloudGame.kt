/*
 * Acts as a process-wide entry point that ties login, the heartbeat service, queue control and
 * game entry and exit to lower modules. init stores the Application, registers the singleton on
 * the event bus and installs a GameQueueManager callback. That callback logs each queue event and
 * forwards it to whichever JzCloudGameQueueCallback is set when the event fires. Game status comes
 * back as event-bus messages, handled on the main thread. They are relayed to JzCloudGameCallback
 * and reset the manager's mIsInGame and mQueueSuccess flags. Before init, queue methods do nothing
 * and enterGame reports a loading failure.
 */
package com.lorranex.cloudgame

import android.app.Activity
import android.app.Application
import android.content.Context

import com.lorranex.cloudgame.common.aroute.ComArouteHBUtils
import com.lorranex.cloudgame.common.contentprovider.ComContentProviderUtils
import com.jz.common.events.EventBustUtils.ComEventBusMessage
import com.lorranex.cloudgame.common.events.EventBustUtils.ComEventBusUtils
import com.lorranex.cloudgame.common.sp.ComSPHelper
import com.jz.common.utils.ComBaseUtils
import com.lorranex.cloudgame.common.utils.ComLoggerUtils
import com.lorranex.cloudgame.common.utils.ComSystemUtils
import com.lorranex.cloudgame.game.event.GameEventTag
import com.lorranex.cloudgame.gamequeue.aroute.GQArouteUtils
import com.lorranex.cloudgame.gamequeue.manager.GameQueueManager
import com.lorranex.cloudgame.login.LianYunLoginThird
import com.lorranex.cloudgame.login.LianYunLoginUtils
import com.lorranex.cloudgame.login.model.LianYunUserLoginModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JZCloudGame private constructor() {

    /**
     * Assigned only in initializeSDK, so it stays null, and every call through it is skipped,
     * until init has run.
     */
    private var gameQueueManager: GameQueueManager? = null
    /**
     * Read at the moment each queue event arrives, so replacing or clearing it through
     * setGameQueueCallback affects the next event onward.
     */
    private var jzCloudGameQueueCallback: JzCloudGameQueueCallback? = null
    private var jzCloudGameCallback: JzCloudGameCallback? = null

    companion object {
        private const val TAG = "JZCloudGame"
        /**
         * Volatile so the unsynchronized first check in getInstance sees an instance fully
         * published by another thread.
         */
        @Volatile
        private var instance: JZCloudGame? = null
        private var mAppContext: Application? = null
        /**
         * Passed as the type argument of the third-party login call and not changed anywhere in
         * this class.
         */
        private var D3Type = "233sdk"

        @JvmStatic
        fun getInstance(): JZCloudGame {
            // Double-checked locking: the outer check avoids taking the lock once the instance
            // exists, and the inner check stops two threads that both saw null from creating two
            // instances.
            if (instance == null) {
                synchronized(JZCloudGame::class.java) {
                    if (instance == null) {
                        instance = JZCloudGame()
                    }
                }
            }
            return instance!!
        }

        /**
         * 初始化SDK
         */
        @JvmStatic
        fun init(application: Application): JZCloudGame {
            this.mAppContext = application
            // Returns the same singleton that getInstance gives, so callers can chain off init.
            getInstance().initializeSDK(application)
            ComLoggerUtils.getInstance().DShort(TAG, "JZCloudGame SDK初始化完成")
            return getInstance()
        }
    }

    /**
     * 初始化SDK
     */
    private fun initializeSDK(context: Context) {
        // 注册事件总线
        ComEventBusUtils.newInstance().register(this)
        // 初始化GameQueueManager
        gameQueueManager = GameQueueManager.getInstance()
        // Each override logs and then forwards to the current external callback; onQueueFailed
        // turns a null message into an empty string, and enterGame is forwarded without logging.
        gameQueueManager?.let {
            it.init(context)
            // 设置GameQueueManager回调，转发到外部回调
            it.setCallback(object : GameQueueManager.GameQueueManagerCallback {
                override fun onQueueSuccess(waitDuration: Long) {
                    ComLoggerUtils.getInstance().DShort(TAG, "排队成功: $waitDuration")
                    jzCloudGameQueueCallback?.onQueueSuccess(waitDuration)
                }

                override fun onQueueFailed(errorCode: Int, errorMsg: String?) {
                    ComLoggerUtils.getInstance().DShort(TAG, "排队失败: $errorCode, $errorMsg")
                    jzCloudGameQueueCallback?.onQueueFailed(errorCode, errorMsg.orEmpty())
                }

                override fun onQueuePositionUpdate(currentPosition: Int) {
                    ComLoggerUtils.getInstance().DShort(TAG, "排队位置更新: $currentPosition")
                    jzCloudGameQueueCallback?.onQueuePositionUpdate(currentPosition)
                }

                override fun onQueueCancelled() {
                    ComLoggerUtils.getInstance().DShort(TAG, "排队取消")
                    jzCloudGameQueueCallback?.onQueueCancelled()
                }

                override fun onGetPremiumClick() {
                    ComLoggerUtils.getInstance().DShort(TAG, "点击获取高级会员")
                    jzCloudGameQueueCallback?.onGetPremiumClick()
                }

                override fun enterGame() {
                    jzCloudGameQueueCallback?.enterGame()
                }

                override fun onReQueue() {
                    ComLoggerUtils.getInstance().DShort(TAG, "重新排队")
                    jzCloudGameQueueCallback?.onReQueue()
                }
            })
        }
    }

    /**
     * 登录
     */
    fun login(openId: String, jzCloudLoginCallback: JzCloudGameLoginCallback?) {
        // Exchanges openId for a platform token and user id, using the channel and client app id
        // kept in ComSPHelper, then chains into the token overload. The success callback therefore
        // fires only after the token is saved and the heartbeat restarted.
        LianYunLoginUtils.getInstance()
            .actLianYunLoginByThird(ComSPHelper.getChannel(), ComSPHelper.getSpComClientAppId(), openId, "1234567890", D3Type, object : LianYunLoginThird {
                override fun lianYunLoginResultThird(lianYunUserLoginModel: LianYunUserLoginModel) {
                    // A null token or id throws here; onLoginFailed is reached only through
                    // lianYunLoginFail.
                    login(lianYunUserLoginModel.token!!, lianYunUserLoginModel.id!!.toLong(), jzCloudLoginCallback)
                }

                override fun lianYunLoginFail(loginResult: Int, strLianYunErrMsg: String?) {
                    // A null error message is passed on as an empty string.
                    jzCloudLoginCallback?.onLoginFailed(loginResult, strLianYunErrMsg ?: "")
                }
            })
    }

    /**
     * 登录
     */
    fun login(token:String, userId:Long, jzCloudLoginCallback: JzCloudGameLoginCallback?) {
        // 保存Token和UserId
        ComSPHelper.saveSPComToken(token)
        // The token is stored both in shared preferences and through the content provider, while
        // the user id goes only to preferences.
        ComSPHelper.saveSpComUserAccountId(userId)
        ComContentProviderUtils.saveUserToken(token)

        // The heartbeat service is looked up by class name; if it is running it is stopped before
        // being started again, so each login begins a fresh heartbeat.
        val isRunService = ComSystemUtils.isRunService(ComBaseUtils.getAppContext(), "com.lorranex.cloudgame.heartbeat.service.HeartBeatService")
        if (isRunService) {
            ComArouteHBUtils.stopArouteModuleHBService()
        }
        // 开启心跳
        ComArouteHBUtils.startArouteModuleHBService(200)
        // Success is reported as soon as the values are stored and the start is requested, without
        // waiting on any heartbeat result.
        jzCloudLoginCallback?.onLoginSuccess()
    }

    /**
     * 设置VIP类型
     */
    fun setVIP(isVIP: Boolean) {
        // Only stores the flag; nothing in this class reads it.
        ComSPHelper.putUserVipType(isVIP)
    }

    /**
     * 开始排队
     */
    fun startQueue(gameId: String, queueType:Int = 0) {
        // queueType defaults to 0; the call is skipped when init has not run.
        gameQueueManager?.startQueue(gameId, queueType)
    }

    /**
     * 取消排队
     */
    fun cancelQueue() {
        ComLoggerUtils.getInstance().DShort(TAG, "取消排队")
        gameQueueManager?.cancelQueue()
    }

    /**
     * 重新排队
     */
    fun reQueue() {
        ComLoggerUtils.getInstance().DShort(TAG, "重新排队")
        // The no-argument form leaves the choice of game and queue type to the manager, unlike the
        // two-argument overload below.
        gameQueueManager?.reQueue()
    }

    /**
     * 重新排队
     */
    fun reQueue(gameId: String, queueType: Int) {
        ComLoggerUtils.getInstance().DShort(TAG, "重新排队: gameId=$gameId, queueType=$queueType")
        gameQueueManager?.reQueue(gameId, queueType)
    }

    /**
     * 切换游戏排队
     */
    fun changeGameQueue(gameId: String, queueType: Int, gameName: String) {
        ComLoggerUtils.getInstance().DShort(TAG, "切换游戏排队: gameId=$gameId, queueType=$queueType, gameName=$gameName")
        gameQueueManager?.changeGameQueue(gameId, queueType, gameName)
    }

    /**
     * 进入游戏
     */
    fun enterGame(activity: Activity) {
        ComLoggerUtils.getInstance().DShort(TAG, "进入游戏")
        // 检查是否已进入游戏
        if (gameQueueManager?.mIsInGame == true) {
            ComLoggerUtils.getInstance().DShort(TAG, "已经进入游戏")
            return
        }

        // 检查排队是否成功
        if (gameQueueManager?.mQueueSuccess == true) {
            ComLoggerUtils.getInstance().DShort(TAG, "进入游戏，停止排队服务")
            
            // 停止排队服务
            gameQueueManager?.stopQueueService()
            
            // 启动游戏
            GQArouteUtils.startModuleGameActivity(activity, gameQueueManager?.getGameDirection() ?: "")
            
            // 标记已进入游戏
            gameQueueManager?.mIsInGame = true
            // After entry mIsInGame is true and mQueueSuccess false, so a repeated enterGame
            // returns at the first guard; both are cleared again only by GAME_OVER or GAME_EXIT
            // events.
            gameQueueManager?.mQueueSuccess = false
            
            ComLoggerUtils.getInstance().DShort(TAG, "游戏启动完成")
        } else {
            ComLoggerUtils.getInstance().DShort(TAG, "排队未成功，无法进入游戏")
            // Also reached before init, because a null manager makes the success check false.
            jzCloudGameCallback?.onGameLoadingFailed("排队未成功，无法进入游戏")
        }
    }

    /**
     * 检查用户游戏队列
     */
    fun actionCheckUserGameQueue(){
        gameQueueManager?.actionCheckUserGameQueue()
    }

    /**
     * 退出游戏
     */
    fun exitGame() {
        ComLoggerUtils.getInstance().DShort(TAG, "退出游戏")
        // Only posts a message; the in-game flags are not touched here and are cleared only in
        // handleGameStatusEvents.
        val event = ComEventBusMessage<Any>().apply {
            strEventType = "EXIT_GAME_EVENT_TYPE"
            strEventIndex = "FROM_GAME_TO_MAIN_EVENT_INDEXS"
            strEventTag = "GAME_EXIT_DIALOG_USER_TAG"
            msg = "退出游戏"
        }
        ComEventBusUtils.newInstance().sendEvent(event)
    }

    /**
     * 更新游戏时长
     */
    fun updateGameTime(seconds: Int) {
        ComLoggerUtils.getInstance().DShort(TAG, "更新游戏时长: $seconds")
        val event = ComEventBusMessage<Any>().apply {
            strEventType = "GAME_STATUS_EVENT_TYPE"
            strEventIndex = "FROM_SDK_TO_GAME_EVENT_INDEXS"
            strEventTag = GameEventTag.GAME_TIME_TAG
            msg = seconds
        }
        ComEventBusUtils.newInstance().sendEvent(event)
    }

    /**
     * 游戏时长提示
     */
    fun gameTimeTip(seconds: Int) {
        ComLoggerUtils.getInstance().DShort(TAG, "游戏时长提示: $seconds")
        // Same message shape as updateGameTime, differing only in the tag.
        val event = ComEventBusMessage<Any>().apply {
            strEventType = "GAME_STATUS_EVENT_TYPE"
            strEventIndex = "FROM_SDK_TO_GAME_EVENT_INDEXS"
            strEventTag = GameEventTag.GAME_TIME_OUT_TAG
            msg = seconds
        }
        ComEventBusUtils.newInstance().sendEvent(event)
    }

    /**
     * 判断是否排队成功
     */
    fun isQueueSuccess(): Boolean {
        // False before init as well as when the queue has not succeeded.
        return gameQueueManager?.mQueueSuccess == true
    }

    /**
     * 判断是否进入游戏
     */
    fun isInGame(): Boolean {
        return gameQueueManager?.mIsInGame == true
    }

    /**
     * 获取当前游戏ID
     *
     * @return 当前游戏ID，如果没有则返回空字符串
     */
    fun getCurrentGameId(): String {
        // Empty when either the manager or its current id is null.
        return gameQueueManager?.getCurrentGameId().orEmpty()
    }

    fun getIsQueueing(): Boolean {
        return gameQueueManager?.isQueueing() == true
    }

    /**
     * 设置排队回调
     */
    fun setGameQueueCallback(callback: JzCloudGameQueueCallback?) {
        this.jzCloudGameQueueCallback = callback
    }

    /**
     * 设置游戏回调
     */
    fun setGameCallback(callback: JzCloudGameCallback?) {
        this.jzCloudGameCallback = callback
    }

    /**
     * 处理游戏状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleGameStatusEvents(eventMsg: ComEventBusMessage<Any>) {

        // Receives every ComEventBusMessage posted on the bus; tags not listed fall to the empty
        // else branch.
        val strEventTag = eventMsg.strEventTag

        when (strEventTag) {
            GameEventTag.GAME_LOADING_SUCCESS_TAG -> {
                ComLoggerUtils.getInstance().DShort(TAG, "GAME_LOADING_SUCCESS")
                jzCloudGameCallback?.onGameLoadingSuccess()
            }
            GameEventTag.GAME_LOADING_FAILED_TAG -> {
                ComLoggerUtils.getInstance().DShort(TAG, "GAME_LOADING_FAILED")
                jzCloudGameCallback?.onGameLoadingFailed("${eventMsg.msg}")
            }
            GameEventTag.GAME_OVER_TAG -> {
                // msg must be an Int here, otherwise the cast throws ClassCastException.
                val overCode = eventMsg.msg as Int
                ComLoggerUtils.getInstance().DShort(TAG, "GAME_OVER overCode:$overCode")
                jzCloudGameCallback?.onGameOver(overCode)
                // Clearing both flags lets a later queue success be entered through enterGame
                // again.
                gameQueueManager?.mIsInGame = false
                gameQueueManager?.mQueueSuccess = false
            }
            GameEventTag.GAME_EXIT_TAG -> {
                ComLoggerUtils.getInstance().DShort(TAG, "GAME_EXIT")
                jzCloudGameCallback?.onGameExit()
                gameQueueManager?.mIsInGame = false
                gameQueueManager?.mQueueSuccess = false
            }
            GameEventTag.GAME_SHOW_SHOP_TAG -> {
                ComLoggerUtils.getInstance().DShort(TAG, "GAME_SHOW_SHOP")
                val gameActivity = ComBaseUtils.getGameActivity()
                // Throws if no game activity is currently recorded.
                jzCloudGameCallback?.onShowShop(gameActivity!!)
            }
            GameEventTag.GAME_TIME_BACK_TAG -> {
                val time = eventMsg.msg as Int
                ComLoggerUtils.getInstance().DShort(TAG, "GAME_TIME_BACK $time")
                jzCloudGameCallback?.onGameTimeBack(time)
            }
            GameEventTag.GAME_REQUEUE_TAG -> {
                ComLoggerUtils.getInstance().DShort(TAG, "GAME_REQUEUE")
                // The external callback is told first, then the manager requeues through its
                // no-argument form.
                jzCloudGameQueueCallback?.onReQueue()
                gameQueueManager?.reQueue()
            }
            else -> {}
        }
    }
}
