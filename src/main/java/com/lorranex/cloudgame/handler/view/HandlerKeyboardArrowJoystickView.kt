package com.lorranex.cloudgame.handler.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet

/**
 * The keyboard stick of the arrow keys: the WASD stick's ring and knob, labelled with arrows on the
 * left-hand instance.
 */
class HandlerKeyboardArrowJoystickView : HandlerKeyboardJoystickView {
    interface OnJoystickMoveListener : HandlerKeyboardJoystickView.OnJoystickMoveListener

    private var showArrows = false
    private val arrowPaint = TextPaint().apply {
        textSize = 28.0f
        color = Color.WHITE
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, isLeft: Boolean = false) : super(context, false) {
        showArrows = isLeft
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!showArrows) return
        val radius = width / 2 * 0.5f
        // right, down, left, up around the centre, like the WASD stick's letters
        canvas.drawText("→", width / 2f + radius, height / 2f + 10, arrowPaint)
        canvas.drawText("↓", width / 2f, height / 2f + radius + 10, arrowPaint)
        canvas.drawText("←", width / 2f - radius, height / 2f + 10, arrowPaint)
        canvas.drawText("↑", width / 2f, height / 2f - radius + 10, arrowPaint)
    }
}
