/*
 * Holds the preference key names used by GameQueueSPHelper. Each stored key string equals its
 * constant's name, so changing a value moves where existing saved data is looked up.
 */
package com.lorranex.cloudgame.gamequeue.sp;

import com.lorranex.cloudgame.common.sp.ComSPKeyTypes;

public class GameQueueSPKeyTypes extends ComSPKeyTypes {
    public static final String GAMEQUEUE_SPEED_UP_TYPES="GAMEQUEUE_SPEED_UP_TYPES";
    public static final String GAMEQUEUE_SPEED_UP_SHOW_GAME="GAMEQUEUE_SPEED_UP_SHOW_GAME";
    public static final String GAMEQUEUE_QUEUE_CONFIG_PARAMS="GAMEQUEUE_QUEUE_CONFIG_PARAMS";
    public static final String GAMEQUEUE_CURRENT_ENTRY="GAMEQUEUE_CURRENT_ENTRY";
    public static final String GAMEQUEUE_POSITION_ENTRY="GAMEQUEUE_POSITION_ENTRY";
    public static final String GAMEQUEUE_ALERT_LEVEL="GAMEQUEUE_ALERT_LEVEL";
}
