/*
 * Creates a fresh HandlerTouchManager on each call from the owner's context and root view, and
 * throws if the root view is null.
 */
package com.lorranex.cloudgame.handler

import com.lorranex.cloudgame.handler.view.touch.HandlerTouchManager

internal class HandTouchManagerProvider(private val owner:HandlerShowButtonsView):()->HandlerTouchManager{
    override fun invoke(): HandlerTouchManager {
        return HandlerTouchManager(owner.context,owner.rootView!!)
    }
}
