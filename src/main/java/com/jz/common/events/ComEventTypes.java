/*
 * Holds event type strings; the action dispatcher delivers only messages whose type equals
 * HAND_EVENT_TYPE.
 */
package com.jz.common.events;

public class ComEventTypes {
    //全局
    public static final String HAND_EVENT_TYPE = "HAND";
    //广告弹框类型
    public static final String AD_EVENT_TYPE = "AD_EVENT_TYPE";
    //HEARTBEAT类型
    public static final String HEARTBEATE_EVENT_TYPE = "HEARBEAT";
}
