/*
 * String constants that label game-queue events, adding to those inherited from ComEventTags. Each
 * value equals its constant's name, and receivers compare tags by string content.
 */
package com.lorranex.cloudgame.gamequeue.event;

import com.lorranex.cloudgame.common.events.ComEventTags;

public class GameQueueEventTag extends ComEventTags {

    /**
     * sendEnableGameModuleByNotification also sends this value as its payload, so changing it
     * changes what receivers see in both places.
     */
    public final static String GAME_QUEUE_ENABLE_GAMEMODULE_NOTIFICATION = "GAME_QUEUE_ENABLE_GAMEMODULE_NOTIFICATION";
    public final static String GAME_QUEUE_CLOSED_TAG = "GAME_QUEUE_CLOSED_TAG";
    public final static String GAME_QUEUE_SPEED_TAG = "GAME_QUEUE_SPEED_TAG";
    public final static String GAME_QUEUE_PERMISSION_CANCLE_TAG = "GAME_QUEUE_PERMISSION_CANCLE_TAG";
    public final static String GAME_QUEUE_PERMISSION_APPLY_TAG = "GAME_QUEUE_PERMISSION_APPLY_TAG";
    public final static String GAME_QUEUE_SPEED_USE_CARD_RESULT_TAG = "GAME_QUEUE_SPEED_USE_CARD_RESULT_TAG";
    public final static String GAME_QUEUE_SPEED_USE_AD_SHOW_TAG = "GAME_QUEUE_SPEED_USE_AD_SHOW_TAG";
    public final static String GAME_QUEUE_SPEED_USE_AD_CLOSED_TAG = "GAME_QUEUE_SPEED_USE_AD_CLOSED_TAG";
    public final static String GAME_QUEUE_SPEED_VIEW_CLOSED_TAG = "GAME_QUEUE_SPEED_VIEW_CLOSED_TAG";
    public final static String GAME_QUEUE_SPEED_VIEW_VISIBLE_TAG = "GAME_QUEUE_SPEED_VIEW_VISIBLE_TAG";
    public final static String GAME_QUEUE_START_SHOW_GAME_TAG = "GAME_QUEUE_START_SHOW_GAME_TAG";
    /**
     * Tags the card payment sent to the main module; the VIP payment below uses the same payload
     * type and differs only by this tag.
     */
    public final static String GAME_QUEUE_SPEED_CARD_PAY = "GAME_QUEUE_SPEED_CARD_PAY";
    public final static String GAME_QUEUE_WEBVIEW_H5_TAG = "GAME_QUEUE_WEBVIEW_H5_TAG";
    public final static String GAME_QUEUE_SPEED_VIP_PAY = "GAME_QUEUE_SPEED_VIP_PAY";
    //用户主动退出排对
    public final static String GAME_QUEUE_EXIT_QUEUE_TAG = "GAME_QUEUE_EXIT_QUEUE_TAG";
}
