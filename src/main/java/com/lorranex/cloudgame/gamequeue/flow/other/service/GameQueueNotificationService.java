/*
 * Shows a single ongoing, low-priority queue notification and updates it in response to command
 * intents. The command is read from the "GAMEQUEUE_SERVICE_TYPE" extra. onCreate registers the
 * service with ComBaseServiceUtils and, when the SP foreground flag is on, enters the foreground
 * with that notification. Start and update commands store the game fields and re-post the
 * notification under the same id. The stop command leaves the foreground and stops the service,
 * and onDestroy unregisters it. Notification work runs only while the SP foreground flag is on,
 * and binding returns a binder with no methods.
 */
package com.lorranex.cloudgame.gamequeue.flow.other.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.common.service.ComBaseServiceUtils;
import com.lorranex.cloudgame.common.sp.ComSPHelper;
import com.jz.common.utils.ComBaseUtils;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.gamequeue.notification.QueueBottomSheetReceiver;

public class GameQueueNotificationService extends Service {

    /**
     * One id for both startForeground and notify, so each update replaces the foreground
     * notification instead of adding a second one.
     */
    private static final int NOTIFICATION_ID = 32;
    private static final String NOTIFICATION_CHANNEL_ID = "gameQueueViewService";
    private Context mAppContext;
    /**
     * Per-instance guard: the channel is built at most once per service instance.
     */
    private boolean mNotificationChannelCreated = false;
    private String mGameId;
    private String mGameName;
    /**
     * A value of 0 or less shows the generic waiting text instead of a number.
     */
    private long mPosition;

    private GameQueueServiceBinder mGameQueueServiceBinder = new GameQueueServiceBinder();

    @Override
    public IBinder onBind(Intent intent) {
        ComLoggerUtils.getInstance().DShort("tag_gq_service", "服务绑定: onBind()");
        // Binding gives the client no API; it only keeps the service alive while bound.
        return mGameQueueServiceBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ComLoggerUtils.getInstance().DShort("tag_gq_service", "服务创建: onCreate()");
        // 先将服务添加到运行列表中
        ComLoggerUtils.getInstance().DShort("tag_gq_service", "添加服务到运行列表");
        // Registering here lets isGameQueueServiceStatus see the service; the matching removal is
        // in onDestroy.
        ComBaseServiceUtils.getInstance().addRuningService(this);
        // 然后启动前台服务
        ComLoggerUtils.getInstance().DShort("tag_gq_service", "启动前台服务");
        // Runs before any command arrives, so the first notification is built while mGameName is
        // null and mPosition is 0. It therefore shows "游戏排队中" and the waiting text.
        startForegroundService();
        mAppContext = getApplicationContext();
        ComLoggerUtils.getInstance().DShort("tag_gq_service", "获取Application Context");
        ComLoggerUtils.getInstance().DShort("tag_gq_service", "服务创建完成");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ComLoggerUtils.getInstance().DShort("tag_gq_service", "服务启动命令: onStartCommand()");

        // Without an intent there is no command to run.
        if (intent == null) {
            ComLoggerUtils.getInstance().DShort("tag_gq_service", "Intent为空，返回START_NOT_STICKY");
            return START_NOT_STICKY;
        }

        String serviceType = intent.getStringExtra("GAMEQUEUE_SERVICE_TYPE");
        ComLoggerUtils.getInstance().DShort("tag_gq_service", "服务类型: " + serviceType);

        // The command extra chooses the branch; START and UPDATE_GAME do the same work.
        switch (serviceType) {
            case "GAMEQUEUE_START":
                ComLoggerUtils.getInstance().DShort("tag_gq_service", "处理开始服务命令");
                mGameId = intent.getStringExtra("gq_game_id");
                mGameName = intent.getStringExtra("gq_game_name");
                // A missing extra gives 0, which createQueueNotification shows as the waiting
                // text.
                mPosition = intent.getLongExtra("position", 0);
                ComLoggerUtils.getInstance().DShort("tag_gq_service",
                    "游戏参数: gameId=" + mGameId + ", gameName=" + mGameName + ", position=" + mPosition);
                updateNotification();
                break;
            case "GAMEQUEUE_UPDATE_GAME":
                ComLoggerUtils.getInstance().DShort("tag_gq_service", "处理更新游戏信息命令");
                mGameId = intent.getStringExtra("gq_game_id");
                mGameName = intent.getStringExtra("gq_game_name");
                mPosition = intent.getLongExtra("position", 0);
                ComLoggerUtils.getInstance().DShort("tag_gq_service",
                    "更新游戏参数: gameId=" + mGameId + ", gameName=" + mGameName + ", position=" + mPosition);
                updateNotification();
                break;
            case "GAMEQUEUE_UPDATE_POSITION":
                ComLoggerUtils.getInstance().DShort("tag_gq_service", "处理更新位置命令");
                // Only the position changes; the game id and name stay as set by the last START or
                // UPDATE_GAME.
                mPosition = intent.getLongExtra("position", 0);
                ComLoggerUtils.getInstance().DShort("tag_gq_service", "新位置: " + mPosition);
                updateNotification();
                break;
            case "GAMEQUEUE_STOP":
                ComLoggerUtils.getInstance().DShort("tag_gq_service", "处理停止服务命令");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ComSPHelper.getForegroundSeviceState()) {
                    ComLoggerUtils.getInstance().DShort("tag_gq_service", "停止前台服务状态");
                    // true also removes the notification along with the foreground state.
                    stopForeground(true);
                }
                // Ends the started state; onDestroy follows once no client is bound, which is why
                // the util unbinds before sending this.
                stopSelf();
                break;
            case "GAMEQUEUE_VISIBLE_STATUS":
                ComLoggerUtils.getInstance().DShort("tag_gq_service", "处理可见性状态命令");
                // 这里不再处理悬浮球相关操作
                ComLoggerUtils.getInstance().DShort("tag_gq_service", "可见性状态命令已忽略（服务不再处理悬浮球）");
                break;
            default:
                ComLoggerUtils.getInstance().DShort("tag_gq_service", "未知服务类型: " + serviceType);
                break;
        }
        // Every handled intent returns START_NOT_STICKY, so the system does not recreate the
        // service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ComLoggerUtils.getInstance().DShort("tag_gq_service", "服务销毁: onDestroy()");
        // Same condition as onCreate's foreground entry, so foreground is left only when it could
        // have been entered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ComSPHelper.getForegroundSeviceState()) {
            ComLoggerUtils.getInstance().DShort("tag_gq_service", "停止前台服务");
            stopForeground(true);
        }
        ComLoggerUtils.getInstance().DShort("tag_gq_service", "从运行服务列表中移除");
        ComBaseServiceUtils.getInstance().destroyRuningService(this);
        ComLoggerUtils.getInstance().DShort("tag_gq_service", "服务销毁完成");
    }

    private void createNotificationChannel() {
        // Channels exist only on O and later; older builds use the builder without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !mNotificationChannelCreated) {
            NotificationManager notificationManager = (NotificationManager) ComBaseUtils.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel channel = new NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                ComBaseUtils.getAppContext().getResources().getString(R.string.gq_app_name),
                NotificationManager.IMPORTANCE_LOW
            );

            channel.setDescription("游戏排队通知服务");
            channel.setShowBadge(false);
            channel.enableLights(false);
            channel.enableVibration(false);
            // Together with IMPORTANCE_LOW, a null sound keeps updates silent.
            channel.setSound(null, null);

            notificationManager.createNotificationChannel(channel);
            mNotificationChannelCreated = true;
            ComLoggerUtils.getInstance().DShort("tag_gq_service", "通知渠道已创建");
        }
    }

    private Notification createQueueNotification() {
        String title;
        // For example, name "Foo" gives "Foo - 排队中"; a null or empty name gives "游戏排队中".
        if (mGameName != null && !mGameName.isEmpty()) {
            title = mGameName + " - 排队中";
        } else {
            title = "游戏排队中";
        }
        String content;
        // For example, mPosition 5 gives "当前排队位置: 5"; 0 gives the waiting text.
        if (mPosition > 0) {
            content = "当前排队位置: " + mPosition;
        } else {
            content = "正在排队，请耐心等待...";
        }

        // Tapping the notification fires the PendingIntent supplied by QueueBottomSheetReceiver.
        PendingIntent pendingIntent = QueueBottomSheetReceiver.getPendingIntent(ComBaseUtils.getAppContext());
        // From O the builder needs the channel id; below O the plain builder is used, and
        // setPriority sets the notification's importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new Notification.Builder(ComBaseUtils.getAppContext(), NOTIFICATION_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.icon_small)
                .setOngoing(true)
                .setAutoCancel(false)
                .setPriority(Notification.PRIORITY_LOW)
                .setContentIntent(pendingIntent)
                .build();
        } else {
            return new Notification.Builder(ComBaseUtils.getAppContext())
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.icon_small)
                .setOngoing(true)
                .setAutoCancel(false)
                .setPriority(Notification.PRIORITY_LOW)
                .setContentIntent(pendingIntent)
                .build();
        }
    }

    private void startForegroundService() {
        boolean isForegroundSevice = ComSPHelper.getForegroundSeviceState();
        // With the flag off the service runs in the background and posts nothing.
        if (!isForegroundSevice) {
            return;
        }

        createNotificationChannel();
        Notification notification = createQueueNotification();
        startForeground(NOTIFICATION_ID, notification);
        ComLoggerUtils.getInstance().DShort("tag_gq_service", "前台服务已启动");
    }

    private void updateNotification() {
        boolean isForegroundSevice = ComSPHelper.getForegroundSeviceState();
        // With the flag off the fields are still updated, but nothing is shown.
        if (!isForegroundSevice) {
            return;
        }

        Notification notification = createQueueNotification();
        NotificationManager notificationManager = (NotificationManager) ComBaseUtils.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // notify with NOTIFICATION_ID replaces the notification posted by startForeground.
        notificationManager.notify(NOTIFICATION_ID, notification);
        ComLoggerUtils.getInstance().DShort("tag_gq_service", "通知已更新: position=" + mPosition);
    }

    /**
     * Empty binder: bound clients get nothing to call.
     */
    public class GameQueueServiceBinder extends Binder {
    }

}
