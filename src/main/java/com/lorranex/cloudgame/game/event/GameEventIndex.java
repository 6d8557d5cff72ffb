/*
 * Direction index strings for event bus messages, added to the shared ComEventIndexs; each value
 * spells out its own constant name.
 */
package com.lorranex.cloudgame.game.event;

import com.jz.common.events.ComEventIndexs;

public class GameEventIndex extends ComEventIndexs {
    public final static String FROM_SDK_TO_GAME_EVENT_INDEXS = "FROM_SDK_TO_GAME_EVENT_INDEXS";
    /**
     * Every helper in GameEvents stamps its message with this index.
     */
    public final static String FROM_GAME_TO_SDK_EVENT_INDEXS = "FROM_GAME_TO_SDK_EVENT_INDEXS";
    public final static String FROM_GAME_CONTROL_TYPE_TO_GAME_EVENT_INDEXS = "FROM_GAME_CONTROL_TYPE_TO_GAME_EVENT_INDEXS";
    public final static String FROM_GAME_TO_GAME_EVENT_INDEXS = "FROM_GAME_TO_GAME_EVENT_INDEXS";

}
