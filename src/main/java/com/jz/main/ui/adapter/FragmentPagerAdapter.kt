/*
 * Feeds a ViewPager2 a single page holding a GameDetailFragment, and createFragment builds a new
 * one for any position. The lookup helpers find the attached instance through the activity's
 * FragmentManager instead of holding a reference.
 */
package com.jz.main.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.jz.main.ui.fragment.GameDetailFragment

/**
 * 游戏详情页面的Fragment适配器
 */
class FragmentPagerAdapter(
    private val activity: FragmentActivity
) : FragmentStateAdapter(activity) {
    
    companion object {
        // 游戏详情页面的位置
        const val DETAIL_POSITION = 0
    }
    
    override fun getItemCount(): Int {
        // 只有一个游戏详情页面
        return 1
    }
    
    override fun createFragment(position: Int): Fragment {
        when (position) {
            DETAIL_POSITION -> return GameDetailFragment()
            else -> return GameDetailFragment() // 默认返回游戏详情
        }
    }
    
    /**
     * 获取指定位置的Fragment实例
     */
    fun getFragment(position: Int): Fragment? {
        // Any exception raised during the lookup becomes null, so callers only need a null check.
        return try {
            val itemId = getItemId(position)
            // FragmentStateAdapter tags each fragment it adds as "f" plus its item ID, and the
            // default item ID is the position, so position 0 looks up tag "f0".
            activity.supportFragmentManager.findFragmentByTag("f$itemId")
        } catch (e: Exception) {
            null
        }
    }
    
    /**
     * 获取当前页面的Fragment实例
     */
    fun getCurrentFragment(): Fragment? {
        return try {
            val viewPager = activity as? ViewPager2
            getFragment(viewPager?.currentItem ?: 0)
        } catch (e: Exception) {
            null
        }
    }
}
