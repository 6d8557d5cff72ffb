/*
 * Keeps a WebSocket heartbeat running in a service that is driven by command strings sent through
 * start intents. SERVICE_START builds and connects the client through
 * HeartBeatWebSocketClientUtils and sets a one-shot alarm to HeartBeatReceiver. Each SERVICE_PING
 * command either reconnects or sends a PING, then sets the next alarm, so the loop goes on only
 * while ping commands keep arriving and the static servieflg stays 2. Incoming messages are
 * parsed, filtered by method and CONNECT result code, and re-sent as broadcasts to
 * SocketMessageReceiver. SERVICE_STOP cancels the alarm, releases the client and stops the
 * service.
 */
package com.lorranex.cloudgame.heartbeat.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.common.contentprovider.ComContentProviderUtils;
import com.jz.common.utils.ComBaseUtils;
import com.jz.common.utils.ComGsonUtils;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.heartbeat.model.WebSocketConnectBodyModel;
import com.lorranex.cloudgame.heartbeat.model.WebSocketReceiveModel;
import com.lorranex.cloudgame.heartbeat.receiver.HeartBeatReceiver;
import com.lorranex.cloudgame.common.sp.ComSPHelper;
import com.lorranex.cloudgame.heartbeat.websocket.HeartBeatSocketMessageListener;
import com.lorranex.cloudgame.heartbeat.websocket.HeartBeatWebSocketClientUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.WebSocket;

public class HeartBeatService extends Service implements HeartBeatSocketMessageListener {

    //服务运行状态：2 运行心跳，-1 停止
    public static volatile int servieflg = 2;

    /**
     * Fetched lazily in startWebSocketAlarManager and set to null on stop, so a later start
     * fetches it again.
     */
    private AlarmManager mAlarmManager = null;

    /**
     * Filled once in onCreate. A CONNECT reply whose code is in this list stops the heartbeat and
     * broadcasts register_fails.
     */
    private List<Integer> listWebSocketError = new ArrayList<>();

    /**
     * service 发送对象
     */
    private HeartBeatServiceBinder mHeartBeatServiceBinder = new HeartBeatServiceBinder();

    /****************************WebSocket Handler*****************************/
    private Handler mWebSocketMessageHandler;


    @Override
    public void onCreate() {
        super.onCreate();
        ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_SERVICE", "------------onCreate----------");
        // Sets up the shared helpers when no app context exists yet, because initNotification and
        // the alarm code read ComBaseUtils.getAppContext().
        if (ComBaseUtils.getAppContextSafe() == null) {
            ComBaseUtils.init(this);
            ComBaseUtils.initApplication(getApplication());
        }

        initNotification();

        //初始化socket错误流程
        initWebSocketErrorData();

        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread in onCreate. onDestroy clears its queue.
        mWebSocketMessageHandler = new Handler();
    }

    // 固定返回
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String service_type = intent.getStringExtra("SOCKET_SERVICE_TYPE");
        // 重新调用startForeground设置通知
        initNotification();
        ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_SERVICE", "------------onStartCommand----------:" + service_type);
        // SERVICE_BIND changes nothing. Any other or missing value only marks the service stopped,
        // so the next PING returns early.
        if ("SERVICE_START".equals(service_type)) {
            servieflg = 2;
            startWebSocketService();
        } else if ("SERVICE_STOP".equals(service_type)) {
            servieflg = -1;
            stopWebSocketService();
        } else if ("SERVICE_PING".equals(service_type)) {
            startWebSocketPingPong();
        } else if ("SERVICE_BIND".equals(service_type)) {

        } else {
            servieflg = -1;
        }
        // The system will not recreate the service after killing it, so the heartbeat resumes only
        // on a new start command.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        servieflg = -1;
        // Uses the same condition as initNotification, so stopForeground runs only when the
        // foreground path was taken.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ComSPHelper.getForegroundSeviceState()) {
            stopForeground(true);
        }
        ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_SERVICE", "----service--onDestroy-----");
        if (mWebSocketMessageHandler != null) {
            // Drops any delayed Friend message that is still queued before the handler reference
            // is cleared.
            mWebSocketMessageHandler.removeCallbacksAndMessages(null);
            mWebSocketMessageHandler = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_SERVICE", "------------onUnbind----------");
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_SERVICE", "------------onRebind----------");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }


    @Override
    public IBinder onBind(Intent intent) {
        ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_SERVICE", "------------onBind----------");
        return mHeartBeatServiceBinder;
    }

    private void initNotification() {
        // Takes the foreground path only on API 26 or higher when the stored preference enables
        // it. Otherwise the service runs as a plain started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ComSPHelper.getForegroundSeviceState()) {
            NotificationManager manager = (NotificationManager) ComBaseUtils.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel ID "heartFloatService" must match the one given to the builder below.
            // Creating a channel that already has the same ID on later start commands keeps the
            // existing channel.
            NotificationChannel channel = new NotificationChannel("heartFloatService", ComBaseUtils.getAppContext().getResources().getString(R.string.hb_app_name), NotificationManager.IMPORTANCE_HIGH);
            try {
                channel.setSound(null, null);
            } catch (Exception ce) {
            }
            manager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(ComBaseUtils.getAppContext(), "heartFloatService").build();
            
            try {
                // Posts notification ID 17 on every start command. Any exception is caught and
                // logged so the service keeps running, and the log text differs only by API level.
                startForeground(17, notification);
            } catch (RuntimeException e) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_SERVICE", "启动前台服务失败，降级为普通服务运行: " + e.getMessage());
                } else {
                    ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_SERVICE", "启动前台服务失败: " + e.getMessage());
                }
            } catch (Exception e) {
                ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_SERVICE", "启动前台服务时发生未知异常: " + e.getMessage());
            }
        }
    }

    /**
     * 【说明】时钟任务， 设置定时任务
     */
    private void startWebSocketAlarManager(long delayTime, int nServiceFlg) {
        if (mAlarmManager == null) {
            mAlarmManager = (AlarmManager) ComBaseUtils.getAppContext().getSystemService(Context.ALARM_SERVICE);
        }
        // The elapsedRealtime base matches ELAPSED_REALTIME_WAKEUP, which counts through deep
        // sleep and wakes the device. For example, a delay of 5000 fires about five seconds from
        // now.
        long nTirggerTime = SystemClock.elapsedRealtime() + delayTime;
        Intent i = new Intent(this, HeartBeatReceiver.class);
        i.putExtra("SERVICEFLG", nServiceFlg);
        // Request code 0 and the same target always give an equal PendingIntent, so each set()
        // replaces the alarm already pending rather than adding another.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_IMMUTABLE);
        // set() is inexact from API 19 on, so the system may deliver the tick later than the
        // trigger time.
        mAlarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, nTirggerTime, pi);
    }


    /**
     * 【说明】创建webSocket连接, 开启alermManager循环任务
     */
    private void startWebSocketService() {
        // Creates the client only if none exists and connects only if the status check reports it
        // is not connected. Either way the first tick is set for one second later.
        if (HeartBeatWebSocketClientUtils.getInstance().getWebSocketConnectionClient() == null) {
            HeartBeatWebSocketClientUtils.getInstance().createMainWebSocketClient();
        }
        if (!HeartBeatWebSocketClientUtils.getInstance().getWebSocketStatus()) {
            startSocketConnection();
        }
        //设置加入alermmanager循环任务
        startWebSocketAlarManager(1 * 1000, 2);
    }

    /**
     * 【说明】停止alarmManager, 移除数据
     */
    private void stopWebSocketService() {
        try {
            if (mAlarmManager != null) {
                Intent i = new Intent(this, HeartBeatReceiver.class);
                // Intent extras are not part of PendingIntent matching, so this intent matches the
                // one used by set() even though its SERVICEFLG differs, and cancel removes that
                // alarm.
                i.putExtra("SERVICEFLG", servieflg);
                PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_IMMUTABLE);
                mAlarmManager.cancel(pi);
                mAlarmManager = null;
            }
            HeartBeatWebSocketClientUtils.getInstance().releaseMainWebSocketClient();
        } catch (Exception e) {
            e.getLocalizedMessage();
        } finally {
            // The finally block runs even if cancel or release throws. stopSelf then ends the
            // service, which leads to onDestroy.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ComSPHelper.getForegroundSeviceState()) {
                ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_SERVICE", "停止前台服务状态");
                stopForeground(true);
            }
            stopSelf();
        }
    }


    /**
     * 【说明】开始保持webSocket连接
     */
    private void startWebSocketPingPong() {
        ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_SERVICE", "----startWebSocketPingPong----servieflg:" + servieflg);
        // The guard that ends the loop: once servieflg is -1, no new alarm is set.
        if (servieflg != 2) {
            return;
        }
        // Traced: with no client, it creates one and connects, and the next tick comes in 1 s.
        // With an existing client it sends a PING and waits 5 s. The check is on whether a client
        // object exists, not on its connection status.
        long tickTime = 1 * 1000;
        if (HeartBeatWebSocketClientUtils.getInstance().getWebSocketConnectionClient() == null) {
            HeartBeatWebSocketClientUtils.getInstance().createMainWebSocketClient();
            startSocketConnection();
        } else {
            tickTime = 5 * 1000;
            pingSocketConnection();
        }
        startWebSocketAlarManager(tickTime, 2);
    }


    private void startSocketConnection() {
        // The host comes from shared preferences and the token from the content provider. Passing
        // this as the listener routes onMessage and onFailure back to this service.
        String host = ComSPHelper.getSPComWebSocketUrl();
        String token = ComContentProviderUtils.getUserToken();
        ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_SERVICE", "----startSocketConnection----"
                + "host:" + host);
        HeartBeatWebSocketClientUtils.getInstance().connectWebsocketClient(
                host, this, token);
    }

    /**
     * 【说明】发送一个PING确保网络质量
     */
    private void pingSocketConnection() {
        // The server's PONG replies are ignored in onMessage.
        HeartBeatWebSocketClientUtils.getInstance().sendWebSocketMessage("{\"method\":\"PING\",\"module\":\"CONNMANAGER\"}");
    }

    private void friendSocketConnection() {
        // Sends the Friend subscribe message one second later. It is lost if onDestroy clears the
        // handler queue first.
        mWebSocketMessageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                HeartBeatWebSocketClientUtils.getInstance().sendWebSocketMessage("{\"method\":\"Friend\",\"module\":\"FRIEND\",\"auth\":\"subscribe\",\"body\":\"\"}");
            }
        }, 1000);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_SERVICE", "------------onMessage----------:" + text);
        // Ignores empty frames. Any parse failure or null field below is swallowed by the empty
        // catch, so a bad message is silently dropped.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        try {
            WebSocketReceiveModel tcpModel = ComGsonUtils.GsonToBean(text, WebSocketReceiveModel.class);
            switch (tcpModel.getMethod()) {
                case "CONNECT":
                    // The body is parsed again from its toString() form into
                    // WebSocketConnectBodyModel.
                    WebSocketConnectBodyModel body = ComGsonUtils.GsonToBean(tcpModel.getBody().toString(), WebSocketConnectBodyModel.class);
                    if (body == null) {
                        return;
                    }
                    // Traced: code 501002 stops the heartbeat and broadcasts kick_token. A code in
                    // listWebSocketError, such as 501001, stops it and broadcasts register_fails.
                    // Code 0 broadcasts CONNECT with delay_time 50. Any other code broadcasts
                    // nothing.
                    if (501002 == body.getCode()) {
                        servieflg = -1;
                        ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_SERVICE", "-----onMessage------");
                        sendBroadMessage(tcpModel, "kick_token");
                    } else {
                        if (listWebSocketError.contains(body.getCode())) {
                            servieflg = -1;
                            sendBroadMessage(tcpModel, "register_fails");
                        } else {
                            if (body.getCode() == 0) {
                                sendBroadMessageByDelay(tcpModel, tcpModel.getMethod(), 50);
                            }
                        }
                    }
                    break;
                case "PONG":
                    break;
                default:
                    // Forwards every other method, using the method name as the broadcast type.
                    sendBroadMessage(tcpModel, tcpModel.getMethod());
                    break;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
    }

    @Override
    public void onFailure() {
        // Releases the client when the connection fails. onClosed takes no action.
        HeartBeatWebSocketClientUtils.getInstance().releaseMainWebSocketClient();
    }


    /**
     * 发送广播到SocketMessageReceiver
     */
    public void sendBroadMessage(WebSocketReceiveModel model, String type) {
        Intent intent = new Intent();
        intent.setAction("jz.socket.message.SocketMessageReceiver");
        // The model travels as an intent extra, so WebSocketReceiveModel must be Serializable or
        // Parcelable.
        intent.putExtra("message", model);
        intent.putExtra("type", type);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 on, implicit broadcasts do not reach receivers declared in the manifest,
            // so the receiver component is named explicitly.
            intent.setComponent(new ComponentName(
                    getApplicationContext(),
                    "com.lorranex.cloudgame.heartbeat.receiver.SocketMessageReceiver"
            ));
            intent.addFlags(0x01000000);
        }
        sendBroadcast(intent);
    }

    /***
     * 发送带延时参数的广播到SocketMessageReceiver
     */
    public void sendBroadMessageByDelay(WebSocketReceiveModel model, String type, int delayTime) {
        Intent intent = new Intent();
        intent.setAction("jz.socket.message.SocketMessageReceiver");
        intent.putExtra("message", model);
        intent.putExtra("type", type);
        // Same as sendBroadMessage except for this extra, which CONNECT sets to 50.
        intent.putExtra("delay_time", delayTime);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setComponent(new ComponentName(
                    getApplicationContext(),
                    "com.lorranex.cloudgame.heartbeat.receiver.SocketMessageReceiver"
            ));
            intent.addFlags(0x01000000);
        }
        sendBroadcast(intent);
    }


    /**
     * Has no methods, so clients that bind through onBind get nothing callable.
     */
    public class HeartBeatServiceBinder extends Binder {

    }


    /**
     * 定义错误数据字典
     */
    private void initWebSocketErrorData() {
        // Codes that make a CONNECT reply count as a registration failure in onMessage.
        listWebSocketError.add(501001);
        listWebSocketError.add(501003);
        listWebSocketError.add(101005);
        listWebSocketError.add(101017);
        listWebSocketError.add(101018);
        listWebSocketError.add(101019);
    }
}
