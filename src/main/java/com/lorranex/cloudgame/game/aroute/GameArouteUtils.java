/*
 * Static helpers that pass a fixed route string to ComArouteActivityUtils for the login, task and
 * vip screens. startLoginActivity chooses the login entry point by the env code: "0" and "2" each
 * pick a different one, and any other value, including null, launches nothing.
 */
package com.lorranex.cloudgame.game.aroute;

import android.app.Activity;

import com.lorranex.cloudgame.common.aroute.ComArouteActivityUtils;

public class GameArouteUtils {

    /**
     * 跳转到JZLogin 界面
     */
    public static void startLoginActivity(Activity activity, String env) {
        if ("0".equals(env)) {
            ComArouteActivityUtils.startActivityToModuleJiaoZhiLogin(activity, "/multi/game/main/login");
        } else if ("2".equals(env)) {
            ComArouteActivityUtils.startActivityToModuleJiaoZiLogin(activity, "/multi/game/main/login");
        }
    }

    public static void startTasksActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        ComArouteActivityUtils.startActivityToModuleJiaoZiTask(activity, "/multi/game/main/tasks");
    }

    public static void startVIpActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // The vip screen goes through the same task-module entry point, with only the route string
        // differing.
        ComArouteActivityUtils.startActivityToModuleJiaoZiTask(activity, "/multi/game/main/vip");
    }

}
