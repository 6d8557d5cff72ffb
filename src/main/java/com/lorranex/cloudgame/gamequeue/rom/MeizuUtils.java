package com.lorranex.cloudgame.gamequeue.rom;

import android.content.Context;
import android.content.Intent;

/**
 * Overlay (float window) permission on Meizu's Flyme: its app security screen.
 */
public class MeizuUtils {

    public static boolean checkFloatWindowPermission(Context context) {
        return RomUtils.checkOverlayPermission(context);
    }

    public static void applyPermission(Context context) {
        RomUtils.startPermissionScreen(context, new Intent("com.meizu.safe.security.SHOW_APPSEC")
                .putExtra("packageName", context.getPackageName()));
    }
}
