/*
 * Turns the shared press handling into a single wheel step for the mouse observer on each down;
 * releases send nothing.
 */
package com.lorranex.cloudgame.handler.view

import android.content.Context
import android.util.AttributeSet
import com.lorranex.cloudgame.handler.utils.HandlerMouseEventObserver

/**
 * An on-screen mouse wheel step: style 4 up, 5 down. Each press reports onMouseClick(x, y, 0, +1 up
 * / -1 down, 1).
 */
class HandlerGameMouseRollerView : HandlerGameControlView {
    private var eventObserver: HandlerMouseEventObserver? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setEventListener(observer: HandlerMouseEventObserver) {
        eventObserver = observer
    }

    override fun onPress(down: Boolean) {
        if (!down) return
        // Any style other than 5, including missing params, steps up.
        val step = if (getHandlerButtonDataParam()?.style == 5) -1 else 1
        // x and y are the view's left and top in its parent, not the touch point; nothing is sent
        // before setEventListener is called.
        eventObserver?.onMouseClick(x.toInt(), y.toInt(), 0, step, 1)
    }
}
