/*
 * Turns a virtual mouse click into a click event at the stored pointer position. Each coordinate
 * is read from HandlerNativeParamsUtils, reduced by one, and raised to at least the absolute
 * offset on that axis. It is then sent together with the stored VX and VY values.
 */
package com.lorranex.cloudgame.handler

import android.util.Log
import com.lorranex.cloudgame.handler.event.onVirMouseClickEvent
import com.lorranex.cloudgame.handler.sp.HandlerNativeParamsUtils
import com.lorranex.cloudgame.handler.utils.HandlerMouseEventObserver

class ActionButton6MouseObserver: HandlerMouseEventObserver{
    override fun onMouseClick(vkCode: Int, vkValue: Int, action: Int, key: Int, value: Int) {

        //坐标不小于偏移量的绝对值
        var pointerPointPX = HandlerNativeParamsUtils.getHandGameMosePointerPX() - 1f
        if(pointerPointPX < Math.abs(HandlerNativeParamsUtils.getHandGameMosePointerOffsetPX())){
            pointerPointPX = Math.abs(HandlerNativeParamsUtils.getHandGameMosePointerOffsetPX())
        }

        var pointerPointPY = HandlerNativeParamsUtils.getHandGameMosePointerPY() - 1f
        if(pointerPointPY < Math.abs(HandlerNativeParamsUtils.getHandGameMosePointerOffsetPY())){
            pointerPointPY = Math.abs(HandlerNativeParamsUtils.getHandGameMosePointerOffsetPY())
        }

        val pointerPointVX = HandlerNativeParamsUtils.getHandGameMosePointerVX()
        val pointerPointVY = HandlerNativeParamsUtils.getHandGameMosePointerVY()

        Log.e("onMouseClick","pointerPX: "+pointerPointPX+" pointerPY: "+pointerPointPY+" pointerVX: "+pointerPointVX+" pointerVY: "+pointerPointVY)

        onVirMouseClickEvent(pointerPointPX,pointerPointPY,pointerPointVX,pointerPointVY,action,key,value)
    }

    /**
     * Moves are ignored, so only clicks send events.
     */
    override fun onMouseMove(x: Int, y: Int) {

    }

}
