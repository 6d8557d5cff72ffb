package com.lorranex.cloudgame.gamequeue.net;

import com.lorranex.cloudgame.common.network.response.ComBaseResponse;

/**
 * Result of one queue API call; the first argument is the request's fixed tag
 * (GameQueueApiRequestType).
 */
public interface GameQueueApiCallback {
    void onSuccess(String type, ComBaseResponse response);

    void onFail(String type, String message);
}
