package com.lorranex.cloudgame.gamequeue.rom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

/**
 * Which ROM the device runs, and the overlay (float window) permission steps the ROM classes share.
 */
public class RomUtils {

    public static boolean checkIsMeizuRom() {
        return Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains("meizu")
                || (Build.DISPLAY != null && Build.DISPLAY.toLowerCase(Locale.ROOT).contains("flyme"));
    }

    /**
     * Whether the app may draw over other apps; before Android 6 the install grants it.
     */
    static boolean checkOverlayPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Opens the ROM's permission screen, or the app's system settings where the ROM has none.
     */
    static void startPermissionScreen(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
