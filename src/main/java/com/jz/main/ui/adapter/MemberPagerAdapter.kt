/*
 * Supplies the two pages of a ViewPager2 member screen. Position 0 creates a
 * MemberPurchaseFragment for the monthly period and position 1 creates one for the yearly period.
 * FragmentStateAdapter calls createFragment whenever it needs a page, so each page gets its own
 * fragment instance carrying its period argument.
 */
package com.jz.main.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jz.common.utils.ComLoggerUtils
import com.jz.main.ui.fragment.MemberPurchaseFragment

/**
 * 月度/年度 ViewPager2 适配器
 */
class MemberPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    
    companion object {
        const val MONTHLY_POSITION = 0
        const val YEARLY_POSITION = 1
    }
    
    /**
     * This count must agree with the positions handled in createFragment; any position beyond 1
     * reaches the throwing branch.
     */
    override fun getItemCount(): Int = 2 // 月度和年度两个页面
    
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            MONTHLY_POSITION -> {
                ComLoggerUtils.d("MemberPagerAdapter", "创建Monthly Fragment")
                // The string must equal MemberPurchaseFragment.PERIOD_MONTHLY; any other value
                // would make that fragment fall back to monthly.
                MemberPurchaseFragment.newInstance("MONTHLY")
            }
            YEARLY_POSITION -> {
                ComLoggerUtils.d("MemberPagerAdapter", "创建Yearly Fragment")
                MemberPurchaseFragment.newInstance("YEARLY")
            }
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }
}
