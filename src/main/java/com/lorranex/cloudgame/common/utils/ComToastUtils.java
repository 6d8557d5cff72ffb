/*
 * Wraps one Toast built by makeText. setGravity returns the same wrapper so it chains into show(),
 * and cancel acts on that same Toast.
 */
package com.lorranex.cloudgame.common.utils;

import android.content.Context;
import android.widget.Toast;

import com.jz.common.utils.ComBaseUtils;

/**
 * A system toast the caller can place, show and cancel.
 */
public class ComToastUtils {
    private final Toast mToast;

    /**
     * Private, so instances come only from makeText.
     */
    private ComToastUtils(Toast toast) {
        mToast = toast;
    }

    /** A short toast on the application context. */
    public static ComToastUtils makeText(String text) {
        // Uses the application context, so the caller needs no Activity.
        return makeText(ComBaseUtils.getAppContext(), text, Toast.LENGTH_SHORT);
    }

    public static ComToastUtils makeText(Context context, String text, int duration) {
        return new ComToastUtils(Toast.makeText(context, text, duration));
    }

    public ComToastUtils setGravity(int gravity, int xOffset, int yOffset) {
        mToast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    public void show() {
        mToast.show();
    }

    public void cancel() {
        mToast.cancel();
    }
}
