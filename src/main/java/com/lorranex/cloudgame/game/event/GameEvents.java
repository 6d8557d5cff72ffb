/*
 * Static helpers that each build a new ComEventBusMessage, set its type to GAME_STATUS_EVENT_TYPE
 * and its index to FROM_GAME_TO_SDK_EVENT_INDEXS, add one specific tag and sometimes a payload,
 * then post it through ComEventBusUtils.newInstance(). Type and index are the same in every
 * helper, so a receiver can tell these messages apart only by tag. Payloads differ in kind: a
 * String error code for loading failure, and an int for game over and for game time. No state is
 * kept between calls and no call order is required.
 */
package com.lorranex.cloudgame.game.event;

import com.jz.common.events.EventBustUtils.ComEventBusMessage;
import com.lorranex.cloudgame.common.events.EventBustUtils.ComEventBusUtils;

public  class GameEvents {

    public static void sendGameLoadingSuccessEventMsg(){
        // The variable is a raw type, so the payload type is not checked at compile time.
        ComEventBusMessage eventBusMessage=new ComEventBusMessage<>();
        eventBusMessage.setStrEventType(GameEventType.GAME_STATUS_EVENT_TYPE);
        eventBusMessage.setStrEventIndex(GameEventIndex.FROM_GAME_TO_SDK_EVENT_INDEXS);
        eventBusMessage.setStrEventTag(GameEventTag.GAME_LOADING_SUCCESS_TAG);
        // The message is posted only after type, index and tag are all set.
        ComEventBusUtils.newInstance().sendEvent(eventBusMessage);
    }

    /**
     * Unlike sendGameOverEventMsg, this error code is a String, so a receiver must read the
     * payload for each tag as the right kind.
     */
    public static void sendGameLoadingFailedEventMsg(String errorCode){
        ComEventBusMessage eventBusMessage=new ComEventBusMessage<>();
        eventBusMessage.setStrEventType(GameEventType.GAME_STATUS_EVENT_TYPE);
        eventBusMessage.setStrEventIndex(GameEventIndex.FROM_GAME_TO_SDK_EVENT_INDEXS);
        eventBusMessage.setStrEventTag(GameEventTag.GAME_LOADING_FAILED_TAG);
        eventBusMessage.setMsg(errorCode);
        ComEventBusUtils.newInstance().sendEvent(eventBusMessage);
    }

    public static void sendGameExitEventMsg(){
        ComEventBusMessage eventBusMessage=new ComEventBusMessage<>();
        eventBusMessage.setStrEventType(GameEventType.GAME_STATUS_EVENT_TYPE);
        eventBusMessage.setStrEventIndex(GameEventIndex.FROM_GAME_TO_SDK_EVENT_INDEXS);
        eventBusMessage.setStrEventTag(GameEventTag.GAME_EXIT_TAG);
        ComEventBusUtils.newInstance().sendEvent(eventBusMessage);
    }

    /**
     * Carries an int error code, so a receiver of GAME_OVER_TAG reads a number, not the String
     * used for loading failures.
     */
    public static void sendGameOverEventMsg(int errorCode){
        ComEventBusMessage eventBusMessage=new ComEventBusMessage<>();
        eventBusMessage.setStrEventType(GameEventType.GAME_STATUS_EVENT_TYPE);
        eventBusMessage.setStrEventIndex(GameEventIndex.FROM_GAME_TO_SDK_EVENT_INDEXS);
        eventBusMessage.setStrEventTag(GameEventTag.GAME_OVER_TAG);
        eventBusMessage.setMsg(errorCode);
        ComEventBusUtils.newInstance().sendEvent(eventBusMessage);
    }

    /**
     * Sent with no payload; only the tag marks it as a requeue.
     */
    public static void sendGameReQueueEventMsg(){
        ComEventBusMessage eventBusMessage=new ComEventBusMessage<>();
        eventBusMessage.setStrEventType(GameEventType.GAME_STATUS_EVENT_TYPE);
        eventBusMessage.setStrEventIndex(GameEventIndex.FROM_GAME_TO_SDK_EVENT_INDEXS);
        eventBusMessage.setStrEventTag(GameEventTag.GAME_REQUEUE_TAG);
        ComEventBusUtils.newInstance().sendEvent(eventBusMessage);
    }

    /**
     * Uses the status type and game-to-SDK index like the lifecycle helpers, though the tag asks
     * for the shop.
     */
    public static void sendShowShopEventMsg(){
        ComEventBusMessage eventBusMessage=new ComEventBusMessage<>();
        eventBusMessage.setStrEventType(GameEventType.GAME_STATUS_EVENT_TYPE);
        eventBusMessage.setStrEventIndex(GameEventIndex.FROM_GAME_TO_SDK_EVENT_INDEXS);
        eventBusMessage.setStrEventTag(GameEventTag.GAME_SHOW_SHOP_TAG);
        ComEventBusUtils.newInstance().sendEvent(eventBusMessage);
    }

    /**
     * Sends GAME_TIME_BACK_TAG, not GAME_TIME_TAG, and attaches time as given, with no unit
     * conversion or range check.
     */
    public static void sendGameTimeEventMsg(int time){
        ComEventBusMessage eventBusMessage=new ComEventBusMessage<>();
        eventBusMessage.setStrEventType(GameEventType.GAME_STATUS_EVENT_TYPE);
        eventBusMessage.setStrEventIndex(GameEventIndex.FROM_GAME_TO_SDK_EVENT_INDEXS);
        eventBusMessage.setStrEventTag(GameEventTag.GAME_TIME_BACK_TAG);
        eventBusMessage.setMsg(time);
        ComEventBusUtils.newInstance().sendEvent(eventBusMessage);
    }
}
