/*
 * Carries one event through EventBus: an index naming the receiver group, a type, a free tag and a
 * payload of any type. Senders build it with one of the constructors and pass it to the bus helper
 * to post, and subscribers read the fields back through the getters.
 */
package com.jz.common.events.EventBustUtils;

/**
 * 事件传输类
 */
public class ComEventBusMessage<T> {

    private String strEventIndex;//请使用 ComEventIndexs中的字符创属性，
    private String strEventType;//事件类型
    private T msg;

    /**
     * Stays null when the three-argument constructor is used.
     */
    private String strEventTag; //自定义tag

    /**
     * Leaves all four fields null until the setters fill them.
     */
    public ComEventBusMessage() {
    }

    public ComEventBusMessage(String strEventIndex, String strEventType, T msg) {
        this.strEventIndex = strEventIndex;
        this.strEventType = strEventType;
        this.msg = msg;
    }

    public ComEventBusMessage(String strEventIndex, String strEventType, T msg, String strEventTag) {
        this.strEventIndex = strEventIndex;
        this.strEventType = strEventType;
        this.msg = msg;
        this.strEventTag = strEventTag;
    }


    public String getStrEventType() {
        return  strEventType ;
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

    public String getStrEventIndex() {
        return strEventIndex;
    }

    public void setStrEventIndex(String strEventIndex) {
        this.strEventIndex = strEventIndex;
    }

    public String getStrEventTag() {
        return strEventTag;
    }

    public void setStrEventTag(String strEventTag) {
        this.strEventTag = strEventTag;
    }

    @Override
    public String toString() {
        // Joins type, index and payload into one line and writes null for each missing part,
        // leaving the tag out; for example, type HAND, index null and payload "x" give
        // ComEventBusMessage{strEventType=HAND,strEventIndex=null,msg=[x]}.
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("ComEventBusMessage{");
        strBuf.append("strEventType=");
        if (strEventType != null) {
            strBuf.append(strEventType).append(",");
        } else {
            strBuf.append("null,");
        }
        strBuf.append("strEventIndex=");
        if (strEventIndex != null) {
            strBuf.append(strEventIndex).append(",");
        } else {
            strBuf.append("null,");
        }
        strBuf.append("msg=[");
        if (msg != null) {
            strBuf.append(msg.toString());
        } else {
            strBuf.append("null");
        }
        strBuf.append("]}");
        return strBuf.toString();
    }
}
