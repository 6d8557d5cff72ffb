package com.lorranex.cloudgame.game.report.model;

import com.lorranex.cloudgame.common.base.BaseModelEntry;

/**
 * A play-time report's answer: the session id to send with the next report, the time left, the ad
 * due (seconds to it and the pad value that calls it) and the reminder to show.
 */
public class GameReportDataModel extends BaseModelEntry {
    private String sid;
    private int balance;
    private Adv adv;
    private GameReportReminderModel reminder;

    public static class Adv extends BaseModelEntry {
        private int time;
        private String call_gp;

        public int getTime() {
            return time;
        }

        public String getCall_gp() {
            return call_gp;
        }
    }

    public String getSid() {
        return sid;
    }

    public int getBalance() {
        return balance;
    }

    public Adv getAdv() {
        return adv;
    }

    public GameReportReminderModel getReminder() {
        return reminder;
    }
}
