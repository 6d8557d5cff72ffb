/*
 * Shows a two-pane category screen, with categories on the left and games on the right inside a
 * pull-to-refresh, load-more layout. initDataBinding builds the adapters first, then configures
 * the refresh layout and then attaches the observers. Taps and refresh gestures only call into the
 * ViewModel. The resulting data, loading flags and pagination events come back through LiveData
 * observers, which fill the adapters, toggle the loading and empty views, and close the refresh
 * header or footer. Errors and empty lists both end in the same empty view.
 */
package com.jz.main.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jz.common.base.fragment.DataBindingFragment
import com.jz.common.utils.ComLoggerUtils
import com.jz.main.data.model.CategoryItem
import com.jz.main.data.model.GameItem
import com.jz.main.databinding.FragmentCategoryBinding
import com.jz.main.ui.activity.GameDetailActivity
import com.jz.main.ui.adapter.CategoryGameListAdapter
import com.jz.main.ui.adapter.CategorySideAdapter
import com.jz.main.viewmodel.CategoryViewModel
import com.jz.main.viewmodel.CategoryViewModelFactory
import com.jz.main.viewmodel.PaginationState
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader

class CategoryFragment : DataBindingFragment<FragmentCategoryBinding, CategoryViewModel>() {
    /**
     * Both adapters are lateinit and are assigned in setupRecyclerView, which must run before
     * setupObservers because the observers call updateData on them.
     */
    private lateinit var categorySideAdapter: CategorySideAdapter
    private lateinit var gameAdapter: CategoryGameListAdapter

    override fun getViewModelClass(): Class<CategoryViewModel> = CategoryViewModel::class.java

    override fun getViewModelFactory(): CategoryViewModelFactory {
        // The factory gets the application context rather than the fragment's own context.
        return CategoryViewModelFactory(requireContext().applicationContext)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCategoryBinding {
        return FragmentCategoryBinding.inflate(inflater, container, false)
    }

    override fun initDataBinding() {
        super.initDataBinding()
        ComLoggerUtils.d("CategoryFragment", "initDataBinding called")
        
        try {
            // The order matters: the observers touch the adapters, so the adapters must exist
            // first. If any step throws, the later steps are skipped and the empty view is shown
            // instead.
            setupRecyclerView()
            setupSmartRefreshLayout()
            setupObservers()
            notifyFragmentReady()
            
            ComLoggerUtils.d("CategoryFragment", "CategoryFragment initialization completed")
        } catch (e: Exception) {
            ComLoggerUtils.e("CategoryFragment", "Error in initDataBinding: ${e.message}")
            showErrorState("初始化失败: ${e.message}")
        }
    }
    
    /**
     * 父Fragment为DiscoverFragment时记录当前Fragment已准备就绪
     */
    private fun notifyFragmentReady() {
        try {
            val parentFragment = this.parentFragment
            // Nothing is marked anywhere; when the parent is a DiscoverFragment this only writes a
            // log line, and any other parent does nothing.
            if (parentFragment is com.jz.main.ui.fragment.DiscoverFragment) {
                ComLoggerUtils.d("CategoryFragment", "Fragment marked as ready")
            }
        } catch (e: Exception) {
            ComLoggerUtils.e("CategoryFragment", "Error marking fragment ready: ${e.message}")
        }
    }
    
    /**
     * 设置SmartRefreshLayout
     */
    private fun setupSmartRefreshLayout() {
        // 配置下拉刷新
        binding.smartRefreshLayout.apply {
            // 设置启用下拉刷新
            setEnableRefresh(true)
            // 设置启用上拉加载
            setEnableLoadMore(true)
            // 设置加载更多时内容不满屏是否启用上拉加载
            setEnableLoadMoreWhenContentNotFull(true)
            // 设置启用自动加载更多
            setEnableAutoLoadMore(true)
            
            // 设置刷新头
            setRefreshHeader(MaterialHeader(requireContext()))
            // 设置加载尾
            setRefreshFooter(ClassicsFooter(requireContext()))
            
            // 设置刷新监听器
            setOnRefreshListener {
                // This only starts the request. The header is closed later by the refreshFinished
                // observer, not here.
                viewModel.refreshGames()
            }
            
            // 设置加载更多监听器
            setOnLoadMoreListener {
                // The footer is closed by the paginationState observer, once the ViewModel reports
                // HasMore, NoMore or Error.
                viewModel.loadMoreGames()
            }
        }
    }
    
    private fun setupRecyclerView() {
        ComLoggerUtils.d("CategoryFragment", "Setting up RecyclerView...")
        
        // Setup adapters
        categorySideAdapter = CategorySideAdapter { category ->
            ComLoggerUtils.d("CategoryFragment", "Category clicked: ${category.name}")
            // The new game list for the chosen category arrives through the gameList observer, not
            // through a return value.
            viewModel.selectCategory(category)
        }
        
        gameAdapter = CategoryGameListAdapter { game ->
            ComLoggerUtils.d("CategoryFragment", "Game clicked: ${game.name}")
            // 跳转到游戏详情页面
            GameDetailActivity.start(requireContext(), game.id.toString(), game.name)
        }
        
        // 左侧分类列表
        binding.categoryList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = categorySideAdapter // 设置 adapter
        }
        
        // 右侧游戏列表
        binding.gameList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = gameAdapter // 设置 adapter
        }
        
        ComLoggerUtils.d("CategoryFragment", "RecyclerView setup completed")
    }

    private fun setupObservers() {
        // 观察分类列表更新
        viewModel.categoryList.observe(viewLifecycleOwner) { categories ->
            categorySideAdapter.updateData(categories)
            // Every non-empty emission resets the highlight to position 0, so a re-emitted list
            // moves the selection back to the first category.
            updateCategoryUI(categories)
        }
        
        // 观察游戏列表更新
        viewModel.gameList.observe(viewLifecycleOwner) { games ->
            gameAdapter.updateData(games)
            updateGameUI(games)
        }
        
        // 观察加载状态
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            val isRefreshing = binding.smartRefreshLayout.isRefreshing
            // The local spinner appears only when loading is true and the header is not
            // refreshing; during a pull-to-refresh, the header alone shows progress. When loading
            // turns false, the spinner is hidden and the no-more-data flag is set from
            // hasMoreGames.
            if (loading && !isRefreshing) {
                // 非刷新态才显示loading
                showLocalLoading()
            } else {
                // 刷新或完成时隐藏loading
                hideLocalLoading()
                // 如果加载完成，更新无更多数据状态（但不在这里调用finishRefresh/finishLoadMore）
                if (!loading) {
                    // 更新无更多数据状态
                    binding.smartRefreshLayout.setNoMoreData(!viewModel.hasMoreGames())
                }
            }
        }

        // 刷新完成事件
        viewModel.refreshFinished.observe(viewLifecycleOwner) { success ->
            if (success == null) return@observe
            // Null values are skipped, and consumeRefreshFinished is called after each handled
            // value. On a failed refresh (false), the header is closed as failed and the
            // no-more-data flag is left as it was.
            binding.smartRefreshLayout.finishRefresh(success)
            if (success) {
                binding.smartRefreshLayout.setNoMoreData(!viewModel.hasMoreGames())
            }
            viewModel.consumeRefreshFinished()
        }
        
        // 观察分页状态
        viewModel.paginationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is com.jz.main.viewmodel.PaginationState.LoadingMore -> {
                    // 不需要额外操作
                }
                is com.jz.main.viewmodel.PaginationState.HasMore -> {
                    // The footer is closed and load-more is re-enabled, in case an earlier NoMore
                    // had disabled it.
                    binding.smartRefreshLayout.finishLoadMore()
                    binding.smartRefreshLayout.setNoMoreData(false)
                }
                is com.jz.main.viewmodel.PaginationState.NoMore -> {
                    // The footer is closed and further load-more gestures are blocked until
                    // setNoMoreData(false) is called again.
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                is com.jz.main.viewmodel.PaginationState.Error -> {
                    // Passing false marks the load as failed while keeping the games already
                    // loaded on screen.
                    binding.smartRefreshLayout.finishLoadMore(false) // 表示失败
                }
            }
        }
        
        // 观察错误信息
        viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            error?.let {
                // 只在列表为空且不在刷新时才显示错误状态
                if (!binding.smartRefreshLayout.isRefreshing && (viewModel.gameList.value.isNullOrEmpty())) {
                    // The error view is used only when there is nothing to show; if games are
                    // already listed or a refresh is running, the message is ignored.
                    showErrorState(it)
                }
            }
        }
    }

    private fun updateCategoryUI(categories: List<CategoryItem>) {
        if (categories.isNotEmpty()) {
            // 设置第一个分类为选中状态
            categorySideAdapter.setSelectedPosition(0)
        } else {
            // An empty category list hides the whole refresh layout, including the game list.
            showEmptyState()
        }
    }
    
    private fun updateGameUI(games: List<GameItem>) {
        if (games.isNotEmpty()) {
            hideEmptyState()
        } else {
            // An empty game list also hides the refresh layout and the spinner.
            showEmptyState()
        }
    }
    
    /**
     * 更新分类数据（从外部调用）
     */
    fun updateCategoryData(categories: List<CategoryItem>) {
        ComLoggerUtils.d("CategoryFragment", "Updating category data: ${categories.size} categories")
        // 直接调用viewModel的public方法来更新数据
        viewModel.updateCategoryData(categories)
        ComLoggerUtils.d("CategoryFragment", "Category data updated successfully")
    }

    private fun showEmptyState() {
        ComLoggerUtils.d("CategoryFragment", "Showing empty state")
        binding.emptyState.visibility = View.VISIBLE
        // The empty view replaces both the list area and the spinner at once.
        binding.smartRefreshLayout.visibility = View.GONE
        binding.progressLoading.visibility = View.GONE
    }
    
    private fun hideEmptyState() {
        ComLoggerUtils.d("CategoryFragment", "Hiding empty state")
        binding.emptyState.visibility = View.GONE
        // The spinner's visibility is left unchanged here.
        binding.smartRefreshLayout.visibility = View.VISIBLE
    }
    
    private fun showLocalLoading() {
        binding.progressLoading.visibility = View.VISIBLE
        // 加载时保留RecyclerView，不清空UI
        binding.emptyState.visibility = View.GONE
    }
    
    private fun hideLocalLoading() {
        // The empty view and the refresh layout keep whatever visibility they already had.
        binding.progressLoading.visibility = View.GONE
        // 保持当前的可见性状态，不强制设置
    }
    
    private fun showErrorState(message: String) {
        // The message is written only to the log; on screen this looks the same as an empty
        // result.
        ComLoggerUtils.e("CategoryFragment", "Error state: $message")
        // 显示空状态，错误信息只记录到日志
        showEmptyState()
    }
}
