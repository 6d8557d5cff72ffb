package com.lorranex.cloudgame.handler.utils

/**
 * A mutable point in view pixels.
 */
class HandlerPoint(var x: Double, var y: Double) {
    override fun toString(): String = "($x, $y)"
}
