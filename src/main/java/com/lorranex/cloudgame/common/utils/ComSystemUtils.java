package com.lorranex.cloudgame.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.util.List;

/**
 * Facts about the app's own package and processes.
 */
public class ComSystemUtils {

    public static String getApplicationId(Context context) {
        return context.getPackageName();
    }

    /**
     * The authority of the app's provider of the given class, "" when the manifest declares none.
     */
    public static String getProviderAuthority(Context context, String providerClassName) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    if (providerClassName.equals(provider.name)) {
                        return provider.authority;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }

    /**
     * Whether a service of the given class name runs in the app.
     */
    @SuppressWarnings("deprecation")
    public static boolean isRunService(Context context, String serviceClassName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo service : services) {
            if (serviceClassName.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
