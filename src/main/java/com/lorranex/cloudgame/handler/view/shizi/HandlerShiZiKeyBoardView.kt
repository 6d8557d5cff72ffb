/*
 * Draws four key labels over the base cross after the base has drawn itself. The labels come from
 * a fixed table chosen by type, and the listener is handed straight to the base class.
 */
package com.lorranex.cloudgame.handler.view.shizi

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet

/**
 * The eight-way cross of the keyboard, labelled with the keys of its type (1 WASD, 2 arrows, 3
 * number pad) in its up, left, down and right arms.
 */
class HandlerShiZiKeyBoardView : HandlerShiZiViewHandler {
    private var labels = LABELS.getValue(1)
    private val labelPaint = TextPaint().apply {
        color = Color.WHITE
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setShiZiType(type: Int) {
        // Unknown types fall back to WASD; invalidate redraws the view with the new labels.
        labels = LABELS[type] ?: LABELS.getValue(1)
        invalidate()
    }

    fun setOnShiZiKeyBoardListener(listener: OnShiZiMoveListener, repeatInterval: Long) {
        setOnShiZiMoveListener(listener, repeatInterval)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Label size and spacing follow the smaller side: a 200 x 200 view gives text of about 33
        // px, with the labels 65 px from the centre.
        val r = minOf(width, height) / 2f
        // Before layout there is no size, so no labels are drawn.
        if (r <= 0f) return
        labelPaint.textSize = r / 3
        val cx = width / 2f
        // drawText puts the baseline at y, so a third of the text size is added to bring the
        // glyphs near the centre line.
        val cy = height / 2f + labelPaint.textSize / 3
        val arm = r * 0.65f
        canvas.drawText(labels[0], cx, cy - arm, labelPaint)
        canvas.drawText(labels[1], cx - arm, cy, labelPaint)
        canvas.drawText(labels[2], cx, cy + arm, labelPaint)
        canvas.drawText(labels[3], cx + arm, cy, labelPaint)
    }

    /**
     * Each array has four entries, one for each drawText call in onDraw.
     */
    private companion object {
        /** up, left, down, right */
        val LABELS = mapOf(
            1 to arrayOf("W", "A", "S", "D"),
            2 to arrayOf("↑", "←", "↓", "→"),
            3 to arrayOf("8", "4", "2", "6")
        )
    }
}
