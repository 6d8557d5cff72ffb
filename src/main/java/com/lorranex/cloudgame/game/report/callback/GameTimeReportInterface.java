package com.lorranex.cloudgame.game.report.callback;

import com.lorranex.cloudgame.game.report.model.GameReportDataModel;

/**
 * The answer of a play-time report, and the stop when no time is left.
 */
public interface GameTimeReportInterface {
    void gameTimeReportCallback(GameReportDataModel dataModel);

    void gameReportStopCallback();
}
