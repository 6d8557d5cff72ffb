/*
 * Wraps the QuickLogin SDK in a singleton driven by a prefetch state machine. init stores the
 * application context and starts the SDK only when a business id is configured. prefetch asks for
 * the masked mobile number and records Success or Failed. onePass opens the authorization page
 * only after a successful prefetch, and reports token, failure, cancel and "other login" outcomes
 * to the one registered callback. prefetchState, the last error pair and a one-shot prefetch
 * listener are shared state written from SDK callbacks, and formatUnavailableReason turns the
 * recorded error into user text; calls must run in the order init, prefetch, onePass.
 */
package com.jz.platform.jz.login.yidun

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.jz.common.config.AppConfig
import com.jz.common.utils.ComDeviceUtils
import com.jz.common.utils.ComToast
import com.jz.platform.jz.R
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.listener.LoginListener
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener

/**
 * 网易易盾一键登录封装：初始化、预取号、拉起授权页与错误文案转换。
 */
object YidunQuickLoginHelper {

    private const val TAG = "YidunQuickLogin"
    /** 预取号超时时间（毫秒） */
    private const val PREFETCH_TIMEOUT_MS = 4000

    private var appContext: Context? = null
    /**
     * Single receiver for every onePass outcome and the other-login click; setCallback replaces
     * it, and null makes those outcomes go unreported.
     */
    private var callback: YidunQuickLoginCallback? = null
    /** 预取号结果监听（回调一次后清空） */
    private var prefetchResultListener: ((success: Boolean, code: Int?, msg: String?) -> Unit)? = null
    /**
     * Volatile so that writes made inside SDK listener callbacks are visible to callers on other
     * threads; it moves Idle to Prefetching to Success or Failed, and returns to Idle after a
     * token or a cancel.
     */
    @Volatile
    var prefetchState: YidunPrefetchState = YidunPrefetchState.Idle
        private set
    /**
     * Set through recordError and cleared on prefetch success; a null code with a non-null message
     * means the message is one of the internal markers below.
     */
    @Volatile
    var lastErrorCode: Int? = null
    private set
    /**
     * Holds either the SDK message or an internal marker such as "not_initialized",
     * "prefetch_not_ready", "cancel", "empty_token", "other_login" or "business_id_empty", which
     * formatUnavailableReason matches exactly.
     */
    @Volatile
    var lastErrorMessage: String? = null
    private set

    /**
     * Becomes true only after the SDK is given a non-blank business id, and nothing here sets it
     * back to false.
     */
    @Volatile
    var isInitialized: Boolean = false
        private set

    fun setCallback(callback: YidunQuickLoginCallback?) {
        this.callback = callback
    }

    /** 预取号是否已成功 */
    fun isPrefetchSuccess(): Boolean = prefetchState == YidunPrefetchState.Success

    /**
     * 初始化一键登录 SDK。
     * BusinessId 为空时不初始化：记录错误并将预取状态置为失败。
     */
    @Synchronized
    fun init(context: Context) {
        val ctx = context.applicationContext
        appContext = ctx
        val businessId = AppConfig.yidunBusinessId
        // A whitespace-only id counts as blank; the Failed state means a later prefetch with a
        // listener is answered at once with (false, null, "business_id_empty").
        if (businessId.isBlank()) {
            Log.w(TAG, "BusinessId empty, skip init")
            recordError(null, "business_id_empty")
            prefetchState = YidunPrefetchState.Failed
            return
        }
        QuickLogin.getInstance().init(ctx, businessId)
        isInitialized = true
        Log.d(TAG, "init done")
    }

    /**
     * 预取号；已有结果时直接回调，进行中时挂到当前请求上。
     * 预取未成功前 onePass 不会拉起授权页。
     */
    fun prefetch(onResult: ((success: Boolean, code: Int?, msg: String?) -> Unit)? = null) {
        // State reuse applies only when a listener is passed; prefetch() with no listener skips
        // this block and, if initialized, always starts a new request, even after Success or while
        // one is in flight.
        onResult?.let { listener ->
            when (prefetchState) {
                YidunPrefetchState.Success -> {
                    Log.d(TAG, "prefetch: reuse Success")
                    listener(true, null, null)
                    return
                }
                YidunPrefetchState.Failed -> {
                    Log.w(TAG, "prefetch: reuse Failed code=$lastErrorCode msg=$lastErrorMessage")
                    listener(false, lastErrorCode, lastErrorMessage)
                    return
                }
                // Replaces any listener already attached, so only the most recent caller hears
                // about the in-flight result.
                YidunPrefetchState.Prefetching -> {
                    Log.d(TAG, "prefetch: attach listener to in-flight request")
                    prefetchResultListener = listener
                    return
                }
                YidunPrefetchState.Idle -> Unit
            }
            // Idle: the listener is stored and a fresh request starts below.
            prefetchResultListener = listener
        }
        // Without init the listener gets (false, null, "not_initialized") and the state becomes
        // Failed, so later listeners reuse that failure.
        if (!isInitialized) {
            Log.w(TAG, "prefetch skipped: not initialized")
            recordError(null, "not_initialized")
            prefetchState = YidunPrefetchState.Failed
            notifyPrefetchResult(false, null, lastErrorMessage)
            return
        }
        // Set before calling the SDK so that callers arriving while the request runs attach to it
        // instead of starting another.
        prefetchState = YidunPrefetchState.Prefetching
        Log.i(TAG, "prefetch start timeoutMs=$PREFETCH_TIMEOUT_MS")
        QuickLogin.getInstance().apply {
            // runCatching discards any exception from setDebugMode, so debug mode can never block
            // the prefetch.
            if (AppConfig.isDebug) runCatching { setDebugMode(true) }
            setPrefetchNumberTimeout(PREFETCH_TIMEOUT_MS)
        }.prefetchMobileNumber(
            object : QuickLoginPreMobileListener {
                override fun onGetMobileNumberSuccess(ydToken: String?, mobileNumber: String?) {
                    // Clearing the error pair means formatUnavailableReason's defaults no longer
                    // describe an earlier failure.
                    prefetchState = YidunPrefetchState.Success
                    lastErrorCode = null
                    lastErrorMessage = null
                    // Only the masked number is logged, for example "138****5678".
                    Log.i(TAG, "prefetch success mobile=${maskMobile(mobileNumber)} ydTokenEmpty=${ydToken.isNullOrBlank()}")
                    notifyPrefetchResult(true, null, null)
                }

                override fun onGetMobileNumberError(ydToken: String?, code: Int, msg: String?) {
                    // The SDK code and message are kept so that onePass and
                    // formatUnavailableReason can report them later.
                    recordError(code, msg)
                    prefetchState = YidunPrefetchState.Failed
                    Log.e(TAG, "prefetch error code=$code msg=$msg ydTokenEmpty=${ydToken.isNullOrBlank()}")
                    notifyPrefetchResult(false, code, msg)
                }
            }
        )
    }

    /** 拉起易盾授权页 */
    fun onePass(activityContext: Context) {
        // Failure is reported through the callback rather than thrown, with the "not_initialized"
        // marker as the message.
        if (!isInitialized) {
            Log.w(TAG, "onePass skipped: not initialized")
            recordError(null, "not_initialized")
            callback?.onTokenFailed(null, null, lastErrorMessage)
            return
        }
        if (prefetchState != YidunPrefetchState.Success) {
            Log.w(
                TAG,
                "onePass skipped: state=$prefetchState code=$lastErrorCode msg=$lastErrorMessage"
            )
            // A Failed state keeps its real SDK error; Idle or Prefetching record the
            // "prefetch_not_ready" marker, so a tap during an in-flight prefetch reports (null,
            // null, "prefetch_not_ready").
            if (prefetchState != YidunPrefetchState.Failed) {
                recordError(null, "prefetch_not_ready")
            }
            callback?.onTokenFailed(null, lastErrorCode, lastErrorMessage ?: "prefetch_not_ready")
            return
        }
        Log.i(TAG, "onePass start")
        // Built on every call from the activity context, because it inflates a view and reads that
        // context's display density.
        val ui = buildUiConfig(activityContext)
        QuickLogin.getInstance().apply { setUnifyUiConfig(ui) }.onePass(object : QuickLoginTokenListener {
            override fun onGetTokenSuccess(ydToken: String?, accessCode: String?) {
                // Resetting to Idle means the next onePass is refused until prefetch runs again.
                prefetchState = YidunPrefetchState.Idle
                // A blank ydToken or accessCode is treated as failure; the page is closed and the
                // message is "empty_token".
                if (ydToken.isNullOrBlank() || accessCode.isNullOrBlank()) {
                    Log.e(TAG, "onePass empty token/accessCode")
                    recordError(null, "empty_token")
                    callback?.onTokenFailed(ydToken, null, lastErrorMessage)
                    quit()
                    return
                }
                Log.i(TAG, "onePass token success")
                // Unlike the failure paths, the success path does not close the authorization page
                // here.
                callback?.onTokenSuccess(ydToken = ydToken, accessCode = accessCode)
            }
            override fun onGetTokenError(ydToken: String?, code: Int, msg: String?) {
                Log.e(TAG, "onePass token error code=$code msg=$msg")
                recordError(code, msg)
                // Failed keeps this error, so a later prefetch listener is answered with this code
                // and message.
                prefetchState = YidunPrefetchState.Failed
                callback?.onTokenFailed(ydToken, code, msg)
                quit()
            }
            // A cancel goes back to Idle rather than Failed and leaves the page alone, reporting
            // the "cancel" marker with null token and code.
            override fun onCancelGetToken() {
                Log.i(TAG, "onePass cancelled by user")
                recordError(null, "cancel")
                prefetchState = YidunPrefetchState.Idle
                callback?.onTokenFailed(ydToken = null, code = null, message = "cancel")
            }
        })
    }

    /**
     * runCatching discards any exception from quitActivity.
     */
    fun quit() {
        runCatching { QuickLogin.getInstance().quitActivity() }
    }

    /**
     * 将易盾错误转换为用户可读文案。
     * - 优先映射运营商 code（410000 等）
     * - code 未命中时按 msg 映射
     * - 其余情况附带原始信息与错误码
     */
    fun formatUnavailableReason(
        context: Context,
        code: Int? = lastErrorCode,
        msg: String? = lastErrorMessage,
    ): String {
        // A null message becomes "", so the keyword checks and the when below never see null.
        val raw = msg?.trim().orEmpty()
        // Carrier codes and message keywords take priority over every marker check below.
        mapCarrierError(context, code, raw)?.let { return it }

        // The first matching branch wins, and "!isInitialized" sends any message to the
        // not-initialized text; with init done, code 1234 and message "abc" match no marker and
        // fall through to the detail string built from "abc" and 1234.
        val base = when {
            raw == "not_initialized" || !isInitialized ->
                context.getString(R.string.yidun_unavailable_not_initialized)
            raw == "business_id_empty" ->
                context.getString(R.string.yidun_unavailable_not_initialized)
            raw == "prefetch_not_ready" ->
                context.getString(R.string.yidun_unavailable_prefetch_not_ready)
            raw == "cancel" ->
                context.getString(R.string.yidun_unavailable_user_cancel)
            raw == "empty_token" ->
                context.getString(R.string.yidun_unavailable_empty_token)
            raw == "other_login" ->
                context.getString(R.string.yidun_unavailable_other_login)
            raw.isNotEmpty() && code != null ->
                context.getString(R.string.yidun_unavailable_with_detail, raw, code)
            raw.isNotEmpty() ->
                context.getString(R.string.yidun_unavailable_with_message, raw)
            code != null ->
                context.getString(R.string.yidun_unavailable_with_code, code)
            // Reached only when the code is null and the message is empty.
            prefetchState == YidunPrefetchState.Failed ->
                context.getString(R.string.yidun_unavailable_prefetch_failed)
            else ->
                context.getString(R.string.yidun_one_key_login_failed)
        }
        return base
    }

    /** 按易盾返回的错误码映射（优先于 msg 字符串） */
    private fun mapCarrierError(context: Context, code: Int?, raw: String): String? {
        // Known SDK codes map straight to string resources, whatever the message says.
        val resId = when (code) {
            410000 -> R.string.yidun_unavailable_network_timeout
            410003 -> R.string.yidun_unavailable_switch_data_network
            410004 -> R.string.yidun_unavailable_data_network_off
            410005 -> R.string.yidun_unavailable_network_judge
            410007 -> R.string.yidun_unavailable_prefetch_expired
            else -> null
        }
        if (resId != null) {
            val text = context.getString(resId)
            Log.d(TAG, "mapCarrierError by code=$code -> $text")
            return context.getString(resId)
        }
        // msg 兜底
        val msgResId = when {
            // Keywords are tested in order and the first match wins, so "switch to data timeout"
            // yields the switch-network text rather than the timeout text.
            raw.contains("无法切换至数据网络", ignoreCase = false) ||
                raw.contains("无法切换至移动数据", ignoreCase = true) ||
                raw.contains("switch to data", ignoreCase = true) ->
                R.string.yidun_unavailable_switch_data_network
            // Because && binds tighter than ||, the English case needs both "mobile data" and
            // "off", while either Chinese phrase matches on its own.
            raw.contains("数据网络未开启", ignoreCase = false) ||
                raw.contains("未开启数据网络", ignoreCase = false) ||
                raw.contains("mobile data", ignoreCase = true) && raw.contains("off", ignoreCase = true) ->
                R.string.yidun_unavailable_data_network_off
            raw.contains("请求超时", ignoreCase = false) ||
                raw.contains("timeout", ignoreCase = true) ->
                R.string.yidun_unavailable_network_timeout
            raw.contains("预取号过期", ignoreCase = false) ||
                raw.contains("expired", ignoreCase = true) ->
                R.string.yidun_unavailable_prefetch_expired
            else -> null
        }
        if (msgResId != null) {
            Log.d(TAG, "mapCarrierError by msg=$raw -> ${context.getString(msgResId)}")
            return context.getString(msgResId)
        }
        // Null lets formatUnavailableReason fall through to its marker checks.
        return null
    }

    /**
     * "13812345678" becomes "138****5678"; a string shorter than 7 characters becomes "***", and
     * null or blank becomes "empty".
     */
    internal fun maskMobile(mobile: String?): String {
        if (mobile.isNullOrBlank()) return "empty"
        return if (mobile.length >= 7) mobile.take(3) + "****" + mobile.takeLast(4) else "***"
    }

    /**
     * Both fields are overwritten together, so a null code also clears an earlier code.
     */
    internal fun recordError(code: Int?, msg: String?) {
        lastErrorCode = code
        lastErrorMessage = msg
        Log.w(TAG, "recordError code=$code msg=$msg")
    }

    /**
     * The field is cleared before invoking, so a listener that calls prefetch again can register a
     * new listener without it being wiped afterwards.
     */
    internal fun notifyPrefetchResult(success: Boolean, code: Int?, msg: String?) {
        val listener = prefetchResultListener
        prefetchResultListener = null
        listener?.invoke(success, code, msg)
    }

    /** 构建易盾授权页 UI 配置 */
    private fun buildUiConfig(context: Context): UnifyUiConfig {
        val density = context.resources.displayMetrics.density
        // Truncates toward zero; at density 2.75, dp(328) gives 902.
        fun dp(v: Int): Int = (v * density).toInt()
        // 隐私左右边距：屏幕宽度（dp）减去 300 后取一半，且不少于 24
        val screenWidthDp = (ComDeviceUtils.getScreenWidth(context) / density).toInt()
        // On a 411 dp wide screen the margin is (411 - 300) / 2 = 55; on a 320 dp screen it is 10,
        // raised to the floor of 24.
        val privacyMarginPx = ((screenWidthDp - 300) / 2).coerceAtLeast(24)

        // 隐私协议金色
        val colorProtocol = Color.parseColor("#FAD57E")

        val builder = UnifyUiConfig.Builder()
            // 系统返回键可用
            .setBackPressedAvailable(true)
            .setLoadingVisible(true)
            // 授权页背景图
            .setBackgroundImage("yidun_auth_bg")
            // 状态栏：黑色底 + 浅色文字
            .setStatusBarColor(Color.BLACK)
            .setStatusBarDarkColor(false)
            // 导航栏：显示、黑色底、白色标题
            .setHideNavigation(false)
            .setNavigationHeight(48)
            .setNavigationBackgroundColor(Color.BLACK)
            .setNavigationTitle(context.getString(R.string.yidun_auth_nav_title))
            .setNavigationTitleColor(Color.WHITE)
            .setNavTitleSize(17)
            .setNavTitleBold(true)
            .setNavigationIcon("yidun_auth_nav_back")
            .setNavigationBackIconWidth(24)
            .setNavigationBackIconHeight(24)
            .setNavigationIconGravity(Gravity.LEFT)
            .setHideNavigationBackIcon(false)
            // Logo：显示，位于面罩号码上方
            .setHideLogo(false)
            .setLogoIconName("yidun_auth_logo")
            .setLogoWidth(80)
            .setLogoHeight(80)
            .setLogoXOffset(0)
            .setLogoTopYOffset(48)
            // 面罩号码：白色
            .setMaskNumberColor(Color.WHITE)
            .setMaskNumberSize(28)
            .setMaskNumberBold(true)
            .setMaskNumberXOffset(0)
            .setMaskNumberTopYOffset(160)
            // 标语：灰色小字
            .setSloganSize(12)
            .setSloganColor(Color.parseColor("#9E9E9E"))
            .setSloganXOffset(0)
            .setSloganTopYOffset(204)
            // 「一键登录」按钮：黑色字
            .setLoginBtnText(context.getString(R.string.yidun_one_key_login))
            .setLoginBtnTextColor(Color.BLACK)
            .setLoginBtnTextSize(16)
            .setLoginBtnBold(true)
            .setLoginBtnBackgroundRes("yidun_auth_login_btn")
            .setLoginBtnWidth(300)
            .setLoginBtnHeight(48)
            .setLoginBtnXOffset(0)
            .setLoginBtnTopYOffset(268)
            // 底部隐私协议，复选框默认未勾选
            .setPrivacyTextStart(context.getString(R.string.yidun_privacy_text_start))
            .setPrivacyTextEnd(context.getString(R.string.yidun_privacy_text_end))
            .setProtocolText(context.getString(R.string.user_agreement_bracket))
            .setProtocolLink(context.getString(R.string.user_agreement_url))
            .setProtocol2Text(context.getString(R.string.privacy_policy_bracket))
            .setProtocol2Link(context.getString(R.string.privacy_policy_url))
            .setProtocolConnect("和")
            .setUserProtocolConnect("、")
            .setOperatorPrivacyAtLast(true)
            .setPrivacyState(false)
            .setHidePrivacyCheckBox(false)
            .setHidePrivacySmh(false)
            .setPrivacyCheckBoxWidth(16)
            .setPrivacyCheckBoxHeight(16)
            .setPrivacyTextMarginLeft(6)
            .setCheckedImageName("yidun_auth_checkbox_checked")
            .setUnCheckedImageName("yidun_auth_checkbox_unchecked")
            .setPrivacyMarginLeft(privacyMarginPx)
            .setPrivacyMarginRight(privacyMarginPx)
            // 隐私协议：前文灰、协议文案金色
            .setPrivacyTextColor(Color.parseColor("#BDBDBD"))
            .setPrivacyProtocolColor(colorProtocol)
            // 隐私文案字号与行间距
            .setPrivacySize(11)
            .setPrivacyLineSpacing(4f, 1.1f)
            .setPrivacyBottomYOffset(36)
            .setCheckBoxGravity(Gravity.TOP)
            // 隐私文本左对齐，隐私区水平居中
            .setPrivacyTextGravityCenter(false)
            .setPrivacyCenterHorizontal(true)
            // 拦截隐私未勾选：toast 提示并拦截
            .setLoginListener(object : LoginListener {
                // Reached when login is attempted with the privacy box still unchecked, since
                // setPrivacyState(false) starts it unchecked.
                override fun onDisagreePrivacy(privacyTv: TextView, btnLogin: Button): Boolean {
                    ComToast.showShort(context, context.getString(R.string.yidun_please_agree_privacy))
                    return true
                }
            })

        // 「其它登录方式」自定义视图
        val otherView = LayoutInflater.from(context)
            .inflate(R.layout.yidun_quick_login_other_layout, null)
        // 横向居中，距顶 328dp
        val lp = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // 328 dp places the view under the login button, whose top offset is 268 and height
            // 48.
            setMargins(0, dp(328), 0, 0)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
        }
        otherView.layoutParams = lp
        // The page is closed first, then "other_login" is recorded so that formatUnavailableReason
        // returns the other-login text, then the callback is told.
        builder.addCustomView(otherView, "yidun_other_login", 0) { _, _, _ ->
            quit()
            recordError(null, "other_login")
            callback?.onOtherLoginClick()
        }

        return builder.build(context)
    }

    /**
     * Rounds to nearest, unlike dp() above: 1.3 dp at density 1.5 gives 1.95 + 0.5 = 2.45, which
     * becomes 2, where truncation would give 1.
     */
    private fun dpToPx(context: Context, dp: Float): Int {
        val d = context.resources.displayMetrics.density
        return (dp * d + 0.5f).toInt()
    }
}
