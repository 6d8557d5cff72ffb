package com.lorranex.cloudgame.handler.view.joystick.touch

/**
 * The step of a swipe: x right and y down of its unit direction, power 0..1, direction sector (1
 * right ... 8 right-down, 0 stopped).
 */
interface HotJoystickTouchCallback {
    fun onValueChanged(x: Double, y: Double, power: Double, direction: Int)
}
