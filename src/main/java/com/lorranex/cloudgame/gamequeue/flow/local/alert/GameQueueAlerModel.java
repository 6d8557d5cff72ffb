/*
 * Carries what a queue alert needs: a game name for the change alert, and a wait time and speed-up
 * flag for the entry countdown. The flag picks which follow-up alert key is reported when the
 * countdown ends. Each constructor fills only the fields one alert reads, and the wait time
 * defaults to 0.
 */
package com.lorranex.cloudgame.gamequeue.flow.local.alert;

public class GameQueueAlerModel {

    private String strChangeGameName;
    private long strWaitTime = 0;
    private boolean isSpeedUp;

    public GameQueueAlerModel(String gameName) {
        strChangeGameName = gameName;
    }

    public GameQueueAlerModel(String gameName, long waitTime, boolean isSpeedUp) {
        strChangeGameName = gameName;
        strWaitTime = waitTime;
        this.isSpeedUp = isSpeedUp;
    }

    public GameQueueAlerModel(long waitTime, boolean isSpeedUp) {
        strWaitTime = waitTime;
        this.isSpeedUp = isSpeedUp;
    }

    public String getStrChangeGameName() {
        return strChangeGameName;
    }

    public void setStrChangeGameName(String strChangeGameName) {
        this.strChangeGameName = strChangeGameName;
    }

    public long getStrWaitTime() {
        return strWaitTime;
    }

    public void setStrWaitTime(long strWaitTime) {
        this.strWaitTime = strWaitTime;
    }

    public boolean isSpeedUp() {
        return isSpeedUp;
    }

    public void setSpeedUp(boolean speedUp) {
        isSpeedUp = speedUp;
    }
}
