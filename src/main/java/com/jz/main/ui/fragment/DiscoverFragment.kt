/*
 * Builds a discovery screen with a search bar that opens the search activity and a tab strip over
 * a ViewPager2 whose pages come from HomeSection lists observed on the view model. The tab adapter
 * and a DataDistributionManager are created at setup, while the pager itself is wired in a posted
 * runnable. Each new section list rebuilds the tabs and is pushed to the pages, and each page
 * selection pushes data again for that position. UI state shows a loading dialog or a retry view,
 * and the retry button asks the view model to refresh. The status bar inset becomes the search
 * container's top margin.
 */
package com.jz.main.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.jz.main.R
import com.jz.common.base.dialog.LoadingDialog
import com.jz.common.base.fragment.DataBindingFragment
import com.jz.main.data.model.HomeSection
import com.jz.main.databinding.FragmentDiscoverBinding
import com.jz.main.ui.activity.SearchActivity
import com.jz.main.ui.adapter.DiscoverTabAdapter
import com.jz.main.viewmodel.DiscoverUiState
import com.jz.main.viewmodel.DiscoverViewModel

class DiscoverFragment : DataBindingFragment<FragmentDiscoverBinding, DiscoverViewModel>() {


    private lateinit var tabAdapter: DiscoverTabAdapter
    /**
     * Wraps tabAdapter and sends section data to the page fragments, either all at once or for one
     * position.
     */
    private lateinit var dataDistributionManager: DataDistributionManager

    // ================= 实现抽象方法 =================

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDiscoverBinding {
        return FragmentDiscoverBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<DiscoverViewModel> {
        return DiscoverViewModel::class.java
    }

    override fun getViewModelFactory(): DiscoverViewModel.Factory {
        return DiscoverViewModel.Factory(requireContext().applicationContext)
    }

    // ================= 生命周期 & 初始化 =================

    override fun initDataBinding() {
        // setupTabLayout runs before setupObservers, so tabAdapter and dataDistributionManager are
        // assigned before any observed sections can reach setupTabsFromData.
        super.initDataBinding()
        setupTabLayout()
        setupSearchView()
        setupStatusBarInsets()
        setupObservers()
    }

    private fun setupTabLayout() {
        tabAdapter = DiscoverTabAdapter(requireActivity())
        dataDistributionManager = DataDistributionManager(tabAdapter)

        // Deferred until the view's message queue runs it; the isAdded and isDetached check skips
        // wiring if the fragment has left in the meantime.
        binding.viewPager.post {
            if (isAdded && !isDetached) {
                binding.viewPager.adapter = tabAdapter
                // Keeps one page on each side of the current page alive.
                binding.viewPager.offscreenPageLimit = 1

                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                    tab.text = tabAdapter.getTabTitle(position)
                }.attach()

                // Sends data to the fragment at the selected position, on top of the bulk send in
                // setupTabsFromData.
                binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        dataDistributionManager.distributeToFragmentAtPosition(position)
                    }
                })
            }
        }
    }

    private fun setupTabsFromData(sections: List<HomeSection>) {
        if (!isAdded || isDetached) return
        
        // Only update tabs if adapter is initialized
        if (!::tabAdapter.isInitialized) {
            // Sections that arrive before the adapter exists are ignored, not queued.
            return
        }

        // 根据 HomeSection 设置标签
        tabAdapter.setupTabsFromData(sections)

        // 只有当有数据时才显示标签
        if (tabAdapter.itemCount > 0) {
            // The tabs and pager are shown only when the adapter built at least one page from the
            // sections; otherwise both are hidden.
            binding.tabLayout.visibility = View.VISIBLE
            binding.viewPager.visibility = View.VISIBLE

            // 分发数据
            dataDistributionManager.distributeDataToFragments(sections)
        } else {
            // 隐藏标签，避免显示空标签
            binding.tabLayout.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
        }
    }


    private fun setupSearchView() {
        binding.searchTextView.setOnClickListener {
            SearchActivity.start(requireContext())
        }
        binding.searchIcon.setOnClickListener {
            SearchActivity.start(requireContext())
        }
    }


    private fun setupStatusBarInsets() {
        // The status bar height is applied as a top margin, and the insets are returned unconsumed
        // so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            (binding.searchContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = insets.top
            }.also { binding.searchContainer.layoutParams = it }
            windowInsets
        }
    }

    private fun setupObservers() {
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // even though the fragment may live on.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DiscoverUiState.Loading -> {
                    showGlobalLoadingProgress()
                    hideRetryLayout()
                }
                is DiscoverUiState.Success -> {
                    hideGlobalLoadingProgress()
                    hideRetryLayout()
                }
                is DiscoverUiState.Error -> {
                    hideGlobalLoadingProgress()
                    showRetryLayout(state.message)
                }
            }
        }

        // 观察统一的发现页面数据
        viewModel.discoverSections.observe(viewLifecycleOwner) { sections ->
            setupTabsFromData(sections)
        }
    }

    private fun showGlobalLoadingProgress() {
        try {
            // requireContext throws when the fragment is detached, and that exception is swallowed
            // here along with any failure from the dialog.
            LoadingDialog.show(requireContext())
        } catch (_: Exception) {
        }
    }

    private fun hideGlobalLoadingProgress() {
        try {
            LoadingDialog.hide()
        } catch (_: Exception) {
        }
    }

    /**
     * Hides the tabs and pager, then inflates the retry layout on the first error only and reuses
     * it afterwards.
     */
    private fun showRetryLayout(errorMessage: String) {
        binding.tabLayout.visibility = View.GONE
        binding.viewPager.visibility = View.GONE

        // 重试视图的 View ID
        val retryLayoutId = R.id.layout_retry

        // 如果重试视图尚未添加，则添加它
        binding.root.findViewById<View>(retryLayoutId) ?: run {
            // 使用 LayoutInflater 加载重试视图
            val inflater = LayoutInflater.from(requireContext())
            // Inflated with attachToRoot false and then added by hand, with its id set to
            // R.id.layout_retry so later lookups find it.
            val retryView = inflater.inflate(com.jz.main.R.layout.layout_retry, binding.root as ViewGroup, false).apply {
                id = retryLayoutId
            }

            // 添加到根布局
            (binding.root as ViewGroup).addView(retryView)
        }

        // 显示重试视图
        binding.root.findViewById<View>(retryLayoutId).apply {
            visibility = View.VISIBLE

            val errorTv = findViewById<TextView>(com.jz.main.R.id.tv_error_message)
            val retryBtn = findViewById<Button>(com.jz.main.R.id.btn_retry)

            // 根据不同的错误类型显示不同的提示
            errorTv.text = when {
                // Matching is case-sensitive. "Read timed out" needs its own branch because it
                // does not contain "timeout", so it would otherwise fall through to the generic
                // failure text.
                errorMessage.contains("connection closed") ->
                    getString(com.jz.main.R.string.error_network_disconnected)
                errorMessage.contains("Read timed out") ->
                    getString(com.jz.main.R.string.error_network_timeout)
                errorMessage.contains("timeout") ->
                    getString(com.jz.main.R.string.error_network_timeout)
                else ->
                    getString(com.jz.main.R.string.error_network_failed)
            }

            // 设置重试按钮点击事件
            retryBtn.setOnClickListener {
                // 重试加载数据
                viewModel.refreshData()
            }
        }
    }

    private fun hideRetryLayout() {
        // The safe call covers the case where no error has happened yet and the retry view was
        // never added.
        binding.root.findViewById<View>(R.id.layout_retry)?.visibility = View.GONE
    }

    /**
     * The pager's adapter is cleared before the view is destroyed, so the pager no longer points
     * at the adapter that was created with the activity.
     */
    override fun onDestroyView() {
        // 清理 ViewPager2 的适配器引用
        binding.viewPager.adapter = null
        super.onDestroyView()
    }
}
