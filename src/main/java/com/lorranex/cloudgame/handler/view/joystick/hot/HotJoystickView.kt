/*
 * Turns touches on this view into calls on a HotJoystaickCallback, tagged with tagHotJoystick and
 * carrying the point where the finger went down. onTouch copies each event's coordinates into
 * touchPoint and fixes centerPoint on ACTION_DOWN. It forwards down, move, up and cancel events
 * unchanged to the callback set through setHotJoystickCallback, and with no callback set the
 * events are only recorded. getJoystickParamsValue turns the offset between the two points into a
 * length, unit axis values and one of eight direction sectors, and vibrates briefly when the
 * sector changes.
 */
package com.lorranex.cloudgame.handler.view.joystick.hot

import android.content.Context
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.jz.common.utils.ComBaseUtils
import com.lorranex.cloudgame.handler.sp.HandlerNativeParamsUtils
import com.lorranex.cloudgame.handler.utils.HandlerPoint
import com.lorranex.cloudgame.handler.view.HandlerBaseButtonView
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sqrt

class HotJoystickView : HandlerBaseButtonView, View.OnTouchListener {

    constructor(context: Context) : super(context) {
        initParams(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initParams(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initParams(context)
    }

    private var mContext: Context? = null
    private var tagHotJoystick = ""
    /**
     * Both points are changed in place on each event, so the callback receives this same
     * centerPoint object every time.
     */
    private val centerPoint by lazy { HandlerPoint(0.0, 0.0) }
    private val touchPoint by lazy { HandlerPoint(0.0, 0.0) }
    private val RAD: Double = 57.2957795

    /**
     * Holds the last direction sector, 1 to 8, from getJoystickParamsValue. A value of 0 means
     * there was no offset, and -1 means reset, which no sector matches.
     */
    private var lastDirection: Int = 0
    private var lastPower: Double = 0.0
    private var lastAngleAxis_x: Double = 0.0
    private var lastAngleAxis_y: Double = 0.0


    private var mVibrator: Vibrator? = null

    private fun initParams(context: Context) {
        mContext = context
        this.setOnTouchListener(this)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v != null && event != null) {
            touchPoint.x = event.x.toDouble()
            touchPoint.y = event.y.toDouble()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The press position becomes the joystick centre for the whole gesture, and
                    // later moves are measured from it.
                    centerPoint.x = event.x.toDouble()
                    centerPoint.y = event.y.toDouble()
                    callback?.let {
                        lastAngleAxis_x = 0.0
                        lastAngleAxis_y = 0.0
                        // Resetting to -1 makes the next computed sector count as a change, so the
                        // first direction of a new press vibrates. These resets happen only when a
                        // callback is set.
                        lastDirection = -1
                        it.onTouchHotJoystickEvent(
                            tag = tagHotJoystick,
                            event = event,
                            centerPoint = centerPoint
                        )
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    callback?.let {
                        it.onTouchHotJoystickEvent(
                            tag = tagHotJoystick,
                            event = event,
                            centerPoint = centerPoint
                        )
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    lastAngleAxis_x = 0.0
                    lastAngleAxis_y = 0.0
                    lastDirection = -1
                    callback?.let {
                        it.onTouchHotJoystickEvent(
                            tag = tagHotJoystick,
                            event = event,
                            centerPoint = centerPoint
                        )
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent still runs.
        return false
    }

    private var callback: HotJoystaickCallback? = null
    fun setHotJoystickCallback(hotJoystickCallback: HotJoystaickCallback) {
        this.callback = hotJoystickCallback
    }

    private fun getJoystickParamsValue() {
        // This is the straight-line distance in pixels between the touch and the centre, used as
        // power without scaling or clamping.
        lastPower =
            sqrt((touchPoint.x - centerPoint.x) * (touchPoint.x - centerPoint.x) + (touchPoint.y - centerPoint.y) * (touchPoint.y - centerPoint.y))
        // A touch exactly on the centre has no angle, so direction 0 and zero axes are stored and
        // the sector check and vibration are skipped.
        if (lastPower == 0.0) {
            lastDirection = 0
            lastAngleAxis_x = 0.0
            lastAngleAxis_y = 0.0
            return
        }
        var dLabel = 0.0
        // Screen y grows downward, so the y difference is taken as centre minus touch to make up
        // positive. For example, 10 px right and 10 px above gives atan2(10, 10), which is 45
        // degrees.
        val acos = atan2((centerPoint.y - touchPoint.y), (touchPoint.x - centerPoint.x))
        dLabel = acos * (180 / Math.PI)
        // The cos of the angle equals dx divided by the distance. With dx 3 and a touch 4 px below
        // the centre, the distance is 5 and this gives 0.6.
        lastAngleAxis_x = cos(acos)
        // cos(atan2(dx, dy)) equals screen dy divided by the distance, so this axis is positive
        // downward. The example above gives 4 / 5 = 0.8.
        val yacos = atan2((touchPoint.x - centerPoint.x), (touchPoint.y - centerPoint.y))
        lastAngleAxis_y = cos(yacos)

        val direction: Int
        // The sectors are 45 degrees wide and numbered counterclockwise from right = 1. A value on
        // a shared edge, such as exactly 22.5, takes the first matching branch (here 1), and
        // anything beyond ±157.5 falls through to left, 5.
        if (-22.5 <= dLabel && dLabel <= 22.5) { //右
            direction = 1
        } else if (22.5 <= dLabel && dLabel <= 67.5) { //右上
            direction = 2
        } else if (67.5 <= dLabel && dLabel <= 112.5) { //上
            direction = 3
        } else if (112.5 <= dLabel && dLabel <= 157.5) { //左上
            direction = 4
        } else if (-67.5 <= dLabel && dLabel <= -22.5) { //右下
            direction = 8
        } else if (-112.5 <= dLabel && dLabel <= -67.5) { //下
            direction = 7
        } else if (-157.5 <= dLabel && dLabel <= -112.5) { //左下
            direction = 6
        } else { //左
            direction = 5
        }
        // Vibrates for 20 ms only when the sector differs from the previous one and
        // HandlerNativeParamsUtils.getComGameShack() returns true. The service is fetched once
        // from the application context and then reused, and any failure from vibrate is printed
        // instead of thrown.
        if (direction != lastDirection && HandlerNativeParamsUtils.getComGameShack()) {
            //摇杆变化震动
            if (mVibrator == null) {
                mVibrator =
                    ComBaseUtils.getAppContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            try {
                mVibrator!!.vibrate(20)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        lastDirection = direction
    }

}
