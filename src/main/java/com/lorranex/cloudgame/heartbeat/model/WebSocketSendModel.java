package com.lorranex.cloudgame.heartbeat.model;

import com.jz.common.utils.ComGsonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A message to the heartbeat socket: {"module", "method", "auth", "body"}, where the body is
 * sent as a JSON text of its fields.
 */
public class WebSocketSendModel {
    private String module;
    private String method;
    private String auth;
    private Map<String, Object> body = new LinkedHashMap<>();

    public void setModule(String module) {
        this.module = module;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    /**
     * Adds a field to the body; isFirst starts a new body.
     */
    public void setBody(String key, Object value, boolean isFirst) {
        if (isFirst) {
            body = new LinkedHashMap<>();
        }
        body.put(key, value);
    }

    public String getJsonMsg() {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("module", module);
        msg.put("method", method);
        msg.put("auth", auth);
        msg.put("body", ComGsonUtils.GsonString(body));
        return ComGsonUtils.GsonString(msg);
    }
}
