/*
 * Launches the entry Activity of another module without depending on it directly: each method
 * resolves a ComInArouterActivity provider by route path through ComArouteUtils.navigationActivity
 * and hands it the caller's Activity and the isFinish string. The two queue overloads also pack
 * their numeric and string arguments into a String map for the provider to read. Lookup failures
 * and exceptions thrown by the provider are caught and only logged under TAG, so a missing module
 * leaves the caller on its current screen instead of crashing.
 */
package com.lorranex.cloudgame.common.aroute;

import android.app.Activity;

import com.lorranex.cloudgame.common.utils.ComLoggerUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 路由activity统一管理(遵循各个模块内部路由ComInArouterActivity接口)
 */
public class ComArouteActivityUtils {

    /**
     * Log tag shared by every failure message in this class.
     */
    private static final String TAG = "tag_aroute";

    public static void startActivityToModuleGame(Activity activity,String isFinish) {
        try {
            ComInArouterActivity comInArouterActivity = ComArouteUtils.navigationActivity(ComAroutePaths.PATH_MULTI_AROUTE_GAME_MODULE_URL);
            // Both checks are needed: the lookup returns null for an empty path or an unresolved
            // route, and the provider needs the Activity to start from, so nothing is launched
            // when either is missing.
            if (comInArouterActivity != null && activity != null) {
                comInArouterActivity.startModuleActivity(activity, isFinish);
            }
        } catch (Exception e) {
            ComLoggerUtils.getInstance().EShort(TAG, "=====startActivityToModuleGamee==   Exception==" + e.getMessage());
        }
    }

    public static void startActivityToModuleJiaoZhiLogin(Activity activity,String isFinish) {
        try {
            ComInArouterActivity comInArouterActivity = ComArouteUtils.navigationActivity(ComAroutePaths.PATH_MULTI_AROUTE_JIAOZHI_MODULE_URL);
            if (comInArouterActivity != null && activity != null) {
                comInArouterActivity.startModuleActivity(activity, isFinish);
            }
        } catch (Exception e) {
            ComLoggerUtils.getInstance().EShort(TAG, "=====startActivityToModuleJiaoZhiLogin==   Exception==" + e.getMessage());
        }
    }

    public static void startActivityToModuleJiaoZiLogin(Activity activity,String isFinish) {
        try {
            ComInArouterActivity comInArouterActivity = ComArouteUtils.navigationActivity(ComAroutePaths.PATH_MULTI_AROUTE_JIAOZI_MODULE_URL);
            if (comInArouterActivity != null && activity != null) {
                comInArouterActivity.startModuleActivity(activity, isFinish);
            }
        } catch (Exception e) {
            ComLoggerUtils.getInstance().EShort(TAG, "=====startActivityToModuleGamee==   Exception==" + e.getMessage());
        }
    }

    public static void startActivityToModuleJiaoZiTask(Activity activity,String isFinish) {
        try {
            // Resolves the same route as startActivityToModuleJiaoZiLogin with the same arguments,
            // so the two methods behave identically.
            ComInArouterActivity comInArouterActivity = ComArouteUtils.navigationActivity(ComAroutePaths.PATH_MULTI_AROUTE_JIAOZI_MODULE_URL);
            if (comInArouterActivity != null && activity != null) {
                comInArouterActivity.startModuleActivity(activity, isFinish);
            }
        } catch (Exception e) {
            ComLoggerUtils.getInstance().EShort(TAG, "=====startActivityToModuleGamee==   Exception==" + e.getMessage());
        }
    }

    public static void startActivityToMainModuleByGameQueue(Activity activity, int fastType, int productId, String gameId, String needUmengPoint, String isFinish) {
        try {
            ComInArouterActivity comInArouterActivity = ComArouteUtils.navigationActivity(ComAroutePaths.PATH_MULTI_AROUTE_JIAOZI_MODULE_URL);
            if (comInArouterActivity != null && activity != null) {
                // Every value is turned into a String because the provider contract only accepts a
                // Map<String, String>; for example fastType 2 and productId 15 arrive as "2" and
                // "15". The needUmengPoint argument is stored under the key leave_name, not under
                // its parameter name.
                Map<String, String> params = new HashMap<String, String>();
                params.put("fastType", String.valueOf(fastType));
                params.put("productId", String.valueOf(productId));
                params.put("gameId", gameId);
                params.put("leave_name", needUmengPoint);

                comInArouterActivity.startModuleActivity(activity, isFinish, params);
            }
        } catch (Exception e) {
            ComLoggerUtils.getInstance().EShort(TAG, "=====startActivityToModuleGamee==   Exception==" + e.getMessage());
        }
    }

    /**
     * Same as the six-argument overload plus adrId, stored as a String under adr_id; for example
     * adrId 7 adds the entry adr_id="7".
     */
    public static void startActivityToMainModuleByGameQueue(Activity activity, int fastType, int productId, String gameId, String needUmengPoint, String isFinish, int adrId) {
        try {
            ComInArouterActivity comInArouterActivity = ComArouteUtils.navigationActivity(ComAroutePaths.PATH_MULTI_AROUTE_JIAOZI_MODULE_URL);
            if (comInArouterActivity != null && activity != null) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("fastType", String.valueOf(fastType));
                params.put("productId", String.valueOf(productId));
                params.put("gameId", gameId);
                params.put("leave_name", needUmengPoint);
                params.put("adr_id", String.valueOf(adrId));

                comInArouterActivity.startModuleActivity(activity, isFinish, params);
            }
        } catch (Exception e) {
            ComLoggerUtils.getInstance().EShort(TAG, "=====startActivityToModuleGamee==   Exception==" + e.getMessage());
        }
    }


}
