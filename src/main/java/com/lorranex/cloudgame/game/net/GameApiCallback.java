package com.lorranex.cloudgame.game.net;

/**
 * The answer of a game API call, tagged with the call's request type; onCallback carries the
 * button a game dialog was answered with.
 */
public interface GameApiCallback {
    void onSuccess(String requestType, Object result);

    void onFail(String requestType, String err);

    default void onCallback(int position) {
    }
}
