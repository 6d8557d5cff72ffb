/*
 * Full-screen touch surface that turns finger gestures into mouse events for a
 * HandlerMouseEventObserver. Each event first computes the change from the previous event's local
 * position. A down reports a press at the raw screen position, and a move or a lift reports either
 * that change or the raw position. The shared onTouchState flag picks the form: 1 gives relative
 * changes, and any other value gives absolute coordinates. Clicks carry the companion's
 * mouseDefaultCode and mouseDefaultValue, with state 1 for press and 0 for release.
 */
package com.lorranex.cloudgame.handler.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.lorranex.cloudgame.handler.utils.HandlerMouseEventObserver
import com.lorranex.cloudgame.handler.utils.getScreenSizeOfDevice

@SuppressLint("AppCompatCustomView")
class HandlerTouchView : HandlerBaseButtonView, View.OnClickListener, View.OnTouchListener {
    var controlType = 1

    /**
     * Screen size from getScreenSizeOfDevice, applied as the view's width and height during
     * initialize.
     */
    lateinit var point: Point

    companion object {
        @JvmStatic
        var onTouchState = 0
        @JvmStatic
        val onTouchMoveJniCallBackPoint = Point(0, 0)
        @JvmStatic
        var mouseDefaultValue = 1
        var mouseDefaultCode = 1
    }

    private val touchPoint by lazy {
        Point(0, 0)
    }

    private val screenTouchMovePoint = Point(0, 0)
    private var eventObserverHandler: HandlerMouseEventObserver? = null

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
        setOnClickListener(this)
        setOnTouchListener(this)
        point = context.getScreenSizeOfDevice()
        setWidth(point.x)
        setHeight(point.y)
    }

    override fun onClick(view: View?) {

    }

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        motionEvent ?: return false
        view ?: return false
        // Change since the previous event: previous (100,200) and now (130,190) give (30,-10). On
        // a down, touchPoint still holds where the last gesture ended (0,0 at first), so that
        // change is not sent there.
        screenTouchMovePoint.x = motionEvent.x.toInt() - touchPoint.x
        screenTouchMovePoint.y = motionEvent.y.toInt() - touchPoint.y
        touchPoint.x = motionEvent.x.toInt()
        touchPoint.y = motionEvent.y.toInt()
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                onTouchMoveJniCallBackPoint.x = 0
                onTouchMoveJniCallBackPoint.y = 0
                // Every new gesture starts in absolute mode until onTouchState is set to 1.
                onTouchState = 0
                eventObserverHandler?.onMouseClick(
                    motionEvent.rawX.toInt(),
                    motionEvent.rawY.toInt(),
                    mouseDefaultCode,
                    mouseDefaultValue,
                    1
                )
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // In relative mode the release carries the final change in place of a screen
                // position.
                if (onTouchState == 1) {
                    eventObserverHandler?.onMouseClick(
                        screenTouchMovePoint.x,
                        screenTouchMovePoint.y,
                        mouseDefaultCode,
                        mouseDefaultValue,
                        0
                    )
                } else {
                    eventObserverHandler?.onMouseClick(
                        motionEvent.rawX.toInt(),
                        motionEvent.rawY.toInt(),
                        mouseDefaultCode,
                        mouseDefaultValue,
                        0
                    )
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (onTouchState == 1) {
                    eventObserverHandler?.onMouseMove(screenTouchMovePoint.x, screenTouchMovePoint.y)
                } else {
                    eventObserverHandler?.onMouseMove(motionEvent.rawX.toInt(), motionEvent.rawY.toInt())
                }
            }
        }
        return false
    }

    fun setOnTouchMoveEvent(observer: HandlerMouseEventObserver) {
        eventObserverHandler = observer
    }


}
