/*
 * Holds one message for the action dispatcher: an index, a type that decides whether the
 * dispatcher delivers it, a payload and an optional tag. It has the same fields as the EventBus
 * message but travels through the dispatcher's queue rather than the bus, and a listener gets back
 * the very object that was queued.
 */
package com.jz.common.events.EventObserver;

public class ComEventActionMessage<T> {
    private String strEventIndex;//请使用 ComEventIndexs中的字符创属性，
    private String strEventType;//事件类型
    private T msg;


    /**
     * Stays null when the three-argument constructor is used.
     */
    private String strEventTag; //自定义tag

    public ComEventActionMessage(String strEventIndex, String strEventType, T msg) {
        this.strEventIndex = strEventIndex;
        this.strEventType = strEventType;
        this.msg = msg;
    }

    public ComEventActionMessage(String strEventIndex, String strEventType, T msg, String strEventTag) {
        this.strEventIndex = strEventIndex;
        this.strEventType = strEventType;
        this.msg = msg;
        this.strEventTag = strEventTag;
    }

    public String getStrEventIndex() {
        return strEventIndex;
    }

    public void setStrEventIndex(String strEventIndex) {
        this.strEventIndex = strEventIndex;
    }

    public String getStrEventType() {
        return strEventType;
    }

    public void setStrEventType(String strEventType) {
        this.strEventType = strEventType;
    }

    public T getMsg() {
        return msg;
    }

    public void setMsg(T msg) {
        this.msg = msg;
    }

    public String getStrEventTag() {
        return strEventTag;
    }

    public void setStrEventTag(String strEventTag) {
        this.strEventTag = strEventTag;
    }
}
