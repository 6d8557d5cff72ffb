package com.lorranex.cloudgame.common.network.response;

/**
 * The {code, msg, detail} envelope of every API answer; code 0 is success. Subclasses add the
 * data field of their own type.
 */
public class ComBaseResponse {
    public int code;
    public String msg;
    public String detail;
}
