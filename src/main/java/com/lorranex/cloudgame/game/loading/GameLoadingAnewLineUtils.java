/*
 * Posts queue-control events from the game side to the main side over the shared event bus.
 * sendAgainGameQueueEvent asks to queue again and carries the current app config.
 * sendClearGameQueueEvent asks to clear the queue and carries the caller's int type. Both use the
 * same event type and index and differ only in tag and payload.
 */
package com.lorranex.cloudgame.game.loading;

import com.jz.common.events.EventBustUtils.ComEventBusMessage;
import com.lorranex.cloudgame.common.events.EventBustUtils.ComEventBusUtils;
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils;

public class GameLoadingAnewLineUtils {

    /**
     * 重新排队
     */
    public static void sendAgainGameQueueEvent() {
        ComEventBusMessage event = new ComEventBusMessage();
        event.setStrEventType("LINE_EVENT_TYPE");
        event.setStrEventIndex("FROM_GAME_TO_MAIN_EVENT_INDEXS");
        event.setStrEventTag("ANEW_MAIN_LINE_TAG");
        event.setMsg(GameNativeParamsUtils.getComAPPConfig());
        ComEventBusUtils.newInstance().sendEvent(event);
    }

    /**
     * 停止排队
     */
    public static void sendClearGameQueueEvent(int type) {
        ComEventBusMessage event = new ComEventBusMessage();
        event.setStrEventType("LINE_EVENT_TYPE");
        event.setStrEventIndex("FROM_GAME_TO_MAIN_EVENT_INDEXS");
        event.setStrEventTag("CLEAR_MAIN_LINE_TAG");
        event.setMsg(type);
        ComEventBusUtils.newInstance().sendEvent(event);
    }

}
