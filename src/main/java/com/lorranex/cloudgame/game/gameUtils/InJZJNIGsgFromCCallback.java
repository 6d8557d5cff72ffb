package com.lorranex.cloudgame.game.gameUtils;

/**
 * Receives the session messages (major type, minor type, text) of the game link.
 */
public interface InJZJNIGsgFromCCallback {
    void jniMsgFromCCallback(int majorType, int minorType, String msg);
}
