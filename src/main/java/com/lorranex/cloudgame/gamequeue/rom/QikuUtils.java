package com.lorranex.cloudgame.gamequeue.rom;

import android.content.Context;
import android.content.Intent;

/**
 * Overlay (float window) permission on 360 (Qiku) ROMs: the settings' overlay screen.
 */
public class QikuUtils {

    public static boolean checkFloatWindowPermission(Context context) {
        return RomUtils.checkOverlayPermission(context);
    }

    public static void applyPermission(Context context) {
        RomUtils.startPermissionScreen(context, new Intent().setClassName("com.android.settings",
                "com.android.settings.Settings$OverlaySettingsActivity"));
    }
}
