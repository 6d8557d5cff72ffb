package com.lorranex.cloudgame.handler.view.joystick.touch

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.lorranex.cloudgame.handler.ActionButton3JoystickMoveListener
import com.lorranex.cloudgame.handler.HandlerEventDataManager
import com.lorranex.cloudgame.handler.model.HandlerButtonParams
import com.lorranex.cloudgame.handler.sp.HandlerNativeParamsUtils
import com.lorranex.cloudgame.handler.utils.HandlerPoint
import com.lorranex.cloudgame.handler.view.HandlerJoystickView
import com.lorranex.cloudgame.handler.view.joystick.hot.HotJoystaickCallback
import com.lorranex.cloudgame.handler.view.joystick.hot.HotJoystickView

/**
 * The pad's sticks in the touch mode. Stick mode 1 (HandlerNativeParamsUtils) shows a stick at its
 * place, which a touch anywhere on the hot area (the pad's background) also moves to and drives;
 * mode 2 turns the stick's place into a swipe area whose swipes, scaled by the swipe sensitivity,
 * drive the stick.
 */
class JoystickTouchViewMoveManager(private val mContext: Context) {
    private var joyStickModel = HandlerNativeParamsUtils.getHandGameJoyStickModel()
    private var dragSensitivity = HandlerNativeParamsUtils.getHandleStickDragSensitivity()
    private var leftStick: HandlerJoystickView? = null

    /**
     * The hot area over the whole pad; in stick mode 1 a touch on it brings the left stick there.
     */
    fun showHotJoystickArea(): View {
        val hotView = HotJoystickView(mContext)
        hotView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        hotView.tag = "GAMEPAD_HOT_AREA"
        hotView.setHotJoystickCallback(object : HotJoystaickCallback {
            override fun onTouchHotJoystickEvent(tag: String, event: MotionEvent, centerPoint: HandlerPoint) {
                val stick = leftStick ?: return
                if (joyStickModel != 1) return
                val params = stick.layoutParams as? RelativeLayout.LayoutParams ?: return
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    params.leftMargin = (centerPoint.x - params.width / 2).toInt()
                    params.topMargin = (centerPoint.y - params.height / 2).toInt()
                    stick.layoutParams = params
                }
                val moved = MotionEvent.obtain(event)
                moved.setLocation(
                    event.x - params.leftMargin, event.y - params.topMargin
                )
                stick.onTouchEvent(moved)
                moved.recycle()
            }
        })
        return hotView
    }

    /**
     * The left (isLeft) or right stick of the layout, placed like the other controls: the default_
     * fields for layout 0, the user's otherwise.
     */
    fun showJoystickViewLeftRightMove(
        isLeft: Boolean, gamePadId: Int, params: HandlerButtonParams,
        quotientWidth: Double, quotientHeight: Double, minR: Double
    ): View {
        val default = gamePadId == 0
        val width = (if (default) params.default_width else params.width) * minR
        val height = (if (default) params.default_height else params.height) * minR
        val layoutParams = RelativeLayout.LayoutParams(width.toInt(), height.toInt())
        layoutParams.leftMargin =
            ((if (default) params.default_position_x else params.position_x) * quotientWidth - width / 2).toInt()
        layoutParams.topMargin =
            ((if (default) params.default_position_y else params.position_y) * quotientHeight - height / 2).toInt()
        val view: View = if (joyStickModel == 2) {
            HotJoystickTouchView(mContext).also {
                it.setHotJoystickCallback(object : HotJoystickTouchCallback {
                    override fun onValueChanged(x: Double, y: Double, power: Double, direction: Int) {
                        HandlerEventDataManager.actionVirtualJoystickData(x, y, power * dragSensitivity, isLeft)
                    }
                })
            }
        } else {
            HandlerJoystickView(mContext, isLeft).also {
                it.setOnJoystickMoveListener(
                    ActionButton3JoystickMoveListener(params, HandlerNativeParamsUtils.getHandleStickSensitivity()), 50
                )
                if (isLeft) leftStick = it
            }
        }
        view.tag = params.name
        view.visibility = if ((if (default) params.default_visible else params.visible) == 2) View.GONE else View.VISIBLE
        view.alpha = if (default) params.default_alpha else params.alpha
        view.layoutParams = layoutParams
        return view
    }

    /** The stick mode was changed in the settings; the sticks shown next take it. */
    fun switchJoyStickModel() {
        joyStickModel = HandlerNativeParamsUtils.getHandGameJoyStickModel()
        leftStick = null
    }

    /** The swipe sensitivity was changed in the settings. */
    fun sensitivityValueChanged() {
        dragSensitivity = HandlerNativeParamsUtils.getHandleStickDragSensitivity()
    }
}
