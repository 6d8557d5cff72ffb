/*
 * Mouse observer that ignores moves and passes only a click's type and value to
 * onMouseRollerEvent, dropping position and state.
 */
package com.lorranex.cloudgame.handler

import com.lorranex.cloudgame.handler.event.onMouseRollerEvent
import com.lorranex.cloudgame.handler.utils.HandlerMouseEventObserver

class HandlerChildButtonMouseObserver : HandlerMouseEventObserver {

    override fun onMouseMove(newX: Int, newY: Int) {
    }

    override fun onMouseClick(newX: Int, newY: Int, type: Int, value: Int, state: Int) {
        onMouseRollerEvent(type, value)
    }
}
