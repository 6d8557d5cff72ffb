/*
 * Reads and writes the pad's settings as single values through ComSPUtils, each under its own
 * fixed key and with a default for when nothing is stored. Values go in as given and come back as
 * stored, since no setter checks a range. Pointer positions are kept as X/Y pairs: screen position
 * P, running position V and the offset. Each coordinate has its own key, so a caller updating a
 * point writes both halves.
 */
package com.lorranex.cloudgame.handler.sp;

import com.lorranex.cloudgame.common.preferences.ComSPUtils;
import com.lorranex.cloudgame.common.sp.ComSPHelper;
import com.jz.common.utils.ComBaseUtils;

/**
 * Static accessors over ComSPUtils for the pad: mouse mode and sensitivity, the pointer's screen
 * position P, its running position V and the video offset, the stick mode and sensitivities. The
 * pad layouts, key descriptions and vibration switch are ComSPHelper's.
 */
public class HandlerNativeParamsUtils extends ComSPHelper {

    /**
     * 鼠标模式：0 关闭，1 触屏，2 指针，3 原始
     */
    public static void putHandGameMoseModel(int model) {
        // Any int is stored as given.
        ComSPUtils.putInt(ComBaseUtils.getAppContext(), "HAND_GAME_MOUSE_MODEL", model);
    }

    public static int getHandGameMoseModel() {
        // Unset reads as 0, mouse off.
        return ComSPUtils.getInt(ComBaseUtils.getAppContext(), "HAND_GAME_MOUSE_MODEL", 0);
    }

    /**
     * 鼠标灵敏度，0.5 - 5.0
     */
    public static void putHandlerMouseSensitivity(float sensitivity) {
        ComSPUtils.putFloat(ComBaseUtils.getAppContext(), "HAND_GAME_MOUSE_SENSITIVITY", sensitivity);
    }

    public static float getHandlerMouseSensitivity() {
        // Unset reads as 1, inside the 0.5 to 5.0 range.
        return ComSPUtils.getFloat(ComBaseUtils.getAppContext(), "HAND_GAME_MOUSE_SENSITIVITY", 1f);
    }

    public static void putHandGameMosePointerPX(float value) {
        ComSPUtils.putFloat(ComBaseUtils.getAppContext(), "HAND_GAME_MOUSE_POINTER_PX", value);
    }

    /**
     * Like every pointer value, an unsaved one reads as 0, so a pointer never stored sits at the
     * origin (0, 0).
     */
    public static float getHandGameMosePointerPX() {
        return ComSPUtils.getFloat(ComBaseUtils.getAppContext(), "HAND_GAME_MOUSE_POINTER_PX", 0f);
    }

    public static void putHandGameMosePointerPY(float value) {
        ComSPUtils.putFloat(ComBaseUtils.getAppContext(), "HAND_GAME_MOUSE_POINTER_PY", value);
    }

    public static float getHandGameMosePointerPY() {
        return ComSPUtils.getFloat(ComBaseUtils.getAppContext(), "HAND_GAME_MOUSE_POINTER_PY", 0f);
    }

    public static void putHandGameMosePointerVX(float value) {
        ComSPUtils.putFloat(ComBaseUtils.getAppContext(), "HAND_GAME_MOUSE_POINTER_VX", value);
    }

    public static float getHandGameMosePointerVX() {
        return ComSPUtils.getFloat(ComBaseUtils.getAppContext(), "HAND_GAME_MOUSE_POINTER_VX", 0f);
    }

    public static void putHandGameMosePointerVY(float value) {
        ComSPUtils.putFloat(ComBaseUtils.getAppContext(), "HAND_GAME_MOUSE_POINTER_VY", value);
    }

    public static float getHandGameMosePointerVY() {
        return ComSPUtils.getFloat(ComBaseUtils.getAppContext(), "HAND_GAME_MOUSE_POINTER_VY", 0f);
    }

    public static void putHandGameMosePointerOffsetPX(float value) {
        ComSPUtils.putFloat(ComBaseUtils.getAppContext(), "HAND_GAME_MOUSE_POINTER_OFFSET_PX", value);
    }

    public static float getHandGameMosePointerOffsetPX() {
        return ComSPUtils.getFloat(ComBaseUtils.getAppContext(), "HAND_GAME_MOUSE_POINTER_OFFSET_PX", 0f);
    }

    public static void putHandGameMosePointerOffsetPY(float value) {
        ComSPUtils.putFloat(ComBaseUtils.getAppContext(), "HAND_GAME_MOUSE_POINTER_OFFSET_PY", value);
    }

    public static float getHandGameMosePointerOffsetPY() {
        return ComSPUtils.getFloat(ComBaseUtils.getAppContext(), "HAND_GAME_MOUSE_POINTER_OFFSET_PY", 0f);
    }

    /**
     * 摇杆模式：1 固定摇杆，2 滑动摇杆
     */
    public static void putHandGameJoyStickModel(int model) {
        ComSPUtils.putInt(ComBaseUtils.getAppContext(), "HAND_GAME_JOYSTICK_MODEL", model);
    }

    public static int getHandGameJoyStickModel() {
        // Unset reads as 1, the fixed stick.
        return ComSPUtils.getInt(ComBaseUtils.getAppContext(), "HAND_GAME_JOYSTICK_MODEL", 1);
    }

    /**
     * 摇杆灵敏度（按摇杆力度缩放）
     */
    public static void putHandleStickSensitivity(float sensitivity) {
        ComSPUtils.putFloat(ComBaseUtils.getAppContext(), "HAND_GAME_STICK_SENSITIVITY", sensitivity);
    }

    public static float getHandleStickSensitivity() {
        // Unset reads as 1.
        return ComSPUtils.getFloat(ComBaseUtils.getAppContext(), "HAND_GAME_STICK_SENSITIVITY", 1f);
    }

    /**
     * 滑动摇杆灵敏度，0.1 - 1.0
     */
    public static void putHandleStickDragSensitivity(float sensitivity) {
        ComSPUtils.putFloat(ComBaseUtils.getAppContext(), "HAND_GAME_STICK_DRAG_SENSITIVITY", sensitivity);
    }

    public static float getHandleStickDragSensitivity() {
        // Unset reads as 1, the top of the 0.1 to 1.0 range.
        return ComSPUtils.getFloat(ComBaseUtils.getAppContext(), "HAND_GAME_STICK_DRAG_SENSITIVITY", 1f);
    }

    /**
     * 是否显示按键说明
     */
    public static boolean getHandGameKeysDes() {
        // Only forwards to ComSPHelper's getGameKeysDes, so both names read the same stored
        // switch.
        return getGameKeysDes();
    }
}
