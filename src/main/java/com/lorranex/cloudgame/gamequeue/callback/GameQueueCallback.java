/*
 * Listener for one queue attempt: the start and result notices carry a GameQueueModel, and a
 * failure carries a code and a message.
 */
package com.lorranex.cloudgame.gamequeue.callback;

import com.lorranex.cloudgame.gamequeue.net.model.GameQueueModel;

public interface GameQueueCallback {

    void onGameQueueStart(GameQueueModel gameQueueModel);//游戏排队开始

    void onGameQueueFail(int code,String msg);

    void onGameQueueResult(GameQueueModel gameQueueModel);//游戏排队结果

}
