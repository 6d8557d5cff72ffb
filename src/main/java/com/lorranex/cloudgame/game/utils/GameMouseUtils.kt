/*
 * Clamps a slider value into a fixed range and divides it by 100 to give a mouse or stick
 * sensitivity factor.
 */
package com.lorranex.cloudgame.game.utils

object GameMouseUtils {
    /**
     * mouseSpeed:[50-500]/100F
     */
    fun getMouseSensitivityParams(process: Int): Float {
        var process = process
        if (process < 50) {
            process = 50
        }
        if (process > 500) {
            process = 500
        }
        // For example 30 is raised to 50 and gives 0.5, and 800 is capped at 500 and gives 5.0.
        return process / 100f
    }

    /**
     * stickSpeed:[10-100]/100F
     */
    fun getStickSensitivityParams(process: Int): Float {
        var process = process
        if (process < 10) {
            process = 10
        }
        if (process > 100) {
            process = 100
        }
        // Stick factors therefore run from 0.1 to 1.0.
        return process / 100f
    }
}
