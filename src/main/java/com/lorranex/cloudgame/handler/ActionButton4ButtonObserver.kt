/*
 * Passes a button's value changes and key events straight through to the shared event functions,
 * and keeps no state of its own.
 */
package com.lorranex.cloudgame.handler

import com.lorranex.cloudgame.handler.event.onKeycodeEvent
import com.lorranex.cloudgame.handler.event.onValueChanged as sendValueChanged
import com.lorranex.cloudgame.handler.utils.HandlerButtonEventObserver

class ActionButton4ButtonObserver :HandlerButtonEventObserver{
    override fun onValueChanged(vkCode: Int, vkValue: Int, action: Int, key: Int, value: Int, userIndex: Int, mask: Int) {
        // Named arguments keep each of the seven Int values in its own slot.
        sendValueChanged(vkCode = vkCode, vkValue = vkValue, action = action, key = key, value = value, userIndex = userIndex, mask = mask)
    }

    override fun onButtonEvent(keyCode: Int, keyAction: Int) {
       onKeycodeEvent(keyCode,keyAction)
    }
}
