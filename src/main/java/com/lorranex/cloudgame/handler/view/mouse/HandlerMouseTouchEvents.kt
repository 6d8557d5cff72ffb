/*
 * Wraps each virtual-mouse gesture in a click or move event object, serialises it to JSON with
 * Gson, and sends it through sendHandEvent under the single mouse-touch event type, with a tag for
 * each gesture.
 */
package com.lorranex.cloudgame.handler.view.mouse

import com.jz.common.utils.ComGsonUtils
import com.lorranex.cloudgame.handler.event.HandlerEventTag
import com.lorranex.cloudgame.handler.event.sendHandEvent
import com.lorranex.cloudgame.handler.utils.HandlerMouseTouchClickEvent
import com.lorranex.cloudgame.handler.utils.HandlerMouseTouchMoveEvent

// The virtual-mouse area's events, with the pointer's screen position P and running position V.
// keyValue is the area's key value, which the game side does not need.

fun actSendHandMouseTouchClickDownEvent(px: Float, py: Float, vx: Float, vy: Float, clickType: Int, keyValue: Int) {
    // The click type comes from the caller here, unlike the single and double clicks, which fix
    // it.
    sendHandMouseTouchEvent(
        HandlerEventTag.HANDLER_MOUSE_TOUCH_CLICK_DOWN_EVENT_TAG, HandlerMouseTouchClickEvent(px, py, vx, vy, clickType)
    )
}

/**
 * A single click always sends click type 1.
 */
fun actSendHandMouseTouchClickSingleEvent(px: Float, py: Float, vx: Float, vy: Float, keyValue: Int) {
    sendHandMouseTouchEvent(
        HandlerEventTag.HANDLER_MOUSE_TOUCH_CLICK_SINGLE_EVENT_TAG, HandlerMouseTouchClickEvent(px, py, vx, vy, 1)
    )
}

/**
 * A double click always sends click type 2.
 */
fun actSendHandMouseTouchClickDoubleEvent(px: Float, py: Float, vx: Float, vy: Float, keyValue: Int) {
    sendHandMouseTouchEvent(
        HandlerEventTag.HANDLER_MOUSE_TOUCH_CLICK_DOUBLE_EVENT_TAG, HandlerMouseTouchClickEvent(px, py, vx, vy, 2)
    )
}

/**
 * Scroll move and scroll up send the same kind of move event and differ only in their tags; origin
 * is passed through unchanged.
 */
fun actSendHandMouseTouchScrollMoveEvent(
    px: Float, py: Float, vx: Float, vy: Float, keyValue: Int, origin: Boolean
) {
    sendHandMouseTouchEvent(
        HandlerEventTag.HANDLER_MOUSE_TOUCH_SCROL_MOVE_EVENT_TAG, HandlerMouseTouchMoveEvent(px, py, vx, vy, origin)
    )
}

fun actSendHandMouseTouchScrollUpEvent(px: Float, py: Float, vx: Float, vy: Float, keyValue: Int, origin: Boolean) {
    sendHandMouseTouchEvent(
        HandlerEventTag.HANDLER_MOUSE_TOUCH_SCROL_UP_EVENT_TAG, HandlerMouseTouchMoveEvent(px, py, vx, vy, origin)
    )
}

/**
 * Every event shares one event type and is told apart by its tag and JSON body.
 */
private fun sendHandMouseTouchEvent(tag: String, event: Any) {
    sendHandEvent(HandlerEventTag.HAND_MOUSE_TOUCH_EVENT_TYPE, tag, ComGsonUtils.GsonString(event))
}
