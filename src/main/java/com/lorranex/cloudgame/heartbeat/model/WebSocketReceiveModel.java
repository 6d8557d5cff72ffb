package com.lorranex.cloudgame.heartbeat.model;

import java.io.Serializable;

/**
 * A message from the heartbeat socket: its module, method, and body as a JSON text.
 */
public class WebSocketReceiveModel implements Serializable {
    private String module;
    private String method;
    private String body;

    public String getModule() {
        return module;
    }

    public String getMethod() {
        return method;
    }

    public String getBody() {
        return body;
    }
}
