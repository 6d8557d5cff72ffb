/*
 * Login screen offering one-key carrier login through the Yidun helper, SMS code login, WeChat and
 * QQ login, and a guest registration button shown only in debug builds. Setup starts in
 * initDataBinding. Choosing the one-key tab leads to resolveLoginEntry, which checks terms,
 * initialization and prefetch state, and then to launchAuthPage, which registers the Yidun
 * callback and calls onePass. Tokens, codes and credentials go to the view model, and its uiState
 * LiveData decides when the screen finishes. The shared flags oneKeyLoginInFlight and
 * authFallbackHandled stop duplicate auth launches and drop late prefetch callbacks;
 * wechatLoginInFlight and a timeout do the same for WeChat. onDestroy cancels timers, receivers
 * and callbacks.
 */
package com.jz.platform.jz.login.ui.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import com.jz.common.base.activity.DataBindingActivity
import com.jz.common.base.dialog.LoadingDialog
import com.jz.common.config.AppConfig
import com.jz.common.sp.UserManager
import com.jz.common.utils.ComToast
import com.jz.platform.common.login.thirdparty.QqSdk
import com.jz.platform.common.login.thirdparty.WeChatAuth
import com.jz.platform.jz.R
import com.jz.platform.jz.databinding.PlatformJzActivityLoginBinding
import com.jz.platform.jz.login.ui.viewmodel.JZLoginViewModel
import com.jz.platform.jz.login.ui.viewmodel.LoginUiState
import com.jz.platform.jz.login.ui.viewmodel.PlatformJZLoginViewModelFactory
import com.jz.platform.jz.login.yidun.YidunPrefetchState
import com.jz.platform.jz.login.yidun.YidunQuickLoginCallback
import com.jz.platform.jz.login.yidun.YidunQuickLoginHelper
import com.jz.platform.jz.login.yidun.YidunQuickLoginInitializer
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import kotlin.math.max

/**
 * DataBindingActivity gets the binding, view model class and factory from the three overrides
 * below; all screen setup then starts from initDataBinding.
 */
class PlatformJZLoginActivity : DataBindingActivity<PlatformJzActivityLoginBinding, JZLoginViewModel>() {
    /**
     * Selects which panel is visible; async Yidun callbacks check currentLoginTab and do nothing
     * once the SMS tab is active.
     */
    private enum class LoginTab {
        ONE_KEY,
        SMS
    }

    private val qqSdk by lazy { QqSdk(this) }
    /**
     * Kept so onActivityResult can hand the QQ result back to the SDK; stays null until a QQ login
     * has started.
     */
    private var qqLoginListener: IUiListener? = null
    /**
     * Set only when a QQ login asked for storage permission, so that a later grant resumes that
     * login and no other.
     */
    private var pendingQqLoginAfterPermission = false
    private var sendSmsCountDownTimer: CountDownTimer? = null
    private var wechatAuthReceiver: BroadcastReceiver? = null
    /**
     * True from a WeChat button tap until the result broadcast, the 12-second timeout or a
     * startLogin failure clears it.
     */
    private var wechatLoginInFlight: Boolean = false
    /**
     * The single pending timeout; it is removed before a new one is posted, when a result arrives,
     * and in onDestroy.
     */
    private var wechatLoginTimeoutRunnable: Runnable? = null
    /**
     * While true, launchAuthPage and the prefetch callback in resolveLoginEntry do nothing.
     * prepareOneKeyPanel and onOneKeyLoginClick reset it before a new attempt.
     */
    private var authFallbackHandled = false
    /**
     * Set in launchAuthPage and kept until token failure, other-login click, a server result or a
     * switch to SMS clears it, so repeated taps cannot open a second auth page.
     */
    private var oneKeyLoginInFlight = false
    /**
     * Starts as ONE_KEY; setupUI selects it again so the tab UI is applied and the one-key entry
     * begins.
     */
    private var currentLoginTab: LoginTab = LoginTab.ONE_KEY

    companion object {
        private const val TAG = "PlatformJZLoginActivity"
        /**
         * The request code that onRequestPermissionsResult matches before it handles a QQ
         * permission result.
         */
        private const val REQ_QQ_STORAGE_PERMISSION = 2001
        /**
         * The SMS resend wait; startSmsResendCountDown turns it into 60000 ms with 1000 ms ticks.
         */
        private const val SMS_RESEND_SECONDS = 60

        /**
         * Opens the screen with loginFlag put under the extra key "loginFlag".
         */
        fun start(context: android.content.Context, loginFlag: String) {
            val intent = Intent(context, PlatformJZLoginActivity::class.java).apply {
                putExtra("loginFlag", loginFlag)
            }
            context.startActivity(intent)
        }
    }

    override fun createBinding(): PlatformJzActivityLoginBinding {
        return PlatformJzActivityLoginBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<JZLoginViewModel> {
        return JZLoginViewModel::class.java
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return PlatformJZLoginViewModelFactory(this)
    }

    /**
     * setupUI runs first and already starts the one-key entry through selectLoginTab. The calls
     * after it register click handlers, view-model observers and the WeChat result receiver.
     */
    override fun initDataBinding() {
        super.initDataBinding()
        
        setupUI()
        setupClickListeners()
        setupObservers()
        setupWechatAuthReceiver()
    }
    
    /**
     * Listens for the WeChat auth result broadcast. Any result, success or not, clears the WeChat
     * in-flight state before the code is used.
     */
    private fun setupWechatAuthReceiver() {
        val filter = IntentFilter("com.jz.platform.common.login.ACTION_WECHAT_AUTH_RESULT")
        wechatAuthReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The filter already limits the action; this second check ignores anything else
                // that arrives anyway.
                if (intent.action != "com.jz.platform.common.login.ACTION_WECHAT_AUTH_RESULT") return
                val code = intent.getStringExtra("extra_wechat_code").orEmpty()
                // Int.MIN_VALUE is the default when the extra is missing. Success needs errCode 0,
                // so a missing code is always treated as a failure.
                val errCode = intent.getIntExtra("extra_wechat_err_code", Int.MIN_VALUE)
                val errStr = intent.getStringExtra("extra_wechat_err_str")
                
                // Re-enables the button and drops the pending timeout on every result, so the
                // timeout cannot fire after a real answer.
                wechatLoginInFlight = false
                binding.ivWechatLogin.isEnabled = true
                wechatLoginTimeoutRunnable?.let { binding.ivWechatLogin.removeCallbacks(it) }
                wechatLoginTimeoutRunnable = null
                
                // Both conditions must hold. A non-blank code with errCode -2 still takes the
                // error branch and shows the cancel text.
                if (code.isNotBlank() && errCode == 0) {
                    viewModel.performWeChatLogin(code)
                } else {
                    // -2 shows the platform's cancel string. Every other code shows errStr, or the
                    // generic failure string when errStr is null.
                    val msg = when (errCode) {
                        -2 -> this@PlatformJZLoginActivity.getString(android.R.string.cancel) // 取消
                        -4 -> errStr ?: this@PlatformJZLoginActivity.getString(R.string.wechat_login_failed)
                        else -> errStr ?: this@PlatformJZLoginActivity.getString(R.string.wechat_login_failed)
                    }
                    ComToast.showShort(this@PlatformJZLoginActivity, msg)
                }
            }
        }
        // On API 33 and above the receiver is registered with RECEIVER_NOT_EXPORTED, so only
        // broadcasts from this app reach it. Older versions have no flags parameter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wechatAuthReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(wechatAuthReceiver, filter)
        }
    }
    
    private fun setupUI() {
        // 设置窗口模式，确保键盘弹起时布局自动调整
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        
        // 触摸页面时收起软键盘
        setupHideKeyboardOnClick()
        
        // The phone field allows at most 11 characters and the code field at most 6, matching
        // isValidCnMobile and the 6-length check at login. DigitsOnlyFilter rejects any insertion
        // that contains a non-digit.
        binding.etPhone.filters = arrayOf(
            InputFilter.LengthFilter(11),
            DigitsOnlyFilter
        )
        binding.etCode.filters = arrayOf(
            InputFilter.LengthFilter(6),
            DigitsOnlyFilter
        )
        // The tapped link opens the terms or privacy page; the checkbox state itself is read by
        // isAgreementChecked.
        setupAgreementLinks(binding.tvAgreement)

        // Both keyboard helpers must be in place before the first focus change so the login button
        // can be scrolled into view.
        applyImeInsetsToScroll()
        ensureButtonVisibleWhenKeyboardShows()

        // The guest button is only made visible here, and only in debug builds.
        if (AppConfig.isDebug) {
            binding.btnGuestMode.visibility = View.VISIBLE
        }
        // triggerOneKeyEntry starts the Yidun flow as soon as the screen opens. fromUser is false,
        // so the same-tab early return in selectLoginTab does not skip it.
        selectLoginTab(LoginTab.ONE_KEY, triggerOneKeyEntry = true)
    }

    /**
     * Switching to SMS tears down any pending one-key auth: it quits the helper, clears the
     * callback and sets authFallbackHandled so late prefetch results are ignored. Switching to
     * ONE_KEY starts the entry only when triggerOneKeyEntry is true, so a user tap on the one-key
     * tab just shows the panel.
     */
    private fun selectLoginTab(tab: LoginTab, triggerOneKeyEntry: Boolean = false, fromUser: Boolean = false) {
        if (fromUser && tab == currentLoginTab) return
        // Computed before currentLoginTab is overwritten; afterwards the old tab is no longer
        // known.
        val leavingOneKey = currentLoginTab == LoginTab.ONE_KEY && tab == LoginTab.SMS
        currentLoginTab = tab
        applyLoginTabUi(tab)

        if (tab == LoginTab.SMS) {
            hideKeyboard()
            // Also runs when SMS is already current but a one-key flow is still in flight, as when
            // showOneKeyUnavailableReason switches tabs after the other-login click.
            if (leavingOneKey || oneKeyLoginInFlight) {
                oneKeyLoginInFlight = false
                authFallbackHandled = true
                YidunQuickLoginHelper.quit()
                YidunQuickLoginHelper.setCallback(null)
            }
            return
        }

        if (triggerOneKeyEntry) {
            resolveLoginEntry()
        }
    }

    /**
     * Swaps the panels and marks the active tab with the primary color, bold text and its
     * indicator.
     */
    private fun applyLoginTabUi(tab: LoginTab) {
        val isOneKey = tab == LoginTab.ONE_KEY
        binding.layoutOneKeyLogin.visibility = if (isOneKey) View.VISIBLE else View.GONE
        binding.layoutSmsLogin.visibility = if (isOneKey) View.GONE else View.VISIBLE
        binding.tvTabOneKey.setTextColor(
            ContextCompat.getColor(
                this,
                if (isOneKey) com.jz.common.R.color.color_primary else com.jz.common.R.color.color_text_secondary
            )
        )
        binding.tvTabSms.setTextColor(
            ContextCompat.getColor(
                this,
                if (isOneKey) com.jz.common.R.color.color_text_secondary else com.jz.common.R.color.color_primary
            )
        )
        binding.tvTabOneKey.setTypeface(null, if (isOneKey) Typeface.BOLD else Typeface.NORMAL)
        binding.tvTabSms.setTypeface(null, if (isOneKey) Typeface.NORMAL else Typeface.BOLD)
        // INVISIBLE keeps the inactive indicator's space, so the tab row does not shift between
        // tabs.
        binding.indicatorTabOneKey.visibility = if (isOneKey) View.VISIBLE else View.INVISIBLE
        binding.indicatorTabSms.visibility = if (isOneKey) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Automatic one-key entry. Unlike onOneKeyLoginClick, it does not retry a prefetch that has
     * already failed.
     */
    private fun resolveLoginEntry() {
        if (currentLoginTab != LoginTab.ONE_KEY) return
        prepareOneKeyPanel()

        // Without terms agreement one-key login is not offered; the not-initialized reason is
        // shown instead.
        if (!UserManager.hasAgreedToTerms()) {
            showOneKeyUnavailableReason(getString(R.string.yidun_unavailable_not_initialized))
            return
        }
        // force = true starts initialization even though the privacy step may have been skipped
        // earlier.
        if (!YidunQuickLoginHelper.isInitialized) {
            YidunQuickLoginInitializer.initAfterPrivacyAgreed(this, force = true)
        }
        // Success launches the auth page at once. Failed shows the reason without a retry. Idle or
        // Prefetching starts a prefetch and waits for its callback.
        when (YidunQuickLoginHelper.prefetchState) {
            YidunPrefetchState.Success -> launchAuthPage()
            YidunPrefetchState.Failed -> {
                showOneKeyUnavailableReason(YidunQuickLoginHelper.formatUnavailableReason(this))
            }
            YidunPrefetchState.Idle, YidunPrefetchState.Prefetching -> {
                // The result is used only if the activity is still alive, no fallback has happened
                // and the one-key tab is still current.
                YidunQuickLoginHelper.prefetch { success, code, message ->
                    if (!isFinishing && !isDestroyed && !authFallbackHandled) {
                        if (currentLoginTab != LoginTab.ONE_KEY) return@prefetch
                        if (success) {
                            launchAuthPage()
                        } else {
                            val reason = YidunQuickLoginHelper.formatUnavailableReason(this, code, message)
                            showOneKeyUnavailableReason(reason)
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the fallback flag and the old reason so a new attempt can reach launchAuthPage.
     */
    private fun prepareOneKeyPanel() {
        authFallbackHandled = false
        binding.tvOneKeyUnavailableReason.visibility = View.GONE
        binding.tvOneKeyUnavailableReason.text = ""
    }

    /**
     * Common fallback for every one-key failure. It marks the fallback handled, clears in-flight
     * state and the Yidun callback, and then either moves to SMS or shows the reason on the
     * one-key panel.
     */
    private fun showOneKeyUnavailableReason(reason: String, switchToSms: Boolean = false) {
        authFallbackHandled = true
        oneKeyLoginInFlight = false
        YidunQuickLoginHelper.setCallback(null)
        // The match is on the string text, so any formatted reason that equals the other-login
        // text also switches to SMS.
        if (switchToSms || reason == getString(R.string.yidun_unavailable_other_login)) {
            selectLoginTab(LoginTab.SMS, fromUser = false)
            return
        }
        if (currentLoginTab != LoginTab.ONE_KEY) {
            // triggerOneKeyEntry is not passed, so this only restores the one-key UI and does not
            // start the flow again.
            selectLoginTab(LoginTab.ONE_KEY)
        }
        // A blank reason hides the label; otherwise the reason is wrapped in the prefix string.
        if (reason.isBlank()) {
            binding.tvOneKeyUnavailableReason.visibility = View.GONE
            binding.tvOneKeyUnavailableReason.text = ""
        } else {
            binding.tvOneKeyUnavailableReason.visibility = View.VISIBLE
            binding.tvOneKeyUnavailableReason.text =
                getString(R.string.yidun_unavailable_prefix, reason)
        }
    }

    /**
     * Manual one-key button. It tries the prefetch again even after an earlier failure, because
     * only isPrefetchSuccess decides whether to launch at once.
     */
    private fun onOneKeyLoginClick() {
        // Ignores repeat taps while an auth page is open or a token is being checked.
        if (oneKeyLoginInFlight) return
        if (currentLoginTab != LoginTab.ONE_KEY) {
            selectLoginTab(LoginTab.ONE_KEY)
        }
        authFallbackHandled = false
        binding.tvOneKeyUnavailableReason.visibility = View.GONE
        binding.tvOneKeyUnavailableReason.text = ""

        if (!UserManager.hasAgreedToTerms()) {
            showOneKeyUnavailableReason(getString(R.string.yidun_unavailable_not_initialized))
            return
        }
        if (!YidunQuickLoginHelper.isInitialized) {
            YidunQuickLoginInitializer.initAfterPrivacyAgreed(this, force = true)
        }
        if (YidunQuickLoginHelper.isPrefetchSuccess()) {
            launchAuthPage()
        } else {
            YidunQuickLoginHelper.prefetch { success, code, message ->
                if (isFinishing || isDestroyed) return@prefetch
                if (currentLoginTab != LoginTab.ONE_KEY) return@prefetch
                if (success) {
                    launchAuthPage()
                } else {
                    showOneKeyUnavailableReason(
                        YidunQuickLoginHelper.formatUnavailableReason(this, code, message)
                    )
                }
            }
        }
    }

    /**
     * Final gate before the auth page. The tab, in-flight flag, fallback flag and prefetch result
     * must all allow it.
     */
    private fun launchAuthPage() {
        if (currentLoginTab != LoginTab.ONE_KEY) return
        if (oneKeyLoginInFlight || authFallbackHandled) return
        if (!YidunQuickLoginHelper.isPrefetchSuccess()) {
            showOneKeyUnavailableReason(YidunQuickLoginHelper.formatUnavailableReason(this))
            return
        }

        // Set before setCallback and onePass, so any re-entry during the launch returns early.
        oneKeyLoginInFlight = true
        YidunQuickLoginHelper.setCallback(object : YidunQuickLoginCallback {
            // The user chose another method on the auth page; switchToSms sends them to the SMS
            // panel.
            override fun onOtherLoginClick() {
                oneKeyLoginInFlight = false
                // 其他方式：切换到短信登录
                showOneKeyUnavailableReason(getString(R.string.yidun_unavailable_other_login), switchToSms = true)
            }

            // oneKeyLoginInFlight stays true until the view model reports OneKeyLoginSuccess or
            // OneKeyLoginFailed. Null tokens are sent as empty strings.
            override fun onTokenSuccess(ydToken: String?, accessCode: String?) {
                viewModel.oneKeyLogin(ydToken.orEmpty(), accessCode.orEmpty())
            }

            override fun onTokenFailed(ydToken: String?, code: Int?, message: String?) {
                oneKeyLoginInFlight = false
                val reason = YidunQuickLoginHelper.formatUnavailableReason(this@PlatformJZLoginActivity, code, message)
                showOneKeyUnavailableReason(reason)
            }
        })
        YidunQuickLoginHelper.onePass(this)
    }

    /**
     * 软键盘可用时：为滚动区域预留键盘高度作为可滚动的底部空间。
     */
    private fun applyImeInsetsToScroll() {
        // The original padding is captured once, before the listener, so repeated inset passes
        // never add to each other.
        val basePaddingBottom = binding.scrollContent.paddingBottom
        val baseLeft = binding.scrollContent.paddingLeft
        val baseRight = binding.scrollContent.paddingRight
        val baseTop = binding.scrollContent.paddingTop

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val sysBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            // Uses the largest of keyboard, system bar and original padding. For example, keyboard
            // 800 px, nav bar 48 px and base 24 px give 800; with the keyboard hidden the result
            // is 48.
            val bottom = max(imeBottom, max(sysBottom, basePaddingBottom))
            binding.scrollContent.updatePadding(
                left = baseLeft,
                top = baseTop,
                right = baseRight,
                bottom = bottom
            )
            // The insets are returned unconsumed so child views still receive them.
            insets
        }
        // Forces an inset pass now, so the padding is correct before the first keyboard event.
        ViewCompat.requestApplyInsets(binding.root)
    }

    /**
     * 键盘弹起后尽量把“登录按钮”滚入可视区域，避免按钮不可见导致无法提交
     */
    private fun ensureButtonVisibleWhenKeyboardShows() {
        // The 80 ms delay lets the resize and inset padding settle before the visible area is
        // measured.
        val scrollIntoButton = {
            binding.scrollContent.postDelayed({
                val scroll = binding.scrollContent
                // For example, scrollY 0, height 1200 and bottom padding 800 give a visible bottom
                // of 400. A button bottom of 520 plus 16 dp at density 3 (48) gives 568, so delta
                // 168 is scrolled.
                val visibleBottom = scroll.scrollY + scroll.height - scroll.paddingBottom
                val desiredBottom = binding.btnPhoneLogin.bottom + (16 * resources.displayMetrics.density).toInt()
                val delta = desiredBottom - visibleBottom
                if (delta > 0) {
                    scroll.smoothScrollBy(0, delta)
                }
            }, 80)
        }

        binding.etPhone.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) scrollIntoButton() }
        binding.etCode.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) scrollIntoButton() }
    }

    private fun setupClickListeners() {
        // Guest registration; the result arrives as FastRegistSuccess.
        binding.btnGuestMode.setOnClickListener {
            viewModel.fastRegist()
        }
        // fromUser = true makes a tap on the tab that is already current do nothing.
        binding.tabOneKey.setOnClickListener { selectLoginTab(LoginTab.ONE_KEY, fromUser = true) }
        binding.tabSms.setOnClickListener { selectLoginTab(LoginTab.SMS, fromUser = true) }

        binding.btnOneKeyLogin.setOnClickListener {
            onOneKeyLoginClick()
        }
        
        // The phone number must pass isValidCnMobile before any request is sent. A successful send
        // arrives as SmsCodeSent and starts the countdown.
        binding.btnSendCode.setOnClickListener {
            val phone = binding.etPhone.text?.toString()?.trim().orEmpty()
            if (!isValidCnMobile(phone)) {
                ComToast.showShort(this, getString(R.string.please_enter_valid_phone_number))
                return@setOnClickListener
            }
            // 按钮处于禁用态时阻止点击
            if (!binding.btnSendCode.isEnabled) return@setOnClickListener
            viewModel.sendSmsCode(phone, "1", "android")
        }
        
        // Checks, in order, the agreement box, the phone format and the code length, and stops at
        // the first failure with its own toast.
        binding.btnPhoneLogin.setOnClickListener {
            if (!isAgreementChecked()) {
                ComToast.showShort(this, getString(R.string.please_agree_terms))
                return@setOnClickListener
            }
            val phone = binding.etPhone.text?.toString()?.trim().orEmpty()
            val code = binding.etCode.text?.toString()?.trim().orEmpty()
            
            if (!isValidCnMobile(phone)) {
                ComToast.showShort(this, getString(R.string.please_enter_valid_phone_number))
                return@setOnClickListener
            }
            // The code field accepts only up to six digits, so a length of exactly 6 means toInt
            // cannot fail; the largest value is 999999.
            if (code.length != 6) {
                ComToast.showShort(this, getString(R.string.please_enter_6_digit_code))
                return@setOnClickListener
            }

            viewModel.mobileLogin(phone, code.toInt())
        }
        
        binding.ivWechatLogin.setOnClickListener {
            if (!isAgreementChecked()) {
                ComToast.showShort(this, getString(R.string.please_agree_terms))
                return@setOnClickListener
            }
            // Blocks further taps until the broadcast or the timeout. The previous timeout is
            // removed first, so only one is ever pending.
            if (wechatLoginInFlight) return@setOnClickListener
            wechatLoginInFlight = true
            binding.ivWechatLogin.isEnabled = false
            wechatLoginTimeoutRunnable?.let { binding.ivWechatLogin.removeCallbacks(it) }
            // If no broadcast arrives within 12 seconds, the button is re-enabled. The flag check
            // skips this when a result has already come in.
            wechatLoginTimeoutRunnable = Runnable {
                if (!wechatLoginInFlight) return@Runnable
                wechatLoginInFlight = false
                binding.ivWechatLogin.isEnabled = true
            }
            binding.ivWechatLogin.postDelayed(wechatLoginTimeoutRunnable!!, 12_000)
            // If startLogin throws, the in-flight state and timeout are undone at once and the
            // exception message, or the generic failure text, is shown.
            try {
                WeChatAuth.startLogin(this)
            } catch (t: Throwable) {
                wechatLoginInFlight = false
                binding.ivWechatLogin.isEnabled = true
                wechatLoginTimeoutRunnable?.let { binding.ivWechatLogin.removeCallbacks(it) }
                wechatLoginTimeoutRunnable = null
                ComToast.showShort(this, t.message ?: getString(R.string.wechat_login_failed))
            }
        }

        // QQ login also needs the agreement box and then goes through the storage permission
        // check.
        binding.ivQqLogin.setOnClickListener {
            if (!isAgreementChecked()) {
                ComToast.showShort(this, getString(R.string.please_agree_terms))
                return@setOnClickListener
            }
            startQqLoginWithPermissionCheck()
        }
        
        binding.btnBack.setOnClickListener {
            finish()
        }
    }
    
    private fun setupObservers() {
        // The loading dialog follows the view model's isLoading LiveData.
        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) {
                LoadingDialog.show(this@PlatformJZLoginActivity)
            } else {
                LoadingDialog.hide()
            }
        }
        
        // Loading and AccountLoginSuccess need no action on this screen.
        viewModel.uiState.observe(this) { state ->
            when (state) {
                is LoginUiState.Loading -> {
                }
                
                is LoginUiState.FastRegistSuccess -> {
                    // A guest registration opens the result screen with the returned data and
                    // closes this one.
                    GuestRegisterResultActivity.start(this@PlatformJZLoginActivity, state.data)
                    finish()
                }
                
                is LoginUiState.AccountLoginSuccess -> {
                }

                is LoginUiState.ThirdPartyLoginSuccess -> {
                    finish()
                }

                is LoginUiState.OneKeyLoginSuccess -> {
                    // Clears in-flight state, closes the Yidun page and callback, and prefetches
                    // again so a later visit can reuse the result, then finishes.
                    oneKeyLoginInFlight = false
                    YidunQuickLoginHelper.quit()
                    YidunQuickLoginHelper.setCallback(null)
                    YidunQuickLoginInitializer.prefetchIfReady(this@PlatformJZLoginActivity)
                    finish()
                }

                is LoginUiState.OneKeyLoginFailed -> {
                    // Closes the auth page and shows the server message in the API-failed text;
                    // showOneKeyUnavailableReason also clears the callback.
                    oneKeyLoginInFlight = false
                    YidunQuickLoginHelper.quit()
                    showOneKeyUnavailableReason(
                        getString(R.string.yidun_unavailable_api_failed, state.message)
                    )
                }
                
                is LoginUiState.Error -> {
                    ComToast.showShort(this@PlatformJZLoginActivity, state.message)
                }
                
                is LoginUiState.SmsCodeSent -> {
                    // 显示验证码已发送提示
                    ComToast.showShort(this@PlatformJZLoginActivity, getString(R.string.verification_code_sent_success))
                    // 启动60秒倒计时
                    startSmsResendCountDown()
                }
            }
        }
    }
    
    /**
     * Returning false leaves the touch unconsumed, so views under it still get the event after the
     * keyboard is hidden.
     */
    private fun setupHideKeyboardOnClick() {
        binding.root.setOnTouchListener { _, event ->
            if (event.action == android.view.MotionEvent.ACTION_DOWN) {
                hideKeyboard()
            }
            false
        }
    }
    
    /**
     * Uses the root's window token, so the keyboard closes whichever field has focus.
     */
    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * Forwards the result to the QQ SDK only after startQqLogin has stored a listener.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        qqLoginListener?.let { listener ->
            qqSdk.handleActivityResult(requestCode, resultCode, data, listener)
        }
    }

    /**
     * Below API 33 the legacy storage permission must be granted before QQ login; if it is
     * missing, the request is made and the login is marked pending.
     */
    private fun startQqLoginWithPermissionCheck() {
        val needLegacyStoragePermission =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !hasLegacyStoragePermission()
        if (needLegacyStoragePermission) {
            pendingQqLoginAfterPermission = true
            requestLegacyStoragePermission()
            return
        }

        pendingQqLoginAfterPermission = false
        // 把“存储权限已获取”状态显式同步给SDK
        Tencent.setIsPermissionGranted(true)
        startQqLogin()
    }

    private fun startQqLogin() {
        // The returned listener is kept for onActivityResult. Success passes the QQ app id,
        // openId, access token and the "qq" platform to the view model.
        qqLoginListener = qqSdk.login(
            activity = this,
            onSuccess = { openId, accessToken ->
                viewModel.performThirdPartyLogin(
                    getString(com.jz.platform.common.R.string.qq_app_id),
                    openId,
                    accessToken,
                    "qq"
                )
            },
            onError = { errorMessage ->
                ComToast.showShort(this, errorMessage)
            },
            onCancel = { }
        )
    }

    /**
     * READ is always required. WRITE is checked only up to API 28 (P) and counts as granted above
     * it.
     */
    private fun hasLegacyStoragePermission(): Boolean {
        val readGranted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        val writeGranted = Build.VERSION.SDK_INT > Build.VERSION_CODES.P ||
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        return readGranted && writeGranted
    }

    /**
     * Requests the same set that hasLegacyStoragePermission checks, so both stay in step for each
     * API level.
     */
    private fun requestLegacyStoragePermission() {
        val permissions = buildList {
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }.toTypedArray()
        ActivityCompat.requestPermissions(this, permissions, REQ_QQ_STORAGE_PERMISSION)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are left to the superclass.
        if (requestCode != REQ_QQ_STORAGE_PERMISSION) return

        // An empty result array, which happens when the request is interrupted, counts as denied.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (granted && pendingQqLoginAfterPermission) {
            // 用户已授予权限，同步结果给SDK
            Tencent.setIsPermissionGranted(true)
            // Goes through the check again instead of calling startQqLogin directly, so the
            // permission state is verified before login.
            startQqLoginWithPermissionCheck()
            return
        }

        // A denial or an unrequested result clears the pending login and reports the permission as
        // not granted to the SDK.
        pendingQqLoginAfterPermission = false
        Tencent.setIsPermissionGranted(false)
        ComToast.showShort(this, getString(R.string.permission_denied))
    }

    /**
     * Cancels the countdown, whose ticks write to the binding, clears the QQ listener and Yidun
     * callback, unregisters the receiver (ignoring any error) and removes the WeChat timeout.
     */
    override fun onDestroy() {
        sendSmsCountDownTimer?.cancel()
        sendSmsCountDownTimer = null
        qqLoginListener = null
        YidunQuickLoginHelper.setCallback(null)
        wechatAuthReceiver?.let { receiver ->
            try {
                unregisterReceiver(receiver)
            } catch (_: Throwable) {
            }
        }
        wechatAuthReceiver = null
        wechatLoginTimeoutRunnable?.let { binding.ivWechatLogin.removeCallbacks(it) }
        wechatLoginTimeoutRunnable = null
        super.onDestroy()
    }

    private fun isAgreementChecked(): Boolean {
        return binding.cbAgree.isChecked
    }

    /**
     * Cancels any earlier timer so a resend does not run two countdowns. Milliseconds are floored
     * to seconds, so a tick at 59400 ms shows 59; onFinish enables the button again and restores
     * its label.
     */
    private fun startSmsResendCountDown() {
        // 先取消已有倒计时
        sendSmsCountDownTimer?.cancel()
        // 禁用发送按钮并显示倒计时
        binding.btnSendCode.isEnabled = false
        sendSmsCountDownTimer = object : CountDownTimer(SMS_RESEND_SECONDS * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished / 1000L).toInt().coerceAtLeast(0)
                binding.btnSendCode.text = getString(R.string.resend_after_seconds, seconds)
            }

            override fun onFinish() {
                binding.btnSendCode.isEnabled = true
                binding.btnSendCode.text = getString(R.string.send_verification_code)
            }
        }.start()
    }

    /**
     * Accepts exactly 11 digits with a leading 1. A "1" followed by ten digits passes; the same
     * length starting with 2, or containing a space, fails.
     */
    private fun isValidCnMobile(mobile: String): Boolean {
        // 当前项目仅支持国内手机号：11位且以1开头
        if (mobile.length != 11) return false
        if (!mobile.all { it.isDigit() }) return false
        return mobile.startsWith("1")
    }

    /**
     * Underlines the agreement and privacy parts of the full sentence and makes them clickable.
     * LinkMovementMethod is needed for ClickableSpan to receive taps, and highlightColor 0 removes
     * the tap highlight.
     */
    private fun setupAgreementLinks(textView: TextView) {
        val fullText = getString(R.string.agree_terms_and_privacy)
        val agreementText = getString(R.string.user_agreement_bracket)
        val privacyText = getString(R.string.privacy_policy_bracket)

        val spannable = SpannableString(fullText)
        applyClickableSpan(fullText, spannable, agreementText) {
            openTermsPrivacyWeb("agreement")
        }
        applyClickableSpan(fullText, spannable, privacyText) {
            openTermsPrivacyWeb("privacy")
        }

        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = 0
    }

    private fun applyClickableSpan(
        fullText: String,
        spannable: SpannableString,
        linkText: String,
        onClick: () -> Unit
    ) {
        // Only the first occurrence is linked. If the link text is not found, no span is added and
        // the text stays plain.
        val start = fullText.indexOf(linkText)
        if (start < 0) return
        val end = start + linkText.length
        // EXCLUSIVE_EXCLUSIVE keeps the spans from spreading to text inserted at their edges.
        spannable.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Loads the web page activity by class name at runtime. If the class is missing or the start
     * fails, a toast is shown instead of a crash.
     */
    private fun openTermsPrivacyWeb(contentType: String) {
        try {
            val cls = Class.forName("com.jz.main.ui.activity.TermsPrivacyWebViewActivity")
            startActivity(Intent(this, cls).apply {
                putExtra("content_type", contentType)
            })
        } catch (e: Throwable) {
            ComToast.showShort(this, getString(R.string.webview_title))
        }
    }

    // 数字输入过滤器，只允许输入0-9
    private object DigitsOnlyFilter : InputFilter {
        /**
         * Returning null accepts the insertion unchanged, and returning "" drops all of it.
         * Pasting "12a4" inserts nothing, while deletions, which have an empty source, always
         * pass.
         */
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            if (source.isNullOrEmpty()) return null

            // 检查输入的字符是否都是数字
            for (i in start until end) {
                if (!Character.isDigit(source[i])) {
                    return ""
                }
            }

            return null
        }
    }
}
