package com.lorranex.cloudgame.game;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorranex.cloudgame.common.base.ComJZBaseActivity;

import java.util.Timer;

/**
 * The base of the game screens: the soft keyboard for typing into the game, and the timer of the
 * screen's periodic work, which ends with the screen.
 */
public abstract class GameBaseActivity extends ComJZBaseActivity {

    protected final Timer timerDetec = new Timer("game-detec", true);

    /**
     * Focuses the view and opens the soft keyboard on it.
     */
    protected void showInput(View view) {
        if (view == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes the soft keyboard.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken() : getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        timerDetec.cancel();
        super.onDestroy();
    }
}
