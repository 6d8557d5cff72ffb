/*
 * Shows the purchase options for one billing period in a two-column grid and passes taps to the
 * hosting MemberActivity. newInstance stores the period string in the arguments. initDataBinding
 * turns that string into PeriodType, builds the adapter and grid, and only then subscribes to the
 * matching LiveData of the activity-scoped MemberViewModel. The monthly and yearly pages therefore
 * share one ViewModel while each observes only its own list. Every emission replaces allItems and
 * goes straight to the adapter.
 */
package com.jz.main.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.jz.common.base.fragment.DataBindingFragment
import com.jz.common.utils.ComLoggerUtils
import com.jz.main.R
import com.jz.main.data.model.MemberBuyItem
import com.jz.main.data.model.MemberPurchaseItem
import com.jz.main.databinding.FragmentMemberPurchaseBinding
import com.jz.main.ui.activity.MemberActivity
import com.jz.main.ui.adapter.GridItemDividerDecoration
import com.jz.main.ui.adapter.MemberPurchaseItemAdapter
import com.jz.main.viewmodel.MemberViewModel

/**
 * 会员购买选项Fragment - 支持月度/年度显示
 */
class MemberPurchaseFragment : DataBindingFragment<FragmentMemberPurchaseBinding, MemberViewModel>() {

    companion object {
        private const val ARG_PERIOD_TYPE = "period_type"
        const val PERIOD_MONTHLY = "MONTHLY"
        const val PERIOD_YEARLY = "YEARLY"

        fun newInstance(periodType: String = PERIOD_MONTHLY): MemberPurchaseFragment {
            val fragment = MemberPurchaseFragment()
            val args = Bundle()
            args.putString(ARG_PERIOD_TYPE, periodType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in setupRecyclerView, which runs before any observer is registered, so observer
     * callbacks always find it set.
     */
    private lateinit var adapter: MemberPurchaseItemAdapter
    private var pendingSelectedItem: MemberPurchaseItem? = null

    // 统一使用Activity级别的ViewModel
    private val activityViewModel: MemberViewModel by activityViewModels {
        // Scoped to the activity, so both pages and the activity share one MemberViewModel. This
        // factory is used only when no instance exists yet.
        MemberViewModel.Factory(requireContext())
    }

    private var allItems = listOf<MemberPurchaseItem>()

    // 当前Fragment显示的计费周期类型（每个Fragment实例唯一）
    private var periodType: PeriodType = PeriodType.MONTHLY

    // 计费周期类型定义
    private enum class PeriodType {
        MONTHLY,    // 月度
        YEARLY      // 年度
    }
    
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMemberPurchaseBinding {
        return FragmentMemberPurchaseBinding.inflate(inflater, container, false)
    }
    
    override fun getViewModelClass(): Class<MemberViewModel> = MemberViewModel::class.java
    
    /**
     * Data on this page is read from activityViewModel, not from the ViewModel these two methods
     * describe to the base class.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return MemberViewModel.Factory(requireContext())
    }
    
    override fun initDataBinding() {
        super.initDataBinding()

        // 获取计费周期类型参数并转换为枚举类型
        val periodTypeString = arguments?.getString(ARG_PERIOD_TYPE) ?: PERIOD_MONTHLY
        // Example: a missing argument and an unrecognised string such as "WEEKLY" both give
        // MONTHLY.
        periodType = when (periodTypeString) {
            PERIOD_MONTHLY -> PeriodType.MONTHLY
            PERIOD_YEARLY -> PeriodType.YEARLY
            else -> PeriodType.MONTHLY
        }

        // Order matters: the observers call applyFilteredItems, which needs the adapter created
        // here.
        setupRecyclerView()
        observeViewModelData()
    }
    
    /**
     * 根据周期类型观察ViewModel对应的数据
     */
    private fun observeViewModelData() {
        // 根据计费周期类型只观察对应的数据源
        when (periodType) {
            PeriodType.MONTHLY -> {
                // The observer is bound to viewLifecycleOwner, so it is removed when the view is
                // destroyed. When a new view is created, LiveData delivers the latest list again.
                activityViewModel.monthlyPurchaseItems.observe(viewLifecycleOwner) { items ->
                    ComLoggerUtils.d(getLogTag(), "从ViewModel接收到Monthly数据更新: ${items.size}个")
                    allItems = items
                    applyFilteredItems()
                }
            }

            PeriodType.YEARLY -> {
                activityViewModel.yearlyPurchaseItems.observe(viewLifecycleOwner) { items ->
                    ComLoggerUtils.d(getLogTag(), "从ViewModel接收到Yearly数据更新: ${items.size}个")
                    allItems = items
                    applyFilteredItems()
                }
            }
        }
    }

    /**
     * 把当前数据交给Adapter显示
     */
    private fun applyFilteredItems() {
        // The list is passed on exactly as received; no filtering by period happens here.
        adapter.updateData(allItems) // 直接更新原有Adapter的数据
        ComLoggerUtils.d(getLogTag(), "应用数据: ${allItems.size}个")
    }
    
    /**
     * 获取当前Fragment的日志标签
     */
    private fun getLogTag(): String {
        // Gives, for example, "MemberPurchaseFragment[Yearly]".
        return "MemberPurchaseFragment[${getPeriodName()}]"
    }

    /**
     * 获取当前Fragment的类型名称
     */
    private fun getPeriodName(): String {
        return when (periodType) {
            PeriodType.MONTHLY -> "Monthly"
            PeriodType.YEARLY -> "Yearly"
        }
    }
    
    /**
     * 获取tab类型索引
     */
    private fun getTabType(): Int {
        return when (periodType) {
            PeriodType.MONTHLY -> 0
            PeriodType.YEARLY -> 1
        }
    }
    
    /**
     * 检查购买项是否匹配特定周期类型
     */
    private fun isMonthlyPeriod(item: MemberBuyItem): Boolean {
        val tag = item.tag.lowercase()
        return tag.contains("monthly") || tag.contains("月") || tag.contains("month")
    }

    private fun isYearlyPeriod(item: MemberBuyItem): Boolean {
        val tag = item.tag.lowercase()
        return tag.contains("yearly") || tag.contains("年") || tag.contains("year")
    }
    
    /**
     * 检查购买项是否匹配当前Fragment的计费周期类型
     */
    private fun matchesCurrentPeriod(item: MemberBuyItem): Boolean {
        return when (periodType) {
            PeriodType.MONTHLY -> isMonthlyPeriod(item)
            PeriodType.YEARLY -> isYearlyPeriod(item)
        }
    }
    
    /**
     * 设置RecyclerView - 根据周期类型直接设置对应参数
     */
    private fun setupRecyclerView() {
        when (periodType) {
            PeriodType.MONTHLY, PeriodType.YEARLY -> {
                // The adapter starts from the ViewModel's price data and subscription list as they
                // are at this moment. Later lists arrive through updateData. isYearly is true only
                // on the yearly page.
                adapter = MemberPurchaseItemAdapter(
                    initialProductDetails = activityViewModel.getMemberPriceData(),
                    initialSubscriptionList = activityViewModel.subscriptionList,
                    isYearly = (periodType == PeriodType.YEARLY)
                ) { item ->
                    // 调用Activity中的处理方法
                    val activity = activity
                    // A tap does nothing when the fragment is detached or hosted by another
                    // activity, since activity is then null or of a different type.
                    if (activity is MemberActivity) {
                        activity.handleSubscriptionButtonClick(item)
                    }
                }

                binding.rvPurchaseOptions.apply {
                    // The grid has two columns, and the divider decoration gets the same spanCount
                    // so its lines fall between those columns.
                    layoutManager = GridLayoutManager(
                        context, 2, GridLayoutManager.VERTICAL, false
                    )
                    // 绘制方格：列与列之间加竖线，行与行之间加横线
                    val dividerDrawable = context.getDrawable(R.drawable.divider_white_1dp)
                    // If the drawable cannot be loaded, the grid is shown without dividers.
                    if (dividerDrawable != null) {
                        addItemDecoration(GridItemDividerDecoration(dividerDrawable, spanCount = 2))
                    }
                    // The qualifier picks the fragment's adapter field rather than the
                    // RecyclerView's own adapter property inside apply.
                    adapter = this@MemberPurchaseFragment.adapter
                }
            }
        }
    }
    
    /**
     * 当前Fragment是否为月度周期
     */
    fun isMonthlyPeriod(): Boolean = periodType == PeriodType.MONTHLY

    /**
     * 当前Fragment是否为年度周期
     */
    fun isYearlyPeriod(): Boolean = periodType == PeriodType.YEARLY
}
