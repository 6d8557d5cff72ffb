/*
 * Builds and posts ComEventBusMessage events for the game-queue module through ComEventBusUtils,
 * one static method per event. Each message gets type GAME_QUEUE_EVENT_TYPE, a tag from
 * GameQueueEventTag, and a payload. Its index string sends it either back into this module
 * (FROM_GAMEQUEUE_TO_GAMEQUEUE) or to the main module (FROM_GAMEQUEUE_TO_MAIN). Receivers such as
 * GameQueueManager, registered in MainEventBusIndex, tell events apart by tag and must cast the
 * payload to the type its sender used: String, GameQueueModel, a Map or GameQueueSpeedMsg. No
 * state is kept; every call builds a new message.
 */
package com.lorranex.cloudgame.gamequeue.event;

import com.jz.common.events.EventBustUtils.ComEventBusMessage;
import com.lorranex.cloudgame.common.events.EventBustUtils.ComEventBusUtils;
import com.lorranex.cloudgame.gamequeue.net.model.GameQueueModel;
import com.lorranex.cloudgame.gamequeue.net.model.GameQueueSpeedMsg;

import java.util.HashMap;
import java.util.Map;

public class GameQueueEventManager {

    public static void sendEnableGameModuleByNotification() {
        // Type, index, tag and payload are all set before sendEvent, so subscribers never see a
        // half-filled message.
        ComEventBusMessage comEventMessage = new ComEventBusMessage();
        comEventMessage.setStrEventType("GAME_QUEUE_EVENT_TYPE");
        comEventMessage.setStrEventIndex("FROM_GAMEQUEUE_TO_GAMEQUEUE_EVENT_INDEXS");
        comEventMessage.setStrEventTag(GameQueueEventTag.GAME_QUEUE_ENABLE_GAMEMODULE_NOTIFICATION);
        // Here the payload repeats the tag string, so a receiver may match on either one.
        comEventMessage.setMsg(GameQueueEventTag.GAME_QUEUE_ENABLE_GAMEMODULE_NOTIFICATION);
        ComEventBusUtils.newInstance().sendEvent(comEventMessage);
    }

    public static void sendGameQueueEventByClosed() {
        ComEventBusMessage comEventMessage = new ComEventBusMessage();
        comEventMessage.setStrEventType("GAME_QUEUE_EVENT_TYPE");
        comEventMessage.setStrEventIndex("FROM_GAMEQUEUE_TO_GAMEQUEUE_EVENT_INDEXS");
        comEventMessage.setStrEventTag(GameQueueEventTag.GAME_QUEUE_CLOSED_TAG);
        // The payload is a fixed string distinct from the tag. A receiver that matches on the
        // payload needs exactly this value.
        comEventMessage.setMsg("GAME_QUEUE_FLOW_VIEW_CLOSED");
        ComEventBusUtils.newInstance().sendEvent(comEventMessage);
    }

    public static void sendGameQueueEventBySpeed() {
        ComEventBusMessage comEventMessage = new ComEventBusMessage();
        comEventMessage.setStrEventType("GAME_QUEUE_EVENT_TYPE");
        comEventMessage.setStrEventIndex("FROM_GAMEQUEUE_TO_GAMEQUEUE_EVENT_INDEXS");
        comEventMessage.setStrEventTag(GameQueueEventTag.GAME_QUEUE_SPEED_TAG);
        // Same shape as the closed event: in-module index with a fixed payload string different
        // from the tag.
        comEventMessage.setMsg("GAME_QUEUE_FLOW_VIEW_SPEED");
        ComEventBusUtils.newInstance().sendEvent(comEventMessage);
    }

    public static void sendGameQueueCancleEventByPer() {
        ComEventBusMessage comEventMessage = new ComEventBusMessage();
        comEventMessage.setStrEventType("GAME_QUEUE_EVENT_TYPE");
        comEventMessage.setStrEventIndex("FROM_GAMEQUEUE_TO_GAMEQUEUE_EVENT_INDEXS");
        comEventMessage.setStrEventTag(GameQueueEventTag.GAME_QUEUE_PERMISSION_CANCLE_TAG);
        // The cancel and apply permission events differ only in tag and payload. Each uses its own
        // tag as the payload.
        comEventMessage.setMsg(GameQueueEventTag.GAME_QUEUE_PERMISSION_CANCLE_TAG);
        ComEventBusUtils.newInstance().sendEvent(comEventMessage);
    }

    public static void sendGameQueueApplyEventByPer() {
        ComEventBusMessage comEventMessage = new ComEventBusMessage();
        comEventMessage.setStrEventType("GAME_QUEUE_EVENT_TYPE");
        comEventMessage.setStrEventIndex("FROM_GAMEQUEUE_TO_GAMEQUEUE_EVENT_INDEXS");
        comEventMessage.setStrEventTag(GameQueueEventTag.GAME_QUEUE_PERMISSION_APPLY_TAG);
        comEventMessage.setMsg(GameQueueEventTag.GAME_QUEUE_PERMISSION_APPLY_TAG);
        ComEventBusUtils.newInstance().sendEvent(comEventMessage);
    }

    public static void sendGameQueueSpeedByCard(GameQueueModel model) {
        ComEventBusMessage comEventMessage = new ComEventBusMessage();
        comEventMessage.setStrEventType("GAME_QUEUE_EVENT_TYPE");
        comEventMessage.setStrEventIndex("FROM_GAMEQUEUE_TO_GAMEQUEUE_EVENT_INDEXS");
        comEventMessage.setStrEventTag(GameQueueEventTag.GAME_QUEUE_SPEED_USE_CARD_RESULT_TAG);
        // Carries the caller's GameQueueModel, possibly null, as payload. Receivers for this tag
        // must cast to GameQueueModel.
        comEventMessage.setMsg(model);
        ComEventBusUtils.newInstance().sendEvent(comEventMessage);
    }

    public static void sendGameQueueSpeedViewEventByClosed() {
        ComEventBusMessage comEventMessage = new ComEventBusMessage();
        comEventMessage.setStrEventType("GAME_QUEUE_EVENT_TYPE");
        comEventMessage.setStrEventIndex("FROM_GAMEQUEUE_TO_GAMEQUEUE_EVENT_INDEXS");
        comEventMessage.setStrEventTag(GameQueueEventTag.GAME_QUEUE_SPEED_VIEW_CLOSED_TAG);
        // The speed-view closed and visible events both echo their tag as payload and stay inside
        // this module.
        comEventMessage.setMsg(GameQueueEventTag.GAME_QUEUE_SPEED_VIEW_CLOSED_TAG);
        ComEventBusUtils.newInstance().sendEvent(comEventMessage);
    }

    public static void sendGameQueueSpeedViewEventByVisible() {
        ComEventBusMessage comEventMessage = new ComEventBusMessage();
        comEventMessage.setStrEventType("GAME_QUEUE_EVENT_TYPE");
        comEventMessage.setStrEventIndex("FROM_GAMEQUEUE_TO_GAMEQUEUE_EVENT_INDEXS");
        comEventMessage.setStrEventTag(GameQueueEventTag.GAME_QUEUE_SPEED_VIEW_VISIBLE_TAG);
        comEventMessage.setMsg(GameQueueEventTag.GAME_QUEUE_SPEED_VIEW_VISIBLE_TAG);
        ComEventBusUtils.newInstance().sendEvent(comEventMessage);
    }

    public static void sendGameQueueSpeedAdShowEvent(String game_id,String product_id) {
        ComEventBusMessage comEventMessage = new ComEventBusMessage();
        comEventMessage.setStrEventType("GAME_QUEUE_EVENT_TYPE");
        // The first event here routed to the main module. From here on, only the exit event goes
        // back to the in-module index.
        comEventMessage.setStrEventIndex("FROM_GAMEQUEUE_TO_MAIN_EVENT_INDEXS");
        comEventMessage.setStrEventTag(GameQueueEventTag.GAME_QUEUE_SPEED_USE_AD_SHOW_TAG);

        // Payload is a map with the keys gameId and productId, which receivers must read by
        // exactly these names. HashMap accepts null values, so a null id travels as a null entry
        // instead of being rejected.
        Map<String,String> map = new HashMap<>();
        map.put("gameId",game_id);
        map.put("productId",product_id);
        comEventMessage.setMsg(map);
        ComEventBusUtils.newInstance().sendEvent(comEventMessage);
    }
    /**
     * 启动详情页面显示游戏
     */
    public static void sendGameQueueStartGameDetailEvent(String gameId) {
        ComEventBusMessage comEventMessage = new ComEventBusMessage();
        comEventMessage.setStrEventType("GAME_QUEUE_EVENT_TYPE");
        comEventMessage.setStrEventIndex("FROM_GAMEQUEUE_TO_MAIN_EVENT_INDEXS");
        comEventMessage.setStrEventTag(GameQueueEventTag.GAME_QUEUE_START_SHOW_GAME_TAG);
        Map<String,String> map = new HashMap<>();
        // The map has the single key gameId, matching the key name used by the ad-show event.
        map.put("gameId", gameId);
        comEventMessage.setMsg(map);
        ComEventBusUtils.newInstance().sendEvent(comEventMessage);
    }
    public static void sendGameQueueSpeedCardPayEvent(GameQueueSpeedMsg vipPayMsg) {
        ComEventBusMessage comEventMessage = new ComEventBusMessage();
        comEventMessage.setStrEventType("GAME_QUEUE_EVENT_TYPE");
        comEventMessage.setStrEventIndex("FROM_GAMEQUEUE_TO_MAIN_EVENT_INDEXS");
        comEventMessage.setStrEventTag(GameQueueEventTag.GAME_QUEUE_SPEED_CARD_PAY);
        // Same GameQueueSpeedMsg payload type as the VIP pay event, so receivers tell card payment
        // from VIP payment only by tag.
        comEventMessage.setMsg(vipPayMsg);
        ComEventBusUtils.newInstance().sendEvent(comEventMessage);
    }

    /**
     * 启动WEBVIEW H5
     */
    public static void sendGameQueueWebView(String url) {
        ComEventBusMessage comEventMessage = new ComEventBusMessage();
        comEventMessage.setStrEventType("GAME_QUEUE_EVENT_TYPE");
        comEventMessage.setStrEventIndex("FROM_GAMEQUEUE_TO_MAIN_EVENT_INDEXS");
        comEventMessage.setStrEventTag(GameQueueEventTag.GAME_QUEUE_WEBVIEW_H5_TAG);
        // The URL string is passed unchanged as payload, with no check for null or format.
        comEventMessage.setMsg(url);
        ComEventBusUtils.newInstance().sendEvent(comEventMessage);
    }

    public static void sendGameQueueSpeedVipPayEvent(GameQueueSpeedMsg vipPayMsg) {
        ComEventBusMessage comEventMessage = new ComEventBusMessage();
        comEventMessage.setStrEventType("GAME_QUEUE_EVENT_TYPE");
        comEventMessage.setStrEventIndex("FROM_GAMEQUEUE_TO_MAIN_EVENT_INDEXS");
        comEventMessage.setStrEventTag(GameQueueEventTag.GAME_QUEUE_SPEED_VIP_PAY);
        comEventMessage.setMsg(vipPayMsg);
        ComEventBusUtils.newInstance().sendEvent(comEventMessage);
    }

    public static void sendGameQueueEventByExitQueue() {
        ComEventBusMessage comEventMessage = new ComEventBusMessage();
        comEventMessage.setStrEventType("GAME_QUEUE_EVENT_TYPE");
        comEventMessage.setStrEventIndex("FROM_GAMEQUEUE_TO_GAMEQUEUE_EVENT_INDEXS");
        comEventMessage.setStrEventTag(GameQueueEventTag.GAME_QUEUE_EXIT_QUEUE_TAG);
        // Goes back into this module with a fixed payload string, in the same style as the closed
        // and speed events.
        comEventMessage.setMsg("GAME_QUEUE_EXIT_QUEUE_EVENT");
        ComEventBusUtils.newInstance().sendEvent(comEventMessage);
    }

}
