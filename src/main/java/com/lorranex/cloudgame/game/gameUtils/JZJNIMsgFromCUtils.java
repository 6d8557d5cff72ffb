/*
 * Turns status and error events from native code into Android Messages for the game UI. Native
 * code calls jniMsgFromCCallback with a major type, a minor type and a text. Valid events go onto
 * one background thread, where switchMajorType picks a handler by major type and that handler by
 * minor type. Each event ends in a Message on the UI handler: either a string in obj with a what
 * code, or a GameJniErrorMode inside a Bundle. initMsgFromC must run first, because it supplies
 * the handlers and the Context and registers the callback. releaseMsgFromC unregisters the
 * callback and drops the handlers, after which any events still queued are discarded.
 */
package com.lorranex.cloudgame.game.gameUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.common.ComWeakHandler;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.game.jni.JZJNIGameUtils;
import com.lorranex.cloudgame.game.model.GameJniErrorMode;
import com.lorranex.cloudgame.game.net.GameApiCallback;
import com.lorranex.cloudgame.game.net.GameApikeyLoader;
import com.lorranex.cloudgame.game.utils.GameChangeCharset;

public class JZJNIMsgFromCUtils implements InJZJNIGsgFromCCallback {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile JZJNIMsgFromCUtils mJZJNIMsgFromCUtils;
    /**
     * Both handlers are set by initMsgFromC and nulled by releaseMsgFromC. Every send checks for
     * null and silently skips the message when the handler is gone.
     */
    private ComWeakHandler mUIWeakHandler;
    private ComWeakHandler mGameWeakHandler;
    /**
     * Used only to load string resources. Release does not clear it.
     */
    private Context mAppContext;
    private boolean isMatch;
    /**
     * A single thread keeps events in the order native code sent them and keeps the native calling
     * thread from running the dispatch work.
     */
    private final ExecutorService mMsgExecutor = Executors.newSingleThreadExecutor();

    private JZJNIMsgFromCUtils() {
        ComLoggerUtils.getInstance().EShort("tag_jni", "-------------------JZJNIMsgFromCUtils -------------------");
    }


    public static JZJNIMsgFromCUtils getInstance() {
        if (mJZJNIMsgFromCUtils == null) {
            synchronized (JZJNIMsgFromCUtils.class) {
                if (mJZJNIMsgFromCUtils == null) {
                    mJZJNIMsgFromCUtils = new JZJNIMsgFromCUtils();
                }
            }
        }
        return mJZJNIMsgFromCUtils;
    }

    public void initMsgFromC(ComWeakHandler weakHandler, ComWeakHandler gameWeakHandler, Context context, boolean matchGame) {
        mUIWeakHandler = weakHandler;
        mGameWeakHandler = gameWeakHandler;
        mAppContext = context;
        isMatch = matchGame;
        // The fields are set before registering, so the first callback already sees the handlers
        // and the Context.
        JZJNIGameUtils.getInstance().setJNIGsgFromCCallbackCallback(this);
    }

    public void releaseMsgFromC() {
        // Tasks already queued on mMsgExecutor can still run after this. They then find the
        // handlers null and send nothing.
        JZJNIGameUtils.getInstance().releaseNIGsgFromCCallbackCallback();
        mUIWeakHandler = null;
        mGameWeakHandler = null;
    }

    /**
     * A non-positive arg1 is raised to 1, so 0 or -5 becomes 1, while 3 stays 3.
     */
    private void handleUIRequest(String msg, int arg, int arg1) {
        if (arg1 <= 0) {
            arg1 = 1;
        }
        // Reading the field once into a local keeps a concurrent releaseMsgFromC from nulling it
        // between the check and the send.
        ComWeakHandler handler = mUIWeakHandler;
        if (handler != null) {
            Message message = new Message();
            message.what = arg;
            message.obj = msg;
            message.arg1 = arg1;
            handler.sendMessage(message);
        }
    }

    private void handleUIRequest(String msg, int arg) {
        ComWeakHandler handler = mUIWeakHandler;
        if (handler != null) {
            Message message = new Message();
            message.what = arg;
            message.obj = msg;
            message.arg1 = 1;
            handler.sendMessage(message);
        }
    }

    /**
     * The second obj assignment replaces msg, so the receiver gets o in obj.
     */
    private void handleUIRequest(String msg, int arg, Object o) {
        ComWeakHandler handler = mUIWeakHandler;
        if (handler != null) {
            Message message = new Message();
            message.what = arg;
            message.obj = msg;
            message.arg1 = 1;
            message.obj = o;
            handler.sendMessage(message);
        }
    }

    /**
     * Unlike the UI variants, arg1 is passed through unchanged.
     */
    private void handleGameRequest(int arg, String msg, int arg1) {
        if (mGameWeakHandler != null) {
            Message message = new Message();
            message.what = arg;
            message.obj = msg;
            message.arg1 = arg1;
            mGameWeakHandler.sendMessage(message);
        }
    }

    /**
     * Receivers read the error from the Bundle under "jniErrorMode". In this file, what is 0 for
     * unrecognized types, 2 for login and connection failures, 11 for major type 2 and 40 for
     * event 5-1.
     */
    private void handleUIRequest(int arg, GameJniErrorMode gameJniErrorMode) {
        ComWeakHandler handler = mUIWeakHandler;
        if (handler != null) {
            Message message = new Message();
            message.what = arg;
            Bundle bundle = new Bundle();
            bundle.putSerializable("jniErrorMode", gameJniErrorMode);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    @Override
    public void jniMsgFromCCallback(int majorType, int minorType, String msg) {
        // Negative types and an empty or null msg are dropped silently. Accepted events run in
        // native order on a single background thread.
        if (majorType >= 0 && minorType >= 0 && !TextUtils.isEmpty(msg)) {
            mMsgExecutor.execute(() -> switchMajorType(majorType, minorType, msg));
        }
    }

    /**
     * 按主分类分发消息
     */
    private void switchMajorType(int majorType, int minorType, String msg) {
        // Only major types 1 to 5 are routed. Any other, such as 9, reaches the UI as an error
        // with error_code "9", the native text and what 0.
        switch (majorType) {
            case 1:
                switch1MinorType(minorType, msg);
                break;
            case 2:
                switch2MinorType(minorType, msg);
                break;
            case 3:
                switch3MinorType(minorType, msg);
                break;
            case 4:
                switch4MinorType(minorType, msg);
                break;
            case 5:
                switch5MinorType(minorType, msg);
                break;
            default:
                GameJniErrorMode gameJniErrorMode = new GameJniErrorMode();
                gameJniErrorMode.setError_code(String.valueOf(majorType));
                gameJniErrorMode.setMsg(msg);
                handleUIRequest(0, gameJniErrorMode);
                break;
        }
    }

    /**
     * 3 启动
     */
    private void switch3MinorType(int minorType, String msg) {
        ComLoggerUtils.getInstance().EShort("tag_jni", "-------------------switch3MinorType -------------------");
        // Any minor type not listed becomes error_code "3-<minor>" with what 0. For example, 140
        // gives "3-140".
        switch (minorType) {
             /*
                        (126：开始采集音频线程;
                        127：开始采集视频线程;
                        128：开始采集所有线程线程;
                        129：CPU异常;
                        130：用户主动结束
                        131：服务器超时);
                         */
            case 126:
                handleUIRequest(msg, 24, 1);
                break;
            case 127:
                handleUIRequest(msg, 23, 1);
                break;
            case 128:
                if (mAppContext != null) {
                    // Both messages are skipped when there is no Context.
                    handleUIRequest(mAppContext.getResources().getString(R.string.startgaming), 8);
                    handleUIRequest("100", 21, 1);
                }
                // The native switch runs on its own new thread, whether or not a Context exists,
                // so the event thread is not held up by it.
                new Thread(() -> JZJNIGameUtils.getInstance().switchAVC(true, true, true)).start();
                break;
            case 129:
            /*
                        1：表示服务器CPU使用率过高
                        2：表示服务器CPU温度过高
                        3：表示服务器视频采集模块故障
                        4：表示服务器音频采集模块故障
                        5：表示服务器服务器内部错误
                        6：表示服务器采集线程运行异常
                        7：表示服务器不支持当前分辨率
                        8：表示服务器硬件故障
                        */
                switch129Msg(msg);
                break;
            case 130:
                handleUIRequest(GameChangeCharset.toUTF_8(msg), 25);
                break;
            case 131:
                handleUIRequest(msg, 26, 1);
                break;
            default:
                GameJniErrorMode gameJniErrorMode = new GameJniErrorMode();
                gameJniErrorMode.setError_code("3-" + minorType);
                gameJniErrorMode.setMsg(msg);
                handleUIRequest(0, gameJniErrorMode);
                break;
        }
    }

    public void switch129Msg(String msg) {
        // Values "2" and "8" match but send nothing, and a value outside "1" to "8" is ignored.
        // Each sent value goes as a fixed string with what 21 and arg1 1.
        switch (msg) {
            case "1":
                handleUIRequest("40", 21, 1);
                break;
            case "2":

                break;
            case "3":
                handleUIRequest("50", 21, 1);
                break;
            case "4":
                handleUIRequest("60", 21, 1);
                break;
            case "5":
                handleUIRequest("70", 21, 1);
                break;
            case "6":
                handleUIRequest("75", 21, 1);
                break;
            case "7":
                handleUIRequest("80", 21, 1);
                break;
            case "8":

                break;
        }
    }

    /**
     * 1 连接问题
     */
    private void switch1MinorType(int minorType, String msg) {
        // Minor 65 turns the native text into part of the error code. For example, msg "x" gives
        // "1-65(x)", with a localized message and what 2. Minor 67 sends nothing.
        switch (minorType) {
            /*
              65：表示连接被拒绝;
              66：表示连接异常中断连接;
              67：网络断开;
              64：静默匹配排队中
           */
            case 64:
                handleUIRequest("20", 21, 1);
                break;
            case 65: {
                GameJniErrorMode gameJniErrorMode = new GameJniErrorMode();
                gameJniErrorMode.setError_code("1-65(" + msg + ")");
                gameJniErrorMode.setMsg(mAppContext.getResources().getString(R.string.connect_host_fail));
                handleUIRequest(2, gameJniErrorMode);
            }
            break;
            case 66:
                handleUIRequest("30", 21, 1);
                break;
            case 67:
                break;
            default:
                GameJniErrorMode gameJniErrorMode = new GameJniErrorMode();
                gameJniErrorMode.setError_code("1-" + minorType);
                gameJniErrorMode.setMsg(msg);
                handleUIRequest(0, gameJniErrorMode);
                break;
        }
    }


    /**
     * 4 服务器问题
     */
    private void switch4MinorType(int minorType, String msg) {
        // Minors 33 and 36 are decoded further from msg. Minor 35 has no case of its own and so
        // falls to the default error "4-35".
        switch (minorType) {
            /*
              32：开始启动服务器;
              33：服务器接收客户端数据或者连接异常;
              34：服务器协议版本不兼容;
              35：扫二维码登录;
              36：服务器停止;);
           */
            case 32:
                handleUIRequest("90", 21, 1);
                break;
            case 33:
                switch33Msg(msg);
                break;
            case 34: {
                GameJniErrorMode gameJniErrorMode = new GameJniErrorMode();
                gameJniErrorMode.setError_code("4-34(" + msg + ")");
                gameJniErrorMode.setMsg(mAppContext.getResources().getString(R.string.login_fail_not_support_client));
                handleUIRequest(2, gameJniErrorMode);
            }
            break;
            case 36:
                switch36Msg(msg);
                break;
            default:
                GameJniErrorMode gameJniErrorMode = new GameJniErrorMode();
                gameJniErrorMode.setError_code("4-" + minorType);
                gameJniErrorMode.setMsg(msg);
                handleUIRequest(0, gameJniErrorMode);
                break;
        }
    }

    /**
     * 1：未知错误
     * 2：不支持的客户端
     * 3：客户端无效登录
     * 4：主动控制端正在使用
     * 5：主控端拒绝用户登录
     * 6：获取云端数据失败
     * 7：开启游戏失败
     * 8：不支持的游戏模式
     */
    public void switch33Msg(String msg) {
        // Known codes map to a string resource. Any other value is formatted into
        // error_unknown_reason together with the raw msg.
        String desc = "";
        int resId = 0;
        switch (msg) {
            case "1":
                resId = R.string.unkonw_error;
                break;
            case "2":
                resId = R.string.no_support_client;
                break;
            case "3":
                resId = R.string.invalid_login;
                break;
            case "4":
                resId = R.string.host_is_user;
                break;
            case "5":
                resId = R.string.host_decline_login;
                break;
            case "6":
                resId = R.string.get_data_error;
                break;
            case "7":
                resId = R.string.start_game_error;
                break;
            case "8":
                resId = R.string.no_suport_game_mode;
                break;
        }
        // For a known code with no Context, desc stays an empty string.
        if (resId != 0) {
            if (mAppContext != null) {
                desc = mAppContext.getResources().getString(resId);
            }
        } else {
            desc = mAppContext.getResources().getString(R.string.error_unknown_reason, msg);
        }

        GameJniErrorMode gameJniErrorMode = new GameJniErrorMode();
        // For example, msg "3" gives an error_code of "4-33-3(" plus the invalid_login text plus
        // ")". The shown message is always the fixed login_host_fail text.
        gameJniErrorMode.setError_code("4-33-" + msg + "(" + desc + ")");
        gameJniErrorMode.setMsg(mAppContext.getResources().getString(R.string.login_host_fail));
        handleUIRequest(2, gameJniErrorMode);
        // The same description is also sent to the feedback API with type "8". The result, success
        // or failure, is only logged.
        GameApikeyLoader.INSTANCE.addGameFeedback("8", desc, "", new GameApiCallback() {
            @Override
            public void onSuccess(String data, Object extraData) {
                ComLoggerUtils.getInstance().EShort("游戏反馈", "游戏问题已反馈");
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                ComLoggerUtils.getInstance().EShort("游戏反馈", errorMsg);
            }
        });
    }

    public void switch36Msg(String msg) {
        //          36：服务器停止;
        /* 1：用户登出退出
         * 2：游戏进程退出
         * 3：游戏时长不足
         * 4：自动退出
         */
        String desc = "";
        int resId = 0;
        switch (msg) {
            case "1":
                resId = R.string.user_exit;
                break;
            case "2":
                resId = R.string.game_proc_exit;
                break;
            case "3":
                resId = R.string.game_time_lack;
                break;
            case "4":
                resId = R.string.auto_exit;
                break;
        }
        if (resId != 0) {
            if (mAppContext != null) {
                desc = mAppContext.getResources().getString(resId);
            }
        } else {
            // For example, msg "9" gives the unkonw_stop_host text followed by "Code: <9>".
            desc = mAppContext.getResources().getString(R.string.unkonw_stop_host) + "Code: <" + msg + ">";
        }
        GameJniErrorMode gameJniErrorMode = new GameJniErrorMode();
        gameJniErrorMode.setError_code("4-36-" + msg + "(" + desc + ")");
        // Unlike switch33Msg, the description itself becomes the message shown to the user, sent
        // with what 2.
        gameJniErrorMode.setMsg(desc);
        handleUIRequest(2, gameJniErrorMode);
    }


    /**
     * 服务器连接 问题  匹配游戏 失败或 排队中
     * 拒绝连接 是在匹配排队是 被动弹出的 拒绝 原因
     * 1：表示已取消连接
     * 2：表示无效的客户端凭证
     * 3：表示服务器端口已被占用
     * 4：表示网络地址通
     * 5：表示受限无外网
     */
    private void switch5MinorType(int minorType, String msg) {
        ComLoggerUtils.getInstance().EShort("tag_jni_5", minorType + ":----------:" + msg);
        // Only minor 1 gets what 40 and an error code that includes the text, such as "5-1(abc)".
        // Every other minor goes out with what 0 and the code "5-<minor>".
        switch (minorType) {
            case 1:
                GameJniErrorMode gameJniErrorMode = new GameJniErrorMode();
                gameJniErrorMode.setError_code("5-1(" + msg + ")");
                gameJniErrorMode.setMsg(msg);
                handleUIRequest(40, gameJniErrorMode);
                break;
            default:
                GameJniErrorMode gameJniErrorMode1 = new GameJniErrorMode();
                gameJniErrorMode1.setMsg(msg);
                gameJniErrorMode1.setError_code("5-" + minorType);
                handleUIRequest(0, gameJniErrorMode1);
                break;
        }
    }


    /**
     * 服务器连接 问题
     * <p>
     * 101：网络传输协议探测失败;
     * 102：网络带宽探测失败;
     */
    private void switch2MinorType(int minorType, String msg) {
        GameJniErrorMode gameJniErrorMode = new GameJniErrorMode();
        gameJniErrorMode.setMsg(msg);
        // Minors other than 101 and 102 leave error_code unset. Every minor is still sent with
        // what 11 and the native text.
        switch (minorType) {
            case 101:
                gameJniErrorMode.setError_code("2-101(" + msg + ")");
                break;
            case 102:
                gameJniErrorMode.setError_code("2-102(" + msg + ")");
                break;
        }
        handleUIRequest(11, gameJniErrorMode);
    }
}
