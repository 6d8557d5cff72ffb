/*
 * Switches the status bar icons between dark and light for an activity by trying three mechanisms
 * in turn: a vendor window flag set through setExtraFlags, a vendor bit in a hidden field of
 * WindowManager.LayoutParams, and the standard SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. Each reflective
 * attempt has its own catch, so a device lacking one mechanism still reaches the next, and every
 * mechanism that works on the device is applied.
 */
package com.lorranex.cloudgame.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏工具
 * 设置成黑色字体
 */
public class ComStatusBarUtil {



    /**
     * 修改状态栏字体颜色
     * <p>
     * 兼容 Miui、魅族、以及Android 6.0原生实现方案
     *
     * @param activity   需要设置的activity
     * @param darkColor 暗色
     */
    public static void setStatusBarFontIconDark(Activity activity,  boolean darkColor) {
        // 第一种方案适用于MIUI
        try {
            Window window = activity.getWindow();
            Class clazz = window.getClass();
            // Class.forName throws where this class does not exist, which ends this attempt and
            // moves on to the next one.
            @SuppressLint("PrivateApi") Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            @SuppressLint("DiscouragedPrivateApi") Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            @SuppressLint("DiscouragedPrivateApi") Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (darkColor) {    //状态栏黑色字体
                // setExtraFlags takes a value and a mask, so passing the flag as both sets it,
                // while 0 with the flag as mask clears only that bit.
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {    // 清除黑色字体
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 第二种方案适用于Flyme
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // A static constant, hence null as the instance; with value 0b0100 and bit 0b0001,
            // dark gives 0b0101 and light gives 0b0100.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (darkColor) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // Changing the field alone does not update the window; setAttributes is what makes it
            // apply the changed flags.
            window.setAttributes(lp);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // 第三种方案适用于Android6.0以上,也为默认方案
        View decorView = activity.getWindow().getDecorView();
        // activity must not be null: the earlier attempts swallow that failure, but the
        // getDecorView call just above is outside any try.
        if (decorView != null) {
            // LAYOUT_FULLSCREEN is added in both branches, so content is laid out under the status
            // bar whether the icons turn dark or light.
            int vis = decorView.getSystemUiVisibility();
            if (darkColor) {    // 深色状态栏图标
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {    // 清除深色状态栏图标
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            // 内容延伸到状态栏
            decorView.setSystemUiVisibility(vis | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

    }


}
