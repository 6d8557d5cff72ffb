package com.lorranex.cloudgame.gamequeue.callback;

/**
 * Answers of the queue alerts (GameQueueAlertDialogManager).
 */
public interface GameQueueAlertCallback {
    /**
     * A button of the alert of this type was clicked: -1 is cancel, 0 is confirm.
     */
    void gameQueueAlertViewCallback(String type, int btType);

    /**
     * The alert of type orType ended by itself and asks for the alert of type desType.
     */
    void gameQueueAlertOtherCallback(String orType, String desType);
}
