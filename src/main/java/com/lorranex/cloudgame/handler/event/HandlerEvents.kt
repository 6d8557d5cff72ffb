package com.lorranex.cloudgame.handler.event

import com.jz.common.events.EventBustUtils.ComEventBusMessage
import com.jz.common.utils.ComGsonUtils
import com.lorranex.cloudgame.common.events.EventBustUtils.ComEventBusUtils
import com.lorranex.cloudgame.handler.utils.HandlerGameKeycodeInfo
import com.lorranex.cloudgame.handler.utils.HandlerGamePadInfo
import com.lorranex.cloudgame.handler.utils.HandlerUtility
import com.lorranex.cloudgame.handler.utils.HandlerVirMouseClickEvent

/**
 * Posts one pad input event to the game screen (index FROM_HAND_TO_GAME).
 */
fun sendHandEvent(type: String, tag: String, msg: Any) {
    ComEventBusUtils.newInstance()
        .sendEvent(ComEventBusMessage<Any>(HandlerEventTag.FROM_HAND_TO_GAME, type, msg, tag))
}

/**
 * A keyboard key: its virtual-key code, 1 down / 0 up.
 */
fun onKeycodeEvent(keyCode: Int, action: Int) {
    sendHandEvent(
        HandlerEventTag.HAND_EVENT_TYPE, HandlerEventTag.HANDLER_KEYCODE_EVENT_ACTION,
        HandlerGameKeycodeInfo(keyCode, action)
    )
}

/**
 * The whole state of pad user_index; a snapshot goes out, so later changes do not reach it.
 */
fun onValueChanged(user_index: Int, wButtons: Int, L2: Int, R2: Int, LX: Int, LY: Int, RX: Int, RY: Int) {
    val info = HandlerGamePadInfo(user_index)
    info.wButtons = wButtons
    info.L2 = L2
    info.R2 = R2
    info.LX = LX
    info.LY = LY
    info.RX = RX
    info.RY = RY
    sendHandEvent(HandlerEventTag.HAND_EVENT_TYPE, HandlerEventTag.HANDLER_GAME_PAD_BUTTON_EVENT_ACTION, info)
}

/**
 * An on-screen pad button of pad userIndex went down (action 1) or up (action 0): on down the bits of
 * vkCode are set in its wButtons and trigger key (1025 left, 1026 right, as in HandlerUtility.gamePadMap)
 * goes to vkValue; on up the bits of mask are cleared and the trigger goes to value. The whole pad
 * state is sent.
 */
fun onValueChanged(vkCode: Int, vkValue: Int, action: Int, key: Int, value: Int, userIndex: Int, mask: Int) {
    val pad = HandlerUtility.gamePads[userIndex]
    val level = if (action == 1) vkValue else value
    pad.wButtons = if (action == 1) pad.wButtons or vkCode else pad.wButtons and mask.inv()
    when (key) {
        1025 -> pad.L2 = level
        1026 -> pad.R2 = level
    }
    onValueChanged(userIndex, pad.wButtons, pad.L2, pad.R2, pad.LX, pad.LY, pad.RX, pad.RY)
}

/**
 * Wheel steps of the mouse (value, positive up); type names the control and is not sent.
 */
fun onMouseRollerEvent(type: Int, value: Int) {
    sendHandEvent(
        HandlerEventTag.HAND_VIR_KEY_MOUSE_EVENT_TYPE, HandlerEventTag.HANDLER_MOUSE_KEYCODE_ROLLER_EVENT_TAG, "$value"
    )
}

/**
 * An on-screen mouse button at pointer (px, py): key is the button (1 left, 0 right, -1 middle) and
 * value 1 down / 0 up; the game side takes the running position V from the stored pointer, and
 * action names the control.
 */
fun onVirMouseClickEvent(px: Float, py: Float, vx: Float, vy: Float, action: Int, key: Int, value: Int) {
    sendHandEvent(
        HandlerEventTag.HAND_VIR_KEY_MOUSE_EVENT_TYPE, HandlerEventTag.HANDLER_MOUSE_KEYCODE_CLICK_EVENT_TAG,
        ComGsonUtils.GsonString(HandlerVirMouseClickEvent(px, py, key, value))
    )
}
