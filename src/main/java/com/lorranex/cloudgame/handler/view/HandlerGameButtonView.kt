package com.lorranex.cloudgame.handler.view

import android.content.Context
import android.util.AttributeSet
import com.lorranex.cloudgame.handler.utils.HandlerButtonEventObserver

/**
 * A key or pad button of the pad layout. A pad button (name GAMEPAD_..., GAMDPAD_...) reports its
 * params' code as its wButtons bit, or as the trigger (1025 left, 1026 right) it pulls fully; any
 * other button reports code as a keyboard key.
 */
class HandlerGameButtonView : HandlerGameControlView {
    interface OnLockListener : HandlerGameControlView.LockListener

    private var eventObserver: HandlerButtonEventObserver? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setEventListener(observer: HandlerButtonEventObserver) {
        eventObserver = observer
    }

    fun eventLockListener(listener: OnLockListener) {
        lockListener = listener
    }

    override fun onPress(down: Boolean) {
        val params = getHandlerButtonDataParam() ?: return
        val observer = eventObserver ?: return
        val action = if (down) 1 else 0
        val name = params.name ?: ""
        if (name.startsWith("GAMEPAD_") || name.startsWith("GAMDPAD_")) {
            if (params.code == 1025 || params.code == 1026) {
                observer.onValueChanged(0, 0xFF, action, params.code, 0, 0, 0)
            } else {
                observer.onValueChanged(params.code, 0, action, 0, 0, 0, params.code)
            }
        } else {
            observer.onButtonEvent(params.code, action)
        }
    }
}
