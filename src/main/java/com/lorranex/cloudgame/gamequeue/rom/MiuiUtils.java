package com.lorranex.cloudgame.gamequeue.rom;

import android.content.Context;
import android.content.Intent;

/**
 * Overlay (float window) permission on Xiaomi's MIUI: its app permission editor.
 */
public class MiuiUtils {

    public static boolean checkFloatWindowPermission(Context context) {
        return RomUtils.checkOverlayPermission(context);
    }

    public static void applyMiuiPermission(Context context) {
        RomUtils.startPermissionScreen(context, new Intent("miui.intent.action.APP_PERM_EDITOR")
                .putExtra("extra_pkgname", context.getPackageName()));
    }
}
