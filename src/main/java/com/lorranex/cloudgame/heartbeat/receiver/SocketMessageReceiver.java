/*
 * Receives broadcast socket messages and forwards the "message" model and "type" key to
 * WebSocketMessageManager. It picks the timed overload when a non-negative "delay_time" extra is
 * present.
 */
package com.lorranex.cloudgame.heartbeat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.heartbeat.manager.WebSocketMessageManager;
import com.lorranex.cloudgame.heartbeat.model.WebSocketReceiveModel;

public class SocketMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent==null){
            return;
        }
        // Catches a ClassCastException when "message" is not a WebSocketReceiveModel, and anything
        // thrown during dispatch, such as a null type. Such broadcasts end with no action.
        try {
            WebSocketReceiveModel mWebSocketReceiveModel = (WebSocketReceiveModel) intent.getSerializableExtra("message");
            String mKey=intent.getStringExtra("type");
            // -1 marks the extra as absent. Any value of 0 or more selects the timed overload.
            int delayTime=intent.getIntExtra("delay_time",-1);
            ComLoggerUtils.getInstance().DShort("SocketMessageReceiver", "-----------SocketMessageReceiver-----------onReceive------:" + mKey);
            if(delayTime>=0){
                // The extra is read again here and gives the same value as delayTime, so the value
                // passed is always at least 0.
                WebSocketMessageManager.actionWebSocketMsg(mWebSocketReceiveModel,mKey,intent.getIntExtra("delay_time",-1));
            }else{
                WebSocketMessageManager.actionWebSocketMsg(mWebSocketReceiveModel,mKey);
            }

        } catch (Exception e) {
        }
    }
}
