/*
 * Turns a notification tap into the queue bottom sheet. getPendingIntent builds a broadcast aimed
 * at this receiver with a fixed action. onReceive acts only on that action: it launches the app's
 * own open intent as a new task, then 500 ms later, on the main looper, asks QueueDialogManager to
 * show the sheet with the source "Notification". Intents with any other action, and null intents,
 * are ignored.
 */
package com.lorranex.cloudgame.gamequeue.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.gamequeue.manager.QueueDialogManager;
import com.lorranex.cloudgame.gamequeue.utils.GQUtils;

public class QueueBottomSheetReceiver extends BroadcastReceiver {

    private static final String TAG = "QueueBottomSheetReceiver";
    private static final String ACTION_SHOW_QUEUE_BOTTOM_SHEET = "com.lorranex.cloudgame.gamequeue.SHOW_QUEUE_BOTTOM_SHEET";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (ACTION_SHOW_QUEUE_BOTTOM_SHEET.equals(action)) {
            ComLoggerUtils.getInstance().DShort(TAG, "收到通知点击事件，准备显示底部弹窗");

            // 启动应用
            try {
                // A failure to start the app is logged and swallowed, so the delayed dialog
                // request below still runs.
                Intent openIntent = GQUtils.getAppOpenIntentByPackageName(context, context.getPackageName());
                openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(openIntent);
                ComLoggerUtils.getInstance().DShort(TAG, "已启动应用");
            } catch (Exception e) {
                ComLoggerUtils.getInstance().DShort(TAG, "启动应用失败: " + e.getMessage());
                e.printStackTrace();
            }

            // 延迟一点时间确保Activity已启动
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    QueueDialogManager.getInstance().showIfNeeded("Notification");
                    ComLoggerUtils.getInstance().DShort(TAG, "已触发底部弹窗显示");
                }
            }, 500);
        }
    }

    /**
     * 获取点击通知的 PendingIntent
     */
    public static PendingIntent getPendingIntent(Context context) {
        Intent intent = new Intent(context, QueueBottomSheetReceiver.class);
        intent.setAction(ACTION_SHOW_QUEUE_BOTTOM_SHEET);

        // With request code 0 and FLAG_UPDATE_CURRENT, every call shares one PendingIntent and
        // refreshes its contents. FLAG_IMMUTABLE prevents the sender from altering the intent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        return PendingIntent.getBroadcast(context, 0, intent, flags);
    }
}
