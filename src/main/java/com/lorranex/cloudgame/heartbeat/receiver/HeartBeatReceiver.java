/*
 * Broadcast entry point that triggers a socket ping when the intent's "SERVICEFLG" extra equals 2.
 */
package com.lorranex.cloudgame.heartbeat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.heartbeat.service.HeartBeatSocketServiceUtils;

public class HeartBeatReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to 0, which falls into default and does nothing. Only 2 has an
        // effect.
        int socketServiceFlg = intent.getIntExtra("SERVICEFLG", 0);
        ComLoggerUtils.getInstance().DShort("HeartBeatReceiver", "-----------HeartBeatReceiver-----------onReceive------:" + socketServiceFlg);
        switch (socketServiceFlg) {
            //接收ping指令
            case 2:
                HeartBeatSocketServiceUtils.getInstance().pingSocketService();
                break;
            default:
                break;
        }
    }
}
