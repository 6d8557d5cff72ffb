/*
 * Holds fixed log tag strings, all beginning with JZ_, that name areas such as game, payment,
 * network and websocket.
 */
package com.lorranex.cloudgame.common.utils;

public class ComLogTags {

    /**
     * Passed to the Short methods of ComLoggerUtils these gain a further prefix, so COMMON_TAG
     * appears in the log as JZSDK_JZ_COMMON.
     */
    public static final String COMMON_TAG = "JZ_COMMON";
    public static final String GAME_TAG = "JZ_GAME";
    public static final String USER_TAG = "JZ_USER";
    public static final String AD_TAG = "JZ_AD";
    public static final String PAYMENT_TAG = "JZ_PAYMENT";
    public static final String PUSH_TAG = "JZ_PUSH";
    public static final String QUEUE_TAG = "JZ_QUEUE";
    public static final String UPGRADE_TAG = "JZ_UPGRADE";


    public static final String NETWORK_TAG = "JZ_NETWORK";
    public static final String HTTP_TAG = "JZ_HTTP";
    public static final String HANDLER_TAG = "JZ_HANDLER";
    public static final String FILE_TAG = "JZ_FILE";
    public static final String DATABASE_TAG = "JZ_DATABASE";
    public static final String ERROR_TAG = "JZ_ERROR";

    public static final String HEARTBEAT_SERVICE_TAG = "JZ_HEARTBEAT_SERVICE";

    public static final String HEARTBEAT_WEBSOCKET_TAG = "JZ_HEARTBEAT_WEBSOCKET";

    public static final String WEBSOCKET_TAG = "JZ_WEBSOCKET";
    public static final String DEBUG_TAG = "JZ_DEBUG";

}
