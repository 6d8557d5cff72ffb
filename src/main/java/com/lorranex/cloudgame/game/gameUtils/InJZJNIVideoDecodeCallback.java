package com.lorranex.cloudgame.game.gameUtils;

/**
 * Receives the NV12 frames the native client decodes.
 */
public interface InJZJNIVideoDecodeCallback {
    void jniVideoDataCallback(byte[] nv12, int width, int height);
}
