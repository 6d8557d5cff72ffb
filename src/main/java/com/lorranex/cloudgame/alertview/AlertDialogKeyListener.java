package com.lorranex.cloudgame.alertview;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Keeps the back key from closing a dialog: it must be closed through its own buttons.
 */
public class AlertDialogKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
