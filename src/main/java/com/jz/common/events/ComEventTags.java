/*
 * Holds string tags for the tag field of event messages, so subscribers can tell notices apart: ad
 * popup start and end, friend updates, user and system messages, maintenance notices, socket
 * connect, exit and register failure, pay request and result, and an expired token. Each value
 * equals its own constant name, so a tag seen in a log leads straight back to its constant.
 */
package com.jz.common.events;

public class ComEventTags {

    // 市场对战对手心跳进入广告弹窗期
    public static final String HEARTBEAT_AD_POPUP_TAG = "HEARTBEAT_AD_POPUP_TAG";
    // 市场对战对手心跳结束广告弹窗期
    public static final String  HEARTBEAT_AD_CLOSED_TAG= "HEARTBEAT_AD_CLOSED_TAG";

    //好友心跳数据刷新（通知）
    public static final String FRIEND_RELATION_TAG="FRIEND_RELATION_TAG";
    public static final String SYS_MSG_USER_TAG="SYS_MSG_USER_TAG";
    //好友消息发布
    public static final String FRIEND_MESSAGE_TAG="FRIEND_MESSAGE_TAG";
    //发布服务器维护参数
    public static final String MAINTENANCE_MSG="MAINTENANCE_MSG";
    //发布系统消息弹窗信息
    public static final String SYS_MSG_TAG="SYS_MSG_TAG";
    //链接服务器（通知）
    public static final String WEBSOCKET_MAIN_LINE_TAG="WEBSOCKET_MAIN_LINE_TAG";
    // socket 用户连接事件
    public static final String WEBSOCKET_CONNECT_USER_TAG = "WEBSOCKET_CONNECT_USER_TAG";
    // socket 用户退出事件
    public static final String WEBSOCKET_USER_EXITE_TAG = "WEBSOCKET_USER_EXITE_TAG";
    // socket 用户连接失败事件
    public static final String WEBSOCKET_USER_REGISTER_FAILS_TAG = "WEBSOCKET_USER_REGISTER_FAILS_TAG";
    // 支付结果
    public static final String WEBSOCKET_PAY_RESULT_TAG = "WEBSOCKET_PAY_RESULT_TAG";
    // 支付
    public static final String WEBSOCKET_PAY_REQUEST_TAG = "WEBSOCKET_PAY_REQUEST_TAG";
    // header token expired 
    public static final String TOKEN_EXPIRED_TAG = "TOKEN_EXPIRED_TAG";

}
