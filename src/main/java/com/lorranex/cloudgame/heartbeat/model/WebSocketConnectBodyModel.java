package com.lorranex.cloudgame.heartbeat.model;

/**
 * The body of the socket's answer to CONNECT: code 0 registers the connection.
 */
public class WebSocketConnectBodyModel {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }
}
