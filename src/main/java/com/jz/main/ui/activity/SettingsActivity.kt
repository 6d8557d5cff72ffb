/*
 * Builds the settings screen: setup fills the toolbar, version and channel text, cache size and
 * the real-name and teenager status labels, then wires each card to its action. The status labels
 * are read again from UserManager on every resume, so a change made on another page shows when the
 * user comes back. Cache size comes from a recursive walk of cacheDir, and clearing deletes the
 * files below it and then recomputes the label. The agreement and privacy cards open
 * TermsPrivacyWebViewActivity with a content type, plus a URL when the client config has one.
 * Logout runs only after a confirm dialog; it clears user state, resets the game session and
 * starts the platform login before closing this screen.
 */
package com.jz.main.ui.activity

import android.content.Context
import android.content.Intent
import com.jz.common.base.activity.DataBindingActivity
import com.jz.common.config.AppConfig
import com.jz.common.sp.UserManager
import com.jz.common.ui.dialog.CommonDialog
import com.jz.common.utils.ComToast
import com.jz.common.viewmodel.DefaultViewModel
import com.jz.main.R
import com.jz.main.databinding.ActivitySettingsBinding
import com.jz.main.game.JZCloudGameSessionManager
import com.jz.main.utils.ClientConfigManager
import com.jz.platform.jz.login.yidun.YidunQuickLoginInitializer
import com.jz.platform.main.PlatformLoginManager
import com.lorranex.cloudgame.JZCloudGame
import java.io.File

/**
 * 设置页面
 */
class SettingsActivity : DataBindingActivity<ActivitySettingsBinding, DefaultViewModel>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SettingsActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Set only by the long press on the version card and held only in this instance, so a
     * recreated activity starts with the channel row hidden again.
     */
    private var channelInfoUnlocked = false

    override fun createBinding(): ActivitySettingsBinding {
        return ActivitySettingsBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<DefaultViewModel> {
        return DefaultViewModel::class.java
    }

    override fun initDataBinding() {
        super.initDataBinding()

        setupToolbar()
        setupVersionInfo()
        // The cache size is computed right here by walking the whole cacheDir tree on the calling
        // thread.
        setupCacheInfo()
        setupAuthStatus()
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // 从其他页面返回后，重新从 UserManager 读取最新认证状态刷新 UI。
        setupAuthStatus()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Both labels are read fresh from UserManager on each call with nothing cached, which is why
     * onResume can call this again to show changes made elsewhere.
     */
    private fun setupAuthStatus() {
        binding.tvRealNameStatus.text = if (UserManager.isRealNamed()) {
            getString(R.string.real_name_authenticated)
        } else {
            getString(R.string.real_name_unauthenticated)
        }

        binding.tvTeenagerStatus.text = if (UserManager.isTeenagerMode()) {
            getString(R.string.teenager_mode_on)
        } else {
            getString(R.string.teenager_mode_off)
        }
    }

    private fun setupVersionInfo() {
        binding.tvVersion.text = getString(
            R.string.version_format,
            AppConfig.versionName,
            AppConfig.versionCode
        )
        // A null channel and a blank one such as "  " both fall back to the unknown string.
        val channel = AppConfig.channel?.takeIf { it.isNotBlank() } ?: getString(R.string.unknown)
        binding.tvChannel.text = channel

        // Visibility follows the flag, so the row stays visible if this runs again after the card
        // was long-pressed.
        binding.channelInfoRow.visibility = if (channelInfoUnlocked) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }
        // 长按版本信息显示渠道信息
        binding.versionInfoCard.setOnLongClickListener {
            channelInfoUnlocked = true
            binding.channelInfoRow.visibility = android.view.View.VISIBLE
            // Returning true marks the long press as handled.
            true
        }
    }

    private fun setupCacheInfo() {
        updateCacheSize()
    }

    private fun setupClickListeners() {
        // 用户协议
        binding.userAgreementCard.setOnClickListener {
            openUserAgreement()
        }
        
        // 实名认证
        binding.realNameCard.setOnClickListener {
            openAuthWebView("0")
        }
        
        // 未成年人模式
        binding.teenagerModeCard.setOnClickListener {
            openAuthWebView("1")
        }
        
        // 隐私政策
        binding.privacyPolicyCard.setOnClickListener {
            openPrivacyPolicy()
        }
        
        // 删除账号
        binding.deleteAccountCard.setOnClickListener {
            openDeleteAccountPage()
        }
        
        // 清除缓存
        binding.clearCacheCard.setOnClickListener {
            showClearCacheDialog()
        }
        
        // 退出登录
        binding.logoutCard.setOnClickListener {
            showLogoutDialog()
        }
    }

    private fun openUserAgreement() {
        // A null or empty URL is left out of the intent, so the web page falls back to its
        // built-in address for the agreement type.
        val remoteAgreementUrl = ClientConfigManager.getLoginServiceProtocol()
        val intent = Intent(this, TermsPrivacyWebViewActivity::class.java).apply {
            putExtra(TermsPrivacyWebViewActivity.EXTRA_CONTENT_TYPE, TermsPrivacyWebViewActivity.CONTENT_TYPE_AGREEMENT)
            if (!remoteAgreementUrl.isNullOrEmpty()) {
                putExtra(TermsPrivacyWebViewActivity.EXTRA_URL, remoteAgreementUrl)
            }
        }
        startActivity(intent)
    }

    private fun openPrivacyPolicy() {
        val fromConfig = ClientConfigManager.getLoginPrivacyPolicy()
        val intent = Intent(this, TermsPrivacyWebViewActivity::class.java).apply {
            putExtra(TermsPrivacyWebViewActivity.EXTRA_CONTENT_TYPE, TermsPrivacyWebViewActivity.CONTENT_TYPE_PRIVACY)
            if (!fromConfig.isNullOrEmpty()) putExtra(TermsPrivacyWebViewActivity.EXTRA_URL, fromConfig)
        }
        startActivity(intent)
    }

    /**
     * Type "1" is checked against the teenager-mode URL and any other type, here "0", against the
     * real-name URL. Only the type is passed to AuthWebViewActivity; the URL is checked here just
     * so a blank value shows a toast instead of opening the page.
     */
    private fun openAuthWebView(type: String) {
        val configuredUrl = if (type == "1") {
            ClientConfigManager.getHybirdYmUrl()
        } else {
            ClientConfigManager.getHybirdRncUrl()
        }
        if (configuredUrl.isNullOrBlank()) {
            ComToast.showShort(this, getString(R.string.auth_url_missing))
            return
        }

        AuthWebViewActivity.start(this, type)
    }

    private fun openDeleteAccountPage() {
        DeleteAccountActivity.start(this)
    }

    private fun showClearCacheDialog() {
        CommonDialog.show(
            context = this,
            title = getString(R.string.clear_cache),
            content = getString(R.string.clear_cache_confirm),
            confirmText = getString(R.string.confirm),
            cancelText = getString(R.string.cancel),
            onConfirm = { clearCache() },
            onCancel = {}
        )
    }

    /**
     * Size is checked first, so an empty cache gives a "0 KB" toast rather than the success toast.
     * Any exception goes to the failure toast, and because updateCacheSize is inside the try, the
     * label is not refreshed in that case.
     */
    private fun clearCache() {
        try {
            val cacheDir = this.cacheDir

            // The test is on bytes, so a tree holding only empty files or empty directories counts
            // as 0 and is not deleted.
            if (getCacheSize(cacheDir) > 0) {
                // 递归删除缓存目录
                deleteCacheFiles(cacheDir)
                ComToast.showShort(this, getString(R.string.clear_cache_success))
            } else {
                ComToast.showShort(this, "${getString(R.string.cache_size)}: 0 KB")
            }

            updateCacheSize()
        } catch (e: Exception) {
            ComToast.showShort(this, getString(R.string.clear_cache_failed))
        }
    }

    private fun updateCacheSize() {
        val cacheDir = this.cacheDir
        val sizeBytes = getCacheSize(cacheDir)
        val formattedSize = formatCacheSize(sizeBytes)
        binding.tvCacheSize.text = "${getString(R.string.cache_size)}: $formattedSize"
    }

    /**
     * Sums file.length() over every file below the directory, recursing into subdirectories. A
     * missing path, or a null result from listFiles, adds 0. For example, a 300-byte file plus a
     * subdirectory holding a 700-byte file gives 1000.
     */
    private fun getCacheSize(directory: File): Long {
        var size = 0L
        if (directory.exists() && directory.isDirectory) {
            directory.listFiles()?.forEach { file ->
                size += if (file.isDirectory) {
                    getCacheSize(file)
                } else {
                    file.length()
                }
            }
        }
        return size
    }

    /**
     * Depth-first: each subdirectory is emptied before its own delete(), because File.delete fails
     * on a non-empty directory. The directory passed in is kept and only its contents go, and a
     * failed delete is ignored.
     */
    private fun deleteCacheFiles(directory: File) {
        if (directory.exists() && directory.isDirectory) {
            directory.listFiles()?.forEach { file ->
                if (file.isDirectory) {
                    deleteCacheFiles(file)
                }
                file.delete()
            }
        }
    }

    /**
     * Integer division truncates: 1536 gives "1 KB", 1048575 gives "1023 KB" and 5000000 gives "4
     * MB".
     */
    private fun formatCacheSize(size: Long): String {
        return when {
            size < 1024 -> "$size B"
            size < 1024 * 1024 -> "${size / 1024} KB"
            else -> "${size / (1024 * 1024)} MB"
        }
    }

    private fun showLogoutDialog() {
        CommonDialog.show(
            context = this,
            title = getString(R.string.logout_title),
            content = getString(R.string.logout_confirm),
            confirmText = getString(R.string.confirm),
            cancelText = getString(R.string.cancel),
            onConfirm = { performLogout() },
            onCancel = {}
        )
    }

    /**
     * Local user data is cleared and the game session and queue are dropped before actionLogin is
     * called with an empty string. finish() runs as soon as that call returns, so the settings
     * screen closes whatever the login flow does next.
     */
    private fun performLogout() {
        // 清除用户登录信息
        UserManager.logout()
        JZCloudGameSessionManager.resetSession()
        YidunQuickLoginInitializer.prefetchIfReady(this)
        JZCloudGame.getInstance().cancelQueue()
        PlatformLoginManager.getInstance().actionLogin(this, "")
        // 显示退出成功提示
        ComToast.showShort(this, getString(R.string.logout_success))
        finish()
    }
}
