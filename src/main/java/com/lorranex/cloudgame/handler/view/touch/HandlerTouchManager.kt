/*
 * Builds the full-size touch view for touch-screen mode and turns its click and move callbacks
 * into touch events for the game. Each event is filled into a HandlerTouchParams, serialized with
 * Gson and sent through sendHandEvent under the touch-screen code tag. Every event carries the
 * root view's size next to the touch position.
 */
package com.lorranex.cloudgame.handler.view.touch

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jz.common.utils.ComGsonUtils
import com.lorranex.cloudgame.handler.event.HandlerEventTag
import com.lorranex.cloudgame.handler.event.sendHandEvent
import com.lorranex.cloudgame.handler.model.HandlerTouchParams
import com.lorranex.cloudgame.handler.utils.HandlerMouseEventObserver
import com.lorranex.cloudgame.handler.view.HandlerTouchView

/**
 * The touch-screen mode: a view over the whole pad area whose touches go to the game as touches on
 * a screen the size of the root view (action 0 down, 2 move, 1 up).
 */
class HandlerTouchManager(private val mContext: Context, private val mRootView: View) {

    fun actGetHandlerTouchView(): View {
        val touchView = HandlerTouchView(mContext)
        touchView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        touchView.setOnTouchMoveEvent(object : HandlerMouseEventObserver {
            override fun onMouseClick(newX: Int, newY: Int, type: Int, value: Int, state: Int) {
                // A click with state 1 is sent as action 0 (down), and any other state, for
                // example 0, as action 1 (up). The type and value arguments are ignored here.
                sendTouch(if (state == 1) 0 else 1, newX, newY)
            }

            override fun onMouseMove(newX: Int, newY: Int) {
                // Every move is sent as action 2 at the new position, with no check of whether a
                // down came first.
                sendTouch(2, newX, newY)
            }
        })
        return touchView
    }

    private fun sendTouch(action: Int, x: Int, y: Int) {
        val params = HandlerTouchParams()
        params.action = action
        // The size is read on each event, not once. A root view that is laid out or resized after
        // this view was made still reports its current size. Before layout the size is 0 by 0.
        params.screen_x = mRootView.width
        params.screen_y = mRootView.height
        params.touch_posx = x
        params.touch_posy = y
        sendHandEvent(
            HandlerEventTag.HAND_TOUCH_EVENT_TYPE, HandlerEventTag.HANDLER_TOUCH_SCREEN_CODE_TAG,
            ComGsonUtils.GsonString(params)
        )
    }
}
