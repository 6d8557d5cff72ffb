/*
 * Builds the discover page's ViewPager2 tabs from a list of HomeSection objects and serves one
 * fragment per tab. setupTabsFromData maps each section's item_type to a tab key and keeps only
 * sections whose matching list is non-empty. It reuses the fragment already held under the same
 * key instead of creating a new one. The resulting TabInfo list is the state read by getItemCount,
 * createFragment, the stable-ID methods and the title/type lookups, and the position-to-fragment
 * map is rebuilt alongside it. notifyDataSetChanged runs only when the sequence of keys or titles
 * changed.
 */
package com.jz.main.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jz.common.utils.ComLoggerUtils
import com.jz.main.R
import com.jz.main.data.model.HomeSection
import com.jz.main.ui.fragment.CategoryFragment
import com.jz.main.ui.fragment.GameListFragment
import com.jz.main.ui.fragment.RankingFragment
import com.jz.main.ui.fragment.UpcomingFragment

class DiscoverTabAdapter(
    private val context: FragmentActivity
) : FragmentStateAdapter(context) {
    
    /**
     * One tab. type is the tab key chosen in setupTabsFromData (for example "games" for any
     * unmatched item_type), not the section's own type field, and fragment is the instance that
     * createFragment hands out.
     */
    data class TabInfo(
        val type: String,
        val title: String,
        val fragment: Fragment
    )
    
    /**
     * Ordered tab state, where an index here is the ViewPager2 position; it is replaced as a whole
     * only inside setupTabsFromData.
     */
    private val tabList = mutableListOf<TabInfo>()
    /**
     * Position-to-fragment cache read by getFragment. It is filled by createFragment and fully
     * rebuilt when the tab list changes, so its keys follow the current order.
     */
    private val fragments = mutableMapOf<Int, Fragment>()
    
    override fun getItemCount(): Int = tabList.size
    
    /**
     * Returns the instance stored in TabInfo rather than building one, so the same fragment object
     * survives refreshes; it is also recorded for getFragment.
     */
    override fun createFragment(position: Int): Fragment {
        val tabInfo = tabList[position]
        fragments[position] = tabInfo.fragment
        return tabInfo.fragment
    }
    
    /**
     * ViewPager2 uses these IDs to decide which fragments to keep after notifyDataSetChanged.
     * Keying on the tab key means a tab that only moved, e.g. "tags" going from index 2 to 1,
     * keeps its fragment. containsItem must compute the same value.
     */
    override fun getItemId(position: Int): Long {
        // 使用tab的type的哈希作为ID，没有tab时使用位置
        return tabList.getOrNull(position)?.type?.hashCode()?.toLong() ?: position.toLong()
    }
    
    /**
     * Recomputes the ID exactly as getItemId does, so an ID counts as present only while some
     * current tab has that key.
     */
    override fun containsItem(itemId: Long): Boolean {
        return tabList.any { it.type.hashCode().toLong() == itemId }
    }
    
    fun getFragment(position: Int): Fragment? = fragments[position]
    
    /**
     * Positions at or past the end yield an empty title instead of an exception.
     */
    fun getTabTitle(position: Int): String {
        return if (position < tabList.size) tabList[position].title else ""
    }
    
    /**
     * Positions at or past the end yield null.
     */
    fun getTabType(position: Int): String? {
        return if (position < tabList.size) tabList[position].type else null
    }
    
    /**
     * Sections are checked in order against the list field that matches their item_type, and a
     * section whose list is null or empty adds no tab. Example: sections [game_list_1 with 5
     * games, tags with empty tags, "banner" with 3 games] give tabs [game_list_1, games], and the
     * second tab takes the "banner" section's item_name as its title.
     */
    fun setupTabsFromData(sections: List<HomeSection>) {
        ComLoggerUtils.d("DiscoverTabAdapter", "setupTabsFromData called with ${sections.size} sections")
        
        // 保存旧的tabList用于比较
        val oldTabList = tabList.toList()
        
        // 创建新的tab列表
        val newTabList = mutableListOf<TabInfo>()
        
        sections.forEach { section ->
            val type = section.type
            
            when (section.item_type) {
                "game_list_1" -> {
                    if (!section.game_list_1.isNullOrEmpty()) {
                        // 检查是否已存在该Fragment
                        val existingFragment = tabList.firstOrNull { it.type == "game_list_1" }?.fragment as? GameListFragment
                        // The lookup reads tabList, which still holds the previous tabs until the
                        // swap below. A found GameListFragment is rebound to the new item_id and
                        // section type instead of being replaced, so it keeps its ViewPager2 item
                        // ID and its instance.
                        val fragment = if (existingFragment != null) {
                            // 复用现有Fragment并设置数据
                            existingFragment.bindSection(section.item_id, type)
                            existingFragment
                        } else {
                            // 创建新Fragment
                            GameListFragment.newInstance(section.item_id, type)
                        }
                        // The title comes from the section's item_name, while the tags, upcoming
                        // and ranking tabs use string resources.
                        newTabList.add(TabInfo("game_list_1", section.item_name, fragment))
                    }
                }
                
                "game_list_2" -> {
                    if (!section.game_list_2.isNullOrEmpty()) {
                        // 检查是否已存在该Fragment
                        val existingFragment = tabList.firstOrNull { it.type == "game_list_2" }?.fragment as? GameListFragment
                        val fragment = if (existingFragment != null) {
                            // 复用现有Fragment并设置数据
                            existingFragment.bindSection(section.item_id, type)
                            existingFragment
                        } else {
                            // 创建新Fragment
                            GameListFragment.newInstance(section.item_id, type)
                        }
                        newTabList.add(TabInfo("game_list_2", section.item_name, fragment))
                    }
                }
                
                "tags" -> {
                    // 分类标签类型
                    if (!section.tags.isNullOrEmpty()) {
                        // 检查是否已存在该Fragment
                        val existingFragment = tabList.firstOrNull { it.type == "tags" }?.fragment as? CategoryFragment
                        // CategoryFragment is created or reused without any section data, so a
                        // reused one is not rebound here.
                        val fragment = existingFragment ?: CategoryFragment()
                        newTabList.add(TabInfo("tags", context.getString(R.string.tab_category), fragment))
                    }
                }
                
                "subscribe_game" -> {
                    // 即将上线类型
                    if (!section.subscribe_game.isNullOrEmpty()) {
                        // 检查是否已存在该Fragment
                        val existingFragment = tabList.firstOrNull { it.type == "subscribe_game" }?.fragment as? UpcomingFragment
                        val fragment = existingFragment ?: UpcomingFragment.newInstance()
                        newTabList.add(TabInfo("subscribe_game", context.getString(R.string.tab_upcoming), fragment))
                    }
                }
                
                "game_today_hot" -> {
                    // 排行榜类型 - 当item_type为game_today_hot时，创建排行榜fragment
                    if (!section.game_today_hot.isNullOrEmpty()) {
                        // 检查是否已存在该Fragment
                        val existingFragment = tabList.firstOrNull { it.type == "game_today_hot" }?.fragment as? RankingFragment
                        val fragment = if (existingFragment != null) {
                            // 复用现有Fragment并设置数据
                            existingFragment.bindSection(section.item_id, type)
                            existingFragment
                        } else {
                            // 创建新Fragment
                            RankingFragment.newInstance(section.item_id, type)
                        }
                        // The ranking tab has a fixed resource title, so a change to item_name
                        // alone does not make needsUpdate return true.
                        newTabList.add(TabInfo("game_today_hot", context.getString(R.string.tab_ranking), fragment))
                    }
                }
                
                else -> {
                    // 默认使用游戏列表类型
                    if (!section.games.isNullOrEmpty()) {
                        // 检查是否已存在该Fragment
                        val existingFragment = tabList.firstOrNull { it.type == "games" }?.fragment as? GameListFragment
                        val fragment = if (existingFragment != null) {
                            // 复用现有Fragment并设置数据
                            existingFragment.bindSection(section.item_id, type)
                            existingFragment
                        } else {
                            // 创建新Fragment
                            GameListFragment.newInstance(section.item_id, type)
                        }
                        // Every unmatched item_type maps to the single "games" key. As in
                        // DataDistributionManager, the last such section gets the tab.
                        newTabList.removeAll { it.type == "games" }
                        newTabList.add(TabInfo("games", section.item_name, fragment))
                    }
                }
            }
        }
        
        // 检查是否需要更新
        if (needsUpdate(oldTabList, newTabList)) {
            // 更新tabList
            tabList.clear()
            // The list is cleared and refilled in place, so getItemCount and createFragment keep
            // reading the same list instance.
            tabList.addAll(newTabList)
            
            // 更新fragments映射
            fragments.clear()
            // The index mapping is rebuilt so getFragment(position) reflects the new order rather
            // than positions from the previous list.
            tabList.forEachIndexed { index, tabInfo ->
                fragments[index] = tabInfo.fragment
            }
            
            // 通知数据变化
            notifyDataSetChanged()
        }
    }
    
    /**
     * 检查tab列表是否需要更新
     */
    private fun needsUpdate(oldList: List<TabInfo>, newList: List<TabInfo>): Boolean {
        // 如果列表大小不同，需要更新
        if (oldList.size != newList.size) {
            return true
        }
        
        // 检查每个位置的type和title是否相同
        oldList.forEachIndexed { index, oldTab ->
            val newTab = newList[index]
            // Only type and title are compared, not fragment identity. Equal sequences therefore
            // skip notifyDataSetChanged, while bindSection has already pushed the new section data
            // into the reused fragments.
            if (oldTab.type != newTab.type || oldTab.title != newTab.title) {
                return true
            }
        }
        
        return false
    }
    
    /**
     * 根据type查找tab的位置
     */
    fun findPositionByType(type: String): Int {
        // Returns -1 when no tab has this key, which getFragmentByType checks before reading the
        // cache.
        return tabList.indexOfFirst { it.type == type }
    }
    
    /**
     * 根据type获取Fragment
     */
    fun getFragmentByType(type: String): Fragment? {
        val position = findPositionByType(type)
        // Null is returned both when the key is absent and when no fragment is cached at that
        // position.
        return if (position >= 0) {
            getFragment(position)
        } else null
    }
}
