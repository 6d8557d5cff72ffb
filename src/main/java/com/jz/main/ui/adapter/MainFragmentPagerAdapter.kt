/*
 * Supplies the three fragments of the main pager, mapping each position constant to a new fragment
 * instance. FragmentStateAdapter calls createFragment whenever it needs a page.
 */
package com.jz.main.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jz.main.ui.fragment.DiscoverFragment
import com.jz.main.ui.fragment.HomeFragment
import com.jz.main.ui.fragment.MineFragment

/**
 * 主页面的 FragmentPagerAdapter
 * 管理首页、发现、我的三个 Fragment
 */
class MainFragmentPagerAdapter(
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    companion object {
        const val HOME_POSITION = 0
        const val DISCOVER_POSITION = 1
        const val PROFILE_POSITION = 2
    }

    /**
     * Must match the number of position constants; any other position reaches createFragment's
     * else branch and throws.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            HOME_POSITION -> HomeFragment()
            DISCOVER_POSITION -> DiscoverFragment()
            PROFILE_POSITION -> MineFragment()
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }
}
