/*
 * Handles a broadcast carrying "game_id" and "game_attr" extras. When both are non-empty, it first
 * sends the enable-game-module event, then opens the module game activity from the last stacked
 * activity, passing only game_attr.
 */
package com.lorranex.cloudgame.gamequeue.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorranex.cloudgame.common.base.ComAppAFManager;
import com.lorranex.cloudgame.gamequeue.aroute.GQArouteUtils;
import com.lorranex.cloudgame.gamequeue.event.GameQueueEventManager;

public class GQNotificationReceive extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String gameId=intent.getStringExtra("game_id");
        String gameAttr=intent.getStringExtra("game_attr");
        // gameId is only checked for emptiness here and is never passed on.
        if(!TextUtils.isEmpty(gameId)&&!TextUtils.isEmpty(gameAttr)) {
            GameQueueEventManager.sendEnableGameModuleByNotification();
            GQArouteUtils.startModuleGameActivity(ComAppAFManager.getInstance().getLastStackActivity(),gameAttr);
        }
    }
}
