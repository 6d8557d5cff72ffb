package com.lorranex.cloudgame.handler

import com.lorranex.cloudgame.handler.model.HandlerButtonParams
import com.lorranex.cloudgame.handler.view.HandlerKeyboardArrowJoystickView

class ActionButton11JoystickMoveListener(private val dataParams:HandlerButtonParams,private val isLeft:Boolean):HandlerKeyboardArrowJoystickView.OnJoystickMoveListener{
    override fun onValueChanged(angle: Int, power: Int, direction: Int) {
        // A null name drops the event.
        dataParams.name?:return
        // Only the left instance sends. Each move starts a new thread, and locking on the Unit
        // singleton serializes sends across all instances.
        if (isLeft) Thread{
            synchronized(Unit){
                HandlerEventDataManager.keycodeArrowJoystickInput(angle,power)
            }
        }.start()
    }

    override fun onBarClick(action: Int) {

    }
}
