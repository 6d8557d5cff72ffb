package com.lorranex.cloudgame.handler.utils

/**
 * What an on-screen button reports: onButtonEvent for a keyboard key (its virtual-key code, 1 down
 * / 0 up), onValueChanged for a pad button (see com.lorranex.cloudgame.handler.event.onValueChanged).
 */
interface HandlerButtonEventObserver {
    fun onValueChanged(vkCode: Int, vkValue: Int, action: Int, key: Int, value: Int, userIndex: Int, mask: Int)

    fun onButtonEvent(keyCode: Int, keyAction: Int)
}
