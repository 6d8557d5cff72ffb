/*
 * Base for the app's activities. It runs a fixed startup sequence, wraps system bar and toolbar
 * helpers, and reacts to two global EventBus messages. onCreate registers with the event bus, then
 * calls the initializeActivity and initializeDataBinding hooks, then applies status bar spacing;
 * onDestroy unregisters. Because spacing runs after both hooks, calling disableStatusBarSpacing
 * inside a hook still takes effect. Token-expired messages pass through a process-wide flag in the
 * companion object, so only the foreground activity runs performTokenExpiredActions, and repeats
 * are dropped for two seconds afterwards. Payment-result messages are parsed from JSON and call
 * refreshUserInfo when the status is "2".
 */
package com.jz.common.base.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.jz.common.events.EventBustUtils.ComEventBusMessage
import com.jz.common.events.EventBustUtils.ComEventBusUtils
import com.jz.common.model.WebSocketPayResulModel
import com.jz.common.utils.ActivityManager
import com.jz.common.utils.ComGsonUtils
import com.jz.common.utils.ComLoggerUtils
import com.jz.common.utils.SystemBarManager
import com.jz.common.utils.SystemUIUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 基础Activity类
 * 提供统一的事件处理和状态栏设置
 */
abstract class BaseActivity : AppCompatActivity() {

    companion object {
        // 全局标志，防止多个Activity同时处理过期事件
        @Volatile
        private var isHandlingTokenExpired = false
    }

    // 是否已初始化
    protected var isInitialized = false

    // 是否已销毁
    protected var isActivityDestroyed = false

    // 是否启用状态栏间距
    protected var isStatusBarSpacingEnabled = true

    /**
     * The steps run in a fixed order: register, initializeActivity, initializeDataBinding, then
     * spacing. Events can therefore arrive before the hooks have finished.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 注册事件总线
        ComEventBusUtils.newInstance().register(this)

        // 初始化Activity
        initializeActivity()

        // 初始化数据绑定
        initializeDataBinding()

        // 设置状态栏间距（如果启用）
        setupStatusBarSpacingIfEnabled()

        // Stays false while the hooks and spacing run, and becomes true only once all of them
        // complete.
        isInitialized = true
    }

    override fun onStart() {
        super.onStart()
        ComLoggerUtils.d("BaseActivity", "onStart: ${this::class.java.simpleName}")
    }

    override fun onResume() {
        super.onResume()
        ComLoggerUtils.d("BaseActivity", "onResume: ${this::class.java.simpleName}")
    }

    override fun onPause() {
        super.onPause()
        ComLoggerUtils.d("BaseActivity", "onPause: ${this::class.java.simpleName}")
    }

    override fun onStop() {
        super.onStop()
        ComLoggerUtils.d("BaseActivity", "onStop: ${this::class.java.simpleName}")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering after super.onDestroy means events can still be delivered while super
        // runs. The handlers guard against this with isActivityDestroyed and isFinishing.
        ComEventBusUtils.newInstance().unregister(this)
        ComLoggerUtils.d("BaseActivity", "onDestroy: ${this::class.java.simpleName}")
        // Read by both event handlers to skip work on a destroyed activity.
        isActivityDestroyed = true
    }

    // ===== 状态栏和导航栏配置方法 =====

    /**
     * 设置状态栏（基本配置）
     * @param extendToStatusBar 是否让内容延伸到状态栏
     * @param statusBarTransparent 是否设置状态栏透明
     * @param statusBarDark 状态栏图标颜色（true=深色图标，false=浅色图标）
     */
    protected fun setupStatusBar(
        extendToStatusBar: Boolean = true,
        statusBarTransparent: Boolean = true,
        statusBarDark: Boolean = true
    ) {
        // The three settings are applied in this order: extend into the status bar, then
        // transparency, then icon colour.
        SystemBarManager.setExtendToStatusBar(this, extendToStatusBar)
        SystemBarManager.setStatusBarTransparent(this, statusBarTransparent)
        SystemBarManager.setStatusBarDayNightMode(this, statusBarDark)
    }

    /**
     * 设置导航栏
     * @param extendToNavigationBar 是否让内容延伸到导航栏底部
     *   - true: 内容延伸到导航栏下面，导航栏透明（适用于沉浸式设计）
     *   - false: 导航栏有背景，内容不延伸到导航栏（默认）
     * @param navigationBarTransparent 是否设置导航栏透明（仅当 extendToNavigationBar 为 false 时生效）
     * @param navigationBarDark 导航栏图标颜色（true=深色图标，false=浅色图标）
     */
    protected fun setupNavigationBar(
        extendToNavigationBar: Boolean = false,
        navigationBarTransparent: Boolean = true,
        navigationBarDark: Boolean = true
    ) {
        // When true, navigationBarTransparent is ignored and transparency is always passed as
        // true.
        if (extendToNavigationBar) {
            // 内容延伸到导航栏底部，导航栏透明
            SystemBarManager.setupImmersiveNavigationBar(this, true, navigationBarDark)
        } else {
            // 导航栏有背景，不延伸
            SystemBarManager.setNavigationBarTransparent(this, navigationBarTransparent)
            SystemBarManager.setNavigationBarDayNightMode(this, navigationBarDark)
        }
    }

    /**
     * 根据背景色自动设置状态栏
     * @param backgroundColor 背景色
     * @param extendToStatusBar 是否延伸到状态栏
     */
    protected fun setupStatusBarByBackground(backgroundColor: Int, extendToStatusBar: Boolean = true) {
        SystemBarManager.setupStatusBarByBackground(this, backgroundColor, extendToStatusBar)
    }

    /**
     * 设置全面屏效果
     * @param statusBarDark 状态栏图标颜色（true=深色图标，false=浅色图标）
     * @param navigationBarDark 导航栏图标颜色（true=深色图标，false=浅色图标）
     */
    protected fun setupFullscreenImmersive(
        statusBarDark: Boolean = true,
        navigationBarDark: Boolean = true
    ) {
        SystemBarManager.setupFullscreenImmersive(this, statusBarDark, navigationBarDark)
    }

    /**
     * 获取状态栏高度
     * @return 状态栏高度（像素）
     */
    protected fun getStatusBarHeight(): Int {
        return SystemUIUtils.getStatusBarHeight(this)
    }

    /**
     * 获取导航栏高度
     * @return 导航栏高度（像素）
     */
    protected fun getNavigationBarHeight(): Int {
        return SystemUIUtils.getNavigationBarHeight(this)
    }

    /**
     * 禁用状态栏间距（让子类自己处理）
     */
    protected fun disableStatusBarSpacing() {
        // This only matters if called before onCreate's spacing step. Calling it later does not
        // remove a margin that was already set.
        isStatusBarSpacingEnabled = false
        ComLoggerUtils.d("BaseActivity", "Status bar spacing disabled for ${this::class.java.simpleName}")
    }

    /**
     * 启用状态栏间距
     */
    protected fun enableStatusBarSpacing() {
        isStatusBarSpacingEnabled = true
        ComLoggerUtils.d("BaseActivity", "Status bar spacing enabled for ${this::class.java.simpleName}")
    }

    /**
     * 设置状态栏间距（如果启用）
     */
    private fun setupStatusBarSpacingIfEnabled() {
        // The flag is read once, at the end of onCreate.
        if (isStatusBarSpacingEnabled) {
            setupStatusBarSpacing()
        }
    }

    /**
     * 设置状态栏间距
     * 默认实现：给 content 设置状态栏高度的 marginTop
     * 子类可以重写此方法来自定义行为
     */
    protected open fun setupStatusBarSpacing() {
        val statusBarHeight = getStatusBarHeight()
        ComLoggerUtils.d(
            "BaseActivity",
            "Setting up status bar spacing: $statusBarHeight for ${this::class.java.simpleName}"
        )

        // 给 content 设置 marginTop
        val contentView = findViewById<View>(android.R.id.content)
        // If the content view's layout params are not MarginLayoutParams, no margin is set and
        // nothing is logged.
        contentView?.let { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.topMargin = statusBarHeight
                // The params are assigned back so the view re-lays out with the new top margin.
                view.layoutParams = params
            }
        }
    }

    // ===== Toolbar 相关方法 =====

    /**
     * 设置Toolbar（作为ActionBar）
     * @param toolbar Toolbar组件
     * @param title 标题文本，为null时不显示标题
     * @param showBackButton 是否显示返回按钮
     * @param backIconRes 返回键图标资源，null则使用默认图标
     * @param backIconTint 返回键图标颜色，null则不改变颜色
     * @param onBackClick 返回键点击回调，null则使用默认返回行为
     */
    protected fun setupToolbar(
        toolbar: Toolbar,
        title: String? = null,
        showBackButton: Boolean = true,
        backIconRes: Int? = null,
        backIconTint: Int? = null,
        onBackClick: (() -> Unit)? = null
    ) {
        // Must come first so that supportActionBar below refers to this toolbar.
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(showBackButton)
            setDisplayShowHomeEnabled(showBackButton)
            setTitle(title)
        }

        // 自定义返回键图标
        if (showBackButton) {
            backIconRes?.let { toolbar.setNavigationIcon(it) }
            backIconTint?.let {
                // backIconTint is a colour resource id resolved through getColor, not a colour
                // value. It tints the icon present at this point, which is the custom icon if one
                // was set just above.
                toolbar.navigationIcon?.setTint(getColor(it))
            }
            // 设置自定义返回点击事件
            toolbar.setNavigationOnClickListener {
                if (onBackClick != null) {
                    onBackClick()
                } else {
                    // Going through the dispatcher lets any registered OnBackPressedCallback
                    // intercept the back press.
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    /**
     * 设置Toolbar（作为ActionBar）- 使用资源ID
     * @param toolbar Toolbar组件
     * @param titleRes 标题资源ID
     * @param showBackButton 是否显示返回按钮
     * @param backIconRes 返回键图标资源，null则使用默认图标
     * @param backIconTint 返回键图标颜色，null则不改变颜色
     * @param onBackClick 返回键点击回调，null则使用默认返回行为
     */
    protected fun setupToolbar(
        toolbar: Toolbar,
        @StringRes titleRes: Int,
        showBackButton: Boolean = true,
        backIconRes: Int? = null,
        backIconTint: Int? = null,
        onBackClick: (() -> Unit)? = null
    ) {
        // Resolves the string resource and delegates to the String overload.
        setupToolbar(toolbar, getString(titleRes), showBackButton, backIconRes, backIconTint, onBackClick)
    }

    // ===== 事件处理 =====

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ComEventBusMessage<String>) {
        // 处理全局 Token 过期事件
        if (event.strEventType == "HEARBEAT" && event.strEventTag == "TOKEN_EXPIRED_TAG") {
            // Both branches need the event type "HEARBEAT", and all other messages are ignored.
            // With ThreadMode.MAIN this runs on the main thread, in every registered BaseActivity.
            handleTokenExpired()
        } else if (event.strEventType == "HEARBEAT" && event.strEventTag == "WEBSOCKET_PAY_RESULT_TAG") {
            // 处理支付成功事件，刷新用户信息
            handlePayResultEvent(event)
        }
    }

    /**
     * 处理 Token 过期事件
     * 防止重复处理，只执行一次
     */
    private fun handleTokenExpired() {
        // 检查是否正在处理中
        if (isHandlingTokenExpired) {
            // A cheap check without a lock, so most repeats are dropped quickly.
            ComLoggerUtils.dShort(
                "BaseActivity",
                "Token过期事件正在处理中，跳过重复处理"
            )
            return
        }

        // 检查当前Activity是否是前台Activity，只有前台Activity才处理事件
        if (ActivityManager.getCurrentActivity() != this) {
            // Every live BaseActivity receives the event, but only the one ActivityManager reports
            // as current goes on.
            ComLoggerUtils.dShort(
                "BaseActivity",
                "当前Activity不是前台Activity，跳过处理: ${this::class.java.simpleName}"
            )
            return
        }

        // 检查Activity是否已销毁
        if (isActivityDestroyed || isFinishing) {
            // A current activity may already be finishing, so this is checked separately.
            ComLoggerUtils.dShort("BaseActivity", "Activity已销毁或正在销毁，跳过处理: ${this::class.java.simpleName}")
            return
        }

        // 加锁后再次检查，确保只有一个Activity进入处理
        synchronized(Companion) {
            // Two callers can both pass the unlocked check. Only the first one to get here sets
            // the flag; the other returns.
            if (isHandlingTokenExpired) {
                return
            }
            isHandlingTokenExpired = true
        }

        // The flag is already set, so the finally block schedules its reset even if
        // performTokenExpiredActions throws.
        try {
            ComLoggerUtils.dShort(
                "BaseActivity",
                "开始处理token过期事件: ${this::class.java.simpleName}"
            )

            // 执行统一的处理逻辑
            performTokenExpiredActions()

            ComLoggerUtils.dShort("BaseActivity", "Token过期处理完成")

        } catch (e: Exception) {
            ComLoggerUtils.eShort("BaseActivity", "处理token过期事件失败: ${e.message}")
        } finally {
            // 延迟重置标志位
            Handler(Looper.getMainLooper()).postDelayed({
                // Cleared 2000 ms later on the main looper. An event arriving within that window
                // is dropped, even if it comes from a different activity.
                isHandlingTokenExpired = false
            }, 2000) // 2秒后重置
        }
    }

    /**
     * 执行 Token 过期处理动作
     * 可被子类重写以自定义处理逻辑
     */
    protected open fun performTokenExpiredActions() {
        // 默认实现为空，子类可以根据需要重写
    }

    /**
     * 处理支付成功事件，刷新用户信息
     */
    private fun handlePayResultEvent(event: ComEventBusMessage<String>) {
        // Any exception while parsing or refreshing is logged and swallowed.
        try {
            // 先检查 Activity 状态，避免在已销毁的 Activity 中处理事件
            if (isActivityDestroyed || isFinishing) {
                ComLoggerUtils.dShort(
                    "BaseActivity",
                    "Activity已销毁或正在销毁，跳过处理支付结果事件: ${this::class.java.simpleName}"
                )
                return
            }

            val msg = event.msg
            // Null and empty payloads are both skipped.
            if (msg.isNullOrEmpty()) {
                ComLoggerUtils.dShort("BaseActivity", "支付结果数据为空，跳过处理")
                return
            }

            ComLoggerUtils.dShort("BaseActivity", "收到支付结果事件: $msg")

            // 解析支付结果
            val payResult = ComGsonUtils.GsonToBean(msg, WebSocketPayResulModel::class.java)
            // A null result from GsonToBean is treated as a parse failure.
            if (payResult == null) {
                ComLoggerUtils.eShort("BaseActivity", "解析支付结果数据失败: $msg")
                return
            }

            // 检查支付状态：status == "2" 表示支付成功
            val status = payResult.status
            ComLoggerUtils.dShort("BaseActivity", "支付结果 status: $status")

            // Compared as a string. For example, "2" triggers a refresh, while "1", a numeric
            // value that was not turned into "2", or null is skipped.
            if (status == "2") {
                // 支付成功，刷新用户信息
                ComLoggerUtils.dShort("BaseActivity", "支付成功，开始刷新用户信息")
                refreshUserInfo()
            } else {
                ComLoggerUtils.dShort("BaseActivity", "支付状态不是成功状态，跳过刷新用户信息: status=$status")
            }
        } catch (e: Exception) {
            ComLoggerUtils.eShort("BaseActivity", "处理支付结果事件失败: ${e.message}")
        }
    }

    /**
     * 刷新用户信息
     * 可被子类重写以自定义处理逻辑
     */
    protected open fun refreshUserInfo() {
        // 默认实现为空，子类可以根据需要重写
    }

    /**
     * Activity初始化
     * 子类可以重写此方法来执行特定的初始化逻辑
     */
    protected open fun initializeActivity() {
        // 默认为空实现，由子类覆盖
    }

    /**
     * 数据绑定初始化
     * 子类可以重写此方法来执行数据绑定相关的初始化逻辑
     */
    protected open fun initializeDataBinding() {
        // 默认为空实现，由子类覆盖
    }
}
