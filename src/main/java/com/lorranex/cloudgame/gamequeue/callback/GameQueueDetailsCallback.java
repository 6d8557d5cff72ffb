/*
 * Single-method callback that delivers game details together with a boolean isStartGame flag.
 */
package com.lorranex.cloudgame.gamequeue.callback;

import com.lorranex.cloudgame.gamequeue.net.model.GameQueueGameDetailsModel;

public interface GameQueueDetailsCallback {
    void gameQueueDetailCallback(boolean isStartGame,GameQueueGameDetailsModel gameQueueGameDetailsModel);
}
