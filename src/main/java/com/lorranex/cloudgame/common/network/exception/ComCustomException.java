/*
 * handleException maps any Throwable from a request to a ComApiException. Its code comes from
 * ComErrorCode, its message is that code's text, and the original error is kept as the cause.
 */
package com.lorranex.cloudgame.common.network.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * Sorts a request's failure into ComErrorCode's codes.
 */
public class ComCustomException {

    public static ComApiException handleException(Throwable e) {
        int code;
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            code = ComErrorCode.COM_ERROR_CODE_EXCEPTION_PARSE;
        } else if (e instanceof HttpException) {
            // Any non-2xx reply that Retrofit raises counts here, whatever its status.
            code = ComErrorCode.COM_ERROR_CODE_EXCEPTION_PROTOCOL;
        } else if (e instanceof IOException) {
            // Timeouts and broken connections are IOExceptions, so they get the network code.
            code = ComErrorCode.COM_ERROR_CODE_EXCEPTION_NETWORK;
        } else {
            code = ComErrorCode.COM_ERROR_CODE_EXCEPTION_OTHER;
        }
        return new ComApiException(e, code, ComErrorCode.getExceptionMsgByCode(code));
    }
}
