/*
 * Shows the launch logo fading in over two seconds, then sends first-time users through the terms
 * dialogs and everyone else straight to the remote client config fetch, ending on MainActivity.
 * Third-party SDK setup runs only after the user agrees in one of the two dialogs. The config
 * fetch runs in a main-dispatcher coroutine kept in configJob and cancelled in onDestroy. Success
 * and Error both move on, so a failed fetch never blocks startup. Each step checks isFinishing and
 * isDestroyed again, so a screen the user has left neither shows dialogs nor navigates.
 */
package com.jz.main.ui.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import com.jz.common.base.activity.BaseActivity
import com.jz.common.base.model.ResponseResult
import com.jz.common.sp.UserManager
import com.jz.main.R
import com.jz.main.data.repository.ConfigRepository
import com.jz.main.thirdsdk.UmengInitializer
import com.jz.main.ui.dialog.DisagreeDialog
import com.jz.main.ui.dialog.TermsAndPrivacyDialog
import com.jz.main.utils.ClientConfigManager
import com.jz.platform.jz.login.yidun.YidunQuickLoginInitializer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 启动页面
 * 负责显示启动动画和初始化应用
 */
class SplashActivity : BaseActivity() {

    /**
     * The only coroutine this screen starts. Its scope is not tied to the lifecycle, so onDestroy
     * must cancel it.
     */
    private var configJob: Job? = null
    
    override fun initializeActivity() {
        super.initializeActivity()
        // 启动页需要显示完整内容，不使用状态栏高度填充
        disableStatusBarSpacing()
        // 全屏沉浸式：隐藏导航栏和状态栏
        setupFullscreenImmersive(true, true)
        setContentView(R.layout.activity_splash)
        
        // 启动页面时长 2 秒
        val splashDuration = 2000L
        
        // 创建渐变显示动画
        val logo = findViewById<ImageView>(R.id.logo)
        
        // 创建透明度动画：从0到1
        val fadeInAnimation = AlphaAnimation(0f, 1f).apply {
            // The fade lasts as long as the delay below, so the next step begins just as the logo
            // is fully shown.
            duration = splashDuration
            fillAfter = true // 动画结束后保持最终状态
        }
        
        // 应用动画
        logo.startAnimation(fadeInAnimation)

        // 延迟跳转到主页面
        Handler(Looper.getMainLooper()).postDelayed({
            // 确保页面仍然有效再跳转
            if (!isFinishing && !isDestroyed) {
                // 初始化配置管理器
                ClientConfigManager.init(this@SplashActivity)
                
                // ClientConfigManager.init runs before either branch, so it has already happened
                // when loadClientConfig later calls saveConfig. Agreement is stored in
                // UserManager, so later launches skip the dialog.
                if (!UserManager.hasAgreedToTerms()) {
                    // 还没有查看过用户协议和隐私政策协议弹窗，显示弹窗
                    showAgreementDialog()
                } else {
                    // 已经同意协议，继续加载配置
                    loadClientConfig()
                }
            }
        }, splashDuration)
    }
    
    /**
     * 显示用户协议和隐私政策弹窗
     */
    private fun showAgreementDialog() {
        if (isFinishing || isDestroyed) return
        
        // Both callbacks run later, once the user taps a button. Agreeing stores the acceptance
        // before the SDKs start and the config is fetched.
        val dialog = TermsAndPrivacyDialog.newInstance(
            onAgree = {
                // 用户同意协议，保存同意状态到sp
                UserManager.setAgreementAccepted("1.0")
                
                // 用户同意协议后再进行第三方SDK初始化（友盟、一键登录等）
                initThirdSDK()
                
                // 同意协议后继续加载配置
                loadClientConfig()
            },
            onDisagree = {
                // 用户不同意协议，显示提示弹窗
                showDisagreeDialog()
            }
        )
        try {
            // If show throws IllegalStateException, control goes straight to
            // proceedToNextActivity, with no agreement stored and no SDK setup; that method
            // returns at once if the activity is finishing.
            dialog.show(supportFragmentManager, "SplashTermsAndPrivacyDialog")
        } catch (e: IllegalStateException) {
            // 如果Activity已经关闭，直接跳转到主页面
            proceedToNextActivity()
        }
    }
    
    /**
     * 加载客户端配置
     */
    private fun loadClientConfig() {
        val repository = ConfigRepository(this)
        
        configJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                // Only Success saves the config. A Loading result does nothing, so the screen
                // stays as it is.
                when (val result = repository.getClientConfig()) {
                    is ResponseResult.Success -> {
                        // 保存成功后的配置结果
                        ClientConfigManager.saveConfig(result.data)
                        // 继续跳转到主页面
                        proceedToNextActivity()
                    }
                    is ResponseResult.Error -> {
                        // 即使配置获取失败，也继续跳转到主页面
                        // 避免阻塞用户使用应用
                        proceedToNextActivity()
                    }
                    is ResponseResult.Loading -> {
                        // Loading状态继续等待，不跳转
                    }
                }
            } catch (e: CancellationException) {
                // Rethrowing lets a cancel from onDestroy end the coroutine instead of reaching
                // the general catch and navigating.
                throw e
            } catch (e: Exception) {
                // 即使发生异常，也继续跳转到主页面
                proceedToNextActivity()
            }
        }
    }
    
    /**
     * 显示不同意协议提示弹窗
     */
    private fun showDisagreeDialog() {
        if (isFinishing || isDestroyed) return
        
        // Exit closes the whole task with finishAffinity. Agreeing follows the same steps as the
        // first dialog.
        val dialog = DisagreeDialog.newInstance(
            onExit = {
                // 用户选择退出应用
                finishAffinity()
            },
            onAgree = {
                // 用户再次同意
                UserManager.setAgreementAccepted("1.0")
                
                // 用户同意协议后再进行第三方SDK初始化（友盟、一键登录等）
                initThirdSDK()
                
                // 加载配置并继续
                loadClientConfig()
            }
        )
        try {
            dialog.show(supportFragmentManager, "DisagreeDialog")
        } catch (e: IllegalStateException) {
            // 如果Activity已关闭，直接退出应用
            finishAffinity()
        }
    }
    
    /**
     * 跳转到下一个Activity
     */
    private fun proceedToNextActivity() {
        // A splash that the user has left opens nothing: its config answer can come after the
        // back key.
        if (isFinishing || isDestroyed) return
        // finish() removes the splash, so pressing back in MainActivity does not return here.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        // Cancelling here stops a late config result from reaching a destroyed activity.
        configJob?.cancel()
        super.onDestroy()
    }
    
    /**
     * 初始化三方SDK能力（在用户同意隐私协议后调用）
     * 友盟初始化 + 易盾一键登录初始化。
     */
    fun initThirdSDK() {
        // Called from both agree callbacks, always after setAgreementAccepted has stored the
        // acceptance.
        UmengInitializer.initAfterPrivacyAgreed(this, force = true)
        YidunQuickLoginInitializer.initAfterPrivacyAgreed(this, force = true)
    }
}
