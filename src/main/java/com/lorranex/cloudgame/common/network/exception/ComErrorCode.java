/*
 * Numeric codes for network failure categories, and a lookup that turns a code into a user-facing
 * message, mostly taken from string resources.
 */
package com.lorranex.cloudgame.common.network.exception;

import com.lorranex.cloudgame.R;
import com.jz.common.utils.ComBaseUtils;

public class ComErrorCode {
    /**
     * 业务层返回错误
     */
    public static final int COM_ERROR_CODE_SERVER_EXCEPTION = -1;

    /**
     * http协议错误码说明
     */
    public static final int COM_ERROR_CODE_EXCEPTION_PARSE = 1001;                     //解析错误
    public static final int COM_ERROR_CODE_EXCEPTION_NETWORK = 1002;                  //网络问题
    public static final int COM_ERROR_CODE_EXCEPTION_PROTOCOL = 1003;                //协议出错
    public static final int COM_ERROR_CODE_EXCEPTION_EMPTY = 1004;                    //服务器返回无数据
    public static final int COM_ERROR_CODE_EXCEPTION_OTHER = 1005;                    //服务器繁忙


    /**
     * errMsg starts as the server-busy string, so any code not in the switch, including
     * COM_ERROR_CODE_SERVER_EXCEPTION (-1), gets that message. EMPTY maps to the same resource on
     * purpose. OTHER returns a fixed Chinese literal instead of a resource.
     */
    public static String getExceptionMsgByCode(int code) {
        String errMsg = ComBaseUtils.getString(R.string.common_error_server_busy);
        switch (code) {
            case COM_ERROR_CODE_EXCEPTION_NETWORK:
                errMsg = ComBaseUtils.getString(R.string.common_error_network);
                break;
            case COM_ERROR_CODE_EXCEPTION_PROTOCOL:
                errMsg = ComBaseUtils.getString(R.string.common_error_protocol);
                break;
            case COM_ERROR_CODE_EXCEPTION_PARSE:
                errMsg = ComBaseUtils.getString(R.string.common_error_data_parse);
                break;
            case COM_ERROR_CODE_EXCEPTION_EMPTY:
                errMsg = ComBaseUtils.getString(R.string.common_error_server_busy);
                break;
            case COM_ERROR_CODE_EXCEPTION_OTHER:
                errMsg = "服务器繁忙，请稍后再试！!";
                break;
        }
        return errMsg;
    }
}
