package com.lorranex.cloudgame.handler.utils

/**
 * What a mouse control reports: a click or wheel step at a point (type, value and state depend on
 * the control), and pointer moves.
 */
interface HandlerMouseEventObserver {
    fun onMouseClick(newX: Int, newY: Int, type: Int, value: Int, state: Int)

    fun onMouseMove(newX: Int, newY: Int)
}
