/*
 * Maps a control's press and release to mouse button events for the observer: one event on down
 * and one on up, or one per toggle in lock mode.
 */
package com.lorranex.cloudgame.handler.view

import android.content.Context
import android.util.AttributeSet
import com.lorranex.cloudgame.handler.utils.HandlerMouseEventObserver

/**
 * An on-screen mouse button: style 6 left, 7 middle, 8 right. It reports onMouseClick(x, y, 0,
 * button, 1 down / 0 up) with button 1 left, -1 middle, 0 right.
 */
class HandlerGameMouseView : HandlerGameControlView {
    interface OnLockListener : HandlerGameControlView.LockListener

    private var eventObserver: HandlerMouseEventObserver? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setEventListener(observer: HandlerMouseEventObserver) {
        eventObserver = observer
    }

    fun eventLockListener(listener: OnLockListener) {
        lockListener = listener
    }

    override fun onPress(down: Boolean) {
        // Styles other than 7 and 8, including missing params, report the left button.
        val button = when (getHandlerButtonDataParam()?.style) {
            7 -> -1
            8 -> 0
            else -> 1
        }
        // The position sent is the view's top-left in its parent, not where the finger touched.
        eventObserver?.onMouseClick(x.toInt(), y.toInt(), 0, button, if (down) 1 else 0)
    }
}
