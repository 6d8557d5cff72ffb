/*
 * Reports relative finger motion as joystick values, measuring each move from the previous event's
 * position rather than from a fixed press point. onTouch updates touchPoint and computes distance,
 * power, axis values and direction against the current centerPoint. On ACTION_MOVE it then either
 * sends these through startMove, which re-centres on the touch, or sends zeros through stopMove. A
 * delayed handler message sends zeros when no move arrives within timeout, and ACTION_UP clears
 * the centre and stops. onValueChanged receives the x axis, y axis, power and direction, in that
 * order.
 */
package com.lorranex.cloudgame.handler.view.joystick.touch

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.lorranex.cloudgame.common.ComWeakHandler
import com.lorranex.cloudgame.handler.utils.HandlerPoint
import com.lorranex.cloudgame.handler.view.HandlerBaseButtonView
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 触摸定位摇杆view
 */
class HotJoystickTouchView : HandlerBaseButtonView, View.OnTouchListener {

    constructor(context: Context) : super(context) {
        initParams(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initParams(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initParams(context)
    }

    private var mContext: Context? = null
    private val centerPoint by lazy { HandlerPoint(0.0, 0.0) }
    private val touchPoint by lazy { HandlerPoint(0.0, 0.0) }

    private var lastDirection: Int = 0
    private var lastPower: Double = 0.0
    private var lastAngleAxis_x: Double = 0.0
    private var lastAngleAxis_y: Double = 0.0
    /**
     * Stores the distance of the previous move event, so stopping needs two consecutive moves
     * under one pixel.
     */
    private var lastMoveDis: Double = 0.0


    private fun initParams(context: Context) {
        mContext = context
        this.setOnTouchListener(this)
    }

    private var mUserEventUpTime = 0L
    private val CLICKTIME = 200L
    private var isSendOnBarclick = false

    //-满格力度限制
    private var powerLimit = 5.0

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v != null && event != null) {
            touchPoint.x = event.x.toDouble()
            touchPoint.y = event.y.toDouble()

            // A centre x of exactly 0.0 counts as unset, which is the initial state and the state
            // ACTION_UP leaves. The first event then has zero offset.
            if (centerPoint.x == 0.0) {
                centerPoint.x = touchPoint.x
                centerPoint.y = touchPoint.y
            }

            //距离点
            val dis = sqrt((touchPoint.x - centerPoint.x).pow(2.0) + (touchPoint.y - centerPoint.y).pow(2.0))

            // Values are computed before the action switch, so on ACTION_DOWN they are measured
            // against the old centre. They are not sent, and the next event recomputes them.
            getJoystickParamsValue()
            Log.e(
                "HotJoystickTouchView",
                "距离=$dis   方向=$lastDirection    力度=$lastPower     角度x=$lastAngleAxis_x    角度y=$lastAngleAxis_y"
            )

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    centerPoint.x = event.x.toDouble()
                    centerPoint.y = event.y.toDouble()
                    Log.e("HotJoystickTouchView", "ACTION_DOWN=== ")
                }

                MotionEvent.ACTION_MOVE -> {
                    // Each move pushes the stop message back by timeout, 200 ms, so when move
                    // events pause for that long the handler sends a zero report.
                    mHandler.removeMessages(stopMoveJoyStick)
                    mHandler.sendEmptyMessageDelayed(stopMoveJoyStick, timeout)

                    Log.e("HotJoystickTouchView", "ACTION_MOVE=== ")
                    // Under one pixel on both this move and the previous one counts as at rest. A
                    // single sub-pixel move after a real one still goes through startMove.
                    if (dis < 1 && lastMoveDis < 1) {
                        stopMove()
                    } else {
                        startMove()
                    }
                    lastMoveDis = dis
                }

                MotionEvent.ACTION_UP -> {
                    Log.e("HotJoystickTouchView", "ACTION_UP=== ")
                    centerPoint.x = 0.0
                    centerPoint.y = 0.0

                    // The pending stop message is dropped so the handler does not send a second
                    // zero report after the one below.
                    mHandler.removeMessages(stopMoveJoyStick)
                    stopMove()
                }
            }
        }
        return false
    }

    private val stopMoveJoyStick = 1
    private val timeout = 200L
    /**
     * The lambda ignores the message and calls stopMove for anything delivered. Only
     * stopMoveJoyStick is sent to this handler here.
     */
    private val mHandler by lazy {
        ComWeakHandler {
            stopMove()
            false
        }
    }

    private fun startMove() {
        Log.e("HotJoystickTouchView", "移动")
        // Re-centring after each report makes the next move's offset the motion since this event,
        // instead of the distance from the press point.
        centerPoint.x = touchPoint.x
        centerPoint.y = touchPoint.y
        callback?.onValueChanged(
            lastAngleAxis_x,
            lastAngleAxis_y,
            lastPower,
            lastDirection
        )
    }

    fun stopMove() {
        Log.e("HotJoystickTouchView", "停止")
        lastDirection = 0
        lastAngleAxis_x = 0.0
        lastAngleAxis_y = 0.0
        lastPower = 0.0
        lastMoveDis = 0.0
        callback?.onValueChanged(
            lastAngleAxis_x,
            lastAngleAxis_y,
            lastPower,
            lastDirection
        )

        // The callback sees direction 0 for a stop, while the stored -1 lasts until the next event
        // recomputes the direction.
        lastDirection = -1
    }

    private var callback: HotJoystickTouchCallback? = null
    fun setHotJoystickCallback(hotJoystickCallback: HotJoystickTouchCallback) {
        this.callback = hotJoystickCallback
    }

    private fun getJoystickPower() {
        // Worked values: 1 px gives 0.2, which is raised to 0.4; 2.5 px gives 0.5; 10 px gives
        // 2.0, which is clamped to 1.0. A value of 0.2 px gives 0.04 and is kept, since only
        // values above 0.05 are raised.
        lastPower =
            sqrt((touchPoint.x - centerPoint.x).pow(2.0) + (touchPoint.y - centerPoint.y).pow(2.0)) / powerLimit
        Log.e(
            "HandlerJoystickViewMove",
            "getJoystickPower  lastPower${lastPower} touchPoint.x=${touchPoint}.x centerPoint.x=${centerPoint}.x touchPoint.y=${touchPoint}.y centerPoint.y=${centerPoint}.y joystickRadius=5"
        )
        // Zero power means the touch and the centre coincide, so getJoystickParamsValue also
        // returns before computing an angle.
        if (lastPower == 0.0) {
            lastDirection = 0
            lastAngleAxis_x = 0.0
            lastAngleAxis_y = 0.0
            return
        }
        if (lastPower > 0.05 && lastPower < 0.4) {
            lastPower = 0.4
        } else if (lastPower > 1.0) {
            lastPower = 1.0
        }
    }

    private fun getJoystickParamsValue() {
        getJoystickPower()
        if (lastPower == 0.0) return
        // y is flipped so that up is positive for the sector. lastAngleAxis_y equals cos(atan2(dx,
        // dy)) = screen dy / distance, so it stays positive downward: a touch 3 px right and 4 px
        // below gives x 0.6, y 0.8.
        val acos = atan2((centerPoint.y - touchPoint.y), (touchPoint.x - centerPoint.x))
        val dLabel = acos * (180 / Math.PI)
        lastAngleAxis_x = cos(acos)
        val yacos = atan2((touchPoint.x - centerPoint.x), (touchPoint.y - centerPoint.y))
        lastAngleAxis_y = cos(yacos)


        // The sectors are 45 degrees wide and numbered counterclockwise from right = 1. Boundary
        // values take the first matching branch, and anything beyond ±157.5 is left, 5.
        if (-22.5 <= dLabel && dLabel <= 22.5) { //右
            lastDirection = 1
        } else if (22.5 <= dLabel && dLabel <= 67.5) { //右上
            lastDirection = 2
        } else if (67.5 <= dLabel && dLabel <= 112.5) { //上
            lastDirection = 3
        } else if (112.5 <= dLabel && dLabel <= 157.5) { //左上
            lastDirection = 4
        } else if (-67.5 <= dLabel && dLabel <= -22.5) { //右下
            lastDirection = 8
        } else if (-112.5 <= dLabel && dLabel <= -67.5) { //下
            lastDirection = 7
        } else if (-157.5 <= dLabel && dLabel <= -112.5) { //左下
            lastDirection = 6
        } else { //左
            lastDirection = 5
        }
    }
}
