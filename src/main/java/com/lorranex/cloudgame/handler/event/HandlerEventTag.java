package com.lorranex.cloudgame.handler.event;

/**
 * Tags of the pad's input events. They go out under the index FROM_HAND_TO_GAME, which
 * GameHandlerByKeyMouseManager consumes; each value equals its field name.
 */
public class HandlerEventTag {
    public static final String FROM_HAND_TO_GAME = "FROM_HAND_TO_GAME";

    /** Event types: keys and pad, touch screen, virtual-mouse area, on-screen mouse buttons. */
    public static final String HAND_EVENT_TYPE = "HAND";
    public static final String HAND_TOUCH_EVENT_TYPE = "HAND_TOUCH_EVENT_TYPE";
    public static final String HAND_MOUSE_TOUCH_EVENT_TYPE = "HAND_MOUSE_TOUCH_EVENT_TYPE";
    public static final String HAND_VIR_KEY_MOUSE_EVENT_TYPE = "HAND_VIR_KEY_MOUSE_EVENT_TYPE";

    /** msg: the layout's JSON to save */
    public static final String HANDLER_DIALOG_SAVE_BUTTONS_DATA_PARAMETER = "HANDLER_DIALOG_SAVE_BUTTONS_DATA_PARAMETER";
    /** msg: HandlerGamePadInfo */
    public static final String HANDLER_GAME_PAD_BUTTON_EVENT_ACTION = "HANDLER_GAME_PAD_BUTTON_EVENT_ACTION";
    /** msg: HandlerGameKeycodeInfo */
    public static final String HANDLER_KEYCODE_EVENT_ACTION = "HANDLER_KEYCODE_EVENT_ACTION";
    /** msg: HandlerGameInputCodeInfo */
    public static final String HANDLER_INPUT_KEYCOCD_ENTER_CODE_TAG = "HANDLER_INPUT_KEYCOCD_ENTER_CODE_TAG";

    /** msg: HandlerMouseTouchClickEvent as JSON */
    public static final String HANDLER_MOUSE_TOUCH_CLICK_DOWN_EVENT_TAG = "HANDLER_MOUSE_TOUCH_CLICK_DOWN_EVENT_TAG";
    public static final String HANDLER_MOUSE_TOUCH_CLICK_SINGLE_EVENT_TAG = "HANDLER_MOUSE_TOUCH_CLICK_SINGLE_EVENT_TAG";
    public static final String HANDLER_MOUSE_TOUCH_CLICK_DOUBLE_EVENT_TAG = "HANDLER_MOUSE_TOUCH_CLICK_DOUBLE_EVENT_TAG";
    /** msg: HandlerMouseTouchMoveEvent as JSON */
    public static final String HANDLER_MOUSE_TOUCH_SCROL_MOVE_EVENT_TAG = "HANDLER_MOUSE_TOUCH_SCROL_MOVE_EVENT_TAG";
    public static final String HANDLER_MOUSE_TOUCH_SCROL_UP_EVENT_TAG = "HANDLER_MOUSE_TOUCH_SCROL_UP_EVENT_TAG";

    /** msg: HandlerVirMouseClickEvent as JSON */
    public static final String HANDLER_MOUSE_KEYCODE_CLICK_EVENT_TAG = "HANDLER_MOUSE_KEYCODE_CLICK_EVENT_TAG";
    /** msg: the wheel steps, positive up */
    public static final String HANDLER_MOUSE_KEYCODE_ROLLER_EVENT_TAG = "HANDLER_MOUSE_KEYCODE_ROLLER_EVENT_TAG";

    /** msg: HandlerTouchParams as JSON */
    public static final String HANDLER_TOUCH_SCREEN_CODE_TAG = "HANDLER_TOUCH_SCREEN_CODE_TAG";
}
