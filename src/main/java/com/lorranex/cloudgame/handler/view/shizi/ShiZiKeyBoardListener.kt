package com.lorranex.cloudgame.handler.view.shizi

import com.lorranex.cloudgame.handler.HandlerEventDataManager

/**
 * Presses the keys of a keyboard cross (type 1 WASD, 2 arrows, 3 number pad) as its direction
 * changes.
 */
class ShiZiKeyBoardListener(private val type: Int) : HandlerShiZiViewHandler.OnShiZiMoveListener {
    override fun onValueChanged(power: Double, direction: Int, lastDirection: Int) {
        HandlerEventDataManager.keyboardCrossInput(type, direction, lastDirection)
    }
}
