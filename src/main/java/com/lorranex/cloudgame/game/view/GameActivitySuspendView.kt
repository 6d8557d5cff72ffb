/*
 * A RelativeLayout that the user can drag up and down and that reports short taps as clicks. init
 * reads the screen size and installs the touch listener. onLayout records the measured size, the
 * margins and the lower limit that the listener clamps against, so the inflated child
 * iv_flash_sale_icon has to exist before the first layout. A tap counts only if it is released
 * within 150 ms of the press and at least 500 ms after the last accepted click. The listener
 * returns false, so events still reach the view's own onTouchEvent.
 */
package com.lorranex.cloudgame.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.lorranex.cloudgame.R
import com.jz.common.utils.ComDeviceUtils
import com.lorranex.cloudgame.common.utils.ComLoggerUtils

import java.util.Calendar

/**
 * 可上下拖动的悬浮视图
 */
class GameActivitySuspendView : RelativeLayout {
    private lateinit var mLeftView: ImageView
    private var mContext: Context? = null


    private var mPrevX = 0f
    private var mPrevY = 0f

    /**
     * Set on each ACTION_DOWN; isOnClickEvent measures the press length from this time.
     */
    private var mLastTouchDownTime: Long = 0

    /**
     * The longest press, in milliseconds, that still counts as a tap.
     */
    private val TOUCH_TIME_THRESHOLD = 150

    private var lastClickTime: Long = 0
    private var screenWidth = 0
    private var screenHeight = 0
    private var viewLeftMarginLeft = 0
    private var viewLeftWidth = 0
    private var viewMarginTop = 0
    /**
     * The largest y allowed while dragging, set in onLayout.
     */
    private var viewMarginBottom = 0
    private var viewWidth = 0
    private var viewHeight = 0

    private var clickListener: OnClickEvent? = null

    fun clickEventListener(listener: OnClickEvent) {
        this.clickListener = listener
    }


    interface OnClickEvent {
        fun onClick()
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet? = null) {
        mContext = context
        screenWidth = ComDeviceUtils.getScreenWH(context)[0]
        screenHeight = ComDeviceUtils.getScreenWH(context)[1]
        setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    ComLoggerUtils.getInstance().EShort("TouchListener", "MotionEvent.ACTION_DOWN")
                    mLastTouchDownTime = Calendar.getInstance().timeInMillis
                    mPrevX = event!!.rawX
                    mPrevY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    ComLoggerUtils.getInstance().EShort("TouchListener", "MotionEvent.ACTION_MOVE")
                    // 限制在上边距与底部边界之间
                    var newY: Float = y + (event!!.rawY - mPrevY)
                    // The upper limit is the top margin, read live from layoutParams. With a top
                    // margin of 100, a drag to y=40 is held at 100.
                    if (newY < ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)) {
                        newY =
                            ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0).toFloat()
                    } else if (newY > viewMarginBottom) {
                        newY = viewMarginBottom.toFloat()
                    }
                    // Setting y changes only translationY, so the layout bounds, and the limits
                    // computed in onLayout, do not change during a drag.
                    y = newY
                    // The previous raw position moves forward on every event, so each move adds
                    // only the distance since the last event.
                    mPrevX = event.rawX
                    mPrevY = event.rawY
                }
                MotionEvent.ACTION_UP -> {
                    ComLoggerUtils.getInstance().EShort("TouchListener", "MotionEvent.ACTION_UP")
                    // The && evaluates isFastDoubleClick only for presses short enough to count,
                    // so a long press never updates lastClickTime.
                    if (isOnClickEvent() && !isFastDoubleClick()) {
                        clickListener?.onClick()
                    }

                }
            }
            false
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mLeftView = findViewById(R.id.iv_flash_sale_icon)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        viewHeight = measuredHeight
        viewWidth = measuredWidth
        viewLeftWidth = mLeftView.measuredWidth
        viewLeftMarginLeft =
            (mLeftView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        viewMarginTop = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        // For example, a 2000 px screen, a 100 px top margin and a 300 px view give 1600.
        viewMarginBottom = screenHeight - viewMarginTop - viewHeight
    }

    private fun isOnClickEvent(): Boolean {
        return System.currentTimeMillis() - mLastTouchDownTime < TOUCH_TIME_THRESHOLD
    }

    /**
     * Accepts at most one click per 500 ms. With clicks at 1000, 1300 and 1600 ms, the second is
     * dropped and does not move lastClickTime, so the third is accepted.
     */
    private fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        if (time - lastClickTime < 500) {
            return true
        }
        lastClickTime = time
        return false
    }
}
