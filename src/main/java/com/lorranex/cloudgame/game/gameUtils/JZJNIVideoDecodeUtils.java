package com.lorranex.cloudgame.game.gameUtils;

import com.lorranex.cloudgame.game.core.StatDataManager;
import com.lorranex.cloudgame.game.jni.JZJNIGameUtils;

/**
 * Takes the frames the native client decodes for the screen; each one counts as shown in the
 * stream's figures. destroyVideoDecode stops the delivery.
 */
public class JZJNIVideoDecodeUtils implements InJZJNIVideoDecodeCallback {

    private static volatile JZJNIVideoDecodeUtils mJZJNIVideoDecodeUtils;
    private volatile int lastWidth;
    private volatile int lastHeight;

    private JZJNIVideoDecodeUtils() {
    }

    /**
     * The one instance; each call (re)registers it for the native frames.
     */
    public static JZJNIVideoDecodeUtils getInstance() {
        if (mJZJNIVideoDecodeUtils == null) {
            synchronized (JZJNIVideoDecodeUtils.class) {
                if (mJZJNIVideoDecodeUtils == null) {
                    mJZJNIVideoDecodeUtils = new JZJNIVideoDecodeUtils();
                }
            }
        }
        JZJNIGameUtils.getInstance().setJNIVideoDecodeCallback(mJZJNIVideoDecodeUtils);
        return mJZJNIVideoDecodeUtils;
    }

    @Override
    public void jniVideoDataCallback(byte[] nv12, int width, int height) {
        lastWidth = width;
        lastHeight = height;
        StatDataManager.getInstance().data.renderFrames++;
    }

    public void destroyVideoDecode() {
        JZJNIGameUtils.getInstance().releaseJNIVideoDecodeCallback();
        lastWidth = 0;
        lastHeight = 0;
    }
}
