/*
 * Shows one game's details from the activity-scoped GameDetailViewModel and runs the multi-step
 * flow that puts the game into the cloud-game queue. Detail data reaches displayGameDetail through
 * LiveData observers; that method fills the banner, cover, texts and similar-game grid, and
 * records currentGameId. A start tap passes login and same-game-queue checks, then asks the
 * ViewModel for real-name status. The answer returns through realNameStatusEvent into
 * handleRealNameStatus, then continueStartGameFlow, which runs the SVIP gate, the free-start
 * switch, the remind dialog and the time-balance check before startGameQueue. currentGameId is
 * compared with the SDK's queueing id to pick the button label. awaitingTimeBalance links the time
 * request to its observer.
 */
package com.jz.main.ui.fragment

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.jz.common.base.dialog.LoadingDialog
import com.jz.common.base.fragment.DataBindingFragment
import com.jz.common.sp.UserManager
import com.jz.common.utils.ComLoggerUtils
import com.jz.common.utils.ComToast
import com.jz.common.utils.DateUtils
import com.jz.common.utils.GlideUtils
import com.jz.common.viewmodel.DefaultViewModel
import com.jz.main.R
import com.jz.main.data.model.GameDetailData
import com.jz.main.data.model.GamePic
import com.jz.main.data.model.RealNameStatus
import com.jz.main.data.model.SimilarGame
import com.jz.main.data.model.UserTimeBalance
import com.jz.main.databinding.FragmentGameDetailBinding
import com.jz.main.game.CloudGameCallbackManager
import com.jz.main.game.JZCloudGameSessionManager
import com.jz.main.ui.activity.AuthWebViewActivity
import com.jz.main.ui.activity.GameDetailActivity
import com.jz.main.ui.activity.MemberActivity
import com.jz.main.ui.adapter.SimilarGameAdapter
import com.jz.main.ui.dialog.RealNameDialog
import com.jz.main.ui.dialog.StartGameRemindDialog
import com.jz.main.utils.ClientConfigManager
import com.jz.main.utils.GameRemindManager
import com.jz.main.viewmodel.GameDetailViewModel
import com.jz.main.viewmodel.GameDetailViewModelFactory
import com.jz.platform.main.PlatformLoginManager
import com.lorranex.cloudgame.JZCloudGame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 游戏详情Fragment
 * 负责展示游戏详细信息和开始游戏功能
 */
class GameDetailFragment :
    DataBindingFragment<FragmentGameDetailBinding, DefaultViewModel>() {

    /**
     * Scoped to the host activity, so this fragment reads the same gameDetail, loading and event
     * LiveData the activity holds; the factory is only used when that ViewModel does not exist
     * yet.
     */
    private val activityViewModel: GameDetailViewModel by activityViewModels {
        GameDetailViewModelFactory(requireContext())
    }

    /**
     * 按钮状态枚举
     */
    enum class ButtonState {
        IDLE,
        QUEUING
    }

    /**
     * Assigned in setupUI with an empty list before any data arrives, and replaced in
     * displayGameDetail whenever a non-empty same_games list is received.
     */
    private lateinit var similarGameAdapter: SimilarGameAdapter

    // Banner自动滚动相关
    private val bannerAutoScrollScope = CoroutineScope(Dispatchers.Main)
    /**
     * Kept so onDestroyView can cancel the endless scroll loop started by setupBannerAutoScroll.
     */
    private var bannerAutoScrollJob: Job? = null
    /**
     * Written by the page-change callback and read by the auto-scroll loop, which always advances
     * to this value plus one.
     */
    private var currentBannerPosition = 0

    // 记录当前游戏ID（用于判断按钮显示）
    private var currentGameId: String? = null

    // 是否正在等待本页面发起的游戏时长查询结果
    private var awaitingTimeBalance = false

    // 实名认证页面返回成功后重新检查实名状态
    private val realNameAuthLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK triggers a new check; its answer arrives through
                // realNameStatusEvent, so a finished authentication resumes the start flow without
                // another tap. A cancelled result does nothing.
                activityViewModel.checkRealName()
            }
        }

    /**
     * 判断Fragment是否处于活动状态
     */
    private fun isFragmentActive(operation: String): Boolean {
        // All three flags must hold; a fragment that is added but hidden or not yet resumed is
        // treated as inactive, and the caller skips its UI work.
        return if (isAdded && isVisible && isResumed) {
            true
        } else {
            ComLoggerUtils.d("GameDetailFragment", "页面非活动状态，跳过$operation")
            false
        }
    }

    override fun getViewModelClass(): Class<DefaultViewModel> {
        return DefaultViewModel::class.java
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGameDetailBinding {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return FragmentGameDetailBinding.inflate(inflater, container, false)
    }

    override fun initDataBinding() {
        super.initDataBinding()

        // 设置ViewModel
        binding.viewModel = activityViewModel

        // setupUI runs before the observers so the click listeners, banner callback and grid
        // layout manager exist before any detail data is drawn.
        setupUI()
        observeData()
        observeUserInfo()

        // 初始化按钮状态
        updateButtonState(ButtonState.IDLE)
    }

    /**
     * 设置UI（全面屏显示）
     */
    private fun setupUI() {
        // 禁用状态栏空白部分处理，改为全面屏显示
        disableStatusBarSpacing()

        // 设置Banner滚动监听器
        setupBanner()

        // 设置相似游戏RecyclerView
        similarGameAdapter = SimilarGameAdapter(emptyList()) { similarGame ->
            GameDetailActivity.start(
                context = requireContext(),
                gameId = similarGame.id.toString(),
                gameName = similarGame.name
            )
        }

        binding.rvSimilarGames.apply {
            // With HORIZONTAL orientation the span count of 3 is the number of rows, so similar
            // games fill three rows and scroll sideways.
            layoutManager =
                GridLayoutManager(requireContext(), 3, GridLayoutManager.HORIZONTAL, false)
            adapter = similarGameAdapter
        }

        // 设置展开/收起按钮点击事件
        setupDescriptionExpandButton()

        // 设置开始游戏按钮点击事件
        setupStartGameButton()
        
        // 设置解锁SVIP特权按钮点击事件
        setupUnlockSvipButton()
    }

    /**
     * 设置开始游戏按钮点击事件
     */
    private fun setupStartGameButton() {
        binding.btnStartGame.setOnClickListener {
            startGame()
        }
    }
    
    /**
     * 设置解锁SVIP特权按钮点击事件
     */
    private fun setupUnlockSvipButton() {
        binding.rlUnlockSvip.setOnClickListener {
            // A logged-out user is only sent to login; nothing resumes afterwards, so the member
            // page needs a second tap.
            if (!UserManager.isUserLoggedIn()) {
                PlatformLoginManager.getInstance().actionLogin(requireContext(), "")
                return@setOnClickListener
            }
            startActivity(Intent(requireContext(), MemberActivity::class.java))
        }
    }

    /**
     * 开始游戏逻辑（验证限制）
     */
    private fun startGame() {
        // 1. 如果用户没有登录,则跳转到登录页面
        if (!UserManager.isUserLoggedIn()) {
            ComLoggerUtils.d("GameDetailFragment", "用户未登录，跳转到登录页面")
            // Login is checked before anything else, so no real-name request is sent for a
            // logged-out user.
            PlatformLoginManager.getInstance().actionLogin(requireContext(), "")
            return
        }

        // 2. 若游戏正在排队中，toast提示并return
        if (currentGameIsQueueing()) {
            // This stops only when this same game is already queued. If a different game is
            // queuing, the check passes and the request continues. In that case the button reads
            // "switch game". Otherwise, checkRealName is called, and its result comes back
            // asynchronously through realNameStatusEvent, or through realNameCheckFailedEvent.
            ComToast.showShort(requireContext(), getString(R.string.current_game_queueing))
            return
        }

        // 3. 实名认证判断
        activityViewModel.checkRealName()
    }

    /**
     * 实名认证通过后继续开始游戏流程
     */
    private fun continueStartGameFlow() {
        // Reached from handleRealNameStatus and from the real-name dialog's "next time" action;
        // without loaded detail or its games block the flow ends silently.
        val gameDetail = activityViewModel.gameDetail.value ?: return
        val gameData = gameDetail.games ?: return

        // 4. SVIP特权游戏判断
        if (isSvipGame(gameDetail) && !UserManager.isSvipActive()) {
            // A game counts as SVIP-only when start_game_remind is present. The button area
            // switches to the unlock layout before the member page opens, so it stays right on
            // return.
            ComLoggerUtils.d("GameDetailFragment", "SVIP专属游戏，用户非SVIP，跳转会员页")

            // 根据游戏等级设置按钮显示/隐藏
            checkGameGrade(gameDetail)

            startActivity(Intent(requireContext(), MemberActivity::class.java))
            return
        }

        // 5. 如果 ClientConfigManager.getFreeStartGame() == "1" -> 免费开始游戏
        if (ClientConfigManager.getFreeStartGame() == "1") {
            // When the config switch is "1", the remind dialog and the time check are both skipped
            // and the game queues with -1. A null id ends the flow with no message.
            gameData.id?.let { id ->
                // 传-1，不传参
                startGameQueue(id.toString(), -1)
            }
            return
        }

        // 否则 -> 判断是否需要弹窗提醒
        if (!showGameRemindDialog(gameDetail)) return

        // 如果用户不是VIP && 不是SVIP用户，再检查游戏时长
        if (!UserManager.isVipActive() && !UserManager.isSvipActive()) {
            // If the remind dialog was shown, this point is not reached. The dialog's confirm
            // calls checkUserGameTime, which makes the same VIP/SVIP split. Both routes therefore
            // end in either a balance check or a queue with 8.
            checkUserGameTime(gameDetail)
        } else {
            // 直接开始游戏，传 8
            gameData.id?.let { id ->
                startGameQueue(id.toString(), 8)
            }
        }
    }

    /**
     * 处理实名认证状态
     * @param statusResponse 实名认证状态响应
     */
    private fun handleRealNameStatus(statusResponse: RealNameStatus) {
        // Branch order matters: status 2 starts at once whatever the other fields hold. Example:
        // status=1, is_real_name=1, is_play=2 shows dialog type 1 with isPlay 2. Example:
        // status=1, is_real_name=2, is_play=1 shows type 2 with isPlay 1. Any other status, such
        // as 0, falls to type 1 with isPlay 2.
        when {
            // status=2: 直接开始游戏
            statusResponse.status == 2 -> {
                continueStartGameFlow()
            }

            // status=1 && is_real_name=1 && is_play=1: 直接开始游戏
            (statusResponse.status == 1 && statusResponse.is_real_name == 1 && statusResponse.is_play == 1) -> {
                continueStartGameFlow()
            }

            // status=1 && is_real_name=2: 提示实名后游玩
            (statusResponse.status == 1 && statusResponse.is_real_name == 2) -> {
                showRealNameDialog(2, statusResponse.is_play)
            }

            // status=1 && is_real_name=1 && is_play=2: 提示绑定账户后游玩
            (statusResponse.status == 1 && statusResponse.is_real_name == 1 && statusResponse.is_play == 2) -> {
                showRealNameDialog(1, statusResponse.is_play)
            }

            // 其他情况: 提示实名认证
            else -> {
                showRealNameDialog(1, 2)
            }
        }
    }


    /**
     * 显示实名认证弹窗
     * @param realNameType 实名认证弹窗类型
     * @param isPlay 是否可以游玩 1可以游玩 2不可以游玩
     */
    private fun showRealNameDialog(realNameType: Int, isPlay: Int) {
        // 检查Fragment状态，防止在Fragment销毁后操作
        if (!isAdded || childFragmentManager.isStateSaved) {
            // DialogFragment.show commits a transaction, which throws IllegalStateException once
            // the state is saved, so the dialog is skipped rather than shown then.
            return
        }
        
        // 检查是否已经有一个Dialog在显示，避免重复创建
        if (childFragmentManager.findFragmentByTag("RealNameDialog") != null) {
            // A repeated status event or a fast second tap finds the tagged dialog already present
            // and adds no second copy.
            return
        }
        
        // "Go auth" opens the web page through realNameAuthLauncher. "Next time" continues exactly
        // as an approved status does. The blocked confirm only closes the dialog.
        val dialog = RealNameDialog.newInstance(
            type = realNameType,
            isPlay = isPlay,
            onGoAuth = {
                // 提交实名：跳转到webview
                openRealNameAuthPage()
            },
            onNextTime = {
                // 继续开始游戏流程
                continueStartGameFlow()
            },
            onBlockedConfirm = {
                // 取消
            }
        )
        dialog.show(childFragmentManager, "RealNameDialog")
    }

    /**
     * 打开实名认证页面
     */
    private fun openRealNameAuthPage() {
        // The URL is only checked for presence here; the intent below is built with just the
        // context and "0".
        val baseUrl = ClientConfigManager.getHybirdRncUrl()
        if (baseUrl.isNullOrBlank()) {
            ComToast.showShort(requireContext(), getString(R.string.auth_url_missing))
            return
        }

        val intent = AuthWebViewActivity.createIntent(requireContext(), "0")
        realNameAuthLauncher.launch(intent)
    }

    /**
     * 判断是否为SVIP专属游戏
     */
    private fun isSvipGame(gameDetailData: GameDetailData): Boolean {
        // The same non-null test drives the SVIP mark in displayGameDetail and the button choice
        // in checkGameGrade, so all three agree for a given response.
        return gameDetailData.start_game_remind != null // 如果有启动提示，则是SVIP专属游戏
    }
    
    /**
     * 检查游戏等级并设置按钮显示
     */
    private fun checkGameGrade(gameDetailData: GameDetailData) {
        val isSvipGame = isSvipGame(gameDetailData)
        val isSvipActive = UserManager.isSvipActive()
        
        // The start button and the unlock layout are always set to opposite visibility. This runs
        // after each detail load, after each user change, and at the SVIP gate.
        if (isSvipGame && !isSvipActive) {
            // SVIP游戏且用户非SVIP，显示"购买会员" RelativeLayout隐藏"开始游戏"
            ComLoggerUtils.d("GameDetailFragment", "需要SVIP，显示购买会员按钮")
            binding.btnStartGame.visibility = View.GONE
            binding.rlUnlockSvip.visibility = View.VISIBLE
        } else {
            // 非SVIP游戏或用户是SVIP，显示"开始游戏" RelativeLayout隐藏"购买会员"
            ComLoggerUtils.d("GameDetailFragment", "显示开始游戏按钮")
            binding.btnStartGame.visibility = View.VISIBLE
            binding.rlUnlockSvip.visibility = View.GONE
        }
    }

    /**
     * 处理游戏时长查询结果并决定是否开始排队
     */
    private fun handleUserTimeBalanceResult(userTimeBalance: UserTimeBalance) {
        // 处理游戏时长查询结果
        val gameId = activityViewModel.gameDetail.value?.games?.id?.toString()
            ?: run {
                // The balance answer can arrive after the detail is gone or replaced, so the id is
                // read again here instead of being carried from the request.
                ComLoggerUtils.e("GameDetailFragment", "处理游戏时长结果时，游戏ID为空")
                ComToast.showShort(requireContext(),
                    getString(R.string.game_id_empty)
                )
                return
            }

        // 判断时长：大于0表示充足
        val minutesStr:Double = userTimeBalance.balance?.toDoubleOrNull()?:0.0
        // A null or non-numeric balance parses to 0.0 and counts as insufficient. For example,
        // "12.5" queues with -1, while "0" or "abc" only shows the toast.
        if (minutesStr > 0) {
            ComLoggerUtils.d("GameDetailFragment", "用户游戏时长充足，balance=${minutesStr}，开始排队")
            startGameQueue(gameId, -1)
        } else {
            ComLoggerUtils.d("GameDetailFragment", "用户游戏时长不足，balance=${minutesStr}，显示时长不足弹窗")
            ComToast.showShort(requireContext(), "用户游戏时长不足")
        }
    }

    /**
     * 显示启动游戏提醒弹窗
     * @return true表示可以继续游戏，false表示取消游戏
     */
    private fun showGameRemindDialog(gameDetailData: GameDetailData): Boolean {
        // With no games block or no id, true is returned and the flow continues without a
        // reminder.
        val gameId = gameDetailData.games?.id?.toString() ?: return true
        val gameData = gameDetailData.games ?: return true

        // 1) 如果 remind 字段为空
        val remind = gameData.remind
        // Null or empty reminder text means there is nothing to show, so the caller proceeds.
        if (remind.isNullOrEmpty()) {
            return true
        }

        // 2) 如果 remind 字段不为空，并且缓存中不存在该游戏ID
        // 3) 如果 remind 字段不为空，并且缓存中存在该游戏ID
        if (GameRemindManager.isRemindDismissed(gameId)) {
            // The dismissal is stored per game id by GameRemindManager, so ticking "never again"
            // for one game leaves other games' reminders in place.
            ComLoggerUtils.d("GameDetailFragment", "用户已选择不再提示该游戏的提醒，跳过弹窗")
            return true
        }

        // 展示弹窗
        StartGameRemindDialog.newInstance(
            description = remind,
            onConfirm = { neverShowAgain ->
                // 3.1 "继续开启"
                if (neverShowAgain) {
                    // 如果勾选了“不再提示”，将游戏ID缓存
                    GameRemindManager.setRemindDismissed(gameId, true)
                    ComLoggerUtils.d("GameDetailFragment", "用户选择不再提示，已保存状态: gameId=$gameId")
                }
                // 继续执行判断（vip逻辑等），检查用户游戏时长
                checkUserGameTime(gameDetailData)
            },
            onCancel = {
                // 3.2 取消
                ComLoggerUtils.d("GameDetailFragment", "用户取消开始游戏")
                // 取消流程，不调用回调
            }
        ).show(parentFragmentManager, "StartGameRemindDialog")

        // The dialog is only shown here, never awaited. Returning false ends the caller's flow.
        // Confirm continues through checkUserGameTime, and cancel ends everything. This dialog
        // uses parentFragmentManager, while the real-name dialog uses the child manager.
        return false // 返回false，由弹窗处理后续流程
    }

    /**
     * 检查用户游戏时长
     */
    private fun checkUserGameTime(gameDetailData: GameDetailData) {
        // A missing id ends the flow with a toast instead of sending a request with no game.
        val gameId = gameDetailData.games?.id?.toString() ?: run {
            ComToast.showShort(requireContext(),
                getString(R.string.game_id_empty)
            )
            return
        }

        // 1. 如果用户不是VIP && 用户不是SVIP用户
        if (!UserManager.isVipActive() && !UserManager.isSvipActive()) {
            // 1.1 调用时长判断接口（通过ViewModel）
            awaitingTimeBalance = true
            // The flag is set before the request so the userTimeBalance observer acts only on an
            // answer this page asked for. A balance already held by the shared ViewModel is
            // ignored when the observer attaches, because the flag is false then.
            activityViewModel.checkUserGameTime(gameId)
        } else {
            // 2.1 传 8（VIP或者SVIP用户）
            startGameQueue(gameId, 8)
        }
    }

    /**
     * 开始游戏排队
     */
    private fun startGameQueue(gameId: String, queueTime:Int) {
        // The id is stored in CloudGameCallbackManager before the SDK call. queueTime comes from
        // the callers: -1 on the free-start and balance paths, 8 for VIP/SVIP users.
        ComLoggerUtils.d("GameDetailFragment", "开始游戏: gameId=$gameId, fastType=$queueTime")

        // 保存当前游戏ID
        CloudGameCallbackManager.setCurrentGameId(gameId)

        // 调用云游戏SDK开始排队
        JZCloudGame.getInstance().startQueue(gameId, queueTime)
    }

    /**
     * 更新按钮状态
     */
    private fun updateButtonState(state: ButtonState, queuePosition: Int = 0) {
        // When the page is not active, the call returns before touching the button.
        if (!isFragmentActive("按钮状态更新")) return

        when (state) {
            ButtonState.IDLE -> {
                // 通过判断接口确定
                if (shouldShowSwitchGame()) {
                    // The label is chosen by comparing this page's game with the SDK's queue, and
                    // the button is re-enabled at full opacity either way.
                    binding.btnStartGame.text = getString(R.string.switch_game)
                    ComLoggerUtils.d("GameDetailFragment", "按钮状态: 切换游戏")
                } else {
                    binding.btnStartGame.text = getString(R.string.start_game)
                    ComLoggerUtils.d("GameDetailFragment", "按钮状态: 开始游戏")
                }
                binding.btnStartGame.isEnabled = true
                binding.btnStartGame.alpha = 1.0f
            }

            ButtonState.QUEUING -> {
            }
        }
    }

    /**
     * 判断是否应该显示"切换游戏"
     * 条件：当前游戏ID !=云游戏SDK当前游戏ID && 云游戏SDK正在排队
     * 注意：这个方法只有在updateButtonState中调用，调用时已经确保了Fragment处于活动状态
     */
    private fun shouldShowSwitchGame(): Boolean {
        // Example: if the SDK is queueing "42" and this page shows "7", the button reads "switch
        // game". If the page shows "42", or nothing is queued, it reads "start game". Any
        // exception from the SDK also falls back to "start game".
        try {
            // 检查是否正在排队
            val isQueued = JZCloudGame.getInstance().getIsQueueing()
            // 如果不在排队中，直接返回false（显示"开始游戏"）
            if (!isQueued) {
                return false
            }

            // 获取云游戏当前正在排队的游戏ID
            val queueingGameId = JZCloudGame.getInstance().getCurrentGameId()
            val currentGameId = this.currentGameId

            // 如果两个ID都存在且不相同，说明是切换游戏，显示"切换游戏"
            return !queueingGameId.isNullOrEmpty() &&
                    currentGameId != null &&
                    queueingGameId != currentGameId
        } catch (e: Exception) {
            ComLoggerUtils.e("GameDetailFragment", "获取云游戏当前ID失败: ${e.message}")
            // 如果获取失败，默认显示"开始游戏"
            return false
        }
    }

    /**
     * 判断当前游戏是否正在排队（返回值：true表示正在排队，false表示未排队）
     */
    private fun currentGameIsQueueing(): Boolean {
        // This mirrors shouldShowSwitchGame with the comparison reversed. It is true only when
        // both ids exist and are equal. A null page id or a failing SDK call counts as not
        // queuing, so startGame then goes ahead.
        try {
            // 检查是否正在排队
            val isQueued = JZCloudGame.getInstance().getIsQueueing()
            // 如果不在排队中，直接返回false
            if (!isQueued) {
                return false
            }

            // 获取云游戏当前正在排队的游戏ID
            val queueingGameId = JZCloudGame.getInstance().getCurrentGameId()
            val currentGameId = this.currentGameId

            // 如果两个ID都存在且相同，说明是当前游戏正在排队，返回true
            return !queueingGameId.isNullOrEmpty() &&
                    currentGameId != null &&
                    queueingGameId == currentGameId
        } catch (e: Exception) {
            ComLoggerUtils.e("GameDetailFragment", "获取云游戏当前ID失败: ${e.message}")
            // 如果获取失败，默认返回false（未排队）
            return false
        }
    }

    /**
     * 观察ViewModel数据变化
     */
    private fun observeData() {
        // 观察加载状态
        activityViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                // The loading dialog follows isLoading directly, so each true must be followed by
                // a false for the dialog to close.
                LoadingDialog.show(requireContext())
            } else {
                LoadingDialog.hide()
            }
        }

        // 观察游戏详情数据
        activityViewModel.gameDetail.observe(viewLifecycleOwner) { gameDetail ->
            gameDetail?.let {
                // A null detail is ignored, leaving the previously drawn content on screen.
                displayGameDetail(it)
            }
        }

        // 观察错误消息
        activityViewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            errorMessage?.let {
                ComToast.showShort(requireContext(), it)
            }
        }

        // 观察游戏时长查询结果
        activityViewModel.userTimeBalance.observe(viewLifecycleOwner) { timeBalance ->
            timeBalance?.let {
                // The flag is cleared before handling, so each request yields at most one queue
                // attempt even if the same balance is emitted again.
                if (awaitingTimeBalance) {
                    awaitingTimeBalance = false
                    handleUserTimeBalanceResult(it)
                }
            }
        }
        
        // 观察实名认证状态事件
        activityViewModel.realNameStatusEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { statusResponse ->
                handleRealNameStatus(statusResponse)
            }
        }
        
        // 观察实名认证检查失败
        activityViewModel.realNameCheckFailedEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Only a toast is shown; the start flow is not resumed, so the user has to tap
                // again.
                ComToast.showShort(requireContext(), getString(R.string.real_name_check_failed))
            }
        }
        
    }

    /**
     * 监听用户信息变化
     */
    private fun observeUserInfo() {
        // This runs on every user emission, including null. Only a non-null user is passed to the
        // session manager. The start/unlock choice is re-evaluated each time, so buying SVIP or
        // logging out flips the button without reloading the detail.
        UserManager.currentUser.observe(viewLifecycleOwner) { user ->
            user?.let { info ->
                JZCloudGameSessionManager.ensureLoggedIn(info)
            }
            // 更新"开始游戏"按钮显示状态
            activityViewModel.gameDetail.value?.let { gameDetail ->
                checkGameGrade(gameDetail)
            }
        }
    }


    /**
     * 显示游戏详情
     */
    private fun displayGameDetail(response: GameDetailData) {
        // With no games block, nothing on the page is updated, including currentGameId.
        val gameData = response.games ?: return

        // 保存当前游戏ID
        currentGameId = gameData.id?.toString()
        ComLoggerUtils.d("GameDetailFragment", "设置当前游戏ID: $currentGameId")

        gameData.pics?.forEachIndexed { index, pic ->
        }

        // 设置游戏封面（position_type == 2）
        val coverPic = gameData.pics?.find { it.position_type == 2 }
        // The first picture with position_type 2 becomes the cover. With no such picture, the
        // previous image stays.
        coverPic?.let {
            GlideUtils.loadGameCover(
                requireContext(),
                binding.imgGameIcon,
                it.url
            )
        }

        // 设置banner图片（优先显示position_type == 100的数据，如果没有再显示position_type == 3的数据）
        val bannerPics = gameData.pics?.filter { it.position_type == 100 }
        // Type 100 pictures win over type 3. For example, types [2,3,3] give two type-3 banners,
        // and [3,100] gives only the type-100 one. Null pics become an empty list, which
        // updateBannerImages leaves untouched.
        val finalBannerPics = if (bannerPics.isNullOrEmpty()) {
            // 如果没有position_type == 100的数据，显示position_type == 3的数据
            gameData.pics?.filter { it.position_type == 3 }
        } else {
            bannerPics
        } ?: emptyList()

        // 更新banner数据
        updateBannerImages(finalBannerPics)

        // 设置游戏名称
        binding.tvGameName.text = gameData.name

        // 设置游戏标题
        binding.tvGameTitle.text = gameData.title

        // 根据是否为SVIP专属游戏显示不同的标识
        val isSvipGame = response.start_game_remind != null
        // Exactly one of the two marks is visible, using the same start_game_remind test as
        // isSvipGame.
        binding.ivSvipMark.visibility = if (isSvipGame) View.VISIBLE else View.GONE
        binding.tvCornerMark.visibility = if (!isSvipGame) View.VISIBLE else View.GONE

        // 记录游戏评分
        ComLoggerUtils.d("GameDetail", "游戏评分数据 - grade: ${gameData.grade}")
        // 重新设置描述文本
        binding.tvGameDescription.text =
            gameData.desc?.takeIf { it.isNotEmpty() } ?: getString(R.string.default_game_description)

        // 根据新文本更新展开/收起按钮
        setupDescriptionExpandButton()

        // 设置游戏语言
        binding.tvLanguage.text =
            gameData.language?.takeIf { it.isNotEmpty() } ?: getString(R.string.default_language)

        // 设置游戏发行方
        binding.tvDeveloper.text =
            gameData.company?.takeIf { it.isNotEmpty() } ?: getString(R.string.default_developer)

        // 设置操控信息
        binding.tvControls.text =
            formatControlOptions(response.mouse_config?.control_options)
                ?: getString(R.string.controls_keyboard_mouse)

        // 设置发行时间
        binding.tvReleaseDate.text =
            (gameData.publish_date?.takeIf { it.isNotEmpty() }?.let { dateStr ->
                DateUtils.formatPublishDate(dateStr, getString(R.string.date_format))
            }?.takeIf { it.isNotEmpty() } ?: getString(R.string.default_release_date))

        // 设置相似游戏推荐
        response.same_games?.let { sameGames ->
            ComLoggerUtils.d("GameDetail", "相似游戏数据: ${sameGames.size}个游戏")
            // A non-empty list replaces the adapter. An empty or null list keeps whichever adapter
            // is attached: the empty one from setupUI, or one set by an earlier detail.
            if (sameGames.isNotEmpty()) {
                sameGames.forEachIndexed { index, game ->
                    ComLoggerUtils.d("GameDetail", "相似游戏[$index]: name='${game.name}', id=${game.id}")
                }
                similarGameAdapter = SimilarGameAdapter(sameGames) { similarGame ->
                    GameDetailActivity.start(
                        context = requireContext(),
                        gameId = similarGame.id.toString(),
                        gameName = similarGame.name
                    )
                }
                binding.rvSimilarGames.adapter = similarGameAdapter
                ComLoggerUtils.d("GameDetail", "相似游戏适配器已设置")
            } else {
                ComLoggerUtils.d("GameDetail", "相似游戏列表为空")
            }
        } ?: run {
            ComLoggerUtils.d("GameDetail", "相似游戏数据为null")
        }

        // 更新按钮状态
        updateButtonState(ButtonState.IDLE)

        // 根据游戏等级设置按钮显示
        checkGameGrade(response)
    }

    /**
     * 设置相似游戏
     */
    private fun setupSimilarGames(similarGames: List<SimilarGame>) {
        // This builds the adapter and layout manager together, using the same three-row horizontal
        // grid and click target as setupUI.
        similarGameAdapter = SimilarGameAdapter(similarGames) { similarGame ->
            GameDetailActivity.start(
                context = requireContext(),
                gameId = similarGame.id.toString(),
                gameName = similarGame.name
            )
        }

        binding.rvSimilarGames.apply {
            layoutManager =
                GridLayoutManager(requireContext(), 3, GridLayoutManager.HORIZONTAL, false)
            adapter = similarGameAdapter
        }

    }

    /**
     * 设置游戏描述展开/收起按钮
     */
    private fun setupDescriptionExpandButton() {
        // 设置点击事件
        binding.tvExpandCollapse.setOnClickListener {
            toggleDescriptionExpansion()
        }

        // 始终更新文本内容，不依赖 Layout 测量
        val descriptionText = binding.tvGameDescription.text.toString()
        // 直接基于文本长度判断（简单有效）
        val textLongEnough = descriptionText.length > 120 // 3行大约120字符
        // The length threshold works without layout measurement, so it can run right after the
        // text is set. For example, 150 characters shows the toggle, while 100 hides it. The click
        // listener is set again on each call, replacing the previous one.
        if (textLongEnough) {
            binding.tvExpandCollapse.visibility = View.VISIBLE
            binding.tvExpandCollapse.text = getString(R.string.expand_text)
            
            // The literal 0xFFFFB300 is a Long in Kotlin because it exceeds Int.MAX_VALUE; toInt
            // keeps the same 32 bits as the ARGB int setTextColor expects.
            binding.tvExpandCollapse.setTextColor(0xFFFFB300.toInt())
            binding.tvExpandCollapse.textSize =12f
                
            ComLoggerUtils.d("GameDetail", "✅ 显示展开按钮 - 文本长度: ${descriptionText.length}, 3行最大字符: 120")
        } else {
            binding.tvExpandCollapse.visibility = View.GONE
            ComLoggerUtils.d("GameDetail", "❌ 隐藏展开按钮 - 文本长度: ${descriptionText.length}, 3行最大字符: 120")
        }
    }


    /**
     * 切换游戏描述展开/收起状态
     */
    private fun toggleDescriptionExpansion() {
        val tvDescription = binding.tvGameDescription
        val tvExpandCollapse = binding.tvExpandCollapse

        // Exactly 3 lines means collapsed. Any other maxLines value is treated as expanded and
        // gets collapsed back to three lines with an end ellipsis.
        if (tvDescription.maxLines == 3) {
            // 展开：移除maxLines限制
            tvDescription.maxLines = Integer.MAX_VALUE
            tvDescription.ellipsize = null
            tvExpandCollapse.text = getString(R.string.collapse_text)
            tvExpandCollapse.setTextColor(0xFFFFB300.toInt())
        } else {
            // 收起：设置3行限制
            tvDescription.maxLines = 3
            tvDescription.ellipsize = TextUtils.TruncateAt.END
            tvExpandCollapse.text = getString(R.string.expand_text)
            tvExpandCollapse.setTextColor(0xFFFFB300.toInt())
        }
    }


    // ========== Banner相关方法 ==========

    /**
     * 设置Banner滚动监听器
     */
    private fun setupBanner() {
        // 启动Banner自动滚动
        setupBannerAutoScroll()

        // 监听页面切换，更新指示器
        binding.gameDetailBanner.getViewPager().registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Storing the selected page here lets the auto-scroll loop continue from wherever
                // a swipe left the banner.
                currentBannerPosition = position
                updateBannerIndicator(position)
            }
        })
    }

    /**
     * 设置Banner自动滚动
     */
    private fun setupBannerAutoScroll() {
        // This launches on the Main dispatcher, so the loop may touch views. The first move comes
        // after 3000 ms and then one every 3000 ms. The loop only ends when the job is cancelled.
        bannerAutoScrollJob = bannerAutoScrollScope.launch {
            delay(3000) // 首次延迟3秒
            while (true) {
                binding.gameDetailBanner.getViewPager().setCurrentItem(currentBannerPosition + 1)
                delay(3000) // 每3秒滚动一次
            }
        }
    }

    /**
     * 更新Banner指示器
     */
    private fun updateBannerIndicator(position: Int) {
        val adapter = binding.gameDetailBanner.getAdapter()
        // The ViewPager position is mapped through the adapter to a real image index before the
        // indicator is drawn.
        val realPosition = adapter.getRealPosition(position)
        val totalCount = adapter.getRealImageCount()

        binding.gameDetailBanner.updateIndicator(realPosition, totalCount)
    }

    /**
     * 更新Banner图片数据
     */
    private fun updateBannerImages(images: List<GamePic>) {
        if (images.isNotEmpty()) {
            // 更新Banner数据
            binding.gameDetailBanner.updateImages(images)
            // 重置到中间位置
            binding.gameDetailBanner.setToMiddlePosition()

            // 按中间位置更新指示器
            val adapter = binding.gameDetailBanner.getAdapter()
            val totalCount = adapter.getRealImageCount()
            if (totalCount > 0) {
                // The indicator is computed for position Int.MAX_VALUE / 2 (1073741823) instead of
                // reading the pager's current item. The totalCount guard skips the update when the
                // adapter reports no images.
                val realPosition = adapter.getRealPosition(Int.MAX_VALUE / 2)
                binding.gameDetailBanner.updateIndicator(realPosition, totalCount)
            }
        }
    }

    /**
     * 将control_options字符串转换为操控方式描述
     * 1 = 手柄
     * 2 = 键鼠
     * 3 = 触屏
     */
    private fun formatControlOptions(raw: String?): String? {
        // Example: " 2, 1 ,2,9" trims to ["2","1","2","9"]. The unknown 9 is dropped and distinct
        // removes the second 2, giving "keyboard-mouse & controller" labels. Blank input, or input
        // with only unknown codes, returns null, and the caller falls back to the default controls
        // text.
        if (raw.isNullOrBlank()) return null
        val tokens = raw.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val labels = tokens.mapNotNull {
            when (it) {
                "1" -> getString(R.string.controls_controller)
                "2" -> getString(R.string.controls_keyboard_mouse_single)
                "3" -> getString(R.string.controls_touch)
                else -> null
            }
        }.distinct()
        return if (labels.isEmpty()) null else labels.joinToString(" & ")
    }

    override fun onDestroyView() {
        // Cancelling the job stops the scroll loop from using binding after the view is destroyed.
        // A new job starts when setupUI runs again through setupBanner.
        super.onDestroyView()
        // 清理资源
        bannerAutoScrollJob?.cancel()
    }
}
