package com.lorranex.cloudgame.common.view.toast;

/**
 * Told when a ComToast shows and when it goes.
 */
public interface OnToastListener {
    void onShow(ComToast toast);

    void onDismiss(ComToast toast);
}
