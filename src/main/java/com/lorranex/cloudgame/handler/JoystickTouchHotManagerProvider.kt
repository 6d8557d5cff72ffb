/*
 * Supplies a new JoystickTouchViewMoveManager, built from the owner's context, each time it is
 * invoked; the root view is not used.
 */
package com.lorranex.cloudgame.handler

import com.lorranex.cloudgame.handler.view.joystick.touch.JoystickTouchViewMoveManager

internal class JoystickTouchHotManagerProvider(private val owner:HandlerShowButtonsView):()->JoystickTouchViewMoveManager{
    override fun invoke(): JoystickTouchViewMoveManager {
        return JoystickTouchViewMoveManager(owner.context)
    }
}
