package com.lorranex.cloudgame.gamequeue.websocket.model;

import com.google.gson.JsonElement;

/**
 * A heartbeat socket message as the queue reads it: its method (ALLOC_GP, NOTIFY_QUEUE_INFO ...)
 * and its body, which GQWSBodyModel parses.
 */
public class GQWSModel {
    private String method;
    // the body comes as a JSON text or as a JSON object
    private JsonElement body;

    public String getMethod() {
        return method;
    }

    public String getBody() {
        if (body == null || body.isJsonNull()) {
            return null;
        }
        return body.isJsonPrimitive() ? body.getAsString() : body.toString();
    }
}
