package com.lorranex.cloudgame.handler.utils

import android.content.Context
import android.graphics.Point
import android.util.SparseIntArray
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.WindowManager
import com.lorranex.cloudgame.handler.event.onValueChanged
import kotlin.math.abs

/**
 * The four XInput pads and the map from Android pad keys to their wButtons bits (1025 and 1026 stand
 * for the L2 and R2 triggers).
 */
object HandlerUtility {
    @JvmStatic
    val gamePads = Array(4) { HandlerGamePadInfo(it) }

    @JvmStatic
    val gamePadMap = SparseIntArray().apply {
        put(KeyEvent.KEYCODE_DPAD_UP, 0x0001)
        put(KeyEvent.KEYCODE_DPAD_DOWN, 0x0002)
        put(KeyEvent.KEYCODE_DPAD_LEFT, 0x0004)
        put(KeyEvent.KEYCODE_DPAD_RIGHT, 0x0008)
        put(KeyEvent.KEYCODE_BUTTON_START, 0x0010)
        put(KeyEvent.KEYCODE_BUTTON_SELECT, 0x0020)
        put(KeyEvent.KEYCODE_BUTTON_THUMBL, 0x0040)
        put(KeyEvent.KEYCODE_BUTTON_THUMBR, 0x0080)
        put(KeyEvent.KEYCODE_BUTTON_L1, 0x0100)
        put(KeyEvent.KEYCODE_BUTTON_R1, 0x0200)
        put(KeyEvent.KEYCODE_BUTTON_MODE, 0x0400)
        put(KeyEvent.KEYCODE_BUTTON_A, 0x1000)
        put(KeyEvent.KEYCODE_BUTTON_B, 0x2000)
        put(KeyEvent.KEYCODE_BUTTON_X, 0x4000)
        put(KeyEvent.KEYCODE_BUTTON_Y, 0x8000)
        put(KeyEvent.KEYCODE_BUTTON_L2, 1025)
        put(KeyEvent.KEYCODE_BUTTON_R2, 1026)
    }

    /** The wButtons bits of the on-screen pad buttons, by the label they show. */
    private val padButtonsByLabel = mapOf(
        "A" to 0x1000, "B" to 0x2000, "X" to 0x4000, "Y" to 0x8000, "LB" to 0x0100, "RB" to 0x0200,
        "LS" to 0x0040, "RS" to 0x0080, "START" to 0x0010, "BACK" to 0x0020
    )

    /**
     * The key code of the event; a pad that reports KEYCODE_UNKNOWN gets the pad key of its Linux
     * button scan code (BTN_A 304 .. BTN_THUMBR 318).
     */
    @JvmStatic
    fun getCorrectKeyCode(event: KeyEvent): Int {
        if (event.keyCode != KeyEvent.KEYCODE_UNKNOWN) {
            return event.keyCode
        }
        return when (event.scanCode) {
            304 -> KeyEvent.KEYCODE_BUTTON_A
            305 -> KeyEvent.KEYCODE_BUTTON_B
            306 -> KeyEvent.KEYCODE_BUTTON_C
            307 -> KeyEvent.KEYCODE_BUTTON_X
            308 -> KeyEvent.KEYCODE_BUTTON_Y
            309 -> KeyEvent.KEYCODE_BUTTON_Z
            310 -> KeyEvent.KEYCODE_BUTTON_L1
            311 -> KeyEvent.KEYCODE_BUTTON_R1
            312 -> KeyEvent.KEYCODE_BUTTON_L2
            313 -> KeyEvent.KEYCODE_BUTTON_R2
            314 -> KeyEvent.KEYCODE_BUTTON_SELECT
            315 -> KeyEvent.KEYCODE_BUTTON_START
            316 -> KeyEvent.KEYCODE_BUTTON_MODE
            317 -> KeyEvent.KEYCODE_BUTTON_THUMBL
            318 -> KeyEvent.KEYCODE_BUTTON_THUMBR
            else -> event.keyCode
        }
    }

    /**
     * The pad slot of a device: the one it already has, else the first free slot, which then records
     * the axes the device reports. -1 for no device or no free slot.
     */
    @JvmStatic
    @Synchronized
    fun getGamePadUserIndex(device: InputDevice?): Int {
        device ?: return -1
        gamePads.forEachIndexed { index, pad -> if (pad.m_Device?.id == device.id) return index }
        val index = gamePads.indexOfFirst { it.m_Device == null }
        if (index == -1) return -1
        val pad = gamePads[index]
        pad.clear()
        pad.m_Device = device
        val has = { axis: Int -> device.getMotionRange(axis) != null }
        pad.m_hasLTRT = has(MotionEvent.AXIS_LTRIGGER) && has(MotionEvent.AXIS_RTRIGGER)
        pad.m_hasRXRYRZ = has(MotionEvent.AXIS_RX) && has(MotionEvent.AXIS_RY)
        pad.m_dropGasBrake = !has(MotionEvent.AXIS_BRAKE) && !has(MotionEvent.AXIS_GAS) && !has(MotionEvent.AXIS_THROTTLE)
        pad.m_mode = when {
            pad.m_hasLTRT || pad.m_hasRXRYRZ -> 1
            has(MotionEvent.AXIS_Z) && has(MotionEvent.AXIS_RZ) -> 2
            else -> 0
        }
        return index
    }

    /**
     * An on-screen pad button was dragged away (press and move): whatever it held on the first pad
     * is released, and the pad state is sent again.
     */
    @JvmStatic
    fun updateGamePadButtonParam(displayName: String) {
        val bit = padButtonsByLabel[displayName.uppercase()] ?: return
        val pad = gamePads[0]
        if (pad.wButtons and bit == 0) return
        pad.wButtons = pad.wButtons and bit.inv()
        onValueChanged(0, pad.wButtons, pad.L2, pad.R2, pad.LX, pad.LY, pad.RX, pad.RY)
    }
}

/**
 * The axis value of the event (historyPos -1 for the current sample), 0 inside the device's flat
 * (dead) zone.
 */
fun getCenteredAxis(event: MotionEvent, device: InputDevice?, axis: Int, historyPos: Int): Float {
    val range = device?.getMotionRange(axis, event.source) ?: return 0f
    val value = if (historyPos < 0) event.getAxisValue(axis) else event.getHistoricalAxisValue(axis, historyPos)
    return if (abs(value) > range.flat) value else 0f
}

/**
 * The full size of the device's screen in pixels.
 */
fun Context.getScreenSizeOfDevice(): Point {
    val point = Point()
    @Suppress("DEPRECATION")
    (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(point)
    return point
}
