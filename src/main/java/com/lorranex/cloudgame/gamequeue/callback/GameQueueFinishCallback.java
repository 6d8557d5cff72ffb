package com.lorranex.cloudgame.gamequeue.callback;

import com.lorranex.cloudgame.gamequeue.net.model.GameQueueModel;

public interface GameQueueFinishCallback {
    /**
     * The queue the server still holds for the game (a model with a game id).
     */
    void checkGameQueueFinishCallback(GameQueueModel gameQueueModel);
}
