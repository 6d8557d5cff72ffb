/*
 * Passes heartbeat-service commands from other modules to HeartBeatService. Start and stop both
 * send a start command; only the "SOCKET_SERVICE_TYPE" extra ("SERVICE_START" or "SERVICE_STOP")
 * tells the service which one it is. Binding keeps two separate connections, one for the main
 * screen and one for the game screen. Each is held in its own field so the unbind methods can hand
 * back the exact object that was bound. The context comes from init, and most methods fill it from
 * the app context if it is still null. Binding happens only on API 26 and above.
 */
package com.lorranex.cloudgame.heartbeat.aroute;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorranex.cloudgame.common.aroute.ComAroutePaths;
import com.lorranex.cloudgame.common.aroute.ComInArouteService;
import com.lorranex.cloudgame.common.sp.ComSPHelper;
import com.jz.common.utils.ComBaseUtils;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.heartbeat.service.HeartBeatService;

@Route(path = ComAroutePaths.PAHT_UNKNOW_AROUTE_HEARTBEAT_MODULE_URL)
public class HeartBeatArouteService implements ComInArouteService {

    /**
     * Context that every start, bind and unbind call goes through. It is set by init, or lazily
     * from the app context.
     */
    private Context mHBService;
    /**
     * Connection from the latest main bind. Null means this object holds no main binding, so
     * unbind is skipped.
     */
    private ServiceConnection mMainServiceConnection;
    private ServiceConnection mGameServiceConnection;

    @Override
    public void init(Context context) {
        mHBService = context;
    }

    @Override
    public <T> void startHeartBeatService(T... params) {
        if (mHBService == null) {
            mHBService = ComBaseUtils.getAppContext();
        }
        ComLoggerUtils.getInstance().EShort("tag_hb_service", "-----------startHeartBeatService-------");
        Intent intent = new Intent(ComBaseUtils.getAppContext(), HeartBeatService.class);
        intent.putExtra("SOCKET_SERVICE_TYPE", "SERVICE_START");
        // A foreground start is used only on API 26+ when the stored preference has the
        // foreground-service state on. Otherwise the plain startService path is taken.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ComSPHelper.getForegroundSeviceState()) {
            mHBService.startForegroundService(intent);
        } else {
            mHBService.startService(intent);
        }
    }

    @Override
    public <T> void stopHeartBeatService(T... params) {
        if (mHBService == null) {
            mHBService = ComBaseUtils.getAppContext();
        }
        ComLoggerUtils.getInstance().EShort("tag_hb_service", "-----------stopHeartBeatService-------");
        Intent intent = new Intent(ComBaseUtils.getAppContext(), HeartBeatService.class);
        // Stop is sent as another start command carrying SERVICE_STOP rather than through
        // stopService. The service therefore decides how to shut itself down.
        intent.putExtra("SOCKET_SERVICE_TYPE", "SERVICE_STOP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ComSPHelper.getForegroundSeviceState()) {
            mHBService.startForegroundService(intent);
        } else {
            mHBService.startService(intent);
        }
    }

    @Override
    public <T> void bindHeartBeatService(T... params) {
        // The intent is built from the main activity when one exists, otherwise from the app
        // context. The bind itself still goes through mHBService.
        Context context=(ComBaseUtils.getMainActivity()!=null)?ComBaseUtils.getMainActivity():ComBaseUtils.getAppContext();
        if (mHBService == null) {
            mHBService = ComBaseUtils.getAppContext();
        }
        ComLoggerUtils.getInstance().EShort("tag_hb_service", "------main-----bindHeartBeatService-------");
        Intent intent = new Intent(context, HeartBeatService.class);
        intent.putExtra("SOCKET_SERVICE_TYPE", "SERVICE_BIND");
        // Below API 26 nothing is bound and mMainServiceConnection keeps its old value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ServiceConnection mServiceConnection = new HBServiceConnection();
            // Kept so unbind can pass the same object. A previous main connection is unbound
            // after the new bind, so only the latest one stays bound.
            ServiceConnection previousConnection = mMainServiceConnection;
            mMainServiceConnection=mServiceConnection;
            mHBService.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
            if (previousConnection != null) {
                mHBService.unbindService(previousConnection);
            }
        }
    }

    @Override
    public <T> void unBindHeartBeatService(T... params) {
        // Releases both the main and the game connection, each only if present.
        if (mHBService == null) {
            mHBService = ComBaseUtils.getAppContext();
        }
        if(mMainServiceConnection!=null){
            ComLoggerUtils.getInstance().EShort("tag_hb_service", "--all--main-------unBindHeartBeatService-------");
            mHBService.unbindService(mMainServiceConnection);
            // Clearing the field makes a repeat call skip this branch. Passing an already-unbound
            // connection to unbindService would throw IllegalArgumentException.
            mMainServiceConnection=null;
        }
        if(mGameServiceConnection!=null){
            ComLoggerUtils.getInstance().EShort("tag_hb_service", "--all---game------unBindHeartBeatService-------");
            mHBService.unbindService(mGameServiceConnection);
            mGameServiceConnection=null;
        }
    }

    @Override
    public <T> void unBindMainHeartBeatService(T... params) {
        if (mHBService == null) {
            mHBService = ComBaseUtils.getAppContext();
        }
        if(mMainServiceConnection!=null){
            ComLoggerUtils.getInstance().EShort("tag_hb_service", "-----main------unBindHeartBeatService-------");
            mHBService.unbindService(mMainServiceConnection);
            mMainServiceConnection=null;
        }
    }

    /**
     * Only logs lifecycle callbacks and keeps no binder. A bind made with BIND_AUTO_CREATE
     * therefore only keeps the service created while the connection stays bound.
     */
    private class HBServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            ComLoggerUtils.getInstance().EShort("tag_hb_service", "--onServiceConnected--");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            ComLoggerUtils.getInstance().EShort("tag_hb_service", "--onServiceDisconnected--");
        }

        @Override
        public void onBindingDied(ComponentName name) {
            ComLoggerUtils.getInstance().EShort("tag_hb_service", "--onBindingDied--");
        }

        @Override
        public void onNullBinding(ComponentName name) {
            ComLoggerUtils.getInstance().EShort("tag_hb_service", "--onNullBinding--");
        }
    }


    /**
     * Uses the same replace-then-unbind order as the main bind, but builds the intent from the
     * game activity and uses mHBService as it stands.
     */
    @Override
    public <T> void bindGameHeartBeatService(T... params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ComLoggerUtils.getInstance().EShort("tag_hb_service", "-----game------bindHeartBeatService-------");
            Intent intent = new Intent(ComBaseUtils.getGameActivity(), HeartBeatService.class);
            intent.putExtra("SOCKET_SERVICE_TYPE", "SERVICE_BIND");
            ServiceConnection mServiceConnection = new HBServiceConnection();
            ServiceConnection previousConnection = mGameServiceConnection;
            mGameServiceConnection=mServiceConnection;
            mHBService.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
            if (previousConnection != null) {
                mHBService.unbindService(previousConnection);
            }
        }
    }

    @Override
    public <T> void unBindGameHeartBeatService(T... params) {
        // Releases only the game connection and leaves a main binding in place.
        if (mHBService == null) {
            mHBService = ComBaseUtils.getAppContext();
        }
        if(mGameServiceConnection!=null){
            ComLoggerUtils.getInstance().EShort("tag_hb_service", "-----game------unBindHeartBeatService-------");
            mHBService.unbindService(mGameServiceConnection);
            mGameServiceConnection=null;
        }
    }
}
