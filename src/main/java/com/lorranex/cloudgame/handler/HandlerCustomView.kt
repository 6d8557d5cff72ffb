/*
 * Lets a layout-editor button be dragged around a scrWidth x scrHeight screen by rewriting its
 * RelativeLayout margins, while a plain tap still clicks it. Set the screen size before any drag,
 * since it bounds the margins. The centre is recomputed on each drag step, and callers can also
 * preset it.
 */
package com.lorranex.cloudgame.handler

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.abs

/**
 * A button of the layout editor: it can be dragged inside the screen (scrWidth x scrHeight) by its
 * margins, and a tap still clicks it. It tells its action listener 0 when touched, 1 while dragged
 * and 2 when let go.
 */
@SuppressLint("ClickableViewAccessibility")
class HandlerCustomView : AppCompatTextView {
    /** Called with 0 on touch, 1 on drag, 2 on release. */
    fun interface OnActionEvent {
        fun setOnActionEvent(event: Int)
    }

    private var scrWidth = 0
    private var scrHeight = 0
    private var centerX = 0f
    private var centerY = 0f
    private var actionEvent: OnActionEvent? = null
    private var downRawX = 0f
    private var downRawY = 0f
    private var downLeft = 0
    private var downTop = 0
    private var dragging = false
    /**
     * Finger travel in pixels on either axis below which a move still counts as a tap; it is read
     * from the view's context at construction.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setScrWidth(width: Int) {
        scrWidth = width
    }

    fun setScrHeight(height: Int) {
        scrHeight = height
    }

    fun setCenterX(x: Float) {
        centerX = x
    }

    fun setCenterY(y: Float) {
        centerY = y
    }

    fun getCenterX(): Float = centerX

    fun getCenterY(): Float = centerY

    fun setOnActionEvent(listener: OnActionEvent) {
        actionEvent = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without RelativeLayout margins there is nothing to move, so the view acts as a plain
        // text view.
        val params = layoutParams as? RelativeLayout.LayoutParams ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                // Each move adds the total finger offset to these touch-down margins, not the
                // offset since the previous move.
                downLeft = params.leftMargin
                downTop = params.topMargin
                dragging = false
                actionEvent?.setOnActionEvent(0)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                // Once past the slop, the view stays in drag until the finger lifts; with a slop
                // of 8, a move of dx 5, dy -9 starts it.
                if (!dragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) dragging = true
                if (dragging) {
                    // Example: scrWidth 1000, width 200, downLeft 750 and dx 100 give 850, clamped
                    // to 800, so the right margin becomes 0.
                    params.leftMargin = clamp(downLeft + dx.toInt(), scrWidth - params.width)
                    params.topMargin = clamp(downTop + dy.toInt(), scrHeight - params.height)
                    params.rightMargin = scrWidth - params.leftMargin - params.width
                    params.bottomMargin = scrHeight - params.topMargin - params.height
                    layoutParams = params
                    centerX = params.leftMargin + params.width / 2f
                    centerY = params.topMargin + params.height / 2f
                    actionEvent?.setOnActionEvent(1)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                actionEvent?.setOnActionEvent(2)
                // A drag ends as a click too, so the moved button is selected and its place stored.
                if (dragging && event.actionMasked == MotionEvent.ACTION_UP) {
                    dragging = false
                    // The base view gets a cancel copy instead of the up, so it ends the press
                    // without acting on it, and the click comes only from performClick; obtain
                    // takes the copy from the event pool, hence the recycle.
                    val cancel = MotionEvent.obtain(event)
                    cancel.action = MotionEvent.ACTION_CANCEL
                    super.onTouchEvent(cancel)
                    cancel.recycle()
                    performClick()
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * A max of 0 or less, as with an unset screen size or a view wider than the screen, pins the
     * margin to 0.
     */
    private fun clamp(value: Int, max: Int): Int = if (max <= 0) 0 else value.coerceIn(0, max)
}
