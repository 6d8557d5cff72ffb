package com.lorranex.cloudgame.handler.view.joystick.hot

import android.view.MotionEvent
import com.lorranex.cloudgame.handler.utils.HandlerPoint

/**
 * A touch of a hot area (down, move, up): the area's tag and the point where the touch went down.
 */
interface HotJoystaickCallback {
    fun onTouchHotJoystickEvent(tag: String, event: MotionEvent, centerPoint: HandlerPoint)
}
