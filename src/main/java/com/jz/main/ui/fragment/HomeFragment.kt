/*
 * Builds the home screen: an auto-scrolling banner pager with dot indicators, a member promotion
 * card, and a vertical container of game sections rebuilt from whatever section list the view
 * model publishes. initDataBinding wires everything once, then asks the view model for data.
 * Results come back only through LiveData observers, which drive the banner, the sections, the
 * loading dialog and the pull-to-refresh and load-more states. The banner adapter and the
 * auto-scroll job are shared fields: each new banner list replaces the adapter and restarts the
 * scroll loop, which reads that adapter on every tick.
 */
package com.jz.main.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.jz.common.base.dialog.LoadingDialog
import com.jz.common.base.fragment.DataBindingFragment
import com.jz.common.base.model.ResponseResult
import com.jz.common.sp.UserManager
import com.jz.common.utils.ComToast
import com.jz.main.R
import com.jz.main.data.model.GameItem
import com.jz.main.data.model.GameListItem
import com.jz.main.data.model.RecommendItem
import com.jz.main.data.model.SubscribeGameItem
import com.jz.main.databinding.FragmentHomeBinding
import com.jz.main.ui.activity.GameDetailActivity
import com.jz.main.ui.activity.MemberActivity
import com.jz.main.ui.adapter.GameCardAdapter
import com.jz.main.ui.adapter.GameLargeCardAdapter
import com.jz.main.ui.adapter.GameListCardAdapter
import com.jz.main.ui.adapter.GameListLargeCardAdapter
import com.jz.main.ui.adapter.GameRecommendAdapter
import com.jz.main.ui.adapter.HomeBannerAdapter
import com.jz.main.ui.adapter.SubscribeGameAdapter
import com.jz.common.utils.SystemUIUtils
import com.jz.main.viewmodel.HomeUiState
import com.jz.main.viewmodel.HomeViewModel
import com.jz.main.viewmodel.PaginationState
import com.jz.platform.main.PlatformLoginManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Combines view binding with HomeViewModel; all UI updates come from view-model LiveData observed
 * with viewLifecycleOwner, so they stop when the view is destroyed.
 */
class HomeFragment : DataBindingFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * Reassigned on every banner emission; startAutoScroll reads its itemCount each tick, so it
     * must be set in setupBanner before the loop can start.
     */
    private lateinit var bannerAdapter: HomeBannerAdapter
    /**
     * Holds the single running banner loop so a new banner list or view destruction can cancel it
     * before another starts.
     */
    private var autoScrollJob: Job? = null

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    /**
     * Passes false so the root is not attached to container here; the fragment framework adds the
     * returned view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    /**
     * Uses the application context so the view model never keeps a reference to this fragment's
     * short-lived context.
     */
    override fun getViewModelFactory(): HomeViewModel.Factory {
        return HomeViewModel.Factory(requireContext().applicationContext)
    }

    /**
     * Order matters: the banner and member card are built and observers attached before the first
     * refreshData, so the states it posts find views and listeners ready.
     */
    override fun initDataBinding() {
        super.initDataBinding()

        // Setup status bar spacer first
        setupStatusBarSpacer()

        // Setup UI components
        setupBanner()
        setupMemberBanner()

        // Setup observers
        setupObservers()

        // Setup SmartRefreshLayout
        setupSmartRefreshLayout()

        // Load data
        viewModel.refreshData()
    }

    private fun setupStatusBarSpacer() {
        SystemUIUtils.getStatusBarHeight(requireContext())
    }

    /**
     * The adapter starts with an empty list so the pager and auto-scroll have a valid adapter
     * before any banner data arrives.
     */
    private fun setupBanner() {
        // 初始化空适配器
        bannerAdapter = HomeBannerAdapter(emptyList(), onItemClick = { bannerItem ->
            // 跳转到游戏详情页并传递detail参数
            bannerItem.detail?.let { detail ->
                if (detail.isNotEmpty()) {
                    GameDetailActivity.start(requireContext(), detail, bannerItem.title)
                }
            }
        })
        binding.bannerPager.adapter = bannerAdapter

        // Setup banner page change callback
        binding.bannerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateBannerIndicator(position)
            }
        })

        // 观察banner数据变化
        viewModel.bannerData.observe(viewLifecycleOwner) { bannerList ->
            bannerAdapter = HomeBannerAdapter(bannerList, onItemClick = { bannerItem ->
                // 跳转到游戏详情页并传递detail参数
                bannerItem.detail?.let { detail ->
                    if (detail.isNotEmpty()) {
                        GameDetailActivity.start(requireContext(), detail, bannerItem.title)
                    }
                }
            })
            binding.bannerPager.adapter = bannerAdapter

            // Setup indicators based on banner count
            setupBannerIndicators(bannerList.size)

            // Start auto scroll
            startAutoScroll()
        }
    }

    /**
     * Dots are rebuilt from scratch each time, so the child count always equals the latest banner
     * count.
     */
    private fun setupBannerIndicators(count: Int) {
        val container = binding.bannerIndicatorContainer
        container.removeAllViews()

        // With zero or one banner there is nothing to page between, so the whole row is hidden;
        // updateBannerIndicator then returns early on the hidden container.
        if (count <= 1) {
            container.visibility = View.GONE
            return
        }

        container.visibility = View.VISIBLE

        for (i in 0 until count) {
            val indicator = ImageView(requireContext())
            // Dot size and spacing are fixed in dp and converted to pixels; at density 3.0 a dot
            // is 18px wide with 6px margins.
            val size = (6 * resources.displayMetrics.density).toInt()
            val margin = (2 * resources.displayMetrics.density).toInt()

            val layoutParams = LinearLayout.LayoutParams(size, size).apply {
                // The first dot gets no left margin so the row starts flush with its container;
                // later dots get margin on both sides.
                if (i == 0) {
                    setMargins(0, 0, margin, 0)
                } else {
                    setMargins(margin, 0, margin, 0)
                }
            }
            indicator.layoutParams = layoutParams

            indicator.setImageResource(R.drawable.banner_indicator_selector)
            // 使用 selected 状态而不是 activated
            indicator.isSelected = i == 0

            container.addView(indicator)
        }
    }

    /**
     * Marks exactly one dot selected, the one whose index matches the page.
     */
    private fun updateBannerIndicator(position: Int) {
        val container = binding.bannerIndicatorContainer

        if (container.visibility != View.VISIBLE) return

        val totalCount = container.childCount
        if (totalCount == 0) return

        // The modulo keeps the index within the dots: with 3 dots, page 5 selects dot 2.
        val normalizedPosition = position % totalCount

        for (i in 0 until totalCount) {
            // Safe cast so any child that is not an ImageView is skipped instead of throwing.
            val imageView = container.getChildAt(i) as? ImageView
            imageView?.let {
                it.isSelected = (i == normalizedPosition)
            }
        }
    }

    /**
     * The click route depends on login state, read when the card is clicked rather than when it is
     * set up.
     */
    private fun setupMemberBanner() {
        binding.layoutMemberBanner.setOnClickListener {
            val accessToken = UserManager.getAccessToken()
            // A null or empty token counts as logged out and starts the platform login flow; any
            // other token opens the member page.
            if (accessToken.isNullOrEmpty()) {
                PlatformLoginManager.getInstance().actionLogin(requireContext(), "")
            } else {
                startActivity(Intent(requireContext(), MemberActivity::class.java))
            }
        }

        updateMemberBannerVisibility()
    }

    /**
     * The promotion card is hidden only for users whose SVIP is active; everyone else, logged in
     * or not, sees it.
     */
    private fun updateMemberBannerVisibility() {
        val isSvipActive = UserManager.isSvipActive()
        binding.cardMemberBanner.visibility = if (isSvipActive) View.GONE else View.VISIBLE
    }

    private fun setupObservers() {
        // Re-checks the card whenever the current user changes, for example after logging in or
        // out.
        UserManager.currentUser.observe(viewLifecycleOwner) { user ->
            updateMemberBannerVisibility()
        }

        // 统一的UI状态观察
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is HomeUiState.Loading -> {
                    // During a pull-to-refresh the header already shows progress, so the dialog is
                    // shown only for loads not started by the gesture.
                    if (!binding.smartRefreshLayout.isRefreshing) {
                        LoadingDialog.show(requireContext())
                    }
                }
                is HomeUiState.Success -> {
                    binding.smartRefreshLayout.finishRefresh()
                    LoadingDialog.hide()
                }
                is HomeUiState.Error -> {
                    // Passing false tells the refresh layout the refresh failed, while the dialog
                    // is hidden in both the success and error branches.
                    binding.smartRefreshLayout.finishRefresh(false)
                    LoadingDialog.hide()
                }
            }
        }

        // 监听动态游戏分区数据
        viewModel.homeSections.observe(viewLifecycleOwner) { sections ->
            val container = binding.dynamicGameSectionsContainer
            // The whole section list is redrawn on each emission; clearing first keeps old
            // sections from stacking under new ones.
            container.removeAllViews()

            // 为每个分区创建对应的布局
            sections.forEach { section ->
                when (section.item_type) {
                    "games" -> {
                        section.games?.let { games ->
                            if (games.isNotEmpty()) {
                                // A games section with two or more items becomes a horizontal card
                                // row; a single game gets a large vertical card instead.
                                createGameSection(section.item_name, games, games.size > 1, section.item_name.isNotEmpty()) { game ->
                                    // 点击跳转到详情页
                                    GameDetailActivity.start(requireContext(), game.id.toString(), game.name)
                                }
                            }
                        }
                    }
                    "game_list_1" -> {
                        section.game_list_1?.let { games ->
                            if (games.isNotEmpty()) {
                                // Both game_list types are always horizontal, whatever their size;
                                // a blank item_name hides the title.
                                createGameListSection(section.item_name, games, true, section.item_name.isNotEmpty()) { game ->
                                    // 点击跳转到详情页
                                    GameDetailActivity.start(requireContext(), game.id.toString(), game.name)
                                }
                            }
                        }
                    }
                    "game_list_2" -> {
                        section.game_list_2?.let { games ->
                            if (games.isNotEmpty()) {
                                createGameListSection(section.item_name, games, true, section.item_name.isNotEmpty()) { game ->
                                    // 点击跳转到详情页
                                    GameDetailActivity.start(requireContext(), game.id.toString(), game.name)
                                }
                            }
                        }
                    }
                    "subscribe_game" -> {
                        section.subscribe_game?.let { subscribeGames ->
                            if (subscribeGames.isNotEmpty()) {
                                createSubscribeGameSection(section.item_name, subscribeGames, subscribeGames.size > 1, section.item_name.isNotEmpty()) { subscribeGame ->
                                    // 即将上线游戏点击
                                }
                            }
                        }
                    }
                    "recommend" -> {
                        // No emptiness check here because createRecommendGameSection returns early
                        // on an empty list itself.
                        section.recommend?.let { recommendGames ->
                            createRecommendGameSection(section.item_name, recommendGames, section.item_name.isNotEmpty()) { game ->
                                // 推荐游戏点击跳转到详情页
                                GameDetailActivity.start(requireContext(), game.id.toString(), game.name)
                            }
                        }
                    }
                    else -> {
                        // 未知类型，默认使用games字段
                        section.games?.let { games ->
                            if (games.isNotEmpty()) {
                                createGameSection(section.item_name, games, games.size > 1, section.item_name.isNotEmpty()) { game ->
                                    // 点击跳转到详情页
                                    GameDetailActivity.start(requireContext(), game.id.toString(), game.name)
                                }
                            }
                        }
                    }
                }
            }

            // Rechecks the member card after each rebuild, since SVIP status may have changed with
            // the new data.
            updateMemberBannerVisibility()
        }

        // 观察分页状态
        viewModel.paginationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PaginationState.LoadingMore -> {
                }
                is PaginationState.HasMore -> {
                    // More pages remain, so the footer just stops its loading animation and
                    // load-more stays available.
                    binding.smartRefreshLayout.finishLoadMore()
                }
                is PaginationState.NoMore -> {
                    // Marks the footer as having no more data, so it stops triggering further
                    // loadMoreData calls.
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                is PaginationState.Error -> {
                    // false marks the load-more attempt as failed.
                    binding.smartRefreshLayout.finishLoadMore(false)
                }
            }
        }
    }

    /**
     * Pull-down maps to refreshData and pull-up to loadMoreData; the outcome comes back through
     * the uiState and paginationState observers above.
     */
    private fun setupSmartRefreshLayout() {
        binding.smartRefreshLayout.setOnRefreshListener {
            viewModel.refreshData()
        }

        binding.smartRefreshLayout.setOnLoadMoreListener {
            viewModel.loadMoreData()
        }

        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(requireContext()))
        binding.smartRefreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))
    }

    /**
     * All four section builders share this shape: inflate layout_game_section without attaching,
     * set or hide the title, choose a layout manager and adapter, then append to the container.
     */
    private fun createGameSection(title: String, games: List<GameItem>, isHorizontal: Boolean, showTitle: Boolean = true, onItemClick: (GameItem) -> Unit) {
        if (games.isEmpty()) return

        val sectionView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_game_section, binding.dynamicGameSectionsContainer, false)

        val tvSectionTitle = sectionView.findViewById<TextView>(R.id.tv_section_title)
        // 根据 showTitle 参数决定是否显示标题
        if (showTitle && title.isNotEmpty()) {
            tvSectionTitle.visibility = View.VISIBLE
            tvSectionTitle.text = title
        } else {
            tvSectionTitle.visibility = View.GONE
        }

        val recyclerView = sectionView.findViewById<RecyclerView>(R.id.rv_games)

        if (isHorizontal) {
            val adapter = GameCardAdapter(games, onItemClick)
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = adapter
        } else {
            val adapter = GameLargeCardAdapter(games, onItemClick)
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = adapter
        }

        binding.dynamicGameSectionsContainer.addView(sectionView)
    }

    private fun createRecommendGameSection(title: String, games: List<RecommendItem>, showTitle: Boolean = true, onItemClick: (RecommendItem) -> Unit) {
        if (games.isEmpty()) return

        val sectionView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_game_section, binding.dynamicGameSectionsContainer, false)

        val tvSectionTitle = sectionView.findViewById<TextView>(R.id.tv_section_title)
        // 根据 showTitle 参数决定是否显示标题
        if (showTitle && title.isNotEmpty()) {
            tvSectionTitle.visibility = View.VISIBLE
            tvSectionTitle.text = title
        } else {
            tvSectionTitle.visibility = View.GONE
        }

        val recyclerView = sectionView.findViewById<RecyclerView>(R.id.rv_games)
        val adapter = GameRecommendAdapter(games, onItemClick)

        // Recommended games use a fixed two-column grid regardless of how many there are.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.adapter = adapter

        binding.dynamicGameSectionsContainer.addView(sectionView)
    }

    private fun createSubscribeGameSection(title: String, subscribeGames: List<SubscribeGameItem>, isHorizontal: Boolean, showTitle: Boolean = true, onItemClick: (SubscribeGameItem) -> Unit) {
        if (subscribeGames.isEmpty()) return

        val sectionView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_game_section, binding.dynamicGameSectionsContainer, false)

        val tvSectionTitle = sectionView.findViewById<TextView>(R.id.tv_section_title)
        // 根据 showTitle 参数决定是否显示标题
        if (showTitle && title.isNotEmpty()) {
            tvSectionTitle.visibility = View.VISIBLE
            tvSectionTitle.text = title
        } else {
            tvSectionTitle.visibility = View.GONE
        }

        val recyclerView = sectionView.findViewById<RecyclerView>(R.id.rv_games)
        // 订阅回调中需要引用适配器本身，因此延迟初始化
        lateinit var subscribeAdapter: SubscribeGameAdapter
        subscribeAdapter = SubscribeGameAdapter(
            subscribeGames.toMutableList(),
            onItemClick,
            onSubscribeToggle = { subscribeGame, position ->
                lifecycleScope.launch {
                    // Only the value 1 counts as subscribed; any other value takes the subscribe
                    // path.
                    val isCurrentlySubscribed = subscribeGame.subcribe == 1
                    // Each tap picks the opposite request: subscribed goes to unSubscribeGame,
                    // anything else to subscribeGame; both are awaited inside the coroutine.
                    val result = if (isCurrentlySubscribed) {
                        viewModel.unSubscribeGame(subscribeGame.id)
                    } else {
                        viewModel.subscribeGame(subscribeGame.id)
                    }

                    when (result) {
                        is ResponseResult.Success -> {
                            // 成功后更新UI
                            val newSubscribeState = if (isCurrentlySubscribed) 0 else 1
                            // The local state flips only after the server succeeds, and the row is
                            // found by game id rather than by the passed position.
                            subscribeAdapter.updateSubscribeStateById(subscribeGame.id, newSubscribeState)
                        }
                        is ResponseResult.Error -> {
                            // Falls back to a local network-error string when the exception
                            // carries no message.
                            val errorMsg = result.exception.message ?: getString(R.string.error_network_failed)
                            ComToast.showShort(requireContext(), errorMsg)
                        }
                        is ResponseResult.Loading -> {
                            // Loading状态不需要处理
                        }
                    }
                }
            }
        )

        // Horizontal is chosen by the caller when there is more than one upcoming game; otherwise
        // a default vertical list is used.
        if (isHorizontal) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        } else {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }

        recyclerView.adapter = subscribeAdapter

        binding.dynamicGameSectionsContainer.addView(sectionView)
    }

    private fun createGameListSection(title: String, games: List<GameListItem>, isHorizontal: Boolean, showTitle: Boolean = true, onItemClick: (GameListItem) -> Unit) {
        if (games.isEmpty()) return

        val sectionView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_game_section, binding.dynamicGameSectionsContainer, false)

        val tvSectionTitle = sectionView.findViewById<TextView>(R.id.tv_section_title)
        // 根据 showTitle 参数决定是否显示标题
        if (showTitle && title.isNotEmpty()) {
            tvSectionTitle.visibility = View.VISIBLE
            tvSectionTitle.text = title
        } else {
            tvSectionTitle.visibility = View.GONE
        }

        val recyclerView = sectionView.findViewById<RecyclerView>(R.id.rv_games)

        if (isHorizontal) {
            val adapter = GameListCardAdapter(games, onItemClick)
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = adapter
        } else {
            val adapter = GameListLargeCardAdapter(games, onItemClick)
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = adapter
        }

        binding.dynamicGameSectionsContainer.addView(sectionView)
    }

    /**
     * Cancelling first ensures a repeated banner emission never leaves two loops advancing the
     * pager at once.
     */
    private fun startAutoScroll() {
        // Cancel previous auto scroll
        autoScrollJob?.cancel()

        // Start new auto scroll
        autoScrollJob = lifecycleScope.launch {
            while (isActive) {
                delay(3000) // 3 seconds
                // Skips the tick when there are no banners, which also prevents a modulo by zero.
                if (bannerAdapter.itemCount > 0) {
                    val currentItem = binding.bannerPager.currentItem
                    // Wraps back to the first page: with 4 banners, page 3 advances to 0.
                    val nextItem = (currentItem + 1) % bannerAdapter.itemCount
                    binding.bannerPager.setCurrentItem(nextItem, true)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the banner loop before it can touch binding after the view is gone.
        autoScrollJob?.cancel()
    }
}
