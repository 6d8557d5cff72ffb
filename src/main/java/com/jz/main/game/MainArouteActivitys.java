/*
 * Handles the route requests that the cloud-game SDK sends to the app through ARouter, under the
 * path given in @Route. init keeps the context it is given, or the application context when given
 * null. Of all routes, only the login one does anything beyond a log line. It logs the user out,
 * resets the cloud-game session, calls the quick-login prefetch, cancels the cloud-game queue and
 * then opens the login screen with the given activity. The overload with params ignores the map
 * and takes the same path.
 */
package com.jz.main.game;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jz.common.sp.UserManager;
import com.jz.common.utils.ComBaseUtils;
import com.jz.platform.jz.login.yidun.YidunQuickLoginInitializer;
import com.jz.platform.main.PlatformLoginManager;
import com.lorranex.cloudgame.JZCloudGame;
import com.lorranex.cloudgame.common.aroute.ComAroutePaths;
import com.lorranex.cloudgame.common.aroute.ComInArouterActivity;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;

import java.util.Map;

/**
 * The app's screens that the cloud-game SDK asks for by route: "/multi/game/main/login", sent when a kicked game
 * ends, ends the app's session as a token expiry does and opens the login screen.
 */
@Route(path = ComAroutePaths.PATH_MULTI_AROUTE_JIAOZI_MODULE_URL)
public class MainArouteActivitys implements ComInArouterActivity {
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
        if ("/multi/game/main/login".equals(route)) {
            UserManager.INSTANCE.logout();
            JZCloudGameSessionManager.INSTANCE.resetSession();
            YidunQuickLoginInitializer.INSTANCE.prefetchIfReady(activity);
            JZCloudGame.getInstance().cancelQueue();
            PlatformLoginManager.Companion.getInstance().actionLogin(activity, "");
        }
    }

    @Override
    public void startModuleActivity(Activity activity, String route, Map<String, String> params) {
        startModuleActivity(activity, route);
    }
}
