package com.lorranex.cloudgame.handler.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

object HandlerTextViewUtils {
    /**
     * The largest text size in px, from maxSize down to minSize, at which the longest line of content
     * fits the view's width less padding on each side.
     */
    fun getTextSizeZoomByContent(view: TextView, content: String, maxSize: Int, minSize: Int, padding: Int): Int {
        val room = (view.layoutParams?.width?.takeIf { it > 0 } ?: view.width) - padding * 2
        val paint = TextPaint(view.paint)
        var size = maxSize
        while (size > minSize) {
            paint.textSize = size.toFloat()
            if (content.split("\n").all { paint.measureText(it) <= room }) break
            size--
        }
        return size
    }

    /**
     * Shows first and second one after the other, each in its own size (px) and colour.
     */
    fun setTextViewMulStyle(
        view: TextView, first: String, firstSize: Int, firstColor: Int,
        second: String, secondSize: Int, secondColor: Int
    ) {
        val text = SpannableStringBuilder(first).append(second)
        val end = first.length
        text.setSpan(AbsoluteSizeSpan(firstSize), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(firstColor), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(AbsoluteSizeSpan(secondSize), end, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(secondColor), end, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = text
    }
}
