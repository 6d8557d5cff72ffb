package com.lorranex.cloudgame.gamequeue.utils;

import android.content.Context;
import android.content.Intent;

public class GQUtils {

    /**
     * The intent that brings the app to the front, as its launcher icon does.
     */
    public static Intent getAppOpenIntentByPackageName(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }
}
