/*
 * Tag strings naming the specific event an event bus message carries, added to the shared
 * ComEventTags set. Each value spells out its own field name. GameEvents sends the loading
 * success, loading failure, exit, over, requeue, shop and time-back tags.
 */
package com.lorranex.cloudgame.game.event;

import com.lorranex.cloudgame.common.events.ComEventTags;

public class GameEventTag extends ComEventTags {
    /**
     * These fields are not final, so they are not compile-time constants and cannot serve as
     * switch case labels; their values are read at runtime.
     */
    public static String GAME_SHOW_SHOP_TAG = "GAME_SHOW_SHOP_TAG";

    //  显示手柄
    public static String GAME_SHOW_GAME_PAD_TAG = "GAME_SHOW_GAME_PAD_TAG";

    public static String GAME_MOUSE_POINTER_STATUS_JNI_EVENT_TAG = "GAME_MOUSE_POINTER_STATUS_JNI_EVENT_TAG";
    public static String GAME_MOUSE_POINTER_POSITION_CALLBACK_JNI_EVENT_TAG = "GAME_MOUSE_POINTER_POSITION_CALLBACK_JNI_EVENT_TAG";
    public static String GAME_REQUEST_KEYBOARD_JNI_EVENT_TAG = "GAME_REQUEST_KEYBOARD_JNI_EVENT_TAG";
    /**
     * Sent by sendGameOverEventMsg with an int error code as the payload.
     */
    public static String GAME_OVER_TAG = "GAME_OVER_TAG";
    public static String GAME_TIME_OUT_TAG = "GAME_TIME_OUT_TAG";
    public static String GAME_REQUEUE_TAG = "GAME_REQUEUE_TAG";
    public static String GAME_LOADING_PRESS_DIALOG_TAG = "GAME_LOADING_PRESS_DIALOG_TAG";
    public static String GAME_DEFINE_GAME_PAD_TAG = "GAME_DEFINE_GAME_PAD_TAG";

    public static String GAME_TIME_TAG = "GAME_TIME_TAG";
    /**
     * sendGameTimeEventMsg sends this tag with the time value; GAME_TIME_TAG is a different
     * string, so the two do not match each other.
     */
    public static String GAME_TIME_BACK_TAG = "GAME_TIME_BACK_TAG";

    public static String GAME_DEFINE_GAME_DEFINE_CANVAS = "GAME_DEFINE_GAME_DEFINE_CANVAS";

    public static String GAME_SDK_PAY_REQUEST_EVENT_TAG = "GAME_SDK_PAY_REQUEST_EVENT_TAG";
    public static String GAME_HAND_STICK_MODEL_EVENT_TAG = "GAME_HAND_STICK_MODEL_EVENT_TAG";
    public static String GAME_HAND_STICK_SENSITIVITY_EVENT_TAG = "GAME_HAND_STICK_SENSITIVITY_EVENT_TAG";
    public static String GAME_HAND_MOUSE_MODEL_EVENT_TAG = "GAME_HAND_MOUSE_MODEL_EVENT_TAG";
    public static String GAME_HAND_CONTROL_PATTERN_EVENT_TAG = "GAME_HAND_CONTROL_PATTERN_EVENT_TAG";
    public static String GAME_HAND_CONTROL_REFRESH_EVENT_TAG = "GAME_HAND_CONTROL_REFRESH_EVENT_TAG";
    public static String GAME_HAND_CONTROL_EDIT_EVENT_TAG = "GAME_HAND_CONTROL_EDIT_EVENT_TAG";
    public static String GAME_HAND_SENSORY_EVENT_TAG = "GAME_HAND_SENSORY_EVENT_TAG";

    /**
     * Sent with no payload, while its failure counterpart below carries a String error code.
     */
    public static String GAME_LOADING_SUCCESS_TAG = "GAME_LOADING_SUCCESS_TAG";
    public static String GAME_LOADING_FAILED_TAG = "GAME_LOADING_FAILED_TAG";
    /**
     * Sent by sendGameExitEventMsg with no payload; GAME_EXIT_DIALOG_TAG is a different string.
     */
    public static String GAME_EXIT_TAG = "GAME_EXIT_TAG";
    public static String GAME_EXIT_DIALOG_TAG = "GAME_EXIT_DIALOG_TAG";


}
