/*
 * Builds a new HandlerMouseTouchManager from the owner's context and root view on every call, and
 * throws if the root view is null.
 */
package com.lorranex.cloudgame.handler

import com.lorranex.cloudgame.handler.view.mouse.HandlerMouseTouchManager

internal class HandMouseManagerProvider(private val owner:HandlerShowButtonsView):()->HandlerMouseTouchManager{
    override fun invoke(): HandlerMouseTouchManager {
       return HandlerMouseTouchManager(owner.context,owner.rootView!!)
    }
}
