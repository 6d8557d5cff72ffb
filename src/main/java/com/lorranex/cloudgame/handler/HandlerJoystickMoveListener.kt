/*
 * Joystick listener that passes stick angle and power to
 * HandlerEventDataManager.keycodeJoystickInput on a background thread, ignoring direction and bar
 * clicks. Changes are dropped while the button params have no name.
 */
package com.lorranex.cloudgame.handler

import com.lorranex.cloudgame.handler.model.HandlerButtonParams
import com.lorranex.cloudgame.handler.view.HandlerKeyboardJoystickView
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class HandlerJoystickMoveListener(
    val dataParamsHandler: HandlerButtonParams,
    val isLeft: Boolean
) :
    HandlerKeyboardJoystickView.OnJoystickMoveListener {
    override fun onValueChanged(angle: Int, power: Int, direction: Int) {
        dataParamsHandler.name ?: return
        if (isLeft) {
            // Only the left stick sends input, and changes are sent in order on one background thread.
            inputExecutor.execute {
                HandlerEventDataManager.keycodeJoystickInput(angle, power)
            }
        }
    }

    override fun onBarClick(action: Int) {
    }

    private companion object {
        /**
         * Held in the companion, so all listeners share one queue; it is never shut down here.
         */
        val inputExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    }
}
