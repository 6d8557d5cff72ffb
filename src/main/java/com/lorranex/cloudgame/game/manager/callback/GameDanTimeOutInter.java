package com.lorranex.cloudgame.game.manager.callback;

/**
 * GameTimerManager's play-time events: the trial's time-out dialog answered (item 0 download from
 * downPath, 1 requeue), the trial's time used up, and the periodic time report due.
 */
public interface GameDanTimeOutInter {
    void gameDanGameTimeOutDialogCallback(int itemType, String downPath);

    void gameDataGameTimeOutStopCallback();

    void gameHJGameTimeReportCallback();
}
