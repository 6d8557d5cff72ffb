package com.lorranex.cloudgame.gamequeue.rom;

import android.content.Context;
import android.content.Intent;

/**
 * Overlay (float window) permission on OPPO's ColorOS: its safe center's float window list.
 */
public class OppoUtils {

    public static boolean checkFloatWindowPermission(Context context) {
        return RomUtils.checkOverlayPermission(context);
    }

    public static void applyOppoPermission(Context context) {
        RomUtils.startPermissionScreen(context, new Intent().setClassName("com.coloros.safecenter",
                "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"));
    }
}
