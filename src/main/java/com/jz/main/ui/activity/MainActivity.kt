/*
 * Hosts the three main tabs in a non-swipeable ViewPager2 and turns view model events into
 * home-screen prompts. initDataBinding wires the pager, a hand-drawn custom bottom bar, inset
 * margins and the LiveData observers, then asks the view model to load popups and check the
 * version. Popups go through the shared DialogQueueManager, with sets of tags and ids so the same
 * popup is not queued or shown twice. A version event opens one update dialog per URL, which
 * either downloads an APK or opens a browser after the user confirms. Every resume of a user with
 * a token refreshes user info, and that result logs the user into the cloud game session; token
 * expiry tears the session down and reopens login.
 */
package com.jz.main.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.jz.common.base.activity.DataBindingActivity
import com.jz.common.model.user.UserInfo
import com.jz.common.sp.UserManager
import com.jz.common.ui.dialog.CommonDialog
import com.jz.common.ui.dialog.DialogQueueManager
import com.jz.common.upgrade.ApkUpdateManager
import com.jz.common.utils.ComLoggerUtils
import com.jz.common.utils.ComToast
import com.jz.common.utils.UpdateUrlUtils
import com.jz.main.R
import com.jz.main.data.model.HomePopupDataModel
import com.jz.main.databinding.ActivityMainBinding
import com.jz.main.game.JZCloudGameSessionManager
import com.jz.main.ui.adapter.MainFragmentPagerAdapter
import com.jz.main.ui.dialog.HomePopupDialog
import com.jz.main.ui.dialog.VersionUpdateDialog
import com.jz.main.utils.ClientConfigManager
import com.jz.main.viewmodel.MainHomeViewModel
import com.jz.main.viewmodel.RefreshReason
import com.jz.main.viewmodel.UserInfoRefreshEvent
import com.jz.main.viewmodel.UserInfoRefreshViewModel
import com.jz.main.viewmodel.VersionUpdateEvent
import com.jz.platform.jz.login.yidun.YidunQuickLoginInitializer
import com.jz.platform.main.PlatformLoginManager
import com.jz.platform.main.PlatformPayManager
import com.lorranex.cloudgame.JZCloudGame

/**
 * 主Activity
 * 展示首页、发现、我的三个Tab页面
 */
class MainActivity : DataBindingActivity<ActivityMainBinding, MainHomeViewModel>() {
    
    override fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }
    
    override fun getViewModelClass(): Class<MainHomeViewModel> {
        return MainHomeViewModel::class.java
    }
    
    /**
     * The factory gets this activity, so the view model is built with the activity's context
     * rather than through the default no-argument path.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory? {
        return MainHomeViewModel.Factory(this)
    }
    
    private lateinit var fragmentAdapter: MainFragmentPagerAdapter
    /**
     * Time of the last back press that showed the exit toast. Because it starts at 0, the first
     * press always falls outside the interval and only shows the toast.
     */
    private var backPressedTime: Long = 0
    private val BACK_PRESSED_INTERVAL = 2000L // 2秒内连续点击两次退出
    private val dialogQueueManager = DialogQueueManager.getInstance()
    /**
     * Tags that are queued or showing right now. A tag is removed in the popup's onDismiss, so a
     * tag present here blocks a second enqueue of the same popup while it is still pending.
     */
    private val enqueuedHomePopupTags = mutableSetOf<String>()
    /**
     * Ids whose popup has been dismissed. They are skipped for the life of this activity instance,
     * whatever index they arrive at in later lists.
     */
    private val shownHomePopupIds = mutableSetOf<Long>()
    /**
     * Limits the teenager reminder to one showing per activity instance, even though onResume
     * requests the check each time.
     */
    private var teenagerRemindShown = false
    /**
     * URL of the last update dialog that was shown successfully, so a repeated version event for
     * the same URL is ignored.
     */
    private var lastShownVersionUpdateUrl: String? = null
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. The callback goes through the lazy apkUpdateManager, which this
     * launcher is also passed into.
     */
    private val installPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        apkUpdateManager.onInstallPermissionResult()
    }

    /**
     * Lazy because it needs installPermissionLauncher, which is declared above and so is already
     * initialized when this is first read.
     */
    private val apkUpdateManager: ApkUpdateManager by lazy {
        ApkUpdateManager(this, installPermissionLauncher)
    }
    /**
     * Scoped to this activity but built with the application context through its own factory,
     * separate from the main view model.
     */
    private val userInfoRefreshViewModel: UserInfoRefreshViewModel by lazy {
        ViewModelProvider(
            this,
            UserInfoRefreshViewModel.Factory(applicationContext)
        ).get(UserInfoRefreshViewModel::class.java)
    }

    /**
     * The views and observers are set up first, and the popup load and version check are started
     * last.
     */
    override fun initDataBinding() {
        super.initDataBinding()
        
        // 干掉头部空白（状态栏高度空间）
        disableStatusBarSpacing()
        
        // 设置ViewPager2
        setupViewPager()
        
        // 设置底部导航栏
        setupBottomNavigation()
        
        // 设置系统导航栏（沉浸式）
        setupSystemNavigationBar()

        // 观察弹窗数据和版本更新
        setupMainHomeObservers()

        observeUserInfoRefreshEvents()

        viewModel.loadHomePopup()
        viewModel.checkVersion()
    }

    private fun observeUserInfoRefreshEvents() {
        // Refreshed results log in to the cloud game SDK. When the refresh came from
        // refreshUserInfo (PAY_SUCCESS), the pay manager is also resumed. Skipped, Failed and a
        // null (already consumed) content do nothing.
        userInfoRefreshViewModel.events.observe(this) { event ->
            val data = event.getContentIfNotHandled()
            when (data) {
                is UserInfoRefreshEvent.Refreshed -> {
                    loginJZSDK(data.userInfo)
                    if (data.reason == RefreshReason.PAY_SUCCESS) {
                        PlatformPayManager.getInstance().onResumePayManager(this)
                    }
                }

                is UserInfoRefreshEvent.Skipped, is UserInfoRefreshEvent.Failed -> {}

                null -> {}
            }
        }
    }

    /**
     * 首页弹窗与版本检测监听
     */
    private fun setupMainHomeObservers() {
        viewModel.popupListEvent.observe(this) { event ->
            val popupList = event.getContentIfNotHandled() ?: emptyList()
            // A null or empty list ends here, so nothing is enqueued.
            if (popupList.isEmpty()) return@observe
            enqueueHomePopups(popupList)
        }

        viewModel.versionUpdateEvent.observe(this) { event ->
            val data = event.getContentIfNotHandled() ?: return@observe
            showVersionUpdateDialog(data)
        }
        viewModel.teenagerRemindEvent.observe(this) { event ->
            val msg = event.getContentIfNotHandled() ?: return@observe
            showTeenagerRemindDialog(msg.text)
        }
    }

    private fun showTeenagerRemindDialog(content: String) {
        // The flag is set before the dialog is built, so a second event arriving while the first
        // dialog is open is dropped as well.
        if (teenagerRemindShown) return
        teenagerRemindShown = true
        val displayContent = if (content.isNotBlank()) {
            content
        } else {
            getString(R.string.teenager_remind_title)
        }
        CommonDialog.show(
            this,
            getString(R.string.teenager_remind_title),
            displayContent,
            getString(R.string.teenager_remind_go_settings),
            getString(R.string.cancel),
            {
                // The confirm button only checks that a URL is configured; AuthWebViewActivity is
                // opened with "1" and the URL itself is not passed from here.
                val url = ClientConfigManager.getHybirdYmUrl()
                if (url.isNullOrBlank()) {
                    ComToast.showShort(this, getString(R.string.auth_url_missing))
                } else {
                    AuthWebViewActivity.start(this, "1")
                }
            }
        )
    }

    /**
     * 首页弹窗入队
     */
    private fun enqueueHomePopups(popupList: List<HomePopupDataModel>) {
        val fragmentManager = supportFragmentManager
        // No popups are added once state is saved or the FragmentManager is destroyed; that batch
        // is dropped, not deferred.
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return

        popupList.forEachIndexed { index, popupData ->
            if (shownHomePopupIds.contains(popupData.id)) {
                return@forEachIndexed
            }
            // The server delay is in seconds: a delay of 3 gives 3000 ms, and zero or negative
            // gives 0 ms.
            val delayMillis = if (popupData.delay > 0) popupData.delay * 1000L else 0L
            // The tag includes the list index, so the same id at index 0 and index 1 gives two
            // tags. Both are still stopped by shownHomePopupIds once one of them is dismissed.
            val tag = "home_popup_${popupData.id}_${index}"
            if (enqueuedHomePopupTags.contains(tag)) {
                return@forEachIndexed
            }
            // Also skips the dialog the queue is showing right now under this tag.
            if (dialogQueueManager.getCurrentDialogTag() == tag) {
                return@forEachIndexed
            }
            // Delayed popups get priority 10 and immediate ones 50. The order this produces is
            // decided by the queue.
            val priority = if (popupData.delay > 0) 10 else 50
            // onDismiss frees the tag and marks the id as shown. onOperate reports every operation
            // to the server, and only operateType 1 runs the click navigation.
            val dialogFragment = HomePopupDialog.newInstance(
                popupData = popupData,
                onDismiss = {
                    ComLoggerUtils.d("MainActivity", "弹窗关闭: tag=$tag")
                    enqueuedHomePopupTags.remove(tag)
                    shownHomePopupIds.add(popupData.id)
                },
                onOperate = { operateType ->
                    viewModel.operateHomePopup(popupData.id.toInt(), operateType)
                    if (operateType == 1) {
                        handlePopupClick(popupData)
                    }
                }
            )
            dialogQueueManager.enqueueDialogFragment(
                fragmentManager = fragmentManager,
                dialogFragment = dialogFragment,
                priority = priority,
                delay = delayMillis,
                tag = tag
            )
            // The tag is recorded only after the enqueue call returns without throwing.
            enqueuedHomePopupTags.add(tag)
        }
    }

    /**
     * 处理弹窗点击事件
     */
    private fun handlePopupClick(popupData: HomePopupDataModel) {
        // Unknown types do nothing. Any exception from navigation is logged and swallowed, so a
        // bad popup URL cannot crash the activity.
        try {
            when (popupData.type) {
                1 -> handleDownloadAction(popupData)
                2 -> handleInternalPageJump(popupData)
                3 -> handleWebLinkJump(popupData)
                4 -> handleInternalBrowser(popupData)
                else -> {}
            }
        } catch (e: Exception) {
            ComLoggerUtils.e("MainActivity", "处理弹窗点击事件失败: ${e.message}")
        }
    }

    /**
     * 下载/跳转 (type 1)
     */
    private fun handleDownloadAction(popupData: HomePopupDataModel) {
        popupData.url?.takeIf { it.isNotBlank() }?.let { url ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Starts only if some activity can handle the URI. Otherwise the click silently does
            // nothing.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    /**
     * 内部页面跳转 (type 2)
     */
    private fun handleInternalPageJump(popupData: HomePopupDataModel) {
        // When the user is not logged in, the login flow starts and this popup's URL is not opened
        // afterwards.
        if (!UserManager.isUserLoggedIn()) {
            PlatformLoginManager.getInstance().actionLogin(this, "")
            return
        }
        popupData.url?.takeIf { it.isNotBlank() }?.let { url ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    /**
     * 跳转链接 (type 3)
     */
    private fun handleWebLinkJump(popupData: HomePopupDataModel) {
        // Types 3 and 4 both end here and open WebViewActivity with the URL in the "url" extra. A
        // null or blank URL is ignored.
        popupData.url?.takeIf { it.isNotBlank() }?.let { url ->
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    /**
     * 内部浏览器 (type 4)
     */
    private fun handleInternalBrowser(popupData: HomePopupDataModel) {
        handleWebLinkJump(popupData)
    }

    /**
     * 显示版本更新弹窗
     */
    private fun showVersionUpdateDialog(data: VersionUpdateEvent) {
        if (isActivityDestroyed || isFinishing) return
        val fragmentManager = supportFragmentManager
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return
        // Dedup is by URL only, so a new version that uses the same URL will not show again in
        // this activity instance.
        if (lastShownVersionUpdateUrl == data.updateUrl) return

        try {
            val dialog = VersionUpdateDialog.newInstance(
                description = data.description,
                versionName = data.versionName,
                updateUrl = data.updateUrl,
                isForceUpdate = data.isForceUpdate,
                onUpdateClick = { url ->
                    handleVersionUpdateClick(url)
                },
                onCancelClick = {
                    ComLoggerUtils.d("MainActivity", "用户点击取消更新")
                }
            )
            
            dialog.show(fragmentManager, "VersionUpdateDialog")
            // Set after show() succeeds, so if showing throws, a later event with the same URL can
            // try again.
            lastShownVersionUpdateUrl = data.updateUrl
        } catch (e: Exception) {
            ComLoggerUtils.e("MainActivity", "显示版本更新弹窗失败: ${e.message}")
        }
    }

    private fun handleVersionUpdateClick(url: String) {
        if (url.isBlank()) {
            ComLoggerUtils.e("MainActivity", "更新链接为空")
            return
        }

        // APK links are handed to ApkUpdateManager, which may first request install permission
        // through installPermissionLauncher. Any other URL needs user confirmation first.
        if (UpdateUrlUtils.isApkDownloadUrl(url)) {
            ComLoggerUtils.d("MainActivity", "识别为 APK 链接，开始下载: $url")
            apkUpdateManager.startUpdate(url)
        } else {
            ComLoggerUtils.d("MainActivity", "识别为网站链接，确认后打开浏览器: $url")
            confirmAndOpenUpdateWebUrl(url)
        }
    }

    private fun confirmAndOpenUpdateWebUrl(inputUrl: String) {
        val url = if (inputUrl.startsWith("http://", true) || inputUrl.startsWith("https://", true)) {
            inputUrl
        } else {
            "https://$inputUrl"
        }
        CommonDialog.show(
            this,
            getString(R.string.version_update_open_url_title),
            getString(R.string.version_update_open_url_content, url),
            getString(com.jz.common.R.string.action_confirm),
            getString(com.jz.common.R.string.action_cancel),
            {
                openUpdateWebUrl(url)
            },
            null,
            true
        )
    }

    private fun openUpdateWebUrl(url: String) {
        try {
            // BROWSABLE limits the targets to apps that accept browser links. If no app can handle
            // the intent, startActivity throws, and the catch shows a failure toast.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        } catch (e: Exception) {
            ComLoggerUtils.e("MainActivity", "打开更新网页失败: ${e.message}")
            ComToast.showShort(this, getString(R.string.version_update_open_url_failed))
        }
    }

    override fun onDestroy() {
        // Releases the update manager before the base class finishes destruction.
        apkUpdateManager.release()
        super.onDestroy()
    }
    
    /**
     * 设置ViewPager2
     */
    private fun setupViewPager() {
        fragmentAdapter = MainFragmentPagerAdapter(this)
        binding.fragmentPager.adapter = fragmentAdapter
        
        // 禁止左右滑动切页
        binding.fragmentPager.isUserInputEnabled = false
    }
    
    /**
     * 设置底部导航栏
     */
    private fun setupBottomNavigation() {
        val bottomNavView = binding.customBottomNav.root
        
        // 设置点击监听器
        bottomNavView.findViewById<View>(R.id.btn_home).setOnClickListener {
            // Each button passes the same index to both calls; the highlight index and the pager
            // position must stay equal.
            updateBottomNavSelection(0)
            binding.fragmentPager.currentItem = 0
        }
        
        bottomNavView.findViewById<View>(R.id.btn_discover).setOnClickListener {
            updateBottomNavSelection(1)
            binding.fragmentPager.currentItem = 1
        }
        
        bottomNavView.findViewById<View>(R.id.btn_mine).setOnClickListener {
            updateBottomNavSelection(2)
            binding.fragmentPager.currentItem = 2
        }
        
        // 初始化选中状态
        updateBottomNavSelection(0)
        binding.fragmentPager.currentItem = 0
    }
    
    /**
     * 更新底部导航栏选中状态
     */
    private fun updateBottomNavSelection(selectedIndex: Int) {
        val bottomNavView = binding.customBottomNav.root
        // The order of this list sets each tab's index (0 home, 1 discover, 2 mine). Every call
        // redraws all three tabs, so no previous state needs clearing.
        val tabs = listOf(
            Triple(R.id.btn_home, R.id.icon_home, R.id.text_home),
            Triple(R.id.btn_discover, R.id.icon_discover, R.id.text_discover),
            Triple(R.id.btn_mine, R.id.icon_mine, R.id.text_mine)
        )
        
        tabs.forEachIndexed { index, (btnId, iconId, textId) ->
            val btn = bottomNavView.findViewById<View>(btnId)
            val icon = bottomNavView.findViewById<ImageView>(iconId)
            val text = bottomNavView.findViewById<TextView>(textId)
            
            if (index == selectedIndex) {
                // 选中状态：背景高亮，图标和文字变金色
                btn.setBackgroundResource(R.drawable.bottom_nav_selected_bg_new)
                icon.setColorFilter(0xFFFFB300.toInt()) // 金色
                text.setTextColor(0xFFFFB300.toInt()) // 金色
            } else {
                // 未选中状态：无背景，图标和文字黑色
                btn.setBackgroundResource(android.R.color.transparent)
                icon.setColorFilter(0xFF000000.toInt()) // 黑色
                text.setTextColor(0xFF000000.toInt()) // 黑色
            }
        }
    }
    
    /**
     * 设置系统导航栏（沉浸式）
     * 处理系统导航栏遮挡问题
     */
    private fun setupSystemNavigationBar() {
        // Both the bottom bar and the pager get the navigation bar height as their bottom margin.
        // Below API 30 the margin is 0. The insets are returned unconsumed, so child views still
        // receive them.
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            // 获取系统导航栏高度（低于 Android 11 时不做调整）
            val navigationBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insets.getInsets(WindowInsets.Type.navigationBars()).bottom
            } else {
                0
            }
            
            // 调整底部导航栏的margin，确保不被系统导航栏遮挡
            val bottomNavView = binding.customBottomNav.root
            // This assumes the bottom bar sits directly in a ConstraintLayout. Assigning
            // layoutParams back triggers a new layout.
            val layoutParams = bottomNavView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = navigationBarHeight
            bottomNavView.layoutParams = layoutParams
            
            // 调整ViewPager的底部margin，确保内容不被导航栏遮挡
            val fragmentPager = binding.fragmentPager
            val pagerLayoutParams = fragmentPager.layoutParams as ConstraintLayout.LayoutParams
            pagerLayoutParams.bottomMargin = navigationBarHeight
            fragmentPager.layoutParams = pagerLayoutParams
            
            insets
        }
    }
    
    override fun onResume() {
        super.onResume()
        // Both the refresh and the teenager check need a stored user with a non-null token;
        // logged-out users trigger neither.
        val currentUserInfo = UserManager.getCurrentUser()
        // 只有在用户已登录时才刷新用户信息并检查青少年提醒
        if (currentUserInfo != null && currentUserInfo.token != null) {
            userInfoRefreshViewModel.refreshUserInfo(RefreshReason.FOREGROUND)
            viewModel.checkTeenagerRemind()
        }
    }
    
    /**
     * 退出时的处理
     */
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // For example, a press at 10000 ms after one at 0 shows the toast and stores 10000. A
        // press at 11500 (1500 ms later) finishes, but one at 12500 (2500 ms later) shows the
        // toast again and resets the timer.
        if (currentTime - backPressedTime > BACK_PRESSED_INTERVAL) {
            backPressedTime = currentTime
            ComToast.showShort(this, getString(R.string.press_back_again_to_exit))
        } else {
            finish()
        }
    }

    /**
     * 登录云游戏SDK
     */
    fun loginJZSDK(userInfo: UserInfo) {
        // Delegates to the session manager, which receives the refreshed user info from the
        // observer above.
        JZCloudGameSessionManager.ensureLoggedIn(userInfo)
    }
    
    /**
     * 重写token过期处理逻辑
     */
    override fun performTokenExpiredActions() {
        // 1. 显示提示信息
        ComToast.showShort(this, getString(R.string.login_expired), android.view.Gravity.CENTER)
        
        // 2. 登出用户
        UserManager.logout()
        
        // 3. 重置云游戏会话
        JZCloudGameSessionManager.resetSession()
        // After logout and the session reset, quick login is prefetched and any cloud game queue
        // is cancelled before the login page opens.
        YidunQuickLoginInitializer.prefetchIfReady(this)
        JZCloudGame.getInstance().cancelQueue()

        // 4. 调用登录页面
        PlatformLoginManager.getInstance().actionLogin(this, "")
    }

    override fun refreshUserInfo() {
        // Tagged PAY_SUCCESS, so the refresh observer also resumes the pay manager after it logs
        // in to the cloud game SDK again.
        userInfoRefreshViewModel.refreshUserInfo(RefreshReason.PAY_SUCCESS)
    }
}
