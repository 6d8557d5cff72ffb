/*
 * Configures an Activity window's system bars: whether content is laid out behind them, their
 * colors, whether their icons are light or dark, and the bottom margins of chosen views from the
 * window insets. The combined setup functions call the single-purpose ones in a fixed order:
 * layout fitting, then transparency, then icon mode. All calls share the window's decor-fits flag
 * and the decor view's systemUiVisibility bits, so a later call overrides an earlier one.
 */
package com.jz.common.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * 系统状态栏和导航栏管理工具类
 * 支持白天/黑夜模式切换、透明效果、底部导航栏边距调整
 */
object SystemBarManager {

    /**
     * 设置是否让内容延伸到状态栏下方
     *
     * @param activity 当前Activity
     * @param extendToStatusBar true表示内容延伸到状态栏下方，false表示内容不延伸
     */
    fun setExtendToStatusBar(activity: Activity, extendToStatusBar: Boolean) {
        // WindowCompat.setDecorFitsSystemWindows applies to the whole window, so false lets
        // content draw under the navigation bar as well, and true restores fitting for both bars.
        if (extendToStatusBar) {
            // 内容延伸到状态栏下方
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        } else {
            // 内容不延伸到状态栏下方（默认行为）
            WindowCompat.setDecorFitsSystemWindows(activity.window, true)
        }
    }

    /**
     * 设置状态栏透明
     *
     * @param activity 当前Activity
     * @param transparent 两种情况下状态栏均设为透明
     */
    fun setStatusBarTransparent(activity: Activity, transparent: Boolean) {
        if (transparent) {
            // 设置状态栏透明
            @Suppress("DEPRECATION")
            activity.window.statusBarColor = Color.TRANSPARENT
        } else {
            // 同样设为透明
            activity.window.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * 设置状态栏白天/黑夜模式
     *
     * @param activity 当前Activity
     * @param isDark true表示黑夜模式（浅色文字），false表示白天模式（深色文字）
     */
    fun setStatusBarDayNightMode(activity: Activity, isDark: Boolean) {
        // Only the light-status-bar bit is cleared or set; the and/or masks keep every other flag
        // already on the decor view. A clear bit gives light icons and a set bit gives dark icons.
        if (isDark) {
            // 黑夜模式：状态栏文字为浅色
            activity.window.decorView.systemUiVisibility =
                activity.window.decorView.systemUiVisibility and
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            // 白天模式：状态栏文字为深色
            activity.window.decorView.systemUiVisibility =
                activity.window.decorView.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * 设置导航栏透明
     *
     * @param activity 当前Activity
     * @param transparent 两种情况下导航栏均设为透明
     */
    fun setNavigationBarTransparent(activity: Activity, transparent: Boolean) {
        if (transparent) {
            // 设置导航栏透明
            @Suppress("DEPRECATION")
            activity.window.navigationBarColor = Color.TRANSPARENT
        } else {
            // 同样设为透明
            activity.window.navigationBarColor = Color.TRANSPARENT
        }
    }

    /**
     * 设置导航栏白天/黑夜模式
     *
     * @param activity 当前Activity
     * @param isDark true表示黑夜模式（浅色按钮），false表示白天模式（深色按钮）
     */
    fun setNavigationBarDayNightMode(activity: Activity, isDark: Boolean) {
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists from API 26, so on older devices this method
        // changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isDark) {
                // 黑夜模式：导航栏按钮为浅色
                activity.window.decorView.systemUiVisibility =
                    activity.window.decorView.systemUiVisibility and
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            } else {
                // 白天模式：导航栏按钮为深色
                activity.window.decorView.systemUiVisibility =
                    activity.window.decorView.systemUiVisibility or
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
    }

    /**
     * 综合设置状态栏沉浸效果（延伸 + 透明 + 白天/黑夜模式）
     *
     * @param activity 当前Activity
     * @param extendToStatusBar 是否延伸到状态栏下方
     * @param statusBarDark true表示黑夜模式（浅色文字），false表示白天模式（深色文字）
     */
    fun setupImmersiveStatusBar(
        activity: Activity,
        extendToStatusBar: Boolean = true,
        statusBarDark: Boolean = true
    ) {
        setExtendToStatusBar(activity, extendToStatusBar)
        setStatusBarTransparent(activity, true)
        setStatusBarDayNightMode(activity, statusBarDark)
    }

    /**
     * 综合设置导航栏沉浸效果（延伸 + 透明 + 白天/黑夜模式）
     *
     * @param activity 当前Activity
     * @param extendToNavigationBar 是否延伸到导航栏下方
     * @param navigationBarDark true表示黑夜模式（浅色按钮），false表示白天模式（深色按钮）
     */
    fun setupImmersiveNavigationBar(
        activity: Activity,
        extendToNavigationBar: Boolean = true,
        navigationBarDark: Boolean = true
    ) {
        // When this is false, the window's fit setting is left as it is rather than set back to
        // true, so an earlier edge-to-edge call stays in effect.
        if (extendToNavigationBar) {
            // 内容延伸到导航栏下方
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        }
        setNavigationBarTransparent(activity, true)
        setNavigationBarDayNightMode(activity, navigationBarDark)
    }

    /**
     * 设置完整的沉浸式全屏（状态栏 + 导航栏）
     *
     * @param activity 当前Activity
     * @param statusBarDark 状态栏是否为黑夜模式
     * @param navigationBarDark 导航栏是否为黑夜模式
     */
    fun setupFullscreenImmersive(
        activity: Activity,
        statusBarDark: Boolean = true,
        navigationBarDark: Boolean = true
    ) {
        // The status bar is set up first and then the navigation bar; both pass true for
        // extending, so the window ends up edge-to-edge with both bars transparent.
        setupImmersiveStatusBar(activity, true, statusBarDark)
        setupImmersiveNavigationBar(activity, true, navigationBarDark)
    }

    /**
     * 根据背景颜色自动设置状态栏模式
     *
     * @param activity 当前Activity
     * @param backgroundColor 背景颜色
     * @param extendToStatusBar 是否延伸到状态栏
     */
    fun setupStatusBarByBackground(
        activity: Activity,
        backgroundColor: Int,
        extendToStatusBar: Boolean = true
    ) {
        setExtendToStatusBar(activity, extendToStatusBar)
        setStatusBarTransparent(activity, true)

        // 根据背景颜色判断是深色还是浅色
        val isDarkBackground = isColorDark(backgroundColor)
        // A dark background gives true here, which clears the light flag so the icons turn light.
        // For example, 0xFF336699 has a brightness of 92 and counts as dark.
        setStatusBarDayNightMode(activity, isDarkBackground)
    }

    /**
     * 为底部导航栏设置动态边距（适配不同设备的底部导航栏高度）
     *
     * @param rootView 根视图
     * @param bottomViews 需要设置边距的底部视图（可以传入多个视图）
     */
    fun setupBottomNavigationBar(rootView: View, vararg bottomViews: View) {
        // A View holds only one OnApplyWindowInsetsListener, so calling this again on the same
        // root replaces the earlier listener and its list of views.
        rootView.setOnApplyWindowInsetsListener { _, windowInsets ->
            // Android 11+ 才调整边距
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The platform WindowInsets.getInsets(int) used here exists from API 30, which is
                // why the check above guards it; below that level the margins are never touched.
                val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

                // 为每个底部视图设置边距
                bottomViews.forEach { view ->
                    val params = view.layoutParams
                    // Views whose layout params have no margins are skipped. Reassigning
                    // layoutParams requests a layout, and the bottom margin replaces any value set
                    // in XML instead of being added to it.
                    if (params is ViewGroup.MarginLayoutParams) {
                        params.bottomMargin = systemBars.bottom
                        view.layoutParams = params
                    }
                }
            }

            // The insets are returned unconsumed, so the root's children still receive them during
            // dispatch.
            windowInsets
        }
    }

    /**
     * 为底部导航栏设置动态边距（简化版，处理单个底部视图）
     *
     * @param rootView 根视图
     * @param bottomView 底部视图（导航栏、按钮容器等）
     */
    fun setupBottomNavigationBar(rootView: View, bottomView: View) {
        // Spreads the single view into the vararg overload, so both overloads share one listener
        // setup.
        setupBottomNavigationBar(rootView, *arrayOf(bottomView))
    }

    /**
     * 判断颜色是否为深色
     *
     * @param color 颜色值
     * @return true表示颜色为深色
     */
    private fun isColorDark(color: Int): Boolean {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        // 使用亮度公式计算
        val brightness = (red * 299 + green * 587 + blue * 114) / 1000
        // Alpha is ignored and integer division truncates. Gray 0xFF888888 gives 136 and is not
        // dark; 0xFF336699 gives (15249 + 59874 + 17442) / 1000 = 92 and is dark. The weights sum
        // to 1000, so the result stays within 0..255.
        return brightness < 128
    }
}
