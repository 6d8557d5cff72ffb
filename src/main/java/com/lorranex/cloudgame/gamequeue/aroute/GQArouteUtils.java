/*
 * Static helpers that open screens in other modules by route path through ComArouteActivityUtils.
 * Each returns early on a null context and casts the context to Activity.
 */
package com.lorranex.cloudgame.gamequeue.aroute;

import android.app.Activity;
import android.content.Context;

import com.lorranex.cloudgame.common.aroute.ComArouteActivityUtils;

/**
 * gamequeue 模块路由跳转
 */
public class GQArouteUtils {

    /**
     * 游戏模块启动设置
     */
    public static void startModuleGameActivity(Context context,String touchType){
        // A null context returns quietly. A non-Activity context makes the cast throw, and the
        // catch below swallows that for this method only.
        if (context == null) return;
        try {
        // A touchType of "1" picks the landscape game route. Any other value, null included, picks
        // portrait.
        if ("1".equals(touchType)) {
            ComArouteActivityUtils.startActivityToModuleGame((Activity) context,
             "/multi/main/game/showGameLandscape");
        } else {
            ComArouteActivityUtils.startActivityToModuleGame((Activity) context,
             "/multi/main/game/showGamePortrait");
        }
        }catch (Exception e){
        }
    }

    /**
     * 启动引导月卡包购买页
     */
    public static void startModuleMainJZProductActivity(Context context,int nextType,
                                                int routeOpenType,String gameId,String room_id){
        if (context == null) return;
        // There is no try block here, so the Activity cast failing on a non-Activity context
        // propagates to the caller, unlike in startModuleGameActivity.
        ComArouteActivityUtils.startActivityToMainModuleByGameQueue((Activity) context,
                nextType,routeOpenType,gameId,room_id,
                "/multi/libgamequeue/main/product/buy");
    }
    /**
     * 启动VIP购买页
     */
    public static void startModuleMainJZVIPActivity(Context context,int nextType,
                                                int routeOpenType,String gameId,String room_id,int vipType){
        if (context == null) return;
        // Uses the same route call as the product page, with its own path and vipType passed
        // through unchanged.
        ComArouteActivityUtils.startActivityToMainModuleByGameQueue((Activity) context,
                nextType,routeOpenType,gameId,room_id,
                "/multi/libgamequeue/main/vip/buy",vipType);
    }


}
