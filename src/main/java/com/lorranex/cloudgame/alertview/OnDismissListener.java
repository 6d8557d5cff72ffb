package com.lorranex.cloudgame.alertview;

/**
 * Called with the AlertDialogView when it closes on its own (the countdown of Style.AlertTime ran out).
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
