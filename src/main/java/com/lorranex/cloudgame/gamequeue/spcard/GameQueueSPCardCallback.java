package com.lorranex.cloudgame.gamequeue.spcard;

/**
 * Clicks on a speed card of GameQueueSPAdapter, by the card's position.
 */
public interface GameQueueSPCardCallback {
    void gameLineCardUse(int position);

    void gameLineCardExChange(int position);
}
