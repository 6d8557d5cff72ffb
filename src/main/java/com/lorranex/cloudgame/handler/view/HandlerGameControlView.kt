/*
 * Turns touches on a pad-layout control into press and release calls for the subclass and, in drag
 * mode, into new margins inside its RelativeLayout parent. The params given to
 * setHandlerButtonDataParam decide the touch mode and feed setViewDataParams, so they must be set
 * first. onTouchEvent calls onPress and then the LockListener, and drag offsets the margins saved
 * at the last down. The sizes from setScrWidth and setScrHeight bound dragging; while a size is 0,
 * the parent's size is used.
 */
package com.lorranex.cloudgame.handler.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.lorranex.cloudgame.handler.model.HandlerButtonParams
import kotlin.math.abs

/**
 * An on-screen control of the pad layout. Its button params decide how a touch acts (operation):
 * 3 locks, each tap toggling between held and released; 2 presses and lets the control be dragged
 * while held; anything else presses on down and releases on up.
 */
@SuppressLint("ClickableViewAccessibility")
abstract class HandlerGameControlView : AppCompatTextView {
    /** The lock and drag callbacks; both do nothing unless overridden. */
    interface LockListener {
        fun onLock(isLock: Boolean) {}

        fun onClickHandle(view: View, isMove: Boolean) {}
    }

    private var dataParam: HandlerButtonParams? = null
    protected var lockListener: LockListener? = null
    /**
     * Drag bounds in px; 0 means the parent's width or height is used instead.
     */
    private var maxWidth = 0
    private var maxHeight = 0
    private var isLock = false
    /**
     * Whether the current touch went past the touch slop; it is reset on each non-lock down and
     * passed to onClickHandle on up.
     */
    private var moved = false
    private var downRawX = 0f
    private var downRawY = 0f
    private var downLeft = 0
    private var downTop = 0
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setHandlerButtonDataParam(params: HandlerButtonParams) {
        dataParam = params
    }

    fun getHandlerButtonDataParam(): HandlerButtonParams? = dataParam

    fun setScrWidth(width: Int) {
        maxWidth = width
    }

    fun setScrHeight(height: Int) {
        maxHeight = height
    }

    /** The control went down (true) or up (false). */
    protected abstract fun onPress(down: Boolean)

    /**
     * Sizes and places the control from its params like the other pad controls: the default_ fields
     * for layout 0, the user's fields otherwise; sizes scale by minR, the centre by each axis.
     */
    fun setViewDataParams(gamePadId: Int, quotientWidth: Double, quotientHeight: Double, minR: Double): RelativeLayout.LayoutParams {
        // Throws if no params were set, so setHandlerButtonDataParam must come first.
        val p = dataParam!!
        val default = gamePadId == 0
        val width = (if (default) p.default_width else p.width) * minR
        val height = (if (default) p.default_height else p.height) * minR
        // The margins put the control's centre at the scaled position: position_x 0.5 with
        // quotientWidth 1920 and width 200 gives a left margin of 960 - 100 = 860.
        val left = (if (default) p.default_position_x else p.position_x) * quotientWidth - width / 2
        val top = (if (default) p.default_position_y else p.position_y) * quotientHeight - height / 2
        // A visible value of 2 hides the control and frees its space; any other value shows it.
        visibility = if ((if (default) p.default_visible else p.visible) == 2) View.GONE else View.VISIBLE
        alpha = if (default) p.default_alpha else p.alpha
        val params = RelativeLayout.LayoutParams(width.toInt(), height.toInt())
        params.leftMargin = left.toInt()
        params.topMargin = top.toInt()
        layoutParams = params
        return params
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without params the control acts as a plain press and release.
        val operation = dataParam?.operation ?: 1
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                // Lock mode acts on down only; the up below just clears the pressed look.
                if (operation == 3) {
                    isLock = !isLock
                    onPress(isLock)
                    lockListener?.onLock(isLock)
                } else {
                    moved = false
                    // Raw screen coordinates are used because the view moves while it is dragged,
                    // which would shift event.x and event.y.
                    downRawX = event.rawX
                    downRawY = event.rawY
                    (layoutParams as? RelativeLayout.LayoutParams)?.let {
                        downLeft = it.leftMargin
                        downTop = it.topMargin
                    }
                    onPress(true)
                }
            }
            MotionEvent.ACTION_MOVE -> if (operation == 2) drag(event)
            // Cancel releases like up, so a key is not left held when the gesture is taken away.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                if (operation != 3) {
                    onPress(false)
                    lockListener?.onClickHandle(this, moved)
                }
            }
        }
        // Consuming every event keeps this gesture's move and up events coming to this view.
        return true
    }

    private fun drag(event: MotionEvent) {
        val params = layoutParams as? RelativeLayout.LayoutParams ?: return
        val dx = event.rawX - downRawX
        val dy = event.rawY - downRawY
        // Moves within the touch slop of the down are ignored until the first larger one; after
        // that every move drags.
        if (!moved && abs(dx) <= touchSlop && abs(dy) <= touchSlop) return
        moved = true
        val parentView = parent as? View
        val maxLeft = (if (maxWidth > 0) maxWidth else parentView?.width ?: 0) - params.width
        val maxTop = (if (maxHeight > 0) maxHeight else parentView?.height ?: 0) - params.height
        // The upper bound is floored at 0 because coerceIn throws when its maximum is below its
        // minimum, as with a control wider than the bounds; bounds of 1920 and a width of 200
        // allow a left margin of 0..1720.
        params.leftMargin = (downLeft + dx.toInt()).coerceIn(0, maxOf(maxLeft, 0))
        params.topMargin = (downTop + dy.toInt()).coerceIn(0, maxOf(maxTop, 0))
        layoutParams = params
    }
}
