package com.lorranex.cloudgame.gamequeue.rom;

import android.content.Context;
import android.content.Intent;

/**
 * Overlay (float window) permission on Huawei's EMUI: its system manager's float window screen.
 */
public class HuaweiUtils {

    public static boolean checkFloatWindowPermission(Context context) {
        return RomUtils.checkOverlayPermission(context);
    }

    public static void applyPermission(Context context) {
        RomUtils.startPermissionScreen(context, new Intent().setClassName("com.huawei.systemmanager",
                "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
    }
}
