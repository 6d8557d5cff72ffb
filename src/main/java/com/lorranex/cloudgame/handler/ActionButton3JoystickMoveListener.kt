/*
 * Scales a virtual joystick's power by the configured sensitivity and passes the stick position to
 * HandlerEventDataManager, with a flag that says whether this is the left stick.
 */
package com.lorranex.cloudgame.handler

import com.lorranex.cloudgame.handler.model.HandlerButtonParams
import com.lorranex.cloudgame.handler.view.HandlerJoystickView

class ActionButton3JoystickMoveListener(private val dataParams:HandlerButtonParams,private val sensitivityValue:Float):HandlerJoystickView.OnJoystickMoveListener{
    override fun onValueChanged(x_range: Double, y_range: Double, power: Double, direction: Int) {
        // A button without a name sends nothing. For example, power 0.8 with sensitivity 1.5 is
        // sent as 1.2.
        dataParams.name?:return
        //按灵敏度缩放虚拟摇杆力度
        HandlerEventDataManager.actionVirtualJoystickData(x_range,y_range,power*sensitivityValue,dataParams.name == "GAMEPAD_LEFT_STICK")
    }

    override fun onBarClick(action: Int) {

    }

}
