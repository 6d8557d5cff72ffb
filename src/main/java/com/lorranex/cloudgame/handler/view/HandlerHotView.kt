/*
 * Touch view that remembers where each touch went down and reports later moves and the release to
 * an OnTouchMoveListener, together with that start point. The listener works out any offset or
 * angle from the event and the centre. The view registers itself as both its click and its touch
 * listener, and onTouch returns false so the view's own touch handling still runs.
 */
package com.lorranex.cloudgame.handler.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.lorranex.cloudgame.handler.utils.HandlerPoint

@SuppressLint("AppCompatCustomView")
class HandlerHotView : HandlerBaseButtonView, View.OnClickListener, View.OnTouchListener {
    interface OnTouchMoveListener {
        fun onTouchMove(motionEvent: MotionEvent, centerPoint: HandlerPoint)
    }

    private var touchListener: OnTouchMoveListener? = null
    private val touchPoint by lazy {
        HandlerPoint(0.0, 0.0)
    }

    private val centerPoint by lazy {
        HandlerPoint(0.0, 0.0)
    }
    private var lastAngle: Int = 0
    private val RAD = 57.2957795

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

    override fun handleItemChanged() {
    }

    private fun initialize() {
        // Replaces the listener installed by HandlerBaseButtonView, so clicks reach the empty
        // onClick instead of handleDidSelect.
        setOnClickListener(this)
        setOnTouchListener(this)
    }

    override fun onClick(view: View?) {

    }

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        if (motionEvent == null || view == null) return false
        touchPoint.x = motionEvent.x.toDouble()
        touchPoint.y = motionEvent.y.toDouble()
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // The same HandlerPoint is reused and passed by reference, so a listener holding
                // it sees it overwritten on the next down.
                centerPoint.x = motionEvent.x.toDouble()
                centerPoint.y = motionEvent.y.toDouble()
            }

            MotionEvent.ACTION_MOVE -> {
                touchListener?.onTouchMove(motionEvent, centerPoint)
            }

            MotionEvent.ACTION_UP -> {
                touchListener?.onTouchMove(motionEvent, centerPoint)
            }
        }
        return false
    }

    fun setOnTouchMoveEvent(listener: OnTouchMoveListener) {
        touchListener = listener
    }
}
