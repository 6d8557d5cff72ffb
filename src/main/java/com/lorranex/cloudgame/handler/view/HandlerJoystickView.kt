/*
 * Draws a ring bitmap with a knob bitmap on top and turns touch positions into stick values for
 * one listener. onTouchEvent clamps the finger's offset to the ring's radius, moves the knob,
 * redraws, and passes the offset over the radius to report, which derives the power and the
 * direction sector. A down and an up always report. A move is dropped if it comes within
 * repeatInterval of the last report. On up the knob returns to the centre, and a zero value is
 * reported before onBarClick(0).
 */
package com.lorranex.cloudgame.handler.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.handler.utils.HandlerBitmapUtils
import kotlin.math.atan2
import kotlin.math.min
import kotlin.math.sqrt

/**
 * A pad stick: the knob follows the finger inside the ring and springs back on release. It reports
 * the knob's direction as x (right) and y (down) in -1..1, its power 0..1 and the direction sector
 * (1 right, 2 right-up ... 8 right-down, 0 centre); moves no more often than the repeat interval.
 */
@SuppressLint("ClickableViewAccessibility")
class HandlerJoystickView : AppCompatTextView {
    interface OnJoystickMoveListener {
        fun onValueChanged(x_range: Double, y_range: Double, power: Double, direction: Int)

        /** 1 on press, 0 on release. */
        fun onBarClick(action: Int)
    }

    private var isLeftJoystick = true
    private var listener: OnJoystickMoveListener? = null
    /**
     * Moves that arrive sooner than this many ms after lastReport are skipped; the value is set by
     * setOnJoystickMoveListener.
     */
    private var repeatInterval = 100L
    private var lastReport = 0L
    private var knobX = 0f
    private var knobY = 0f
    /**
     * Both bitmaps are loaded by initView in each constructor, since onDraw uses them.
     */
    private lateinit var ringBitmap: Bitmap
    private lateinit var knobBitmap: Bitmap

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    /**
     * The XML constructor keeps the left knob, but this one defaults to the right knob.
     */
    constructor(context: Context, isLeft: Boolean = false) : super(context) {
        isLeftJoystick = isLeft
        initView()
    }

    private fun initView() {
        ringBitmap = HandlerBitmapUtils.getHandViewBitmapByResource(context, R.drawable.handler_joystick_select_bk)
        knobBitmap = HandlerBitmapUtils.getHandViewBitmapByResource(
            context, if (isLeftJoystick) R.drawable.handler_joy_stick_bar else R.drawable.handler_joy_stick_bar_right
        )
    }

    fun setOnJoystickMoveListener(listener: OnJoystickMoveListener, repeatInterval: Long = 100) {
        this.listener = listener
        this.repeatInterval = repeatInterval
    }

    /**
     * Half the smaller side, so the ring stays round in a view that is not square.
     */
    private val radius: Float get() = min(width, height) / 2f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        knobX = w / 2f
        knobY = h / 2f
    }

    override fun onDraw(canvas: Canvas) {
        val r = radius
        canvas.drawBitmap(ringBitmap, null, RectF(width / 2f - r, height / 2f - r, width / 2f + r, height / 2f + r), null)
        // The knob's half-size is a third of the ring's radius.
        val k = r / 3
        canvas.drawBitmap(knobBitmap, null, RectF(knobX - k, knobY - k, knobX + k, knobY + k), null)
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val r = radius
        // Before layout the radius is 0, so no knob position is tracked until the view has a size.
        if (r <= 0f) return true
        val cx = width / 2f
        val cy = height / 2f
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                var dx = event.x - cx
                var dy = event.y - cy
                val distance = sqrt(dx * dx + dy * dy)
                // Outside the ring the offset is scaled back onto its edge, which keeps dx/r and
                // dy/r within -1..1.
                if (distance > r) {
                    dx = dx * r / distance
                    dy = dy * r / distance
                }
                knobX = cx + dx
                knobY = cy + dy
                invalidate()
                val now = System.currentTimeMillis()
                // A down always reports; a move within repeatInterval of the last report only
                // redraws the knob.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    listener?.onBarClick(1)
                } else if (now - lastReport < repeatInterval) {
                    return true
                }
                lastReport = now
                report(dx / r, dy / r)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                knobX = cx
                knobY = cy
                invalidate()
                report(0f, 0f)
                listener?.onBarClick(0)
            }
        }
        return true
    }

    /** x and y are the knob's offset over the radius. */
    private fun report(x: Float, y: Float) {
        val power = min(sqrt((x * x + y * y).toDouble()), 1.0)
        if (power == 0.0) {
            listener?.onValueChanged(0.0, 0.0, 0.0, 0)
            return
        }
        val degrees = Math.toDegrees(atan2(-y.toDouble(), x.toDouble()))
        // y is negated so that up is positive, and adding 22.5 centres each 45-degree sector on
        // its direction. For x 0.6 and y -0.8 (right and up), atan2(0.8, 0.6) is about 53.1, and
        // (53.1 + 382.5) % 360 / 45 is 1.68, which gives 1 + 1 = 2, right-up.
        val direction = ((degrees + 360 + 22.5) % 360 / 45).toInt() + 1
        // Dividing by power gives the unit direction, while power carries the distance.
        listener?.onValueChanged(x / power, y / power, power, direction)
    }
}
