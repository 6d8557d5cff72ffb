/*
 * Runs a single-instance cloud-game waiting queue. startQueue filters out duplicate requests, game
 * switches and a missing foreground-service permission, then startQueueInternal subscribes to
 * EventBus and asks GameQueueNetManager for game details, passing mGameQueueCallback for the
 * answers. A start answer saves the queue entry to SP and shows the bottom dialog, then either
 * treats the game as ready or begins a 15-second poll whose answers return through the same
 * callback. WebSocket events over EventBus move the position or report readiness, while
 * resetState, failure and readiness each stop the timer, dialog, float ball and service.
 * mIsQueueing, mCurrentGameId and mGameQueueModel are shared by all these paths, and init is
 * expected to run first because only it sets the application context and registers the lifecycle
 * listener.
 */
package com.lorranex.cloudgame.gamequeue.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.lorranex.cloudgame.R;
import com.jz.common.events.EventBustUtils.ComEventBusMessage;
import com.lorranex.cloudgame.common.events.EventBustUtils.ComEventBusUtils;
import com.lorranex.cloudgame.common.network.response.ComBaseResponse;
import com.lorranex.cloudgame.common.sp.ComSPHelper;
import com.jz.common.utils.ComBaseUtils;
import com.jz.common.utils.ComGsonUtils;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.common.utils.RxTimerUtils;
import com.lorranex.cloudgame.gamequeue.callback.GameQueueAlertCallback;
import com.lorranex.cloudgame.gamequeue.callback.GameQueueCallback;
import com.lorranex.cloudgame.gamequeue.db.entry.GameQueueEntry;
import com.lorranex.cloudgame.gamequeue.flow.local.alert.GameQueueAlerModel;
import com.lorranex.cloudgame.gamequeue.flow.local.alert.GameQueueAlertDialogManager;
import com.lorranex.cloudgame.gamequeue.flow.other.GQPermissionManager;
import com.lorranex.cloudgame.gamequeue.flow.other.service.GameQueueFlowServiceUtil;
import com.lorranex.cloudgame.gamequeue.net.GameQueueApiCallback;
import com.lorranex.cloudgame.gamequeue.net.model.GameQueueGameDetailsModel;
import com.lorranex.cloudgame.gamequeue.net.model.GameQueueModel;
import com.lorranex.cloudgame.gamequeue.sp.GameQueueSPHelper;
import com.lorranex.cloudgame.gamequeue.utils.ActivityManager;
import com.lorranex.cloudgame.gamequeue.websocket.model.GQWSBodyModel;
import com.lorranex.cloudgame.gamequeue.websocket.model.GQWSModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏排队管理器
 * 负责处理游戏排队相关的所有业务逻辑，包括排队开始、成功、失败、弹窗显示等
 */
public class GameQueueManager implements ActivityManager.ActivityLifecycleListener {
    
    private static final String TAG = "GameQueueManager";
    
    // ==================== 单例管理 ====================
    private static GameQueueManager sInstance;
    
    /**
     * Lazily creates the one shared instance; synchronized so two threads calling it first cannot
     * each build their own.
     */
    public static synchronized GameQueueManager getInstance() {
        if (sInstance == null) {
            sInstance = new GameQueueManager();
        }
        return sInstance;
    }
    
    /**
     * All setup happens in init, not here, so the instance has no context until init is called.
     */
    private GameQueueManager() {
        // 私有构造函数，确保单例
    }
    
    // ==================== 变量定义 ====================
    
    // 回调接口
    private GameQueueManagerCallback mCallback;
    
    // 基础数据
    public boolean mQueueSuccess = false;      // 排队是否成功
    /**
     * Read by handleQueueSuccess to ignore a second readiness signal; resetState and
     * handleQueueSuccess set it back to false.
     */
    public boolean mIsInGame = false;          // 是否已进入游戏
    /**
     * True only between a start answer in mGameQueueCallback and a cancel, failure, reset or
     * readiness. It gates duplicate starts, cancelQueue, handleQueueSuccess,
     * actionCheckUserGameQueue and showing the float ball on resume.
     */
    private boolean mIsQueueing = false;       // 是否正在排队
    /**
     * Set by startQueue before asking for the foreground-service permission, and consumed once by
     * onActivityResumed, which resumes the queue if the permission was granted.
     */
    private int mPendingPermissionType = 0;    // 等待处理的权限申请类型：0-无，1-前台服务
    /**
     * The empty string means no game. startQueueInternal and the permission branch of startQueue
     * set it, cancelQueue and resetState clear it, and new requests are compared against it to
     * detect duplicates and switches.
     */
    private String mCurrentGameId = "";        // 当前游戏ID
    /**
     * Written only when a permission request is pending (and reset by resetState), so
     * onActivityResumed can resume with the type the caller asked for.
     */
    private int mCurrentQueueType = 0;         // 当前排队类型， 0普通 1快选
    /**
     * Holds the game chosen in changeGameQueue until the CHANGE_GAME_QUEUE alert is confirmed;
     * both target fields are emptied after that.
     */
    private String mTargetGameId = "";         // 目标游戏ID
    private int mTargetQueueType = 0;          // 目标排队类型

    // 权限类型常量
    private static final int PENDING_PERMISSION_NONE = 0;
    private static final int PENDING_FOREGROUND_SERVICE_PERMISSION = 1;

    /**
     * Null until init runs. saveGameQueueInfoToDatabase and both position-update methods return
     * early while it is null.
     */
    private Context mAppContext;
    /**
     * Non-null only while polling is active; stopQueuePolling cancels it and sets it back to null.
     */
    private RxTimerUtils mGQTimerUtils;
    /**
     * Last model from a start answer. It supplies the game id and room id for polling and the room
     * id for cancelQueue, and resetState does not clear it.
     */
    private GameQueueModel mGameQueueModel;  // 存储当前排队模型
    
    // 游戏排队回调
    private GameQueueCallback mGameQueueCallback = new GameQueueCallback() {
        // Handles result models sent to mGameQueueCallback: the position is forwarded first, then
        // handleQueueResult decides whether the game can be entered.
        @Override
        public void onGameQueueResult(GameQueueModel model) {

            // 统一处理位置更新
            ComLoggerUtils.getInstance().DShort(TAG, "排队结果回调: position=" + model.getPosition());
            updateQueuePosition(model.getPosition());
            // 处理排队结果
            handleQueueResult(model);
        }

        // Runs for the first answer of a start request: it saves the model and SP entry, shows the
        // bottom dialog, then lets handleQueueStart either declare readiness or begin polling.
        @Override
        public void onGameQueueStart(GameQueueModel model) {

            // The flag is raised before handleQueueStart because handleQueueSuccess returns early
            // unless mIsQueueing is true; without it, a game that is ready at once would be
            // ignored.
            ComLoggerUtils.getInstance().DShort(TAG, "排队开始回调: position=" + model.getPosition());

            // 设置为正在排队状态
            mIsQueueing = true;
            ComLoggerUtils.getInstance().DShort(TAG, "设置正在排队标识为true");
            // 保存排队信息到SP
            saveGameQueueInfoToDatabase(model);

            // 获取保存的排队信息并显示自定义弹窗
            GameQueueEntry entry = GameQueueSPHelper.getCurrentQueueEntry();
            // The entry is null when saveGameQueueInfoToDatabase could not build one, for example
            // when no game details JSON is in SP. The queue still proceeds, just without the
            // bottom dialog.
            if (entry != null) {
                QueueDialogManager.getInstance().showWithEntry(entry, TAG);
                ComLoggerUtils.getInstance().DShort(TAG, "排队开始，已显示底部弹窗");
            }

            // 处理排队开始
            handleQueueStart(model);
            // handleQueueSuccess clears mIsQueueing when the game is ready at once. Returning here
            // skips starting the notification service and updating the position for a queue that
            // has already ended.
            if (!mIsQueueing) {
                return;
            }

            // 更新本地通知展示
            updateGameQueueByGameService(model);

            // 更新位置显示
            updateQueuePosition(model.getPosition());
        }

        // Unlike resetState, this does not clear mCurrentGameId or mGameQueueModel and does not
        // touch SP, so reQueue can later retry from the saved entry.
        @Override
        public void onGameQueueFail(int errorCode, String errorMsg) {

            ComLoggerUtils.getInstance().DShort(TAG, "排队失败: code=" + errorCode + ", msg=" + errorMsg);

            // 清除正在排队标识
            mIsQueueing = false;
            ComLoggerUtils.getInstance().DShort(TAG, "排队失败，设置正在排队标识为false");
                // 通知回调
                if (mCallback != null) {
                    mCallback.onQueueFailed(errorCode, errorMsg);
                }

                mQueueSuccess = false;
                // 停止轮询
                stopQueuePolling();
                // 关闭弹窗
                QueueDialogManager.getInstance().dismiss();
                // 移除悬浮球
                FloatBallManager.getInstance().removeFloatBallView();
                // 停止排队服务
                stopQueueService();

        }
    };

    /**
     * 初始化排队管理器
     * @param context 应用上下文
     */
    public void init(Context context) {

        // getApplicationContext returns the process-wide context, so the singleton keeps no
        // reference to the caller's Activity.
        mAppContext = context.getApplicationContext();

        // Only an Application context leads to lifecycle registration. Otherwise nothing here
        // hooks up onActivityResumed, which resumes pending permission requests and shows the
        // float ball.
        if (mAppContext instanceof Application) {
            
            ActivityManager.INSTANCE.initialize((Application) mAppContext);

            ActivityManager.INSTANCE.registerLifecycleListener(this);
        }

        // The dialog and float ball managers receive the same application context before any queue
        // can show them.
        QueueDialogManager.getInstance().init(mAppContext);

        // 初始化悬浮球管理器
        FloatBallManager.getInstance().init(mAppContext);

        ComLoggerUtils.getInstance().DShort(TAG, "排队管理器已初始化");
    }

    /**
     * 设置排队管理器回调
     *
     * @param callback 回调接口
     */
    public void setCallback(GameQueueManagerCallback callback) {
        this.mCallback = callback;
    }

    /**
     * 获取高级会员回调
     */
    public void onGetPremiumClick() {
        // Forwards the premium tap to the registered callback; with none registered it does
        // nothing.
        if (mCallback != null) {
            mCallback.onGetPremiumClick();
        }
    }

    /**
     * 开始排队
     * @param gameId 游戏ID
     * @param queueType 排队类型: 0-普通排队, 1-快选排队
     */
    public void startQueue(String gameId, int queueType) {

        // Checked in order: the same game already queueing is ignored, a different game while
        // queueing asks for confirmation, and a missing permission defers the start to
        // onActivityResumed. Otherwise the request goes straight to startQueueInternal.
        ComLoggerUtils.getInstance().DShort(TAG, "开始排队: gameId=" + gameId + ", queueType=" + queueType);
        
        // 检查是否正在排队
        if (!mCurrentGameId.isEmpty() && mCurrentGameId.equals(gameId) && mIsQueueing) {
            // Example: mCurrentGameId "12", mIsQueueing true and gameId "12" ends here. If
            // mIsQueueing were false, for instance after a failure, the same id would be queued
            // again.
            ComLoggerUtils.getInstance().DShort(TAG, "正在排队相同的游戏，无需重新排队: gameId=" + gameId);
            return;
        }
        
        // 检查是否是正在排队ID不相同，且相同排队状态是true，显示切换游戏确认弹窗
        if (!mCurrentGameId.isEmpty() && !mCurrentGameId.equals(gameId) && mIsQueueing ) {
            // The alert text uses the id itself as the game name. The target id and type are kept
            // for the CHANGE_GAME_QUEUE confirm.
            ComLoggerUtils.getInstance().DShort(TAG, "正在排队不同游戏，显示切换游戏确认弹窗: " + mCurrentGameId + " -> " + gameId);
            changeGameQueue(gameId, queueType,"游戏ID: " + gameId);
            return;
        }

        // 检查前台服务权限
        Activity currentActivity = ActivityManager.INSTANCE.getCurrentActivity();
        // 没有权限则申请
        if (!GQPermissionManager.checkForegroundServicePermission(mAppContext) && currentActivity != null) {
            // The start is deferred only when some Activity is current. With no Activity and no
            // permission, the code falls through and starts the queue anyway.
            ComLoggerUtils.getInstance().DShort(TAG, "没有前台服务权限，申请权限");
            // 设置待处理权限申请类型
            mPendingPermissionType = PENDING_FOREGROUND_SERVICE_PERMISSION;
            // Id and type are stored so onActivityResumed can pass them to startQueueInternal.
            // mIsQueueing stays false, so calling startQueue again before then asks for the
            // permission again.
            mCurrentGameId = gameId;
            mCurrentQueueType = queueType;
            GQPermissionManager.applyForegroundServicePermission(mAppContext,currentActivity);
            return;
        }
        
        startQueueInternal(gameId, queueType);
    }

    /**
     * 内部方法：实际执行排队开始逻辑
     * @param gameId 游戏ID
     * @param queueType 排队类型
     */
    private void startQueueInternal(String gameId, int queueType) {
        // Sets the current game, subscribes to EventBus and requests game details; mIsQueueing is
        // only raised later, when mGameQueueCallback reports the start. Callers that reach this
        // method directly skip the duplicate and permission checks of startQueue.
        ComLoggerUtils.getInstance().DShort(TAG, "悬浮窗权限检查通过，开始排队流程");
        mCurrentGameId = gameId;
        
        // 先注册EventBus监听
        ComEventBusUtils.newInstance().unregister(this);
        // Unregistering first keeps a second start from registering the singleton twice for
        // WebSocket events.
        ComEventBusUtils.newInstance().register(this);
        ComLoggerUtils.getInstance().DShort(TAG, "开始获取游戏详情: gameId=" + gameId + ", queueType=" + queueType);

        // 获取游戏详情
        GameQueueNetManager.actionGetGameDetail(gameId, queueType, mGameQueueCallback);
        ComLoggerUtils.getInstance().DShort(TAG, "游戏详情请求已发送，等待回调");
    }

    /**
     * 取消排队
     */
    public void cancelQueue() {
        // Does nothing unless mIsQueueing is true. A deferred permission start and a queue
        // restored by actionCheckUserGameQueue both leave that flag false.
        if (!mIsQueueing) {
            ComLoggerUtils.getInstance().DShort(TAG,"没有排队，不需要取消排队");
            return;
        }

        ComLoggerUtils.getInstance().DShort(TAG, "取消排队，设置正在排队标识为false");
        // 清除正在排队标识
        mIsQueueing = false;
        // Local state is cleared before the network call, so the UI and service are torn down
        // whether or not the server accepts the cancel.
        mCurrentGameId = "";
        //清除所有资源
        mQueueSuccess = false;
        // resetState leaves mGameQueueModel alone, which is why the room id can still be read from
        // it just below.
        resetState("取消排队");

        // 调用取消排队API
        String roomId = mGameQueueModel != null ? mGameQueueModel.getRoom_id() : null;
        // A null room id is passed through when no model was ever saved. onQueueCancelled fires
        // only on server success; a failure is just logged.
        GameQueueNetManager.actionCancleGameQueueByGame(roomId, new GameQueueApiCallback() {
            @Override
            public void onFail(String errorCode, String errorMsg) {
                ComLoggerUtils.getInstance().DShort(TAG, "取消排队失败: " + errorMsg);
            }

            @Override
            public void onSuccess(String gameId, ComBaseResponse baseResponse) {
                ComLoggerUtils.getInstance().DShort(TAG, "取消排队成功");
                // 通知回调
                if (mCallback != null) {
                    mCallback.onQueueCancelled();
                }
            }
        });
    }

    /**
     * 切换游戏排队
     * 处理正在排队游戏Id不同的弹窗展示
     *
     * @param targetGameId 目标游戏ID
     * @param queueType 排队类型: 0-普通排队, 1-快选排队
     * @param gameName 游戏名称
     */
    public void changeGameQueue(String targetGameId,int queueType, String gameName) {

        // Only records the target and shows the alert; the switch itself happens in changeGame
        // once the user confirms CHANGE_GAME_QUEUE.
        ComLoggerUtils.getInstance().DShort(TAG, "切换游戏排队，显示确认弹窗: gameId=" + targetGameId + ", queueType=" + queueType + ", gameName=" + gameName);

        // 保存目标游戏信息
        mTargetGameId = targetGameId;
        mTargetQueueType = queueType;

        // 显示切换游戏确认弹窗
        showQueueAlert("CHANGE_GAME_QUEUE", new GameQueueAlerModel(gameName));
    }

    /**
     * 切换游戏
     * 确认切换游戏后调用的方法
     *
     * @param gameId 游戏ID
     * @param queueType 排队类型: 0-普通排队, 1-快选排队
     */
    public void changeGame(String gameId, int queueType) {

        // With no current game this falls back to startQueue, and with the same id it stops.
        // Otherwise it runs cancelQueue and then startQueueInternal, so the new start skips the
        // permission check. cancelQueue clears mCurrentGameId before startQueueInternal sets the
        // new one.
        ComLoggerUtils.getInstance().DShort(TAG, "切换游戏: gameId=" + gameId + ", queueType=" + queueType);

        // 判断当前是否排队，如果没有排队直接开始排队
        if (mCurrentGameId.isEmpty()) {
            ComLoggerUtils.getInstance().DShort(TAG, "当前没有正在排队的游戏，直接开始排队");
            startQueue(gameId, queueType);
            return;
        }

        // 判断如果ID相同
        if (mCurrentGameId.equals(gameId)) {
            // This return also happens when the id matches but mIsQueueing is false.
            ComLoggerUtils.getInstance().DShort(TAG, "正在排队相同的游戏，无需切换");
            return;
        }
        
        // 不相同的话，直接取消当前排队，重新开始排队
        ComLoggerUtils.getInstance().DShort(TAG, "从游戏 " + mCurrentGameId + " 切换到游戏 " + gameId);
        
        // 调用取消排队API
        cancelQueue();
        
        // 重新开始排队
        startQueueInternal(gameId, queueType);
    }

    /**
     * 显示错过排队
     */
    private void showMissQueueAlert() {

        // The missed-queue alert carries no model; its confirm button leads to reQueue.
        ComLoggerUtils.getInstance().DShort(TAG, "显示错过排队时间弹窗");

        showQueueAlert("MISS_GAME_QUEUE",null);
    }

    /**
     * 重新排队
     */
    public void reQueue() {

        // Retries with the game id and fast type saved in the SP entry, bypassing the checks in
        // startQueue.
        ComLoggerUtils.getInstance().DShort(TAG, "开始重新排队");
        
        // 从SP获取上次的排队信息
        GameQueueEntry entry = GameQueueSPHelper.getCurrentQueueEntry();
        
        // A missing saved entry is reported to the callback as failure code -1 with a localized
        // message, and nothing is started.
        if (entry == null) {
            ComLoggerUtils.getInstance().DShort(TAG, "没有找到上次排队信息，无法重新排队");
            if (mCallback != null) {
                mCallback.onQueueFailed(-1, ComBaseUtils.getString(R.string.gq_error_no_last_queue_info));
            }
            return;
        }
        
        // 获取游戏ID、排队类型等信息
        String gameId = entry.getGq_game_id();
        // The saved fast type doubles as the queue type: 1 for fast select, 0 for normal.
        int queueType = entry.getGq_game_fasttype();
        
        ComLoggerUtils.getInstance().DShort(TAG, "使用上次排队信息重新排队: gameId=" + gameId + ", queueType=" + queueType);
        
        // 重置状态
        mQueueSuccess = false;
        
        // 重新开始排队
        startQueueInternal(gameId, queueType);
    }

    /**
     * 重新排队
     */
    public void reQueue(String gameId, int queueType) {
        // Restarts without reading SP: the caller supplies the id and type, and startQueueInternal
        // is reached directly.
        ComLoggerUtils.getInstance().DShort(TAG, "开始重新排队: gameId=" + gameId + ", queueType=" + queueType);
        
        // 重置状态
        mQueueSuccess = false;
        
        // 重新开始排队
        startQueueInternal(gameId, queueType);
    }

    /**
     * 停止排队服务
     */
    public void stopQueueService() {
        ComLoggerUtils.getInstance().DShort(TAG, "停止排队服务");
        // Called by resetState, by the failure callback and by readiness handling, so the
        // notification service stops on every way a queue ends here.
        GameQueueFlowServiceUtil.getInstance().stopGameQueueService();
    }

    /**
     * 获取游戏方向
     * @return 游戏方向
     */
    public String getGameDirection() {
        // 从SP获取排队信息
        GameQueueEntry entry = GameQueueSPHelper.getCurrentQueueEntry();
        
        // Returns null when no queue entry is saved in SP; otherwise returns the entry's
        // gq_game_attr value.
        if (entry == null) {
            ComLoggerUtils.getInstance().DShort("tag_gq_service", "SP中没有排队信息，无法准备Intent");
            return null;
        }

       return entry.getGq_game_attr();
    }


    /**
     * 获取当前排队的游戏ID
     * @return 游戏ID
     */
    public String getCurrentGameId() {
        return mCurrentGameId;
    }
    
    /**
     * 获取游戏排队模型
     * @return GameQueueModel
     */
    public GameQueueModel getGameQueueModel() {
        return mGameQueueModel;
    }
    
    /**
     * 是否正在排队
     * @return 是否正在排队
     */
    public boolean isQueueing() {
        return mIsQueueing;
    }

    /**
     * 检查用户是否在Game中排队
     */
    private void checkGameQueueByGame() {
        // Builds the poll request from mGameQueueModel, sending both ids as null when it is null.
        // mGameQueueCallback is handed over for the answer.
        String gameId = mGameQueueModel != null ? mGameQueueModel.getGame_id().toString() : null;
        String roomId = mGameQueueModel != null ? mGameQueueModel.getRoom_id() : null;
        GameQueueNetManager.actionCheckGameQueueByGameV2(gameId, roomId, mGameQueueCallback);
    }

    /**
     * 检查用户游戏排队情况
     */
    public void actionCheckUserGameQueue() {

        // Skipped while queueing. Otherwise it asks the server for this user's existing queue and,
        // if one exists, rebuilds polling, notification and position display for it.
        if (isQueueing()) {
            ComLoggerUtils.getInstance().DShort(TAG, "正在排队，无需检查");
            return;
        }

        ComLoggerUtils.getInstance().DShort(TAG, "检查用户排队情况");

        // Uses its own callback rather than mGameQueueCallback. Its result handler is empty, so
        // only start and failure answers have an effect.
        GameQueueNetManager.actionCheckUserGameQueue(new GameQueueCallback() {
            @Override
            public void onGameQueueResult(GameQueueModel model) {

            }

            // Unlike mGameQueueCallback.onGameQueueStart, this neither sets mIsQueueing nor saves
            // the SP entry; it only keeps the model so polling has the game and room ids.
            @Override
            public void onGameQueueStart(GameQueueModel model) {
                // mIsQueueing was false when this check began and is not raised here.
                // handleQueueStart can therefore start polling, but handleQueueSuccess returns
                // early for a model that is already ready.
                mGameQueueModel = model;

                // 当前排队
                // 统一处理排队开始的逻辑
                handleQueueStart(model);

                // 启动本地通知
                updateGameQueueByGameService(model);

                // 统一处理位置更新
                updateQueuePosition(model.getPosition());
            }

            // Any failure runs resetState, which also clears the stored game info in SP and stops
            // the timer, dialog, float ball and service.
            @Override
            public void onGameQueueFail(int errorCode, String errorMsg) {
                // 用户当前未排队或排队失败后，需要清理排队信息
                resetState("查询排队情况失败" + errorMsg);
            }
        });
    }

    /**
     *  根据返回的数据状态来更新本地通知展示
     * @param model
     */
    private void updateGameQueueByGameService(GameQueueModel model) {
        // Writes the position to SP, the dialog, the float ball and the callback first. The
        // foreground service is then started only when the permission is held and the service is
        // not yet running; a service already running is not given the new position here.
        ComLoggerUtils.getInstance().DShort(TAG, "更新排队服务—updateGameQueueByGameService: " + model);
        
        // 更新数据库中的位置信息
        updateDatabasePosition(model);

        // 权限检查
        boolean hasForegroundServicePermission = GQPermissionManager.checkForegroundServicePermission(mAppContext);
        
        ComLoggerUtils.getInstance().DShort(TAG, "权限检查结果 - 前台服务权限: " + hasForegroundServicePermission);
        
        if (hasForegroundServicePermission) {
            if (GameQueueFlowServiceUtil.getInstance().isGameQueueServiceStatus()) {
                ComLoggerUtils.getInstance().DShort(TAG, "前台服务已运行，位置和等待时间已在updateDatabasePosition中更新");
            } else {
                ComLoggerUtils.getInstance().DShort(TAG, "有前台服务权限，启动排队服务");
                startQueueServiceFromSP(model.getLine_level());
            }
        } else {
            ComLoggerUtils.getInstance().DShort(TAG, "没有前台服务权限，无法启动前台服务");
        }
    }

    /**
     * 启动排队服务
     *
     */
    private void startQueueServiceFromSP(int line_level) {
        ComLoggerUtils.getInstance().DShort(TAG, "启动排队服务，从数据库获取参数");
        
        // 使用 GameQueueFlowServiceUtil 启动服务
        GameQueueFlowServiceUtil.getInstance().startGameQueueService(line_level,true);
        ComLoggerUtils.getInstance().DShort(TAG, "排队服务启动请求已发送");
    }

    // ==================== WebSocket 事件监听 ====================

    /**
     * 统一处理游戏排队相关的EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGameQueueEvents(ComEventBusMessage<Object> eventMsg) {
        // Delivered on the main thread after startQueueInternal registers this instance. Only
        // WEBSOCKET_MAIN_LINE_TAG is acted on; the connect and logout tags are only logged, and
        // null or unknown tags are ignored.
        String tag = eventMsg.getStrEventTag();
        if (tag == null) {
            return;
        }

        // 根据事件标签分发到不同的处理方法
        switch (tag) {
            case "WEBSOCKET_MAIN_LINE_TAG":
                ComLoggerUtils.getInstance().DShort(TAG, "WebSocket 排队信息");
                handleWebSocketQueueMessage(eventMsg);
                break;
            case "WEBSOCKET_CONNECT_USER_TAG":
                ComLoggerUtils.getInstance().DShort(TAG, "WebSocket 连接成功");
                break;
            case "WEBSOCKET_USER_EXITE_TAG":
                ComLoggerUtils.getInstance().DShort(TAG, "WebSocket 用户下线");
                break;

        }
    }

    /**
     * 处理WebSocket排队相关消息
     */
    private void handleWebSocketQueueMessage(ComEventBusMessage<Object> eventMsg) {

        // The envelope JSON is parsed twice, once for the body and once for the method name. A
        // message whose body cannot be parsed is dropped before the method is looked at.
        ComLoggerUtils.getInstance().DShort(TAG, "收到WebSocket排队消息");
        // 1. 解析WebSocket消息
        GQWSBodyModel bodyModel = parseWebSocketMessage(eventMsg);
        if (bodyModel == null) {
            return;
        }
        
        // 2. 获取消息方法
        String method = getWebSocketMethod(eventMsg);

        // 3. 根据不同方法处理消息
        switch (method) {
            // ALLOC_GP goes through the same readiness handling as a polled model, but the fast
            // type is taken from the SP entry instead of the message.
            case "ALLOC_GP"://可以排队
                ComLoggerUtils.getInstance().DShort(TAG, "ALLOC_GP 消息");
                handleQueueSuccess(bodyModel);
                break;
            // NOTIFY_QUEUE_INFO only moves the position and wait text. Methods not listed here,
            // including the empty one from a failed parse, fall to default and are ignored.
            case "NOTIFY_QUEUE_INFO"://顺序通知
                ComLoggerUtils.getInstance().DShort(TAG, "NOTIFY_QUEUE_INFO 消息");
                handleWebSocketQueueInfo(bodyModel);
                break;
            default:
                // 其他消息类型暂不处理
                break;
        }
    }

    /**
     * 解析WebSocket消息
     */
    private GQWSBodyModel parseWebSocketMessage(ComEventBusMessage<Object> eventMsg) {
        // The body field is itself JSON and is parsed into GQWSBodyModel in a second step. Any
        // exception, such as a null message, returns null so the event is dropped.
        try {
            GQWSModel wsModel = ComGsonUtils.GsonToBean(eventMsg.getMsg().toString(), GQWSModel.class);
            if (wsModel == null || wsModel.getBody() == null) {
                ComLoggerUtils.getInstance().DShort(TAG, "WebSocket消息解析失败: model为空");
                return null;
            }

            GQWSBodyModel bodyModel = ComGsonUtils.GsonToBean(wsModel.getBody(), GQWSBodyModel.class);
            if (bodyModel == null) {
                ComLoggerUtils.getInstance().DShort(TAG, "WebSocket消息体解析失败: bodyModel为空");
                return null;
            }
            
            return bodyModel;
        } catch (Exception e) {
            ComLoggerUtils.getInstance().DShort(TAG, "WebSocket消息解析异常: " + e.getMessage());
            return null;
        }
    }

    /**
     * 获取WebSocket消息方法
     */
    private String getWebSocketMethod(ComEventBusMessage<Object> eventMsg) {
        // An unparsable envelope yields an empty method, which matches no case in the caller's
        // switch.
        try {
            GQWSModel wsModel = ComGsonUtils.GsonToBean(eventMsg.getMsg().toString(), GQWSModel.class);
            return wsModel != null ? wsModel.getMethod() : "";
        } catch (Exception e) {
            ComLoggerUtils.getInstance().DShort(TAG, "获取WebSocket消息方法异常: " + e.getMessage());
            return "";
        }
    }

    /**
     * 处理WebSocket排队顺序更新消息
     */
    private void handleWebSocketQueueInfo(GQWSBodyModel bodyModel) {
        // Updates SP from the saved entry, then the dialog and float ball. The notification
        // service is updated only when the permission is held, an entry exists and the service is
        // already running; this path never starts the service.
        ComLoggerUtils.getInstance().DShort(TAG, "WebSocket 排队顺序更新: " + bodyModel.getPosition());
        
        // 更新数据库中的位置信息
        updateDatabasePositionFromWebSocket(bodyModel);
        long position = bodyModel.getPosition();
        // A missing wait text becomes an empty string before reaching the dialog and float ball.
        String waitTime = bodyModel.getWait_str()!=null? bodyModel.getWait_str():"";


        // 更新底部弹窗的位置和等待时间
        QueueDialogManager.getInstance().updatePosition(position, waitTime);
        // 更新悬浮球的位置和等待时间显示
        FloatBallManager.getInstance().updatePositionAndWaitTime(position, waitTime);
        ComLoggerUtils.getInstance().DShort(TAG, "已更新悬浮球位置");

        // 有前台服务权限时更新通知服务
        boolean hasForegroundServicePermission = GQPermissionManager.checkForegroundServicePermission(mAppContext);
        if (hasForegroundServicePermission) {
            GameQueueEntry entry = GameQueueSPHelper.getCurrentQueueEntry();
            // 检查服务是否真的在运行
            GameQueueFlowServiceUtil serviceUtil = GameQueueFlowServiceUtil.getInstance();
            if (entry != null && serviceUtil.isGameQueueServiceStatus()) {
                // The line level for the service comes from the saved entry, since only position
                // and wait text are read from the message.
                serviceUtil.updateGameQueueByPositionService(position, entry.getGq_game_level());
                ComLoggerUtils.getInstance().DShort(TAG, "已更新通知服务（有前台服务权限且服务运行中）");
            }
        }

        ComLoggerUtils.getInstance().DShort(TAG, "位置和等待时间已更新到底部弹窗、悬浮球" + (hasForegroundServicePermission ? "、服务" : ""));

    }
    
    /**
     * 状态重置
     * @param type 原因
     */
    public void resetState(String type) {
        // Full teardown: clears the game info string in SP and every flag and id, then stops the
        // timer, bottom dialog, float ball and service. mGameQueueModel is not cleared.
        ComLoggerUtils.getInstance().DShort(TAG, "清空排队信息" + type);
        // 1. 清空所有状态
        // 清空排队数据
        GameQueueSPHelper.putGameInfo("");
        mIsQueueing = false;
        mCurrentGameId = "";
        mCurrentQueueType = 0;
        mTargetGameId = "";
        mTargetQueueType = 0;
        // 业务资源清理
        mQueueSuccess = false;
        // Clearing mIsInGame lets handleQueueSuccess act on the next queue.
        mIsInGame = false;
        // 2. 停止定时器
        stopQueuePolling();
        // 3. 关闭弹窗
        QueueDialogManager.getInstance().dismiss();
        // 4. 移除悬浮球
        FloatBallManager.getInstance().removeFloatBallView();
        // 5. 停止前台服务
        stopQueueService();
    }

    /**
     * 统一更新排队位置显示
     * @param position 排队位置
     */
    private void updateQueuePosition(Integer position) {
        // A null position is reported as 0; nothing happens without a registered callback.
        if (mCallback != null) {
            mCallback.onQueuePositionUpdate(position != null ? position : 0);
        }
    }
    
    /**
     * 保存排队信息到SP
     * @param model 排队信息
     */
    private void saveGameQueueInfoToDatabase(GameQueueModel model) {

        // mGameQueueModel is set before the null checks, so a model that cannot be saved to SP
        // still drives polling and cancel.
        ComLoggerUtils.getInstance().DShort(TAG, "保存游戏排队信息到SP: " + ComGsonUtils.GsonString(model));
        
        // 保存到成员变量
        mGameQueueModel = model;
        
        if (mAppContext == null || model == null) {
            ComLoggerUtils.getInstance().DShort(TAG, "Context或Model为空，无法保存到SP");
            return;
        }

        try {
            // 从SP获取游戏详情
            String gameDetailsJson = GameQueueSPHelper.getGameInfo();
            // The entry depends on game details JSON already stored in SP. With none, this returns
            // and onGameQueueStart shows no bottom dialog.
            if (gameDetailsJson == null || gameDetailsJson.isEmpty()) {
                ComLoggerUtils.getInstance().DShort(TAG, "游戏详情信息为空，无法保存到SP");
                return;
            }
            
            GameQueueGameDetailsModel gameDetails = ComGsonUtils.GsonToBean(gameDetailsJson, GameQueueGameDetailsModel.class);
            if (gameDetails == null) {
                ComLoggerUtils.getInstance().DShort(TAG, "解析游戏详情信息失败");
                return;
            }
            // Orientation is "1" when width is at least height and "0" otherwise: 1920x1080 gives
            // "1", 720x1280 gives "0", and a square 1080x1080 gives "1".
            String orientation = "0";
            if (gameDetails.getVideo_width() >= gameDetails.getVideo_height()) {
                orientation = "1";
                ComLoggerUtils.getInstance().DShort("GameQueueNetManager", "游戏方向: 横屏");
            }else {
                orientation = "0";
                ComLoggerUtils.getInstance().DShort("GameQueueNetManager", "游戏方向: 竖屏");
            }
            // Stays empty when the game has no picture list or an empty one.
            String BigPic="";
            // 优先取position_type为2的图片URL
            // 如果没有则取列表第一张
            if (gameDetails.getPics() != null && !gameDetails.getPics().isEmpty()) {
                // The first picture with position_type 2 wins, and null entries are skipped in
                // this loop. Example: types [1, 2, 3] pick the second URL, while [1, 3] finds
                // none, so the first URL is used below.
                for (GameQueueGameDetailsModel.GamesPicsModel pics: gameDetails.getPics()){
                    if ( pics != null) {
                        if (pics.getPosition_type() == 2){
                            BigPic = pics.getUrl();
                            break;
                        }
                    }
                }
                if (BigPic.isEmpty() && !gameDetails.getPics().isEmpty()) {
                    GameQueueGameDetailsModel.GamesPicsModel firstPic = gameDetails.getPics().get(0);
                    BigPic = firstPic.getUrl();
                }
            }
            // 创建排队信息实体
            GameQueueEntry entry = new GameQueueEntry(
                String.valueOf(ComSPHelper.getSpComUserAccountId()),
                model.getGame_id().toString(),
                gameDetails.getName(),
                BigPic,
                model.getPosition(),
                model.getWait_str(),
                orientation,
                model.getRoom_id(),
                model.getLine_level(),
                model.getFast_type(),
                ComGsonUtils.GsonString(model.getFast_show_num())
            );
            
            // 保存到SP
            GameQueueSPHelper.putCurrentQueueEntry(entry);

            // The entry is built from the account id, game id and name, chosen picture, position,
            // wait text, orientation, room id, line level, fast type and fast_show_num serialized
            // as JSON.
            ComLoggerUtils.getInstance().DShort(TAG, "游戏排队信息已保存到SP");
            
        } catch (Exception e) {
            // Any failure, including a parse error, is logged and no new entry is written.
            ComLoggerUtils.getInstance().DShort(TAG, "保存游戏排队信息到SP失败: " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * 处理排队结果
     * @param model 排队结果
     */
    private void handleQueueResult(GameQueueModel model) {
        // A poll answer that can allocate a game ends the queue through handleQueueSuccess;
        // otherwise the running timer keeps polling.
        if (model.getCan_alloc_gp()) {
            // 可以排队了
            handleQueueSuccess(model);
        } else {
            // 继续排队中
            ComLoggerUtils.getInstance().DShort(TAG, "继续排队中，位置: " + model.getPosition());
        }
    }

    /**
     * 处理排队开始
     * @param model 排队信息
     */
    private void handleQueueStart(GameQueueModel model) {
        // Uses the same readiness test as handleQueueResult, but a not-ready answer starts the
        // 15-second polling.
        if (model.getCan_alloc_gp()) {
            // 排队成功，显示等待弹窗
            handleQueueSuccess(model);
        } else {
            // 排队中，开始轮询获取最新状态
            startQueuePolling();
        }
    }

    /**
     * 处理排队成功
     * @param object 成功的排队信息（可以是GameQueueModel或GQWSBodyModel）
     */
    private void handleQueueSuccess(Object object) {
        // 检查必要条件
        if (!isQueueing()) {
            // Readiness is ignored unless a queue is active. Because success clears mIsQueueing,
            // repeated signals from polling or WebSocket after the first one stop here.
            ComLoggerUtils.getInstance().DShort(TAG, "未在排队中，无需处理");
            return;
        }
        if (mIsInGame) {
            ComLoggerUtils.getInstance().DShort(TAG, "已进入游戏，无需再次进入");
            return;
        }

        // 解析排队成功的数据
        long allowTime = 0;
        // The defaults of 0 and false are kept if the object is neither model type.
        boolean isFastSelect = false;
        
        if (object instanceof GameQueueModel) {
            GameQueueModel model = (GameQueueModel) object;
            allowTime = model.getAlloc_gp_duration();
            // A polled model carries its own fast type: fast_type 1 means fast select.
            isFastSelect = (model.getFast_type() == 1);
        } else if (object instanceof GQWSBodyModel) {
            GQWSBodyModel bodyModel = (GQWSBodyModel) object;
            allowTime = bodyModel.getAlloc_gp_duration();
            // 从保存的排队信息中获取快选类型
            GameQueueEntry entry = GameQueueSPHelper.getCurrentQueueEntry();
            // Only the allowed time is read from a WebSocket body. The fast flag comes from the
            // saved entry and stays false when there is no entry.
            if (entry != null) {
                isFastSelect = (entry.getGq_game_fasttype() == 1);
            }
        }
        
        // 显示等待弹窗
        ComLoggerUtils.getInstance().DShort(TAG, "排队成功，显示等待弹窗");
        // The entry alert is requested before teardown. If no Activity is current, showQueueAlert
        // does nothing, yet the callback and teardown below still run.
        showQueueCountdownDialog(allowTime, isFastSelect);
        
        // 通知回调排队成功
        if (mCallback != null) {
            mCallback.onQueueSuccess(allowTime);
        }
        
        // 执行后置处理
        stopQueuePolling();
        // Same teardown as a failure: the timer, bottom dialog, float ball and notification
        // service are all stopped.
        QueueDialogManager.getInstance().dismiss();
        FloatBallManager.getInstance().removeFloatBallView();
        stopQueueService();
        
        // 更新状态标识
        mIsQueueing = false;
        // With mIsQueueing false, later readiness signals return early. mCurrentGameId and
        // mGameQueueModel are not cleared here.
        mQueueSuccess = true;
        mIsInGame = false;
    }

    /**
     * 显示排队成功弹窗 - 回调接口
     * @param allowTime 允许进入时间
     * @param isFastSelect 是否快选 - fast_type=1是快选，0不是快选
     */
    private void showQueueCountdownDialog(long allowTime, boolean isFastSelect) {
        // allowTime and the fast flag reach the ENTRY_GAME_QUEUE alert inside GameQueueAlerModel.
        showQueueAlert("ENTRY_GAME_QUEUE",new GameQueueAlerModel(allowTime,isFastSelect));
    }

    /**
     * 开始排队轮询
     */
    private void startQueuePolling() {
        // 创建定时器
        if (mGQTimerUtils == null) {
            // An existing timer is reused, so interval is called on it again rather than on a new
            // instance.
            mGQTimerUtils = new RxTimerUtils();
        }
        ComLoggerUtils.getInstance().DShort(TAG, "开始排队轮询，间隔15秒");
        // 轮询逻辑
        mGQTimerUtils.interval(15 * 1000, new RxTimerUtils.IRxNext() {
            // Every 15000 ms the game and room ids from mGameQueueModel are sent to the server,
            // with mGameQueueCallback receiving the answer.
            @Override
            public void doNext() {
                //使用新的查询方式
                checkGameQueueByGame();
             }
        });
    }
    
    /**
     * 停止排队轮询
     */
    private void stopQueuePolling() {
        if (mGQTimerUtils != null) {
            ComLoggerUtils.getInstance().DShort(TAG, "停止排队轮询");
            // Nulling the field after cancelling lets startQueuePolling build a fresh timer next
            // time.
            mGQTimerUtils.cancle();
            mGQTimerUtils = null;
        }
    }

    /**
     * 更新数据库中的排队位置信息
     * @param model 排队信息
     */
    private void updateDatabasePosition(GameQueueModel model) {
        // Writes position, wait text, line level and fast type from the model to SP, then pushes
        // the position to the bottom dialog, float ball and callback. During onGameQueueStart the
        // callback therefore receives the same position twice.
        if (mAppContext == null || model == null) {
            ComLoggerUtils.getInstance().DShort(TAG, "Context或Model为空，无法更新SP位置");
            return;
        }

        try {
            // 从模型中提取参数
            String gameId = model.getGame_id().toString();
            long position = model.getPosition();
            // A null wait text becomes an empty string for SP and the views.
            String wait_str = model.getWait_str()!=null? model.getWait_str():"";
            int line_level = model.getLine_level();
            int fast_type = model.getFast_type();


            ComLoggerUtils.getInstance().DShort(TAG, "更新SP排队位置: gameId=" + gameId + ", position=" + position + ", level=" + line_level + ", fastType=" + fast_type);

            //更新到本地数据
            GameQueueSPHelper.updateQueuePosition(gameId, position, wait_str, line_level, fast_type);
            // 更新底部弹窗的位置和等待时间
            QueueDialogManager.getInstance().updatePosition(position, wait_str);
            // 更新悬浮球的位置和等待时间显示
            FloatBallManager.getInstance().updatePositionAndWaitTime(position, wait_str);
            ComLoggerUtils.getInstance().DShort(TAG, "已更新悬浮球位置");

            // 使用统一方法更新位置显示（仅更新正常排队位置）
            updateQueuePosition((int) position);

            ComLoggerUtils.getInstance().DShort(TAG, "SP排队位置更新完成");

        } catch (Exception e) {
            // Exceptions, such as a null game id in the model, are logged and the remaining
            // updates are skipped.
            ComLoggerUtils.getInstance().DShort(TAG, "更新SP排队位置失败: " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * 从WebSocket更新数据库中的排队位置信息
     * @param model WebSocket模型对象
     */
    private void updateDatabasePositionFromWebSocket(GQWSBodyModel model) {
        // Only position and wait text come from the WebSocket body; game id, line level and fast
        // type are copied from the saved entry. With no saved entry, nothing is written.
        if (mAppContext == null || model == null) {
            ComLoggerUtils.getInstance().DShort(TAG, "Context或BodyModel为空，无法更新SP位置");
            return;
        }

        try {
            // 从SP获取现有的排队信息
            GameQueueEntry entry = GameQueueSPHelper.getCurrentQueueEntry();
            if (entry == null) {
                ComLoggerUtils.getInstance().DShort(TAG, "SP中没有排队信息，无法更新位置");
                return;
            }

            // 提取位置信息
            String gameId = entry.getGq_game_id();
            long position = model.getPosition();
            String wait_str = model.getWait_str()!=null? model.getWait_str():"";;
            int line_level = entry.getGq_game_level();
            int fast_type = entry.getGq_game_fasttype();

            ComLoggerUtils.getInstance().DShort(TAG, "从WebSocket更新SP排队位置: gameId=" + gameId + ", position=" + position + ", level=" + line_level + ", fastType=" + fast_type);

            // 更新到本地数据
            GameQueueSPHelper.updateQueuePosition(gameId, position, wait_str, line_level, fast_type);

            // 使用统一方法更新位置显示
            updateQueuePosition((int) position);

            ComLoggerUtils.getInstance().DShort(TAG, "从WebSocket更新SP排队位置完成");

        } catch (Exception e) {
            ComLoggerUtils.getInstance().DShort(TAG, "从WebSocket更新SP排队位置失败: " + e.getMessage());
            e.printStackTrace();
        }
    }

    // ==================== 弹窗回调 ====================


    /**
     * 排队弹窗显示 - 回调接口
     * @param alerModel 排队弹窗模型
     */
    public void showQueueAlert(String type, GameQueueAlerModel alerModel) {

        // 检查当前是否在Activity中
        Activity currentActivity = ActivityManager.INSTANCE.getCurrentActivity();
        // With no current Activity the alert is skipped, and so is its button callback; nothing
        // reacts for that alert type.
        if (currentActivity == null) {
            ComLoggerUtils.getInstance().DShort(TAG, "Activity Context为空，无法显示排队弹窗");
            return;
        }
        ComLoggerUtils.getInstance().DShort(TAG, "显示排队弹窗: type=" + type);
        // Button values: -1 is the cancel path and 0 the confirm path. Any other value falls
        // through with no action.
        GameQueueAlertDialogManager.getInstance().showGameQueueAlertByType(currentActivity,type, alerModel, new GameQueueAlertCallback() {
            @Override
            public void gameQueueAlertViewCallback(String type, int btType) {

                ComLoggerUtils.getInstance().DShort(TAG, "弹窗操作回调: type=" + type + ", position=" + btType);
                
                // Confirming ENTRY_GAME_QUEUE hands control to the callback's enterGame;
                // handleQueueSuccess has already torn the queue down.
                if ("ENTRY_GAME_QUEUE".equals(type)) {
                    if (btType == -1) {
                        ComLoggerUtils.getInstance().DShort(TAG,"用户取消");
                    }else{
                        if(btType == 0){
                            // 进入游戏
                            ComLoggerUtils.getInstance().DShort(TAG,"用户确认，进入游戏");
                            if (mCallback != null) {
                                mCallback.enterGame();
                            } else {
                                ComLoggerUtils.getInstance().DShort(TAG,"回调接口为空，无法进入游戏");
                            }
                        }
                    }
                }else if("EXIT_GAME_QUEUE".equals(type)) {
                    // Backing out of the exit alert brings the bottom dialog back. Confirming runs
                    // cancelQueue, which tears everything down and tells the server.
                    if (btType == -1) {
                        // 取消退出排队
                        ComLoggerUtils.getInstance().DShort(TAG ,"用户取消退出排队");
                        //返回底部弹窗
                        QueueDialogManager.getInstance().showIfNeeded("EXIT_GAME_QUEUE");

                    } else {
                        if (btType == 0) {
                            ComLoggerUtils.getInstance().DShort(TAG ,"用户确认退出排队");
                            cancelQueue();
                        }
                    }
                }else if("MISS_GAME_QUEUE".equals(type)){

                    // Confirming the missed-queue alert restarts from the SP entry and then
                    // notifies the callback. reQueue itself reports a missing entry through
                    // onQueueFailed.
                    ComLoggerUtils.getInstance().DShort(TAG, "处理错过排队时间");

                    if (btType == -1) {
                        ComLoggerUtils.getInstance().DShort(TAG, "用户取消");
                    }else{
                        if(btType == 0){
                            ComLoggerUtils.getInstance().DShort(TAG, "用户确认重新排队");

                            // 重新排队
                            reQueue();

                            if (mCallback != null) {
                                mCallback.onReQueue();
                            } else {
                                ComLoggerUtils.getInstance().DShort(TAG,"回调接口为空，无法通知重新排队");
                            }
                        }
                    }
                }else if("TIMEOUT_GAME_QUEUE".equals(type)){
                    // The timeout alert restarts the same way but does not call onReQueue.
                    if (btType == -1) {
                        ComLoggerUtils.getInstance().DShort(TAG,"用户取消");
                    }else{
                        if(btType == 0){
                            ComLoggerUtils.getInstance().DShort(TAG,"用户确认重新排队");

                            // 重新排队
                            reQueue();

                        }
                    }
                }else if("CHANGE_GAME_QUEUE".equals(type)){
                    // Confirming switches to the game saved by changeGameQueue, then clears the
                    // target so an old id is not reused.
                    if (btType == -1) {
                        ComLoggerUtils.getInstance().DShort(TAG,"用户取消切换游戏");
                    }else{
                        if(btType == 0){
                            ComLoggerUtils.getInstance().DShort(TAG,"用户确认切换游戏");
                            // 确认切换游戏
                            if (!mTargetGameId.isEmpty()) {
                                changeGame(mTargetGameId, mTargetQueueType);
                                // 清空目标游戏信息
                                mTargetGameId = "";
                                mTargetQueueType = 0;
                            } else {
                                ComLoggerUtils.getInstance().DShort(TAG,"没有目标游戏ID，无法切换");
                            }
                        }
                    }
                }
            }

            @Override
            public void gameQueueAlertOtherCallback(String orType, String desType) {
                // orType: 原弹窗类型
                // desType: 目标弹窗类型

                ComLoggerUtils.getInstance().DShort(TAG, "弹窗其他回调: orType=" + orType + ", desType=" + desType);
                // Any non-null pair of types replaces the current alert with the missed-queue
                // alert; the values themselves are only logged.
                if(orType == null || desType == null) return;
                // 显示错过排队弹窗
                showMissQueueAlert();
            }
        });
    }
    
    /**
     * 实现ActivityLifecycleListener接口
     * 在应用回到前台时显示悬浮球
     */
    @Override
    public void onActivityResumed(Activity activity) {
        // Runs on every Activity resume. It first finishes a deferred permission request, then
        // restores the float ball for an active queue.
        ComLoggerUtils.getInstance().DShort(TAG, "onActivityResumed 当前Activity: " + activity.getClass().getSimpleName());
        
        // 检查并处理待处理的权限申请
        if (mPendingPermissionType != PENDING_PERMISSION_NONE) {
            ComLoggerUtils.getInstance().DShort(TAG, "检查权限申请状态，类型: " + mPendingPermissionType);
            
            if (mPendingPermissionType == PENDING_FOREGROUND_SERVICE_PERMISSION) {
                ComLoggerUtils.getInstance().DShort(TAG, "onActivityResumed 处理前台服务权限申请");
                boolean hasOverlayPermission = GQPermissionManager.checkForegroundServicePermission(mAppContext);
                
                if (hasOverlayPermission) {
                    ComLoggerUtils.getInstance().DShort(TAG, "前台服务权限已授予，继续排队流程");

                    // Uses the id and type saved by startQueue, and skips the checks in
                    // startQueue.
                    startQueueInternal(mCurrentGameId, mCurrentQueueType);

                } else {
                    ComLoggerUtils.getInstance().DShort(TAG, "前台服务权限未授予，排队流程无法继续");
                }

                // The pending flag is cleared whether or not the permission was granted, so a
                // refusal is not retried on later resumes; the caller must start again.
                mPendingPermissionType = PENDING_PERMISSION_NONE;
            }
        }

        // 正在排队且底部弹窗未显示时才显示悬浮球
        if (mIsQueueing && !QueueDialogManager.getInstance().isShowing()) {
            // The float ball only appears while queueing and while the bottom dialog is hidden, so
            // this method never shows the two together.
            ComLoggerUtils.getInstance().DShort(TAG, "应用回到前台，显示悬浮球");
            FloatBallManager.getInstance().showFloatBallView();
        }
    }

    // ==================== 内部接口定义 ====================
    
    /**
     * 游戏排队管理器回调接口
     */
    public interface GameQueueManagerCallback {

        /**
         * 排队失败 - 回调接口
         * @param errorCode 错误码
         * @param errorMsg 错误信息
         */
        void onQueueFailed(int errorCode, String errorMsg);

        /**
         * 排队成功 - 回调接口
         * @param allowTime 允许进入时间
         */
        void onQueueSuccess(long allowTime);

        /**
         * 进入游戏 - 回调接口
         */
        void enterGame();
        
        /**
         * 重新排队 - 回调接口
         */
        void onReQueue();

        /**
         * 排队位置更新 - 回调接口
         * @param position 排队位置
         */
        void onQueuePositionUpdate(int position);

        /*
         * 取消排队  - 回调接口
         */
        void onQueueCancelled();

        /**
         * 高级会员回调 - 回调接口
         */
        void onGetPremiumClick();
    }
}
