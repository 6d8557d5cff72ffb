package com.lorranex.cloudgame.handler.utils

import android.view.InputDevice

/**
 * The state of one XInput pad: wButtons bits, triggers L2/R2 (0..255) and sticks (-32768..32767),
 * and the Android device feeding it with the axes it reports (see HandlerUtility.getGamePadUserIndex).
 */
class HandlerGamePadInfo(var userIndex: Int = 0) {
    var wButtons = 0
    var L2 = 0
    var R2 = 0
    var LX = 0
    var LY = 0
    var RX = 0
    var RY = 0

    @Transient
    var m_Device: InputDevice? = null
    /** 1: triggers on LTRIGGER/RTRIGGER or right stick on RX/RY; 2: right stick on Z/RZ, pedals on BRAKE/GAS; 0: other */
    var m_mode = 0
    var m_hasLTRT = false
    var m_hasRXRYRZ = false
    var m_dropGasBrake = false
    var m_brakeOnLeft = true

    /**
     * Releases every button, trigger and stick; the device stays attached.
     */
    fun clear() {
        wButtons = 0
        L2 = 0
        R2 = 0
        LX = 0
        LY = 0
        RX = 0
        RY = 0
    }
}
