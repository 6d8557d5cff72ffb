/*
 * A singleton that sends SERVICE_PING start commands to HeartBeatService, so that each call drives
 * one heartbeat tick.
 */
package com.lorranex.cloudgame.heartbeat.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.jz.common.utils.ComBaseUtils;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.common.sp.ComSPHelper;

/**
 * socketService 工具包
 */
public class HeartBeatSocketServiceUtils {

    private Context mAppContext;

    private HeartBeatSocketServiceUtils() {
        // Stores the app context once, on the first getInstance, so ComBaseUtils must already be
        // initialized by then.
        mAppContext = ComBaseUtils.getAppContext();
    }

    public static HeartBeatSocketServiceUtils getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static HeartBeatSocketServiceUtils instance = new HeartBeatSocketServiceUtils();
    }

    public void pingSocketService() {
        ComLoggerUtils.getInstance().DShort("HeartBeatSocketServiceUtils", "-----------pingSocketService----------------:");
        Intent intent = new Intent(ComBaseUtils.getAppContext(), HeartBeatService.class);
        intent.putExtra("SOCKET_SERVICE_TYPE", "SERVICE_PING");
        // startForegroundService requires the service to call startForeground soon after starting.
        // HeartBeatService does this in onStartCommand under this same condition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ComSPHelper.getForegroundSeviceState()) {
            mAppContext.startForegroundService(intent);
        } else {
            mAppContext.startService(intent);
        }
    }

}
