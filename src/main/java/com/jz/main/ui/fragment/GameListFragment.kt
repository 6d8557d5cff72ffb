/*
 * Shows one section's games in a RecyclerView inside a SmartRefreshLayout, with pull-to-refresh
 * and paging through DiscoverSectionListViewModel. The section (item_id, list_type) is stored in
 * the fragment arguments and bound to the view model lazily: on view setup, before every refresh
 * and before every load-more. That way a section set before the view exists still takes effect.
 * Games arrive either from a parent through updateGamesData/updateGameListData or from the view
 * model's listUpdate stream. Both paths are mirrored into two lists held on the fragment, and
 * which list holds data decides between the plain CategoryGameListAdapter list and the card
 * layouts. The refresh and pagination observers close the refresh header and footer and clear the
 * scroll-trigger flag.
 */
package com.jz.main.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.common.base.fragment.DataBindingFragment
import com.jz.common.utils.ComLoggerUtils
import com.jz.main.data.model.GameItem
import com.jz.main.data.model.GameListItem
import com.jz.main.data.model.toGameListItem
import com.jz.main.databinding.FragmentGameListBinding
import com.jz.main.ui.activity.GameDetailActivity
import com.jz.main.ui.adapter.CategoryGameListAdapter
import com.jz.main.ui.adapter.GameListCardAdapter
import com.jz.main.ui.adapter.GameListCardAdaptiveAdapter
import com.jz.main.ui.adapter.GameListLargeCardAdapter
import com.jz.main.viewmodel.DiscoverSectionListViewModel
import com.jz.main.viewmodel.PaginationState
import com.jz.main.viewmodel.SectionListUpdate
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader

/**
 * 游戏列表片段类
 * 负责显示游戏列表，支持 GameItem 与 GameListItem 两种数据类型
 * 继承自 DataBindingFragment，使用 ViewBinding 进行视图绑定
 */
class GameListFragment : DataBindingFragment<FragmentGameListBinding, DiscoverSectionListViewModel>() {
    
    // Arguments 参数名常量
    private val ARG_ITEM_ID = "item_id"
    /**
     * newInstance writes these same literal keys, so the two must stay in step.
     */
    private val ARG_LIST_TYPE = "list_type"
    
    // 区分传入的数据类型，用于选择正确的适配器
    private var currentDataType: DataType = DataType.GAME_ITEM
    
    // 数据类型枚举
    enum class DataType {
        GAME_ITEM,      // 使用 CategoryGameListAdapter
        GAME_LIST_ITEM  // 使用 GameListCardAdaptiveAdapter / GameListLargeCardAdapter
    }
    
    // 适配器实例
    private lateinit var gameAdapter: CategoryGameListAdapter
    private lateinit var gameListCardAdapter: GameListCardAdapter
    private lateinit var gameListLargeCardAdapter: GameListLargeCardAdapter
    private lateinit var gameListAdaptiveAdapter: GameListCardAdaptiveAdapter
    /**
     * This is true only while bindGameListItems has chosen the three-column grid. applyAppend
     * relies on it to append in place instead of rebinding the whole list.
     */
    private var usingGridLayout = false

    // 存储传入的原始数据（用于后续加载更多时参考）
    private val gameList = mutableListOf<GameItem>()
    private val gameListItemList = mutableListOf<GameListItem>()

    // 防止重复触发加载更多的标志
    private var isLoadMoreTriggeredByScroll = false
    // The last list update applied to the lists; LiveData replays it to a recreated view.
    private var lastListUpdate: SectionListUpdate? = null

    // 创建ViewBinding实例
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGameListBinding {
        return FragmentGameListBinding.inflate(inflater, container, false)
    }

    // 获取ViewModel类
    override fun getViewModelClass(): Class<DiscoverSectionListViewModel> {
        return DiscoverSectionListViewModel::class.java
    }

    // 创建ViewModel Factory
    override fun getViewModelFactory(): DiscoverSectionListViewModel.Factory {
        return DiscoverSectionListViewModel.Factory(requireContext().applicationContext)
    }

    /**
     * setupRecyclerView runs before anything can bind data, because bindGameItems and applyAppend
     * use gameAdapter, which it initializes. Card data is checked first, so it wins when both
     * lists hold items.
     */
    override fun initDataBinding() {
        super.initDataBinding()
        
        // 初始化 RecyclerView 和 Adapter
        ensureSectionBoundFromArgs()
        setupRecyclerView()
        setupSmartRefreshLayout()
        setupObservers()
        
        // 如果已有数据，则显示
        if (gameListItemList.isNotEmpty()) {
            currentDataType = DataType.GAME_LIST_ITEM
            bindGameListItems(gameListItemList, reset = true)
        } else if (gameList.isNotEmpty()) {
            currentDataType = DataType.GAME_ITEM
            bindGameItems(gameList, reset = true)
        }
    }

    /**
     * 绑定分区参数；视图已创建时同步绑定到 ViewModel 并重置加载更多状态。
     */
    fun bindSection(itemId: Int, listType: Int = 0) {
        // Reuses any existing Bundle so that other arguments survive. Before the view exists, only
        // the arguments change and initDataBinding binds them later.
        val args = arguments ?: Bundle()
        args.putInt(ARG_ITEM_ID, itemId)
        args.putInt(ARG_LIST_TYPE, listType)
        arguments = args
        if (view != null) {
            viewModel.bindSection(itemId, listType)
            resetLoadMoreUi()
        }
    }

    /**
     * Example: bound to (5, 0) with arguments (5, 0) returns at once; arguments (7, 0) rebind to
     * 7; arguments with item_id 0 keep whatever section is already bound.
     */
    private fun ensureSectionBoundFromArgs() {
        // Binding is skipped when already bound to the section in the arguments. A missing or
        // non-positive item_id leaves the section unbound and only logs.
        val itemId = arguments?.getInt(ARG_ITEM_ID, 0) ?: 0
        val listType = arguments?.getInt(ARG_LIST_TYPE, 0) ?: 0
        if (viewModel.isSectionBound && (itemId <= 0 ||
                (viewModel.currentItemId() == itemId && viewModel.currentListType() == listType))
        ) return
        if (itemId > 0) {
            viewModel.bindSection(itemId, listType)
        } else {
            ComLoggerUtils.e("GameListFragment", "section not bound, itemId=$itemId")
        }
    }

    /**
     * from is used only in log messages. The order is: bind from the arguments, check whether more
     * games exist, then load. On the two early exits the footer is closed, so it does not stay in
     * its loading state.
     */
    private fun triggerLoadMore(from: String) {
        ensureSectionBoundFromArgs()
        if (!viewModel.isSectionBound) {
            ComLoggerUtils.e("GameListFragment", "loadMore skipped ($from): not bound")
            binding.smartRefreshLayout.finishLoadMore(false)
            return
        }
        if (!viewModel.hasMoreGames()) {
            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            return
        }
        ComLoggerUtils.d(
            "GameListFragment",
            "loadMore trigger from=$from itemId=${viewModel.currentItemId()} " +
                "type=${viewModel.currentListType()}"
        )
        viewModel.loadMore()
    }

    /**
     * 设置 SmartRefreshLayout（下拉刷新 + 上拉加载更多）
     */
    private fun setupSmartRefreshLayout() {
        binding.smartRefreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // With this off, a list too short to fill the screen does not fire the footer's
            // load-more. Paging then depends on refresh or on the scroll listener.
            setEnableLoadMoreWhenContentNotFull(false)
            setEnableAutoLoadMore(true)

            setRefreshHeader(MaterialHeader(requireContext()))
            setRefreshFooter(ClassicsFooter(requireContext()))

            // When no section can be bound, the refresh is closed as failed straight away instead
            // of waiting for a view model result.
            setOnRefreshListener {
                ensureSectionBoundFromArgs()
                if (viewModel.isSectionBound) {
                    viewModel.refresh()
                } else {
                    finishRefresh(false)
                }
            }
            setOnLoadMoreListener {
                triggerLoadMore("smartRefresh")
            }
        }
    }

    /**
     * 统一观察 ViewModel 状态（刷新 / 加载更多）
     */
    private fun setupObservers() {
        viewModel.listUpdate.observe(viewLifecycleOwner) { update ->
            // The lists outlive the view and already hold a replayed update.
            if (update === lastListUpdate) return@observe
            lastListUpdate = update
            when (update) {
                is SectionListUpdate.Replace -> applyReplace(update.games)
                is SectionListUpdate.Append -> applyAppend(update.games)
            }
            // Clearing the flag lets the next scroll near the end request another page.
            isLoadMoreTriggeredByScroll = false
        }
        viewModel.refreshFinished.observe(viewLifecycleOwner) { success ->
            if (success == null) return@observe
            binding.smartRefreshLayout.finishRefresh(success)
            if (success) {
                // After a successful refresh, the footer's no-more state is set from hasMoreGames,
                // because the page count may have changed.
                binding.smartRefreshLayout.setNoMoreData(!viewModel.hasMoreGames())
            }
            viewModel.consumeRefreshFinished()
        }
        viewModel.paginationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PaginationState.LoadingMore -> { /* 加载中无需处理 */ }
                is PaginationState.HasMore -> {
                    binding.smartRefreshLayout.finishLoadMore()
                    binding.smartRefreshLayout.setNoMoreData(false)
                    isLoadMoreTriggeredByScroll = false
                }
                is PaginationState.NoMore -> {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    isLoadMoreTriggeredByScroll = false
                }
                is PaginationState.Error -> {
                    binding.smartRefreshLayout.finishLoadMore(false)
                    isLoadMoreTriggeredByScroll = false
                }
            }
        }
    }

    private fun applyReplace(games: List<GameItem>) {
        // Once cards are shown, a replacement stays in card form: games are converted with
        // toGameListItem and the GameItem list is cleared.
        if (currentDataType == DataType.GAME_LIST_ITEM || gameListItemList.isNotEmpty()) {
            currentDataType = DataType.GAME_LIST_ITEM
            val listItems = games.map { it.toGameListItem() }
            gameListItemList.clear()
            gameListItemList.addAll(listItems)
            gameList.clear()
            bindGameListItems(listItems, reset = true)
        } else {
            currentDataType = DataType.GAME_ITEM
            gameList.clear()
            gameList.addAll(games)
            gameListItemList.clear()
            bindGameItems(games, reset = true)
        }
    }

    private fun applyAppend(games: List<GameItem>) {
        // An empty page changes nothing, not even the layout or the empty state.
        if (games.isEmpty()) return
        if (currentDataType == DataType.GAME_LIST_ITEM || gameListItemList.isNotEmpty()) {
            currentDataType = DataType.GAME_LIST_ITEM
            val listItems = games.map { it.toGameListItem() }
            gameListItemList.addAll(listItems)
            // Rebinding happens when a single large card is showing. Example: one card shown, two
            // more appended, the list now holds three, and bindGameListItems switches to the grid.
            if (usingGridLayout && ::gameListAdaptiveAdapter.isInitialized) {
                gameListAdaptiveAdapter.appendList(listItems)
                hideEmptyState()
            } else {
                // toList passes a snapshot, so later appends to gameListItemList do not change the
                // list already handed to the adapter.
                bindGameListItems(gameListItemList.toList(), reset = true)
            }
        } else {
            currentDataType = DataType.GAME_ITEM
            gameList.addAll(games)
            // The plain list adapter always receives the full accumulated list, not only the new
            // page.
            gameAdapter.updateData(gameList.toList())
            hideEmptyState()
        }
    }

    /**
     * 初始化RecyclerView布局和适配器
     */
    private fun setupRecyclerView() {
        // Every adapter opens GameDetailActivity with the game id as a string and its name.
        gameAdapter = CategoryGameListAdapter { game ->
            GameDetailActivity.start(requireContext(), game.id.toString(), game.name)
        }
        gameListCardAdapter = GameListCardAdapter(emptyList()) { game ->
            GameDetailActivity.start(requireContext(), game.id.toString(), game.name)
        }
        gameListLargeCardAdapter = GameListLargeCardAdapter(emptyList()) { game ->
            GameDetailActivity.start(requireContext(), game.id.toString(), game.name)
        }
        gameListAdaptiveAdapter = GameListCardAdaptiveAdapter { game ->
            GameDetailActivity.start(requireContext(), game.id.toString(), game.name)
        }

        binding.recyclerView.apply {
            // The plain list is the starting layout until a bind helper swaps in the layout for
            // the data it receives.
            layoutManager = LinearLayoutManager(context)
            adapter = gameAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls count, and only while no scroll-triggered page is
                    // pending.
                    if (dy > 0 && !isLoadMoreTriggeredByScroll) {
                        val layoutManager = recyclerView.layoutManager ?: return
                        // GridLayoutManager extends LinearLayoutManager, so grid layouts match the
                        // first branch as well.
                        val lastVisibleItemPosition = when (layoutManager) {
                            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
                            is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
                            else -> return
                        }
                        val totalItemCount = layoutManager.itemCount
                        // 距离列表末尾 3 项时触发加载
                        if (totalItemCount > 0 && lastVisibleItemPosition >= totalItemCount - 3) {
                            if (viewModel.hasMoreGames()) {
                                isLoadMoreTriggeredByScroll = true
                                triggerLoadMore("scroll")
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * 更新游戏数据 - 适配 CategoryGameListAdapter（简单列表）
     */
    fun updateGamesData(games: List<GameItem>) {
        currentDataType = DataType.GAME_ITEM
        // Only ids are compared, in order. When they match, the stored lists are left alone, but
        // the new objects are still bound below and the seeded count is still reported.
        val same = gameList.size == games.size &&
            gameList.zip(games).all { (oldItem, newItem) -> oldItem.id == newItem.id }
        if (!same) {
            gameList.clear()
            gameList.addAll(games)
            gameListItemList.clear()
        }
        viewModel.onParentSeeded(games.size)
        // A parent may call this before the view or adapters exist. The stored list is then shown
        // later by initDataBinding.
        if (isAdded && view != null && ::gameAdapter.isInitialized) {
            bindGameItems(games, reset = true)
        }
    }

    private fun bindGameItems(games: List<GameItem>, reset: Boolean) {
        usingGridLayout = false
        // Every decoration is removed so the grid spacing from the card layout does not carry over
        // to the plain list.
        while (binding.recyclerView.itemDecorationCount > 0) {
            binding.recyclerView.removeItemDecorationAt(0)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = gameAdapter
        gameAdapter.updateData(games)
        if (games.isEmpty()) showEmptyState() else hideEmptyState()
    }

    /**
     * 更新游戏列表数据 - 适配 GameListCardAdaptiveAdapter / GameListLargeCardAdapter（卡片列表）
     */
    fun updateGameListData(games: List<GameListItem>) {
        currentDataType = DataType.GAME_LIST_ITEM
        val same = gameListItemList.size == games.size &&
            gameListItemList.zip(games).all { (oldItem, newItem) -> oldItem.id == newItem.id }
        if (!same) {
            gameListItemList.clear()
            gameListItemList.addAll(games)
            gameList.clear()
        }
        viewModel.onParentSeeded(games.size)
        if (isAdded && view != null) {
            bindGameListItems(games, reset = true)
        }
    }

    private fun bindGameListItems(games: List<GameListItem>, reset: Boolean) {
        // Example: one item gives a full-width large card in a vertical list; two or more give a
        // three-column grid with spacing.
        val useAdaptiveGrid = games.size > 1
        usingGridLayout = useAdaptiveGrid
        while (binding.recyclerView.itemDecorationCount > 0) {
            binding.recyclerView.removeItemDecorationAt(0)
        }
        if (useAdaptiveGrid) {
            binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
            binding.recyclerView.addItemDecoration(
                com.jz.main.ui.decorator.GridSpacingItemDecoration(3, 16, true)
            )
            binding.recyclerView.adapter = gameListAdaptiveAdapter
            gameListAdaptiveAdapter.submitList(games)
        } else {
            binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Each single-card bind creates a new large card adapter that holds that list.
            binding.recyclerView.adapter = GameListLargeCardAdapter(games) { game ->
                GameDetailActivity.start(requireContext(), game.id.toString(), game.name)
            }
        }
        // While the list is empty, showEmptyState hides the refresh layout, so neither
        // pull-to-refresh nor load-more is available until data is bound.
        if (games.isEmpty()) showEmptyState() else hideEmptyState()
    }

    private fun resetLoadMoreUi() {
        // This runs on every section rebinding and every time data is shown, so the footer starts
        // over from a no-more state left by an earlier section or page.
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setNoMoreData(false)
        isLoadMoreTriggeredByScroll = false
    }

    /**
     * 显示空状态
     */
    private fun showEmptyState() {
        binding.emptyState.visibility = View.VISIBLE
        binding.smartRefreshLayout.visibility = View.GONE
        binding.progressLoading.visibility = View.GONE
    }

    /**
     * 隐藏空状态
     */
    private fun hideEmptyState() {
        binding.emptyState.visibility = View.GONE
        binding.smartRefreshLayout.visibility = View.VISIBLE
        binding.progressLoading.visibility = View.GONE
        // Showing data also resets the load-more state.
        resetLoadMoreUi()
    }

    /**
     * Only the view-scoped flag is reset here; the data lists stay on the fragment for the next
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 重置 isLoadMoreTriggeredByScroll 标志
        isLoadMoreTriggeredByScroll = false
    }

    companion object {

        /**
         * 创建 GameListFragment 实例
         * @param itemId 分区 itemId
         * @param listType 列表类型
         */
        fun newInstance(itemId: Int, listType: Int = 0): GameListFragment {
            // These keys must match ARG_ITEM_ID and ARG_LIST_TYPE, which
            // ensureSectionBoundFromArgs reads.
            return GameListFragment().apply {
                arguments = bundleOf(
                    "item_id" to itemId,
                    "list_type" to listType
                )
            }
        }
    }
}
