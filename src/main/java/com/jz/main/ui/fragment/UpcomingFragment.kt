/*
 * Shows upcoming games the user can subscribe to. The games are kept in a list owned by the
 * fragment, so they survive the view being rebuilt. The host pushes games through
 * updateUpcomingData, which replaces subscribeList and, once the view and adapter exist, refreshes
 * the adapter and the empty state. initDataBinding replays the stored list whenever the view is
 * created. Pull-to-refresh and load-more fetch nothing: they only end their animation after a
 * delay posted on mainHandler, which onDestroyView clears.
 */
package com.jz.main.ui.fragment

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jz.common.base.fragment.DataBindingFragment
import com.jz.common.base.model.ResponseResult
import com.jz.common.utils.ComLoggerUtils
import com.jz.common.utils.ComToast
import com.jz.main.R
import com.jz.main.data.model.SubscribeGameItem
import com.jz.main.databinding.FragmentUpcomingBinding
import com.jz.main.ui.adapter.SubscribeGameAdapter
import com.jz.main.viewmodel.UpcomingViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import kotlinx.coroutines.launch

class UpcomingFragment : DataBindingFragment<FragmentUpcomingBinding, UpcomingViewModel>() {

    /**
     * Assigned only in setupRecyclerView, so updateUpcomingData checks isInitialized before
     * touching it.
     */
    private lateinit var subscribeAdapter: SubscribeGameAdapter

    // 存储预约游戏
    private val subscribeList = mutableListOf<SubscribeGameItem>()
    // 用于控制假刷新/加载动画时机
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        private const val FAKE_ANIMATION_DELAY_MS = 1000L

        fun newInstance(): UpcomingFragment {
            return UpcomingFragment()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUpcomingBinding {
        return FragmentUpcomingBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<UpcomingViewModel> {
        return UpcomingViewModel::class.java
    }

    override fun getViewModelFactory(): UpcomingViewModel.Factory {
        return UpcomingViewModel.Factory(requireContext().applicationContext)
    }

    /**
     * The recycler must be set up before subscribeAdapter is used below. Games delivered before
     * the view existed were only stored in subscribeList and are shown here.
     */
    override fun initDataBinding() {
        super.initDataBinding()
        setupRecyclerView()
        setupSmartRefreshLayout()

        // 初始化数据
        if (subscribeList.isNotEmpty()) {
            subscribeAdapter.updateData(subscribeList)
            hideEmptyState()
        } else {
            showEmptyState()
        }
    }

    /**
     * 配置 SmartRefreshLayout 的刷新和加载更多能力，
     * 提供基础的下拉刷新和触底加载动画体验。
     */
    private fun setupSmartRefreshLayout() {
        binding.smartRefreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setEnableLoadMoreWhenContentNotFull(true)

            setRefreshHeader(MaterialHeader(requireContext()))
            setRefreshFooter(ClassicsFooter(requireContext()))

            // After 1000 ms this only stops the refresh spinner, and only if the fragment is still
            // added and has a view.
            setOnRefreshListener {
                mainHandler.postDelayed({
                    if (isAdded && this@UpcomingFragment.view != null) {
                        binding.smartRefreshLayout.finishRefresh()
                    }
                }, FAKE_ANIMATION_DELAY_MS)
            }

            // Load-more always ends in the no-more-data state. updateUpcomingData clears that
            // state when it receives a non-empty list.
            setOnLoadMoreListener {
                mainHandler.postDelayed({
                    if (isAdded && this@UpcomingFragment.view != null) {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }, FAKE_ANIMATION_DELAY_MS)
            }
        }
    }

    private fun setupRecyclerView() {
        // 预约游戏列表适配器
        subscribeAdapter = SubscribeGameAdapter(
            items = mutableListOf(),
            onItemClick = { _ -> },
            onSubscribeToggle = { item, _ ->
                lifecycleScope.launch {
                    // Only subcribe == 1 counts as subscribed; any other value leads to
                    // subscribeGame. For example, subcribe 0 calls subscribeGame, and on success
                    // newState becomes 1.
                    val wasSubscribed = item.subcribe == 1
                    val result = if (!wasSubscribed) {
                        viewModel.subscribeGame(item.id)
                    } else {
                        viewModel.unSubscribeGame(item.id)
                    }

                    when (result) {
                        is ResponseResult.Success -> {
                            val newState = if (wasSubscribed) 0 else 1
                            // 同步更新本地数据源
                            val idx = subscribeList.indexOfFirst { it.id == item.id }
                            if (idx >= 0) {
                                subscribeList[idx] = subscribeList[idx].copy(subcribe = newState)
                            }
                            subscribeAdapter.updateSubscribeStateById(item.id, newState)
                        }
                        is ResponseResult.Error -> {
                            // Falls back to the network-failure string when the exception has no
                            // message.
                            val errorMsg = result.exception.message ?: getString(R.string.error_network_failed)
                            ComToast.showShort(requireContext(), errorMsg)
                        }
                        is ResponseResult.Loading -> {
                            // no-op
                        }
                    }
                }
            }
        )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = subscribeAdapter
        }
    }

    /**
     * 更新即将上线的数据
     */
    fun updateUpcomingData(games: List<SubscribeGameItem>) {
        subscribeList.clear()
        subscribeList.addAll(games)
        // When detached or viewless, the games are only stored and are applied later by
        // initDataBinding. Exceptions thrown during the update are logged and swallowed.
        if (isAdded && view != null && ::subscribeAdapter.isInitialized) {
            try {
                subscribeAdapter.updateData(games)

                // 更新空状态显示
                if (games.isEmpty()) {
                    showEmptyState()
                } else {
                    hideEmptyState()
                    binding.smartRefreshLayout.setNoMoreData(false)
                }
            } catch (e: Exception) {
                ComLoggerUtils.e("UpcomingFragment", "updateUpcomingData error: ${e.message}")
            }
        }
    }

    /**
     * 显示空状态
     */
    private fun showEmptyState() {
        // An empty list hides the whole refresh layout, so pull-to-refresh and load-more cannot be
        // used until data arrives.
        binding.emptyState.visibility = View.VISIBLE
        binding.smartRefreshLayout.visibility = View.GONE
    }

    /**
     * 隐藏空状态
     */
    private fun hideEmptyState() {
        binding.emptyState.visibility = View.GONE
        binding.smartRefreshLayout.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        // 清理 Handler 中未执行的回调，避免内存泄漏
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
