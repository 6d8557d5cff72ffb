package com.lorranex.cloudgame.gamequeue.callback;

import com.lorranex.cloudgame.gamequeue.net.model.GameQueueModel;

public interface GameQueueCheckUserStatusCallback {
    /**
     * The user's queue model once its queue config arrived, null otherwise.
     */
    void checkUserGameQueueCallback(GameQueueModel gameQueueModel);
}
