/*
 * Holds string keys for the index field of event messages, naming which receiver group (game,
 * main, pay, or game and main together) a heartbeat event is meant for.
 */
package com.jz.common.events;

public class ComEventIndexs {
    //基础事件
    public static final String FROM_HEARTBEAT_TO_GAME_AND_MAIN_EVENT_INDEXS="FROM_HEARTBEAT_TO_GAME_AND_MAIN";
    public static final String FROM_HEARTBEAT_TO_GAME_EVENT_INDEXS="FROM_HEARTBEAT_TO_GAME";
    public static final String FROM_HEARTBEAT_TO_MAIN_EVENT_INDEXS="FROM_HEARTBEAT_TO_MAIN";
    public static final String FROM_HEARTBEAT_TO_PAY_EVENT_INDEXS="FROM_HEARTBEAT_TO_PAY_EVENT";
}
