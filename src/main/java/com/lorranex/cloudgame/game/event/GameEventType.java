/*
 * Event type strings added to the common ComEventTypes; every GameEvents helper sends
 * GAME_STATUS_EVENT_TYPE.
 */
package com.lorranex.cloudgame.game.event;

import com.jz.common.events.ComEventTypes;

public class GameEventType extends ComEventTypes {
    public final static String GAME_STATUS_EVENT_TYPE = "GAME_STATUS_EVENT_TYPE";
    public final static String GAME_SETTING_HAND_EVENT_TYPE = "GAME_SETTING_HAND_EVENT_TYPE";

}
