package com.lorranex.cloudgame.common.utils;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Keeps the system bars hidden on the game screens. A dialog shown between focusNotAle and
 * clearFocusNotAle opens without taking focus, so it does not bring the navigation bar back.
 */
public class ComNavigationBarUtil {

    @SuppressWarnings("deprecation")
    public static void hideNavigationBar(Window window) {
        if (window == null) return;
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static void focusNotAle(Window window) {
        if (window == null) return;
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public static void clearFocusNotAle(Window window) {
        if (window == null) return;
        hideNavigationBar(window);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
