package com.lorranex.cloudgame.common.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Keeps a screen at the default font size, whatever the system's font scale.
 */
public class ComDisplayUtil {

    @SuppressWarnings("deprecation")
    public static void setDefaultDisplay(Activity activity) {
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
