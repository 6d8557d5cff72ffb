package com.lorranex.cloudgame.handler

import com.lorranex.cloudgame.handler.model.HandlerButtonParams
import com.lorranex.cloudgame.handler.view.HandlerKeyboardArrowJoystickView
import java.util.concurrent.Executors

class ActionButton11JoystickMoveListener(private val dataParams:HandlerButtonParams,private val isLeft:Boolean):HandlerKeyboardArrowJoystickView.OnJoystickMoveListener{
    override fun onValueChanged(angle: Int, power: Int, direction: Int) {
        // A null name drops the event.
        dataParams.name?:return
        // Only the left instance sends. Each move is queued in order on one shared worker thread, and locking on the Unit
        // singleton serializes sends across all instances.
        if (isLeft) sendExecutor.execute{
            synchronized(Unit){
                HandlerEventDataManager.keycodeArrowJoystickInput(angle,power)
            }
        }
    }

    private companion object {
        val sendExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onBarClick(action: Int) {

    }
}
