package com.lorranex.cloudgame.game.manager.callback;

/**
 * GameTimerManager's idle events: the player chose to stay, the idle time ran out, the player chose
 * to leave.
 */
public interface GameTimeNoOpsInter {
    void gameTimeNoOpsKeepCallback();

    void gameTImeNoOpsAutoExitCallback();

    void gameTImeNoOpsFinishCallback();
}
