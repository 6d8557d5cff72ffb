/*
 * Drives the profile screen. It shows either a logged-out layout or the user's name, ID, avatar,
 * membership card and recent-games strip, and it routes taps to the login, membership, settings,
 * feedback, agreement, privacy and game screens. Login state reaches the views by two paths: a
 * one-time read of UserManager during setup, and an observer on UserManager.currentUser. Both
 * paths end in updateUserInfo or showNotLoggedInState. Each time a logged-in user is shown, the
 * view model is asked to load page data and game history, and observed LiveData feeds those
 * results into the membership card and the recent-games list.
 */
package com.jz.main.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.jz.common.base.fragment.DataBindingFragment
import com.jz.common.model.user.UserInfo
import com.jz.common.sp.UserManager
import com.jz.common.utils.ComLoggerUtils
import com.jz.common.utils.ComToast
import com.jz.main.R
import com.jz.main.data.model.HomeMyData
import com.jz.main.databinding.FragmentMineBinding
import com.jz.main.ui.activity.FeedbackWebViewActivity
import com.jz.main.ui.activity.GameDetailActivity
import com.jz.main.ui.activity.GameHistoryActivity
import com.jz.main.ui.activity.MemberActivity
import com.jz.main.ui.activity.SettingsActivity
import com.jz.main.ui.activity.TermsPrivacyWebViewActivity
import com.jz.main.ui.adapter.RecentGamesAdapter
import com.jz.main.ui.decoration.HorizontalDividerItemDecoration
import com.jz.common.utils.SystemUIUtils
import com.jz.main.viewmodel.MineUiState
import com.jz.main.viewmodel.MineViewModel
import com.jz.main.viewmodel.MineViewModelFactory
import com.jz.platform.main.PlatformLoginManager
import kotlinx.coroutines.launch

/**
 * 我的页面
 * 主要业务代码
 * 使用MVVM架构，通过ViewModel处理数据请求
 */
class MineFragment : DataBindingFragment<FragmentMineBinding, MineViewModel>() {

    /**
     * Created in setupRecentGamesRecyclerView and used by the gameHistories observer. setupUI
     * therefore has to run before observeViewModel, or reading this lateinit field would throw.
     */
    private lateinit var recentGamesAdapter: RecentGamesAdapter

    /**
     * attachToParent is false, the usual form when the returned root is handed back as the
     * fragment's view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, container, false)
    }
    
    override fun getViewModelClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    override fun getViewModelFactory(): MineViewModelFactory {
        // The application context is passed rather than the fragment's, so the view model gets a
        // context that is not tied to this fragment's activity.
        return MineViewModelFactory(requireContext().applicationContext)
    }

    override fun initializeDataBinding() {
        // The order matters. setupUI builds the adapter and may already start view model loads
        // through loadUserInfo. The observers are registered afterwards and still receive the
        // latest LiveData values once the view is started.
        super.initializeDataBinding()
        setupUI()
        setupClickListeners()
        observeUserInfo()
        observeViewModel()
    }

    override fun onResume() {
        // This runs on every resume, including the first one after the view is created.
        super.onResume()
        // 每次返回页面时刷新用户信息
        viewModel.refreshUserInfo()
    }

    private fun setupUI() {
        setupStatusBarSpacer()

        // 设置最近游玩游戏RecyclerView
        setupRecentGamesRecyclerView()

        // 加载用户信息
        loadUserInfo()
    }

    private fun setupStatusBarSpacer() {
        SystemUIUtils.getStatusBarHeight(requireContext())
    }

    private fun setupRecentGamesRecyclerView() {
        // The adapter reports a string ID, and each history entry's id is compared through
        // toString. So "42" matches an entry whose id is 42. If no history has been loaded yet, or
        // the ID is not found, a toast appears instead of navigation.
        recentGamesAdapter = RecentGamesAdapter { gameId ->
            // 根据游戏id，去对应的游戏详情，展示游戏详情
            val currentGameHistories = viewModel.gameHistories.value ?: emptyList()
            val gameHistory = currentGameHistories.find { it.id.toString() == gameId }
            if (gameHistory != null) {
                GameDetailActivity.start(requireContext(), gameId, gameHistory.name)
            } else {
                // 游戏信息获取失败，显示提示
                ComToast.showShort(requireContext(), getString(R.string.game_info_fetch_failed))
            }
        }

        binding.rvRecentGames.apply {
            adapter = recentGamesAdapter
            // The list is horizontal and not reversed, so the first history entry sits at the left
            // edge.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                HorizontalDividerItemDecoration(requireContext())
            )
        }
    }

    /**
     * The quick-link tiles, the view-more icon, the recent-games card and the VIP card check for a
     * logged-in user first. The upgrade button, feedback, agreement, privacy and settings entries
     * open their screens without that check.
     */
    private fun setupClickListeners() {
        // 登录相关点击事件
        binding.tvClickLogin.setOnClickListener {
            navigateToLogin()
        }

        // 快捷功能点击事件
        binding.layoutItemMall.setOnClickListener {
            handleFunctionClick(getString(R.string.item_mall))
        }

        binding.layoutCoupon.setOnClickListener {
            handleFunctionClick(getString(R.string.coupon))
        }

        binding.layoutTaskCenter.setOnClickListener {
            handleFunctionClick(getString(R.string.task_center))
        }

        binding.layoutMyItems.setOnClickListener {
            handleFunctionClick(getString(R.string.my_items))
        }

        // 查看更多按钮
        binding.ivViewMore.setOnClickListener {
            handleViewMoreClick()
        }

        // 整个最近游玩卡片点击事件
        binding.cardRecentGames.setOnClickListener {
            handleRecentGamesCardClick()
        }

        // VIP相关点击事件
        binding.cardVipInfo.setOnClickListener {
            handleVipClick()
        }

        binding.btnUpgradeVip.setOnClickListener {
            navigateToVipPage()
        }

        binding.layoutFeedback.setOnClickListener {
            openFeedback()
        }

        // 用户协议点击事件
        binding.layoutUserAgreement.setOnClickListener {
            openUserAgreement()
        }

        // 隐私政策点击事件
        binding.layoutPrivacyPolicy.setOnClickListener {
            openPrivacyPolicy()
        }

        // 设置入口点击事件
        binding.layoutSettingsEntry.setOnClickListener {
            showSettingsDialog()
        }
    }
    
    /**
     * 打开用户协议
     */
    private fun openUserAgreement() {
        // The URL is read from client config on each tap.
        val url = com.jz.main.utils.ClientConfigManager.getLoginServiceProtocol()
        val intent = Intent(requireContext(), TermsPrivacyWebViewActivity::class.java).apply {
            // content_type is always set. The url extra is added only when the config value is
            // non-null and non-empty, so in that case the web view activity receives no url extra
            // at all.
            putExtra("content_type", "agreement")
            if (!url.isNullOrEmpty()) {
                putExtra("url", url)
            }
        }
        startActivity(intent)
    }
    
    /**
     * 打开隐私政策
     */
    private fun openPrivacyPolicy() {
        val url = com.jz.main.utils.ClientConfigManager.getLoginPrivacyPolicy()
        val intent = Intent(requireContext(), TermsPrivacyWebViewActivity::class.java).apply {
            // Same construction as the user agreement, but with the "privacy" content type and the
            // privacy-policy URL.
            putExtra("content_type", "privacy")
            if (!url.isNullOrEmpty()) {
                putExtra("url", url)
            }
        }
        startActivity(intent)
    }

    private fun openFeedback() {
        val intent = Intent(requireContext(), FeedbackWebViewActivity::class.java)
        startActivity(intent)
    }


    private fun observeUserInfo() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so it stops when
        // the view is destroyed and the callback no longer touches the binding. A null value is
        // treated as logged out.
        UserManager.currentUser.observe(viewLifecycleOwner) { userInfo ->
            if (userInfo != null) {
                updateUserInfo(userInfo)
            } else {
                showNotLoggedInState()
            }
        }
    }

    private fun loadUserInfo() {
        // This synchronous read fills the screen at setup time, before the observer delivers its
        // first value.
        val userInfo = UserManager.getCurrentUser()
        if (userInfo != null) {
            updateUserInfo(userInfo)
        } else {
            showNotLoggedInState()
        }
    }

    /**
     * This can run more than once for the same user, from the initial read, from the observer and
     * from each later change. Each run calls ensureLoggedIn first and then requests both page data
     * and game histories again.
     */
    private fun updateUserInfo(userInfo: UserInfo) {
        // 确保云游会话已登录
        com.jz.main.game.JZCloudGameSessionManager.ensureLoggedIn(userInfo)
        // 显示已登录状态
        binding.tvClickLogin.visibility = View.GONE
        // The recent-games card is not shown here. Only the gameHistories observer reveals it, and
        // only when the list is non-empty.
        binding.cardQuickLinks.visibility = View.VISIBLE
        binding.llUsername.visibility = View.VISIBLE
        binding.tvUserId.visibility = View.VISIBLE

        // 设置用户名
        binding.tvUsername.text = userInfo.nickname ?: userInfo.username
        binding.tvUsername.setTextColor(resources.getColor(R.color.white, null))

        // 设置用户ID
        binding.tvUserId.text = getString(R.string.user_id_format, userInfo.id.toString())

        // 加载头像
        updateAvatar(userInfo.avatar)

        // 更新VIP信息
        updateVipInfo(userInfo)

        // 刷新个人中心数据
        viewModel.loadMyPage()

        // 刷新游戏历史
        viewModel.loadGameHistories()
    }

    /**
     * A null or empty URL shows the logo directly. Otherwise Glide shows the logo while loading
     * and on error, crops the image to a circle, and ties the request to this fragment's
     * lifecycle.
     */
    private fun updateAvatar(avatarUrl: String?) {
        if (!avatarUrl.isNullOrEmpty()) {
            Glide.with(this)
                .load(avatarUrl)
                .placeholder(R.mipmap.ic_logo_circle)
                .error(R.mipmap.ic_logo_circle)
                .circleCrop()
                .into(binding.ivAvatar)
        } else {
            binding.ivAvatar.setImageResource(R.mipmap.ic_logo_circle)
        }
    }

    private fun updateVipInfo(userInfo: UserInfo) {
        // This only reveals the card. The status label, icon and button texts are set in
        // updateVipInfoFromApi once page data arrives.
        binding.cardVipInfo.visibility = View.VISIBLE
    }
    
    /**
     * 从API数据更新VIP信息
     */
    private fun updateVipInfoFromApi(homeMyData: HomeMyData) {
        // Called from the homeMyData observer. The VIP and SVIP flags are read from UserManager at
        // the time of the call.
        binding.cardVipInfo.visibility = View.VISIBLE
        
        // 使用UserManager检查VIP状态
        val isVip = com.jz.common.sp.UserManager.isVipActive()
        val isSvip = com.jz.common.sp.UserManager.isSvipActive()
        
        // 显示VIP状态标签
        binding.layoutVipStatus.visibility = View.VISIBLE
        
        // 设置VIP状态图标
        when {
            // SVIP is checked first, so a user flagged as both gets the SVIP icon.
            isSvip -> {
                binding.ivVipStatusIcon.setImageResource(R.mipmap.icon_svip)
                binding.ivVipStatusIcon.visibility = View.VISIBLE
            }
            isVip -> {
                binding.ivVipStatusIcon.setImageResource(R.mipmap.icon_vip)
                binding.ivVipStatusIcon.visibility = View.VISIBLE
            }
            else -> {
                binding.ivVipStatusIcon.setImageResource(R.mipmap.icon_vip)
                // INVISIBLE rather than GONE keeps the icon's space in the layout for users
                // without a membership.
                binding.ivVipStatusIcon.visibility = View.INVISIBLE
            }
        }
        
        // 更新VIP状态文案和按钮
        if (isSvip) {
            // SVIP会员：显示服务到的日期
            val svipExpireTime = com.jz.common.sp.UserManager.getSvipExpireTime()
            // If the formatted expiry date comes back empty, the label falls back to the
            // upgrade-to-SVIP text. The button still reads renew.
            val expireDate = com.jz.common.utils.DateUtils.formatVipExpireTime(svipExpireTime)
            
            binding.tvVipStatus.text = if (expireDate.isNotEmpty()) {
                getString(R.string.svip_expire_format, expireDate)
            } else {
                getString(R.string.mine_upgrade_to_svip)
            }
            binding.btnUpgradeVip.text = getString(R.string.mine_renew_svip)
        } else {
            // 普通用户/VIP用户：显示升级提示
            binding.tvVipStatus.text = getString(R.string.mine_upgrade_to_svip)
            binding.btnUpgradeVip.text = getString(R.string.mine_get_svip)
        }

        // 更新会员图标
        binding.ivSvipStar.visibility = View.VISIBLE
    }

    private fun showSettingsDialog() {
        // 跳转到设置页面
        val intent = Intent(requireContext(), SettingsActivity::class.java)
        startActivity(intent)
    }

    private fun navigateToLogin() {
        // Hands off to the platform login manager's shared instance. The result returns through
        // UserManager.currentUser, which this fragment observes.
        PlatformLoginManager.getInstance().actionLogin(requireContext(), "")
    }

    private fun handleFunctionClick(functionName: String) {
        // 检查登录状态
        if (UserManager.getCurrentUser() == null) {
            // A logged-out tap shows a please-log-in toast and then starts the login flow. The
            // handlers for view-more, the VIP card and the recent-games card repeat the same
            // guard.
            ComToast.showShort(requireContext(), getString(R.string.please_login_first))
            navigateToLogin()
            return
        }

        // 功能开发中提示
        ComToast.showShort(requireContext(), getString(R.string.function_developing, functionName))
    }

    private fun handleViewMoreClick() {
        // 检查登录状态
        if (UserManager.getCurrentUser() == null) {
            ComToast.showShort(requireContext(), getString(R.string.please_login_first))
            navigateToLogin()
            return
        }

        // 跳转到最近游玩列表页面
        GameHistoryActivity.start(requireContext())
    }

    private fun showNotLoggedInState() {
        // Both cards are hidden here. The VIP card comes back only through updateVipInfo or
        // updateVipInfoFromApi, and the recent-games card only through a non-empty history list.
        // The avatar, name text and adapter contents are left as they were.
        binding.tvClickLogin.visibility = View.VISIBLE
        binding.cardQuickLinks.visibility = View.GONE
        binding.llUsername.visibility = View.GONE
        binding.tvUserId.visibility = View.GONE
        binding.cardVipInfo.visibility = View.GONE
        binding.cardRecentGames.visibility = View.GONE
    }
    
    /**
     * 观察ViewModel数据
     */
    private fun observeViewModel() {
        // 观察UI状态
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is MineUiState.Loading -> {
                    // 可以显示加载状态
                }
                is MineUiState.Success -> {

                }
                is MineUiState.Error -> {
                    // 显示错误信息
                    ComToast.showShort(requireContext(), state.message)
                }
            }
        }
        
        // 观察游戏历史数据
        viewModel.gameHistories.observe(viewLifecycleOwner) { gameHistories ->
            if (gameHistories.isNotEmpty()) {
                // The strip shows at most the first 20 entries. With 25 entries, 20 are shown and
                // the view-more icon is visible. With exactly 20, all are shown and the icon is
                // hidden. An empty list hides the whole card.
                binding.cardRecentGames.visibility = View.VISIBLE
                
                // 最多显示20条
                val displayGames = gameHistories.take(20)
                
                recentGamesAdapter.updateGames(displayGames)
                
                // 按钮显示逻辑：当游戏总数超过20时显示（实际显示的是前20条）
                val hasMoreThan20 = gameHistories.size > 20
                
                // 查看更多按钮：仅当总数超过20时才显示（因为最多只显示20个）
                binding.ivViewMore.visibility = if (hasMoreThan20) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                binding.cardRecentGames.visibility = View.GONE
            }
        }

         // 观察个人中心数据
        viewModel.homeMyData.observe(viewLifecycleOwner) { homeData ->
            homeData?.let { data ->
                updateVipInfoFromApi(data)
            }
        }
    }

    private fun handleVipClick() {
        // 检查登录状态
        if (UserManager.getCurrentUser() == null) {
            ComToast.showShort(requireContext(), getString(R.string.please_login_first))
            navigateToLogin()
            return
        }
        // Reached only when a user is present. The upgrade button calls navigateToVipPage directly
        // and skips this check.
        navigateToVipPage()
    }

    private fun navigateToVipPage() {
        // 跳转到VIP页面
        val intent = Intent(requireContext(), MemberActivity::class.java)
        startActivity(intent)
    }

    private fun getSimplifiedVipType(vipTitle: String?): String {
        // 简化VIP标题为固定类型
        return when {
            vipTitle?.contains(getString(R.string.super_vip), ignoreCase = true) == true -> getString(R.string.super_vip)
            vipTitle?.contains(getString(R.string.vip), ignoreCase = true) == true -> getString(R.string.vip)
            else -> getString(R.string.vip)
        }
    }

    private fun handleRecentGamesCardClick() {
        // 检查登录状态
        if (UserManager.getCurrentUser() == null) {
            ComToast.showShort(requireContext(), getString(R.string.please_login_first))
            navigateToLogin()
            return
        }

        // 跳转到最近游玩列表页面
        GameHistoryActivity.start(requireContext())
    }

    /**
     * 刷新用户信息
     */
    private fun refreshUserInfo() {
        lifecycleScope.launch {
            try {
                ComLoggerUtils.d("MineFragment", "开始刷新用户信息")
                viewModel.refreshUserInfo()
                ComLoggerUtils.d("MineFragment", "用户信息刷新完成")
            } catch (e: Exception) {
                ComLoggerUtils.e("MineFragment", "刷新用户信息异常: ${e.message}")
            }
        }
    }

}
