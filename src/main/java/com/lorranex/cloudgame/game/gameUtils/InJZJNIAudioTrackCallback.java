package com.lorranex.cloudgame.game.gameUtils;

/**
 * Receives the PCM buffers the native client plays.
 */
public interface InJZJNIAudioTrackCallback {
    void jniAudioTrackCallback(byte[] pcm);
}
