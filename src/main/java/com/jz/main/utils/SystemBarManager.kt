package com.jz.main.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * 统一的系统栏管理工具类
 * 用于处理状态栏、导航栏的沉浸式效果设置
 */
object SystemBarManager {
    
    /**
     * 设置布局是否延伸到状态栏
     * @param activity 当前Activity
     * @param extendToStatusBar 是否延伸到状态栏
     */
    fun setExtendToStatusBar(activity: Activity, extendToStatusBar: Boolean) {
        // This is window-wide. false lets content draw behind both the status bar and the
        // navigation bar, and true has the decor inset content for both. It also affects anything
        // set by setupImmersiveNavigationBar.
        if (extendToStatusBar) {
            // 内容延伸到状态栏下方
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        } else {
            // 内容在状态栏下方，不重叠
            WindowCompat.setDecorFitsSystemWindows(activity.window, true)
        }
    }
    
    /**
     * 设置状态栏透明
     * @param activity 当前Activity
     * @param transparent 是否透明
     */
    fun setStatusBarTransparent(activity: Activity, transparent: Boolean) {
        if (transparent) {
            activity.window.statusBarColor = android.graphics.Color.TRANSPARENT
        } else {
            activity.window.statusBarColor = android.graphics.Color.TRANSPARENT
        }
    }
    
    /**
     * 设置状态栏白天/夜间模式
     * @param activity 当前Activity
     * @param isDark 是否为深色（true表示深色背景，白色文字图标；false表示浅色背景，深色文字图标）
     */
    fun setStatusBarDayNightMode(activity: Activity, isDark: Boolean) {
        if (isDark) {
            // 深色背景模式：使用白色文字和图标
            activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility and
                    // This reads, modifies and writes back systemUiVisibility, clearing only the
                    // light-status-bar bit. Other bits, such as the light-navigation-bar flag,
                    // keep their current values.
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            // 浅色背景模式：使用深色文字和图标
            activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
    
    /**
     * 设置导航栏透明
     * @param activity 当前Activity
     * @param transparent 是否透明
     */
    fun setNavigationBarTransparent(activity: Activity, transparent: Boolean) {
        if (transparent) {
            activity.window.navigationBarColor = android.graphics.Color.TRANSPARENT
        } else {
            activity.window.navigationBarColor = android.graphics.Color.TRANSPARENT
        }
    }
    
    /**
     * 设置导航栏白天/夜间模式
     * @param activity 当前Activity
     * @param isDark 是否为深色（true表示深色背景，白色图标；false表示浅色背景，深色图标）
     */
    fun setNavigationBarDayNightMode(activity: Activity, isDark: Boolean) {
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26 (O). Below that, this call
        // changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isDark) {
                // 深色背景模式：使用白色图标
                activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility and
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            } else {
                // 浅色背景模式：使用深色图标
                activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
    }
    
    /**
     * 完整的状态栏沉浸式设置（一步完成）
     * @param activity 当前Activity
     * @param extendToStatusBar 是否延伸到状态栏
     * @param statusBarDark 状态栏是否为深色模式（true=深色背景+白色文字，false=浅色背景+深色文字）
     */
    fun setupImmersiveStatusBar(
        activity: Activity,
        extendToStatusBar: Boolean = true,
        statusBarDark: Boolean = true
    ) {
        // 1. 设置是否延伸到状态栏
        setExtendToStatusBar(activity, extendToStatusBar)
        
        // 2. 设置状态栏透明
        setStatusBarTransparent(activity, true)
        
        // 3. 设置状态栏文字和图标颜色模式
        setStatusBarDayNightMode(activity, statusBarDark)
    }
    
    /**
     * 完整的导航栏沉浸式设置（一步完成）
     * @param activity 当前Activity
     * @param extendToNavigationBar 是否延伸到导航栏
     * @param navigationBarDark 导航栏是否为深色模式（true=深色背景+白色图标，false=浅色背景+深色图标）
     */
    fun setupImmersiveNavigationBar(
        activity: Activity,
        extendToNavigationBar: Boolean = true,
        navigationBarDark: Boolean = true
    ) {
        // 1. 设置是否延伸到导航栏
        if (extendToNavigationBar) {
            // Only false is ever applied here. With extendToNavigationBar = false, the window
            // keeps whatever decor-fits setting was applied earlier, for example by
            // setupImmersiveStatusBar.
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        }
        
        // 2. 设置导航栏透明
        setNavigationBarTransparent(activity, true)
        
        // 3. 设置导航栏图标颜色模式
        setNavigationBarDayNightMode(activity, navigationBarDark)
    }
    
    /**
     * 完整的沉浸式设置（状态栏+导航栏）
     * @param activity 当前Activity
     * @param statusBarDark 状态栏是否为深色模式
     * @param navigationBarDark 导航栏是否为深色模式
     */
    fun setupFullscreenImmersive(
        activity: Activity,
        statusBarDark: Boolean = true,
        navigationBarDark: Boolean = true
    ) {
        // 设置状态栏沉浸式
        setupImmersiveStatusBar(activity, true, statusBarDark)
        
        // 设置导航栏沉浸式
        setupImmersiveNavigationBar(activity, true, navigationBarDark)
    }
    
    /**
     * 根据背景颜色自动设置状态栏样式
     * @param activity 当前Activity
     * @param backgroundColor 背景颜色（用于判断是深色还是浅色）
     * @param extendToStatusBar 是否延伸到状态栏
     */
    fun setupStatusBarByBackground(
        activity: Activity,
        backgroundColor: Int,
        extendToStatusBar: Boolean = true
    ) {
        // The value passed as isDark is isColorDark(backgroundColor), so a dark background gets
        // light icons and a light background gets dark icons.
        setExtendToStatusBar(activity, extendToStatusBar)
        setStatusBarTransparent(activity, true)
        // 判断背景颜色是深色还是浅色
        setStatusBarDayNightMode(activity, isColorDark(backgroundColor))
    }
    
    /**
     * 设置底部依赖于导航栏高度的View
     * 通过监听WindowInsets来获取导航栏高度，并动态设置View的marginBottom
     * 
     * @param rootView 根View（用于监听WindowInsets）
     * @param bottomViews 需要设置底部间距的View列表（可传多个View）
     */
    fun setupBottomNavigationBar(rootView: android.view.View, vararg bottomViews: android.view.View) {
        // This replaces any listener already set on rootView. It runs on every insets dispatch, so
        // margins follow changes such as rotation. Below API 30 (R) the margins are left
        // untouched.
        rootView.setOnApplyWindowInsetsListener { _, windowInsets ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11及以上使用WindowInsets API获取导航栏高度
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // systemBars() covers the status and navigation bars. Only the bottom edge is
                // used, which is 0 when no bar sits at the bottom.
                val bottomInset = insets.bottom
                
                // 遍历所有需要设置的View，设置marginBottom
                bottomViews.forEach { bottomView ->
                    val layoutParams = bottomView.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.bottomMargin = bottomInset
                        // The params are assigned back so the view requests a new layout. Views
                        // whose params are not MarginLayoutParams are skipped silently.
                        bottomView.layoutParams = layoutParams
                    }
                }
            }
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
    }
    
    /**
     * 设置底部依赖于导航栏高度的View（简化版，用于单个View）
     * 
     * @param rootView 根View（用于监听WindowInsets）
     * @param bottomView 需要设置底部间距的View
     */
    fun setupBottomNavigationBar(rootView: android.view.View, bottomView: android.view.View) {
        // The single view is spread into the vararg overload, so both overloads share one listener
        // setup.
        setupBottomNavigationBar(rootView, *arrayOf(bottomView))
    }
    
    /**
     * 判断颜色是否为深色
     * 使用亮度公式判断：Y = 0.299*R + 0.587*G + 0.114*B
     * 如果Y < 128，认为是深色；否则为浅色
     * 
     * @param color 颜色值
     * @return true表示深色，false表示浅色
     */
    private fun isColorDark(color: Int): Boolean {
        val red = android.graphics.Color.red(color)
        val green = android.graphics.Color.green(color)
        val blue = android.graphics.Color.blue(color)
        
        // 使用相对亮度公式
        val brightness = (red * 299 + green * 587 + blue * 114) / 1000
        // Integer weights are used and the division truncates. White (255,255,255) gives 255,
        // which is light. Pure red (255,0,0) gives 76, which is dark. Gray (128,128,128) gives
        // 128, which is light. Alpha is ignored.
        return brightness < 128
    }
}
