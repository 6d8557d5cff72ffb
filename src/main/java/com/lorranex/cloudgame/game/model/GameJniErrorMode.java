package com.lorranex.cloudgame.game.model;

import java.io.Serializable;

/**
 * An error of the game link for the screen: its code (e.g. "4-33-3(...)") and the text to show.
 */
public class GameJniErrorMode implements Serializable {
    private String error_code;
    private String msg;

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
