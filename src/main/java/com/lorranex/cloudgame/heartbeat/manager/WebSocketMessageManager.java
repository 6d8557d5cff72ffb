/*
 * Turns a pushed socket message into one HeartBeatEvents call, chosen by its type string. The
 * two-argument form passes the whole model as JSON, the body's text, or nothing, depending on the
 * type. The three-argument form handles only "CONNECT" and forwards a delay. A null model is
 * ignored, and unknown types are dropped.
 */
package com.lorranex.cloudgame.heartbeat.manager;

import com.jz.common.utils.ComGsonUtils;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.heartbeat.event.HeartBeatEvents;
import com.lorranex.cloudgame.heartbeat.model.WebSocketReceiveModel;

public class WebSocketMessageManager {

    /**
     * A null type makes the String switch throw NullPointerException, because the null check
     * covers only the model.
     */
    public static void actionWebSocketMsg(WebSocketReceiveModel mWebSocketReceiveModel,String type) {
        if(mWebSocketReceiveModel==null){
            return;
        }
        // The JSON is built before the switch for every type, including the types that use the
        // body or nothing at all.
        String msgJson=ComGsonUtils.GsonString(mWebSocketReceiveModel);
        switch (type) {
            //消息推送：注册失败
            case "register_fails":
                HeartBeatEvents.sendHeartBeatRegisterFailsEventMsg();
                break;
            //消息推送：系统消息
            case "SYS_MSG_USER":
                HeartBeatEvents.sendHeartBeatSysMsgUserEventMsg(msgJson);
                break;
            //消息推送：系统消息
            case "SYS_MSG":
                HeartBeatEvents.sendHeartBeatSysMsgEventMsg(msgJson);
                break;
            //消息推送：账号被踢下线
            case "kick_token":
                ComLoggerUtils.getInstance().EShort("tag_out_line","-----WebSocketMessageManager------");
                HeartBeatEvents.sendHeartBeatExiteEventMsg();
                break;
            //消息推送：维护消息文本内容
            case "MAINTENANCE_MSG":
                // Sends the body's toString rather than the full JSON, so header fields of the
                // model are not passed on.
                String msgContent = mWebSocketReceiveModel.getBody().toString();
                HeartBeatEvents.sendHeartBeatMainTenanceMsg(msgContent);
                break;
            //消息推送：排队结果
            case "ALLOC_GP":
            // All three queue-related types share one event and receive the full JSON. Subscribers
            // must read the type from that JSON.
            case "NOTIFY_QUEUE_INFO":
            case "CANCEL_QUEUE":
                HeartBeatEvents.sendHeartBeatLineResultEventMsg(msgJson);
                break;
            //消息推送：好友站内信消息
            case "FRIEND_MESSAGE":
                String friendMsgContent= mWebSocketReceiveModel.getBody().toString();
                HeartBeatEvents.sendHeartBeatFriendMessageEventMsg(friendMsgContent);
                break;
            case "FRIEND_RELATION":
                String friendStatusMsgContent = mWebSocketReceiveModel.getBody().toString();
                HeartBeatEvents.sendHeartBeatFriendRelationEventMsg(friendStatusMsgContent);
                break;
            //消息推送：广告弹窗打开
            case "POPUP_AD":
                HeartBeatEvents.sendHeartBeatPopupADEventMsg(msgJson);
                break;
            //消息推送：广告弹窗关闭
            case "CLOSE_AD":
                HeartBeatEvents.sendHeartBeatClosedADEventMsg(msgJson);
                break;
            default:
                break;
        }
    }

    /**
     * Timed form used by the receiver whenever a delay extra is present.
     */
    public static void actionWebSocketMsg(WebSocketReceiveModel mWebSocketReceiveModel, String type, int time) {
        if(mWebSocketReceiveModel==null){
            return;
        }
        // Negative delays are clamped, so -5 becomes 0 before it reaches the CONNECT event.
        if(time<0){
            time=0;
        }
        switch (type) {
            //消息推送：连接消息
            case "CONNECT":
                String mAPPReceiveContent=mWebSocketReceiveModel.getBody().toString();
                HeartBeatEvents.sendHeartBeatConnectMsg(mAPPReceiveContent, time);
                break;
            default:
                break;
        }
    }
}
