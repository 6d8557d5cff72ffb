package com.lorranex.cloudgame.handler

import com.lorranex.cloudgame.handler.event.onKeycodeEvent
import com.lorranex.cloudgame.handler.event.onValueChanged
import com.lorranex.cloudgame.handler.utils.HandlerUtility
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Turns the on-screen sticks and crosses into game input: pad sticks and d-pad on the first pad,
 * keyboard sticks and crosses into key presses (down for each key that starts, up for each that
 * ends).
 */
object HandlerEventDataManager {
    private const val VK_LEFT = 37
    private const val VK_UP = 38
    private const val VK_RIGHT = 39
    private const val VK_DOWN = 40

    /** Keys (up, left, down, right) of the keyboard crosses: 1 WASD, 2 arrows, 3 number pad. */
    private val crossKeys = mapOf(
        1 to intArrayOf(87, 65, 83, 68),
        2 to intArrayOf(VK_UP, VK_LEFT, VK_DOWN, VK_RIGHT),
        3 to intArrayOf(104, 100, 98, 102)
    )

    private val wasdHeld = HashSet<Int>()
    private val arrowsHeld = HashSet<Int>()

    /**
     * The WASD stick (angle clockwise from up, power from 0).
     */
    @Synchronized
    fun keycodeJoystickInput(angle: Int, power: Int) {
        pressKeys(wasdHeld, keysOfAngle(angle, power, crossKeys.getValue(1)))
    }

    /**
     * The arrow-key stick (angle clockwise from up, power from 0).
     */
    @Synchronized
    fun keycodeArrowJoystickInput(angle: Int, power: Int) {
        pressKeys(arrowsHeld, keysOfAngle(angle, power, crossKeys.getValue(2)))
    }

    /**
     * A pad stick: x right and y down in -1..1, power 0..1 (more is taken as 1); the left stick when
     * isLeft. Pad Y grows upward.
     */
    @Synchronized
    fun actionVirtualJoystickData(x: Double, y: Double, power: Double, isLeft: Boolean) {
        val p = min(power, 1.0)
        val sx = (x * p * 0x7FFF).roundToInt()
        val sy = (-y * p * 0x7FFF).roundToInt()
        val pad = HandlerUtility.gamePads[0]
        if (isLeft) {
            pad.LX = sx
            pad.LY = sy
        } else {
            pad.RX = sx
            pad.RY = sy
        }
        onValueChanged(0, pad.wButtons, pad.L2, pad.R2, pad.LX, pad.LY, pad.RX, pad.RY)
    }

    /**
     * The pad's cross: direction 0 none, 1 right, 2 right-up ... 8 right-down (counter-clockwise).
     * Only a change of direction is sent.
     */
    @Synchronized
    fun actionVirtualShiZiData(power: Double, direction: Int, lastDirection: Int) {
        if (direction == lastDirection) return
        val pad = HandlerUtility.gamePads[0]
        pad.wButtons = (pad.wButtons and 0xF.inv()) or dpadBits(direction)
        onValueChanged(0, pad.wButtons, pad.L2, pad.R2, pad.LX, pad.LY, pad.RX, pad.RY)
    }

    /**
     * A keyboard cross of the given type (1 WASD, 2 arrows, 3 number pad): keys of lastDirection that
     * direction no longer holds go up, new ones go down.
     */
    fun keyboardCrossInput(type: Int, direction: Int, lastDirection: Int) {
        val keys = crossKeys[type] ?: return
        val now = keysOfDirection(direction, keys)
        val before = keysOfDirection(lastDirection, keys)
        (before - now).forEach { onKeycodeEvent(it, 0) }
        (now - before).forEach { onKeycodeEvent(it, 1) }
    }

    /** XInput d-pad bits: up 1, down 2, left 4, right 8. */
    private fun dpadBits(direction: Int): Int = when (direction) {
        1 -> 0x8
        2 -> 0x8 or 0x1
        3 -> 0x1
        4 -> 0x4 or 0x1
        5 -> 0x4
        6 -> 0x4 or 0x2
        7 -> 0x2
        8 -> 0x8 or 0x2
        else -> 0
    }

    /** keys are (up, left, down, right). */
    private fun keysOfDirection(direction: Int, keys: IntArray): Set<Int> {
        val bits = dpadBits(direction)
        val held = HashSet<Int>()
        if (bits and 0x1 != 0) held.add(keys[0])
        if (bits and 0x4 != 0) held.add(keys[1])
        if (bits and 0x2 != 0) held.add(keys[2])
        if (bits and 0x8 != 0) held.add(keys[3])
        return held
    }

    /** The keys (up, left, down, right) a stick at angle holds: each covers 135 degrees around its side. */
    private fun keysOfAngle(angle: Int, power: Int, keys: IntArray): Set<Int> {
        val held = HashSet<Int>()
        if (power <= 0) return held
        if (abs(angle) < 67.5) held.add(keys[0])
        if (angle < -22.5 && angle > -157.5) held.add(keys[1])
        if (abs(angle) > 112.5) held.add(keys[2])
        if (angle > 22.5 && angle < 157.5) held.add(keys[3])
        return held
    }

    private fun pressKeys(held: MutableSet<Int>, now: Set<Int>) {
        (held - now).forEach { onKeycodeEvent(it, 0) }
        (now - held).forEach { onKeycodeEvent(it, 1) }
        held.clear()
        held.addAll(now)
    }
}
