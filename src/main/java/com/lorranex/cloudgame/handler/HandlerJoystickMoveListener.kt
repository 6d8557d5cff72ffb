package com.lorranex.cloudgame.handler

import com.lorranex.cloudgame.handler.model.HandlerButtonParams
import com.lorranex.cloudgame.handler.view.HandlerKeyboardJoystickView

class HandlerJoystickMoveListener(
    val dataParamsHandler: HandlerButtonParams,
    val isLeft: Boolean
) :
    HandlerKeyboardJoystickView.OnJoystickMoveListener {
    override fun onValueChanged(angle: Int, power: Int, direction: Int) {
        // When the button params have no name, every change is a no-op.
        dataParamsHandler.name ?: return
        if (isLeft) {
            // Only the left stick sends input, and each change starts a new thread.
            Thread {
                HandlerEventDataManager.keycodeJoystickInput(angle, power)
            }.start()
        }
    }

    override fun onBarClick(action: Int) {
    }
}
