/*
 * Gives the app one entry point for a cloud game session. Most calls are forwarded straight to the
 * GameController singleton rather than to the native methods of JZJNIGame, from starting and
 * stopping through keyboard, mouse, gamepad, touch, sensor, payment and editor messages. The set
 * and release methods instead store or clear the listeners to which JZJNIGame's native hooks
 * deliver video frames, audio buffers and native messages. Register a listener before its data is
 * expected and release it when the consumer goes away, so later data is dropped rather than handed
 * to a stale object.
 */
package com.lorranex.cloudgame.game.jni;

import android.content.Context;
import android.view.Surface;

import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.game.core.GameController;
import com.lorranex.cloudgame.game.gameUtils.InJZJNIAudioTrackCallback;
import com.lorranex.cloudgame.game.gameUtils.InJZJNIGsgFromCCallback;
import com.lorranex.cloudgame.game.gameUtils.InJZJNIVideoDecodeCallback;

public class JZJNIGameUtils {

    /**
     * Tag for logging the exceptions caught in the gamepad, string and touch forwarders.
     */
    private static final String LOG_JNI_TAG = "LOG_JNI_TAG";

    //Java设计模式-单例模式(内部类创建单例,线程安全)
    private JZJNIGameUtils() {
        ComLoggerUtils.getInstance().EShort("tag_jni", "-------------------JZJNIGameUtils -------------------");
    }

    public static JZJNIGameUtils getInstance() {
        // Holder idiom: SingletonHolder is initialized only on first access, and JVM class
        // initialization guarantees a single instance without explicit locking.
        return JZJNIGameUtils.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static JZJNIGameUtils instance = new JZJNIGameUtils();
    }

    /**
     * 启动游戏
     */
    public int startGame(JNIGlobalInfo gInfo, Context context) {
        // Returns 0 whatever GameController does, so the result says nothing about success;
        // exceptions thrown there are not caught here and reach the caller.
        GameController.getInstance().startGame(gInfo, context);
        return 0;
    }

    /**
     * 停止运行
     */
    public int stopGame() {
        // As with startGame, 0 is returned unconditionally after the call.
        GameController.getInstance().stopGame();
        return 0;
    }

    /**
     * 键盘事件
     */
    public void onKeyEvent(int keycode, int action) {
        GameController.getInstance().onKeyEvent(keycode, action);
    }

    /**
     * 摇杆事件
     */
    public void onGamePadEvent(int userindex, int buttonflags, int analogLX, int analogLY, int analogRX, int analogRY, int ltrigger, int rtrigger) {
        // Exceptions from GameController are caught and only their message is logged, so a failing
        // gamepad event never reaches the caller; onStringEvent and onTouchEvent use the same
        // guard, but the other forwarders do not.
        try {
            GameController.getInstance().onGamePadEvent(userindex, buttonflags, analogLX, analogLY, analogRX, analogRY, ltrigger, rtrigger);
        } catch (Exception e) {
            ComLoggerUtils.getInstance().EShort(LOG_JNI_TAG, e.getMessage());
        }
    }

    /**
     * 鼠标点击事件
     */
    public void onMouseClick(int keycode, int action, int x, int y, int extra1, int extra2) {
        // Passes all six values through; the native onMouseClick in JZJNIGame takes four, but this
        // path does not call it.
        GameController.getInstance().onMouseClick(keycode, action, x, y, extra1, extra2);
    }

    /**
     * 鼠标移动事件
     */
    public void onMouseMove(int rel_mx, int rel_my, int x, int y) {
        GameController.getInstance().onMouseMove(rel_mx, rel_my, x, y);
    }

    /**
     * 鼠标滚轮事件
     */
    public void onMouseWheel(int tag) {
        GameController.getInstance().onMouseWheel(tag);
    }

    /**
     * 实时更换游戏内容视频码率
     * @param value 具体码率大小
     */
    public int resetVideoBitrate(int value) {
        // Unlike resetVideoBitratePrior, this returns GameController's result unchanged.
        return GameController.getInstance().resetVideoBitrate(value);
    }

    /**
     * 实时更换游戏内容视频码率(优先级最高)，当前为空实现，直接返回0
     */
    public int resetVideoBitratePrior(int value) {
        return 0;
    }

    /**
     * 实时更换游戏音视频解码方式
     */
    public void switchAVC(boolean use_mediacodec, boolean use_ffmpeg, boolean use_audio_hard) {
        // Only forwards the three flags; JNIGlobalInfo fields with the same names are not updated
        // here.
        GameController.getInstance().switchAVC(use_mediacodec, use_ffmpeg, use_audio_hard);
    }

    /**
     * 触屏字符串事件
     */
    public void onStringEvent(String str, int mode) {
        try {
            GameController.getInstance().onStringEvent(str, mode);
        } catch (Exception e) {
            ComLoggerUtils.getInstance().EShort(LOG_JNI_TAG, e.getMessage());
        }
    }

    /**
     * 触屏点事件
     */
    public void onTouchEvent(int id, long time, int mode,
                             int x1000, int y1000,
                             int nx, int ny,
                             double pressure, int hand, int touch_sn) {
        try {
            // All ten values, including hand and touch_sn, are forwarded unchanged and in the same
            // order.
            GameController.getInstance().onTouchEvent(id, time, mode,
                    x1000, y1000,
                    nx, ny,
                    pressure, hand, touch_sn);
        } catch (Exception e) {
            ComLoggerUtils.getInstance().EShort(LOG_JNI_TAG, e.getMessage());
        }
    }

    /**
     * 发送支付结果
     */
    public void sendPayResult(boolean state,String orderInfo, String errorInfo) {
        GameController.getInstance().sendPayResult(state,orderInfo,errorInfo);
    }

    /**
     * 发送游戏编辑器服务消息
     */
    public void sendGameEditorService(String msg) {
        GameController.getInstance().sendGameEditorService(msg);
    }

    /**
     * 发送游戏编辑器参数
     */
    public void sendGameEditorParams(String msg) {
        // Forwards to GameController.sendGameEditorMsg, not to a method named after this one,
        // whereas sendGameEditorService above goes to sendGameEditorService.
        GameController.getInstance().sendGameEditorMsg(msg);
    }

    /**
     * 发送传感器数据
     */
    public void sendGameSensor(int sensor_type, float ax, float ay, float az, float gx, float gy, float gz, long timestamp) {
        // Keeps the argument order: sensor type, the three a values, the three g values, then the
        // timestamp.
        GameController.getInstance().onGameSensorEvent(sensor_type, ax, ay, az, gx, gy, gz, timestamp);
    }

    /**
     * C视频解码回调
     *
     * @param callback
     */
    public void setJNIVideoDecodeCallback(InJZJNIVideoDecodeCallback callback) {
        // Stores the listener in JZJNIGame's static field, so every JZJNIGame instance shares it
        // and any earlier listener is replaced.
        JZJNIGame.setJZJNIVideoDecodeCallback(callback);
    }

    public void releaseJNIVideoDecodeCallback() {
        // Setting null makes JZJNIGame.onVideoDecode skip later frames instead of delivering them
        // to a released listener.
        JZJNIGame.setJZJNIVideoDecodeCallback(null);
    }

    /*C声音播放回调*/
    public void setJNIAudioTrackCallback(InJZJNIAudioTrackCallback callback) {
        JZJNIGame.setJZJNIAudioTrackCallback(callback);
    }

    public void releaseJNIAudioTrackDecodeCallback() {
        // Clears the audio listener, after which onAudioPlay drops incoming buffers.
        JZJNIGame.setJZJNIAudioTrackCallback(null);
    }

    /*C From Msg*/
    public void setJNIGsgFromCCallbackCallback(InJZJNIGsgFromCCallback gsgFromCCallback) {
        JZJNIGame.setJZJNIGsgFromCCallbackList(gsgFromCCallback);
    }
    public void releaseNIGsgFromCCallbackCallback() {
        // Clears the message listener, after which MsgFromC discards native messages.
        JZJNIGame.setJZJNIGsgFromCCallbackList(null);
    }



    /******************内部使用********************/

    //空实现
    public void initRender(Surface surface, int width, int height) { }


}
