/*
 * Registers a module entry point under an ARouter path that turns a route string into a launch of
 * the landscape or portrait game activity. init stores a context and falls back to the application
 * context when given null. Each startModuleActivity overload returns early on a null activity or
 * empty route, maps the route to an activity class, and starts it. The map overload also copies
 * every entry into the intent, and only the first overload catches and logs exceptions.
 */
package com.lorranex.cloudgame.game.aroute;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorranex.cloudgame.common.aroute.ComAroutePaths;
import com.lorranex.cloudgame.common.aroute.ComInArouterActivity;
import com.jz.common.utils.ComBaseUtils;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.game.GameLandscapeActivity;
import com.lorranex.cloudgame.game.GamePortraitActivity;

import java.util.Map;

@Route(path = ComAroutePaths.PATH_MULTI_AROUTE_GAME_MODULE_URL)
public class GameArouteActivitys implements ComInArouterActivity {
    public Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
        if (mContext == null) {
            mContext = ComBaseUtils.getAppContext();
        }
    }

    @Override
    public void startModuleActivity(Activity activity, String route) {
        ComLoggerUtils.getInstance().EShort("startModuleActivity", "" + route);
        if (activity == null || TextUtils.isEmpty(route)) return;

        try {
            Intent intent = new Intent();
            if ("/multi/main/game/showGameLandscape".equals(route)) {
                intent.setClass(activity, GameLandscapeActivity.class);
            }  else if ("/multi/main/game/showGamePortrait".equals(route)) {
                intent.setClass(activity, GamePortraitActivity.class);
            }

            activity.startActivity(intent);
        } catch (Exception e) {
            // Launch failures, such as an activity missing from the manifest, are logged here
            // rather than passed to the caller.
            ComLoggerUtils.getInstance().EShort("tag_arout", "------------startModuleActivity------------Exception-----------:" + e.getMessage());
        }
    }

    @Override
    public void startModuleActivity(Activity activity, String route, Map<String, String> map) {
        ComLoggerUtils.getInstance().EShort("startModuleActivity", "" + route);
        if (activity == null || TextUtils.isEmpty(route)) return;
        Intent intent = new Intent();
        if ("/multi/main/game/showGameLandscape".equals(route)) {
            intent.setClass(activity, GameLandscapeActivity.class);
        } else if ("/multi/main/game/showGamePortrait".equals(route)) {
            intent.setClass(activity, GamePortraitActivity.class);
        }
        // A null or empty map adds nothing. Each value is stored as a String extra under its own
        // key, so the started activity reads it with getStringExtra(key).
        if (null != map && !map.isEmpty()) {
            for (String key : map.keySet()) {
                intent.putExtra(key, map.get(key));
            }
        }
        activity.startActivity(intent);
    }
}
