/*
 * Shows a paged ranking list of games from DiscoverSectionListViewModel inside a pull-to-refresh
 * layout. The section id and list type travel through fragment arguments. initDataBinding binds
 * them to the view model, then sets up the RecyclerView, the refresh layout and the observers, in
 * that order, because the observers and the initial-state check both use the adapter created
 * first. Updates from the view model are mapped to GameRankItem, kept in gameList and pushed to
 * the adapter, while refresh and pagination events close the layout's header and footer.
 */
package com.jz.main.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.jz.common.base.fragment.DataBindingFragment
import com.jz.common.utils.ComLoggerUtils
import com.jz.main.data.model.GameRankItem
import com.jz.main.data.model.toGameRankItem
import com.jz.main.databinding.FragmentRankingBinding
import com.jz.main.ui.activity.GameDetailActivity
import com.jz.main.ui.adapter.GameRankAdapter
import com.jz.main.viewmodel.DiscoverSectionListViewModel
import com.jz.main.viewmodel.PaginationState
import com.jz.main.viewmodel.SectionListUpdate
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader

class RankingFragment : DataBindingFragment<FragmentRankingBinding, DiscoverSectionListViewModel>() {

    private lateinit var gameAdapter: GameRankAdapter
    /**
     * Outlives the view, so a recreated view can show the previous list at once, before any update
     * is delivered.
     */
    private val gameList = mutableListOf<GameRankItem>()
    // The last list update applied to gameList; LiveData replays it to a recreated view.
    private var lastListUpdate: SectionListUpdate? = null

    companion object {
        private const val ARG_ITEM_ID = "item_id"
        private const val ARG_LIST_TYPE = "list_type"
        
        fun newInstance(itemId: Int, listType: Int = 0): RankingFragment {
            return RankingFragment().apply {
                arguments = bundleOf(
                    ARG_ITEM_ID to itemId,
                    ARG_LIST_TYPE to listType
                )
            }
        }
    }
    
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRankingBinding {
        return FragmentRankingBinding.inflate(inflater, container, false)
    }
    
    override fun getViewModelClass(): Class<DiscoverSectionListViewModel> {
        return DiscoverSectionListViewModel::class.java
    }
    
    override fun getViewModelFactory(): DiscoverSectionListViewModel.Factory {
        return DiscoverSectionListViewModel.Factory(requireContext().applicationContext)
    }
    
    override fun initDataBinding() {
        super.initDataBinding()
        ComLoggerUtils.d("RankingFragment", "initDataBinding called")
        
        // Bind the section from the arguments, if any
        arguments?.let { args ->
            val itemId = args.getInt(ARG_ITEM_ID, 0)
            // A missing argument reads as 0, so the section stays unbound and the refresh and
            // load-more listeners below end as failures.
            if (itemId > 0) {
                val listType = args.getInt(ARG_LIST_TYPE, 0)
                viewModel.bindSection(itemId, listType)
            }
        }
        
        // Setup RecyclerView
        setupRecyclerView()
        
        // Setup SmartRefreshLayout
        setupSmartRefreshLayout()
        
        // Setup observers
        setupObservers()
        
        // Show initial data or empty state
        if (gameList.isNotEmpty()) {
            // Restores the list kept from the previous view; a replayed update that is the same
            // object as lastListUpdate is then skipped in setupObservers.
            gameAdapter.updateGames(gameList)
            hideEmptyState()
        } else {
            showEmptyState()
        }
    }

    /**
     * Writes the ids into the arguments so that a view created later binds them in
     * initDataBinding; with a view already present, the view model is bound at once.
     */
    fun bindSection(itemId: Int, listType: Int = 0) {
        val args = arguments ?: Bundle()
        args.putInt(ARG_ITEM_ID, itemId)
        args.putInt(ARG_LIST_TYPE, listType)
        arguments = args
        if (view != null) {
            viewModel.bindSection(itemId, listType)
        }
    }
    
    private fun setupSmartRefreshLayout() {
        binding.smartRefreshLayout.apply {
            // Enable pull-to-refresh
            setEnableRefresh(true)
            // Enable load more
            setEnableLoadMore(true)
            // Enable load more when content is not full
            setEnableLoadMoreWhenContentNotFull(true)
            // Enable auto load more
            setEnableAutoLoadMore(true)
            // Set refresh header style
            setRefreshHeader(MaterialHeader(requireContext()))
            // Set load more footer style
            setRefreshFooter(ClassicsFooter(requireContext()))
            
            // Set refresh listener
            setOnRefreshListener {
                // Without a bound section there is nothing to load, so the header is closed with a
                // failure instead of spinning.
                if (viewModel.isSectionBound) {
                    viewModel.refresh()
                } else {
                    finishRefresh(false)
                }
            }
            
            // Set load more listener
            setOnLoadMoreListener {
                if (viewModel.isSectionBound) {
                    viewModel.loadMore()
                } else {
                    finishLoadMore(false)
                }
            }
        }
    }
    
    private fun setupObservers() {
        viewModel.listUpdate.observe(viewLifecycleOwner) { update ->
            // gameList outlives the view and already holds a replayed update.
            if (update === lastListUpdate) return@observe
            // The check uses identity, not equality, so a new update with equal contents is still
            // applied.
            lastListUpdate = update
            when (update) {
                is SectionListUpdate.Replace -> {
                    val games = update.games.map { it.toGameRankItem() }
                    gameList.clear()
                    gameList.addAll(games)
                    // Replace passes the freshly mapped list, while Append passes a copy of
                    // gameList, so the adapter is never handed gameList itself.
                    gameAdapter.updateGames(games)
                    if (games.isEmpty()) {
                        showEmptyState()
                    } else {
                        hideEmptyState()
                    }
                }
                is SectionListUpdate.Append -> {
                    val games = update.games.map { it.toGameRankItem() }
                    // An empty page changes nothing here; the footer's state comes from
                    // paginationState instead.
                    if (games.isEmpty()) return@observe
                    gameList.addAll(games)
                    gameAdapter.updateGames(gameList.toList())
                    hideEmptyState()
                }
            }
        }

        viewModel.refreshFinished.observe(viewLifecycleOwner) { success ->
            success ?: return@observe
            binding.smartRefreshLayout.finishRefresh(success)
            if (success) {
                // After a successful refresh, the no-more-data flag is set from hasMoreGames: if
                // that returns false, the footer stops offering load-more.
                binding.smartRefreshLayout.setNoMoreData(!viewModel.hasMoreGames())
            }
            viewModel.consumeRefreshFinished()
        }

        viewModel.paginationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PaginationState.LoadingMore -> {
                }
                is PaginationState.HasMore -> {
                    // HasMore clears any earlier no-more-data flag, so load-more works again after
                    // the list was exhausted.
                    binding.smartRefreshLayout.finishLoadMore()
                    binding.smartRefreshLayout.setNoMoreData(false)
                }
                is PaginationState.NoMore -> {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                is PaginationState.Error -> {
                    binding.smartRefreshLayout.finishLoadMore(false)
                }
            }
        }
    }
    
    private fun setupRecyclerView() {
        gameAdapter = GameRankAdapter { game ->
            // Handle game click
            GameDetailActivity.start(requireContext(), game.id.toString(), game.name)
        }
        
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = gameAdapter
        }
    }
    
    /**
     * Stores the list even when no view exists, so initDataBinding can show it later. The adapter
     * is only touched through safeUpdateData, and only after setupRecyclerView has created it.
     */
    fun updateRankingData(games: List<GameRankItem>) {
        ComLoggerUtils.d("RankingFragment", "Updating ranking data: ${games.size} games")

        gameList.clear()
        gameList.addAll(games)

        safeUpdateData {
            if (::gameAdapter.isInitialized) {
                gameAdapter.updateGames(games)

                if (games.isEmpty()) {
                    showEmptyState()
                } else {
                    hideEmptyState()
                }
            }
        }
    }
    
    private fun showEmptyState() {
        // The empty state hides the whole refresh layout, so pull-to-refresh is not available
        // while it shows.
        binding.emptyState.visibility = View.VISIBLE
        binding.smartRefreshLayout.visibility = View.GONE
    }
    
    private fun hideEmptyState() {
        binding.emptyState.visibility = View.GONE
        binding.smartRefreshLayout.visibility = View.VISIBLE
    }
}
