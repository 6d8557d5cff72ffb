/*
 * Drives the game queue notification service from app code by sending it intents whose
 * "GAMEQUEUE_SERVICE_TYPE" extra names a command. To start, it reads the current queue entry from
 * SP and builds an intent from it. It then starts the service, as a foreground service on Android
 * O and later when the SP foreground flag is set, and in that case also schedules a delayed bind.
 * Stop and position-update commands are sent only while the service is seen as running. The
 * singleton holds the bind state (pending-bind Disposable, connection and bind result), and
 * unbinding cancels a pending bind and releases a successful one.
 */
package com.lorranex.cloudgame.gamequeue.flow.other.service;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.lorranex.cloudgame.common.service.ComBaseServiceUtils;
import com.lorranex.cloudgame.common.sp.ComSPHelper;
import com.jz.common.utils.ComBaseUtils;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.common.utils.ComSystemUtils;
import com.lorranex.cloudgame.gamequeue.db.entry.GameQueueEntry;
import com.lorranex.cloudgame.gamequeue.sp.GameQueueSPHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class GameQueueFlowServiceUtil {

    /**
     * Application context from ComBaseUtils; every start, bind and unbind goes through it, and
     * Android requires unbindService on the same context that bound.
     */
    private Context mAppContext;

    /**
     * Set from the return value of bindService and cleared after unbinding, so unbindService is
     * called only for a bind that succeeded.
     */
    private boolean isBindServiceResult = false;

    /**
     * Connection passed to the latest bindService call; a new one is created on each bind and it
     * is not cleared on unbind, so the flag above decides whether to unbind.
     */
    private GQServiceConnection mGQServiceConnection;

    /**
     * Handle of the pending 100 ms bind timer, kept so unBindGameQueueService can cancel a bind
     * that has not fired yet.
     */
    private Disposable mBindDisposable;

    private GameQueueFlowServiceUtil() {
        mAppContext = ComBaseUtils.getAppContext();
    }

    /**
     * The holder class is loaded on first call, so the instance is built lazily and the JVM's
     * class initialisation makes that creation thread-safe.
     */
    public static GameQueueFlowServiceUtil getInstance() {
        return GameQueueFlowServiceUtil.SingletonHolder.instance;
    }

    /**
     * 启动服务
     *
     * @param level                 游戏排队的档位参数
     * @param isDefaultGameQueuePos 是否是默认排队位置状态
     */
    public void startGameQueueService(int level, boolean isDefaultGameQueuePos) {
        // Release any earlier bind here so a later unbind only acts on a bind made after this start.
        unBindGameQueueService();
        ComLoggerUtils.getInstance().DShort("tag_gq_service","-----startGameQueueService------");

        // Null when SP holds no queue entry or reading it threw, and in both cases no service is
        // started.
        Intent intent = prepareGameQueueIntent("GAMEQUEUE_START", level);
        if (intent == null) {
            // 没有排队信息，不启动服务
            return;
        }

        intent.putExtra("default_state", isDefaultGameQueuePos);

        // 启动服务
        startServiceWithForegroundCheck(intent, true);
    }

    /**
     * 准备游戏排队Intent，从SP中提取排队信息
     *
     * @param serviceType 服务类型
     * @param level       档位参数
     * @return 配置好的Intent，如果没有排队信息则返回null
     */
    private Intent prepareGameQueueIntent(String serviceType, int level) {
        // Targets the service through the app context; serviceType becomes the key of the switch
        // in the service's onStartCommand.
        Intent intent = new Intent(ComBaseUtils.getAppContext(), GameQueueNotificationService.class);
        intent.putExtra("GAMEQUEUE_SERVICE_TYPE", serviceType);

        try {
            // 从SP中获取当前排队信息
            GameQueueEntry currentQueue = GameQueueSPHelper.getCurrentQueueEntry();
            // No current entry means nothing is queued, so the caller skips the start.
            if (currentQueue == null) {
                ComLoggerUtils.getInstance().DShort("tag_gq_service","SP中没有排队信息，无法准备Intent");
                return null;
            }

            String gameId = currentQueue.getGq_game_id();
            String gameName = currentQueue.getGq_game_name();
            String gameIcon = currentQueue.getGq_game_icon_url();
            long queueNum = currentQueue.getGq_game_queue_num();
            int queueLevel = currentQueue.getGq_game_level();

            ComLoggerUtils.getInstance().DShort("tag_gq_service",
                "从SP获取排队信息: gameId=" + gameId + ", gameName=" + gameName +
                ", position=" + queueNum + ", level=" + queueLevel);

            intent.putExtra("gq_game_id", gameId);
            intent.putExtra("gq_game_name", gameName);
            intent.putExtra("game_icon_url", gameIcon);
            intent.putExtra("position", queueNum); // 添加排队位置信息
            // 如果传入了有效的level参数，使用传入的值；否则使用SP中的值
            int finalLevel = (level > 0) ? level : queueLevel;
            // A positive argument wins, otherwise the stored level is used: level 3 passed gives
            // 3, while 0 or -1 passed with SP level 2 gives 2.
            intent.putExtra("level", finalLevel);

            ComLoggerUtils.getInstance().DShort("tag_gq_service", "Intent参数设置完成");

            return intent;
        } catch (Exception e) {
            // Any exception from SP or the entry getters is handled like a missing entry: logged,
            // then null, so the start is skipped.
            ComLoggerUtils.getInstance().DShort("tag_gq_service","从数据库获取排队信息失败: " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 启动服务
     *
     * @param intent 启动服务的Intent
     * @param isBindAfterStart 是否在启动成功后绑定服务
     */
    private void startServiceWithForegroundCheck(Intent intent, boolean isBindAfterStart) {
        // startForegroundService obliges the service to call startForeground soon, which its
        // onCreate does under this same flag check. The bind is made only in this branch, so on
        // older versions or with the flag off the service is plainly started and never bound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ComSPHelper.getForegroundSeviceState()) {
            mAppContext.startForegroundService(intent);

            // 如果需要，启动成功后绑定服务
            if (isBindAfterStart) {
                bindGameQueueService();
            }
        } else {
            mAppContext.startService(intent);
        }
    }

    public void stopGameQueueService() {
        // Stop is sent only to a running service, because starting a service with the stop command
        // would otherwise create it first.
        boolean isRunning = isGameQueueServiceStatus();
        if (!isRunning) {
            return;
        }

        ComLoggerUtils.getInstance().DShort("tag_gq_service","-----stopGameQueueService------");
        Intent intent = new Intent(ComBaseUtils.getAppContext(), GameQueueNotificationService.class);
        intent.putExtra("GAMEQUEUE_SERVICE_TYPE", "GAMEQUEUE_STOP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ComSPHelper.getForegroundSeviceState()) {
            // Unbind before stopping, since a service still bound with BIND_AUTO_CREATE keeps
            // living after stopSelf. The bind exists only in this branch, so the other branch has
            // nothing to release.
            unBindGameQueueService();
            mAppContext.startForegroundService(intent);
        } else {
            mAppContext.startService(intent);
        }
    }

    public void updateGameQueueByPositionService(long position, int level) {
        // Updates go only to a running service; otherwise the update intent would create a service
        // with no game data.
        boolean isRunning = isGameQueueServiceStatus();
        if (!isRunning) {
            return;
        }

        ComLoggerUtils.getInstance().DShort("tag_gq_service","-----updateGameQueueByPositionService------");
        Intent intent = new Intent(ComBaseUtils.getAppContext(), GameQueueNotificationService.class);
        intent.putExtra("GAMEQUEUE_SERVICE_TYPE", "GAMEQUEUE_UPDATE_POSITION");
        intent.putExtra("position", position);
        intent.putExtra("level", level);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ComSPHelper.getForegroundSeviceState()) {
            mAppContext.startForegroundService(intent);
        } else {
            mAppContext.startService(intent);
        }
    }

    public boolean isGameQueueServiceStatus() {
        // True only when the system lists the service and the service has also registered itself
        // in ComBaseServiceUtils (done in its onCreate, undone in onDestroy). The second check
        // runs only if the first passes.
        boolean isServiceByAndroidRunning = ComSystemUtils.isRunService(mAppContext, "com.lorranex.cloudgame.gamequeue.flow.other.service.GameQueueNotificationService");
        boolean isServiceByBaseRunning = false;
        if (isServiceByAndroidRunning) {
            isServiceByBaseRunning
                    = ComBaseServiceUtils.getInstance().checkRuningServiceByName("com.lorranex.cloudgame.gamequeue.flow.other.service.GameQueueNotificationService");
        }
        return isServiceByBaseRunning;
    }

    private void bindGameQueueService() {
        // Wait 100 ms and bind on the main thread. The Disposable is kept, so a pending bind
        // can be cancelled by unBindGameQueueService.
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored at subscription, before the timer fires, so an unbind within the
                        // 100 ms cancels the bind.
                        mBindDisposable = d;

                    }

                    @Override
                    public void onNext(Long aLong) {
                        Activity activity = ComBaseUtils.getMainActivity();
                        // Without a main activity no bind happens, and the flag and connection
                        // keep their previous values.
                        if (activity != null) {
                            mGQServiceConnection = new GQServiceConnection();
                            Intent intent = new Intent(activity, GameQueueNotificationService.class);
                            intent.putExtra("GAMEQUEUE_SERVICE_TYPE", "GAMEQUEUE_BIND");
                            // BIND_AUTO_CREATE keeps the service alive while bound; the result
                            // decides whether unbind later calls unbindService.
                            isBindServiceResult = mAppContext.bindService(intent, mGQServiceConnection, Context.BIND_AUTO_CREATE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void unBindGameQueueService() {
        if (mBindDisposable != null) {
            // Disposing first stops a still-pending timer from binding after this unbind.
            mBindDisposable.dispose();
            mBindDisposable = null;
        }
        if (mGQServiceConnection == null) {
            return;
        }

        if (isBindServiceResult) {
            mAppContext.unbindService(mGQServiceConnection);
            isBindServiceResult = false;
        }
    }

    /**
     * All callbacks are empty: the binding only holds the service alive and is never used to call
     * into it.
     */
    private class GQServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder){

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName){

        }

        @Override
        public void onNullBinding(ComponentName componentName){

        }

        @Override
        public void onBindingDied(ComponentName componentName){

        }
    }

    private static class SingletonHolder {
        /**
         * Built when SingletonHolder is first touched from getInstance.
         */
        private static GameQueueFlowServiceUtil instance = new GameQueueFlowServiceUtil();
    }
}
