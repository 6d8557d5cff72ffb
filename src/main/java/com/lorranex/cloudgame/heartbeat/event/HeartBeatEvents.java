/*
 * Each public method wraps one kind of heartbeat-socket message in a ComEventBusMessage and hands
 * it to the event bus through send. The index and event type are the same for every message, so
 * subscribers tell the messages apart only by tag. Register failure and exit carry an empty string
 * as payload, and the others pass their text on unchanged. Only the connect message is deferred:
 * it is posted to the main looper after a delay, while the rest are sent at once on the caller's
 * thread.
 */
package com.lorranex.cloudgame.heartbeat.event;

import android.os.Handler;
import android.os.Looper;

import com.jz.common.events.ComEventIndexs;
import com.jz.common.events.ComEventTypes;
import com.jz.common.events.EventBustUtils.ComEventBusMessage;
import com.lorranex.cloudgame.common.events.ComEventTags;
import com.lorranex.cloudgame.common.events.EventBustUtils.ComEventBusUtils;

/**
 * Posts what the heartbeat socket receives on the bus, as HEARBEAT events to the game and the
 * main screens, each under its tag.
 */
public class HeartBeatEvents {

    private static void send(String tag, Object msg) {
        // A new message is built on each call. Only msg and tag vary, so a new kind of heartbeat
        // message needs a new tag and a method that calls this, not a new index or type.
        ComEventBusUtils.newInstance().sendEvent(new ComEventBusMessage<>(
                ComEventIndexs.FROM_HEARTBEAT_TO_GAME_AND_MAIN_EVENT_INDEXS,
                ComEventTypes.HEARTBEATE_EVENT_TYPE, msg, tag));
    }

    public static void sendHeartBeatRegisterFailsEventMsg() {
        // The payload is an empty string, so a subscriber learns all it needs from the tag.
        send(ComEventTags.WEBSOCKET_USER_REGISTER_FAILS_TAG, "");
    }

    public static void sendHeartBeatSysMsgUserEventMsg(String msgJson) {
        send(ComEventTags.SYS_MSG_USER_TAG, msgJson);
    }

    public static void sendHeartBeatSysMsgEventMsg(String msgJson) {
        send(ComEventTags.SYS_MSG_TAG, msgJson);
    }

    public static void sendHeartBeatExiteEventMsg() {
        send(ComEventTags.WEBSOCKET_USER_EXITE_TAG, "");
    }

    public static void sendHeartBeatMainTenanceMsg(String msgContent) {
        send(ComEventTags.MAINTENANCE_MSG, msgContent);
    }

    /** ALLOC_GP, NOTIFY_QUEUE_INFO and CANCEL_QUEUE, as the whole message's JSON. */
    public static void sendHeartBeatLineResultEventMsg(String msgJson) {
        send(ComEventTags.WEBSOCKET_MAIN_LINE_TAG, msgJson);
    }

    public static void sendHeartBeatFriendMessageEventMsg(String msgContent) {
        send(ComEventTags.FRIEND_MESSAGE_TAG, msgContent);
    }

    public static void sendHeartBeatFriendRelationEventMsg(String msgContent) {
        send(ComEventTags.FRIEND_RELATION_TAG, msgContent);
    }

    public static void sendHeartBeatPopupADEventMsg(String msgJson) {
        send(ComEventTags.HEARTBEAT_AD_POPUP_TAG, msgJson);
    }

    public static void sendHeartBeatClosedADEventMsg(String msgJson) {
        send(ComEventTags.HEARTBEAT_AD_CLOSED_TAG, msgJson);
    }

    /** The socket is registered; sent after delayMillis. */
    public static void sendHeartBeatConnectMsg(final String content, int delayMillis) {
        // A new main-looper Handler is made on each call, so the send runs on the main thread
        // whichever thread calls this. Even with a delayMillis of 0, the send waits for the main
        // looper's next pass instead of running inline. Once posted, it is never cancelled here.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> send(ComEventTags.WEBSOCKET_CONNECT_USER_TAG, content), delayMillis);
    }
}
