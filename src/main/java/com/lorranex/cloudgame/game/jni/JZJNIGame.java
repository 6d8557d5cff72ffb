/*
 * Bridges Java and a native game client: the native methods declared here carry commands and input
 * into native code, and the public instance methods onVideoDecode, onAudioPlay, MsgFromC and
 * Vibration are the hooks that code calls back into. Each of the first three hands its data to a
 * listener kept in a static field, which JZJNIGameUtils sets and clears through the static
 * setters. A single instance is created lazily by getInstance. Because the listeners are static,
 * they are shared whichever instance receives a call.
 */
package com.lorranex.cloudgame.game.jni;

import android.view.Surface;

import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.game.gameUtils.InJZJNIAudioTrackCallback;
import com.lorranex.cloudgame.game.gameUtils.InJZJNIGsgFromCCallback;
import com.lorranex.cloudgame.game.gameUtils.InJZJNIVideoDecodeCallback;
import com.lorranex.cloudgame.game.utils.GameLog;

/**
 * Only getInstance creates instances, since the constructor is private; getInstance being
 * protected keeps it reachable from this package rather than from any caller.
 */
public class JZJNIGame {
    //jni
    private static volatile JZJNIGame mJZJNIGame;
    //视频解码回调
    private static InJZJNIVideoDecodeCallback mJNIVideoCallback;
    //声音播放回调
    private static InJZJNIAudioTrackCallback mJNIAudioTrackCallback;
    //jni  from C消息回调
    private static InJZJNIGsgFromCCallback mJNIGsgFromCCallback;

    //JNI单例(双重检查锁)
    protected static JZJNIGame getInstance() {
        // Double-checked locking: the unlocked check skips the lock once the instance exists, and
        // the second check inside the lock stops two threads that both saw null from each building
        // one; the field being volatile makes the fully built object visible to other threads.
        if (mJZJNIGame == null) {
            synchronized (JZJNIGame.class) {
                if (mJZJNIGame == null) {
                    mJZJNIGame = new JZJNIGame();
                }
            }
        }
        return mJZJNIGame;
    }

    //启动
    public native int initClient(String gsm_ip,int gsm_port,int gsm_type);
    //初始化渲染
    public native void initRender(Surface surface, int width, int height);
    //启动游戏,初始化客户端
    public native int startGame(JNIGlobalInfo gui);
    //停止游戏
    public native int stopGame();

    //设置渲染窗口
    public native void setVideoWindow(int x, int y, int width, int height);
    //设置游戏内容声音
    public native void setVolume(float volume);
    //设置视频码率
    public native int resetVideoBitrate(int newbitrate);
    //设置视频码率(优先级最高)
    public native int resetVideoBitratePrior(int newbitrate);
    //切换解码器
    public native void switchAVC(boolean use_mediacodec,boolean use_ffmpeg, boolean use_audio_hard);
    //发送鼠标按键
    public native void onMouseClick(int button, int pressed, int x, int y);
    //发送鼠标移动
    public native void onMouseMove(int x, int y);
    //鼠标滚动
    public native void onMouseWheel(int delta);
    //发送键盘按键
    public native void onKeyEvent(int keycode, int action);
    //发送摇杆
    public native void onGamePadEvent(int user_index, int buttonflags, int analogLX, int analogLY, int analogRX, int analogRY, int ltrigger, int rtrigger);
    //发送字符串事件
    public native void onStringEvent(String eventMsg,int flag);
    //游戏内容触摸事件
    public native void onTouchEvent(int pointerid,long time,int type,int normal_x, int normal_y,int virtual_x, int virtual_y,double pressure, int region_x, int region_y);
    //获取检测信息
    public native String getDetecMsg();

    private JZJNIGame() {
        // Runs only when the singleton is first built, so this log line appears once.
        ComLoggerUtils.getInstance().EShort("tag_jni", "-------------------JZJNIGame -------------------");
    }
    //设置回调
    public static void setJZJNIVideoDecodeCallback(InJZJNIVideoDecodeCallback callback){
        // Replaces any earlier listener without notice; passing null, as
        // releaseJNIVideoDecodeCallback does, makes later frames be dropped silently.
        mJNIVideoCallback =callback;
    }
    //C视频解码回调
    public void onVideoDecode(byte[] nv12, int width, int height){
        // A null frame is ignored rather than passed on, so the listener never receives a null
        // array; width and height are forwarded unchecked.
        if (nv12 != null) {
            // Reading the static field once into a local means the null check and the call use the
            // same listener, even if a setter runs in between.
            InJZJNIVideoDecodeCallback callback = mJNIVideoCallback;
            if (callback != null) {
                callback.jniVideoDataCallback(nv12, width, height);
            }
        }
    }
    public static void setJZJNIAudioTrackCallback(InJZJNIAudioTrackCallback audiotrackcallback){
        mJNIAudioTrackCallback =audiotrackcallback;
    }
    //C声音播放回调
    public void onAudioPlay(byte[] s){
        // Same pattern as onVideoDecode: null buffers are skipped and the listener is read once
        // into a local before use.
        if (s != null) {
            InJZJNIAudioTrackCallback callback = mJNIAudioTrackCallback;
            if (callback != null) {
                callback.jniAudioTrackCallback(s);
            }
        }
    }

    //JNI回调
    public static void setJZJNIGsgFromCCallbackList(InJZJNIGsgFromCCallback jniCallback){
        // Despite the List in the name, this holds a single listener, and each call overwrites the
        // previous one.
        mJNIGsgFromCCallback =jniCallback;
    }
    //C消息回调 msgtype, msgcode, msg
    public void MsgFromC(int msgtype, int msgcode, String msg){
        // Unlike the frame and audio hooks, msg is not null-checked, so a null message still
        // reaches the listener; with no listener set, the message is dropped.
        InJZJNIGsgFromCCallback callback = mJNIGsgFromCCallback;
        if (callback != null) {
            callback.jniMsgFromCCallback(msgtype,msgcode,msg);
        }
    }

    //手柄震动回调，仅打印日志
    public void Vibration(int user_index,int leftMotorSpeed, int rightMotorSpeed) {
        GameLog.e("====>>", "Vibration" +
                "   user_index:" + user_index +
                "   leftMotorSpeed:" + leftMotorSpeed +
                "  rightMotorSpeed:" + rightMotorSpeed);
    }

}
