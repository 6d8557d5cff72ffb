package com.lorranex.cloudgame.common.network.exception;

/**
 * A failed request as the observers report it: one of ComErrorCode's codes and the text to show.
 */
public class ComApiException extends Exception {
    private final int code;
    private final String displayMessage;

    public ComApiException(Throwable cause, int code, String displayMessage) {
        super(displayMessage, cause);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
