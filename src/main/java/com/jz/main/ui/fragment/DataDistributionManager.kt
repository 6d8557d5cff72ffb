/*
 * Caches home-section payloads by their item_type and pushes each one into the discover tab
 * fragment registered for that same type string. distributeDataToFragments fills three parallel
 * maps under one shared key: the payload, the section item_id and the section list type. It then
 * pushes every cached entry to fragments that are attached and have a view. Fragments that come up
 * later pull their data through markFragmentReady or distributeToFragmentAtPosition.
 * distributeToFragment picks the fragment class and update method from the key, binding the
 * section id and type first for game list and ranking fragments. Entries are only added or
 * overwritten, never removed.
 */
package com.jz.main.ui.fragment

import androidx.fragment.app.Fragment
import com.jz.main.data.model.CategoryItem
import com.jz.main.data.model.GameItem
import com.jz.main.data.model.GameListItem
import com.jz.main.data.model.GameRankItem
import com.jz.main.data.model.HomeSection
import com.jz.main.data.model.SubscribeGameItem
import com.jz.main.ui.adapter.DiscoverTabAdapter

/**
 * 数据分发管理器
 * 负责将接口数据正确分发给对应的Fragment
 */
class DataDistributionManager(
    private val tabAdapter: DiscoverTabAdapter
) {

    // 数据缓存
    private val dataCacheMap = mutableMapOf<String, Any>()

    // 存储 item_id,用于区分不同的 section
    private val itemIdCache = mutableMapOf<String, Int>()

    // 存储 type,绑定 section 时使用
    private val listTypeCache = mutableMapOf<String, Int>()

    // Fragment状态跟踪
    private val fragmentReadyStates = mutableMapOf<String, Boolean>()

    /**
     * 分发数据到所有适配的Fragment
     */
    fun distributeDataToFragments(sections: List<HomeSection>) {
        // Any exception while caching or pushing is caught and dropped, so a throw on one section
        // ends processing of the remaining sections and skips the push, with nothing reported to
        // the caller.
        try {
            // Sections are handled in order, so when two share an item_type the later one
            // overwrites all three caches and the last wins. A section whose payload field is null
            // leaves any earlier cached value for that key in place.
            sections.forEach { section ->
                val listType = section.type ?: 0
                // The item_type string is also the cache key and the type passed to
                // tabAdapter.getFragmentByType, so each key here must match a tab type there.
                when (section.item_type) {
                    "subscribe_game" -> {
                        section.subscribe_game?.let {
                            dataCacheMap["subscribe_game"] = it
                            itemIdCache["subscribe_game"] = section.item_id
                            listTypeCache["subscribe_game"] = listType
                        }
                    }
                    "game_list_1" -> {
                        section.game_list_1?.let {
                            dataCacheMap["game_list_1"] = it
                            itemIdCache["game_list_1"] = section.item_id
                            listTypeCache["game_list_1"] = listType
                        }
                    }
                    "game_list_2" -> {
                        section.game_list_2?.let {
                            dataCacheMap["game_list_2"] = it
                            itemIdCache["game_list_2"] = section.item_id
                            listTypeCache["game_list_2"] = listType
                        }
                    }
                    "game_today_hot" -> {
                        section.game_today_hot?.let {
                            dataCacheMap["game_today_hot"] = it
                            itemIdCache["game_today_hot"] = section.item_id
                            listTypeCache["game_today_hot"] = listType
                        }
                    }
                    "tags" -> {
                        section.tags?.let {
                            dataCacheMap["tags"] = it
                            itemIdCache["tags"] = section.item_id
                            listTypeCache["tags"] = listType
                        }
                    }
                    else -> {
                        // 处理其他类型，保存普通游戏列表
                        section.games?.let {
                            // Every unrecognised item_type lands in the single "games" key, so
                            // several unknown sections carrying games collapse to the last one
                            // seen.
                            dataCacheMap["games"] = it
                            itemIdCache["games"] = section.item_id
                            listTypeCache["games"] = listType
                        }
                    }
                }
            }

            // 尝试立即分发到已准备好的Fragment
            tryDistributeToReadyFragments()

        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * 尝试分发数据到已准备好的Fragment
     */
    private fun tryDistributeToReadyFragments() {
        // Walks the whole cache, so each call re-pushes every cached payload, not only the ones
        // just added.
        dataCacheMap.forEach { (type, data) ->
            val fragment = tabAdapter.getFragmentByType(type)
            // Only fragments that are added and have a created view are updated here; the rest
            // wait for markFragmentReady or distributeToFragmentAtPosition.
            if (fragment != null && fragment.isAdded && fragment.view != null) {
                distributeToFragment(type, fragment, data)
            }
        }
    }

    /**
     * 分发数据到单个Fragment
     */
    private fun distributeToFragment(type: String, fragment: Fragment, data: Any) {
        try {
            // 获取缓存的 item_id 和 type
            val itemId = itemIdCache[type] ?: 0
            val listType = listTypeCache[type] ?: 0

            // Each branch does a safe cast plus a List<*> check, so a different fragment class or
            // a non-list payload does nothing. The element type is not checked, so only the list
            // itself is verified before the unchecked cast.
            when (type) {
                "tags" -> {
                    val categoryFragment = fragment as? CategoryFragment
                    if (categoryFragment != null && data is List<*>) {
                        @Suppress("UNCHECKED_CAST")
                        categoryFragment.updateCategoryData(data as List<CategoryItem>)
                    }
                }

                "game_list_1", "game_list_2" -> {
                    val gameFragment = fragment as? GameListFragment
                    if (gameFragment != null && data is List<*>) {
                        // 绑定 section 信息
                        if (itemId > 0) {
                            // Binding runs before the list update when the id is positive; for
                            // example item_id 12 with list type 2 calls bindSection(12, 2) and
                            // then updateGameListData.
                            gameFragment.bindSection(itemId, listType)
                        }
                        @Suppress("UNCHECKED_CAST")
                        gameFragment.updateGameListData(data as List<GameListItem>)
                    }
                }

                "games" -> {
                    val gameFragment = fragment as? GameListFragment
                    if (gameFragment != null && data is List<*>) {
                        // 绑定 section 信息
                        if (itemId > 0) {
                            gameFragment.bindSection(itemId, listType)
                        }
                        @Suppress("UNCHECKED_CAST")
                        gameFragment.updateGamesData(data as List<GameItem>)
                    }
                }

                "game_today_hot" -> {
                    val rankingFragment = fragment as? RankingFragment
                    if (rankingFragment != null && data is List<*>) {
                        // 绑定 section 信息
                        if (itemId > 0) {
                            rankingFragment.bindSection(itemId, listType)
                        }
                        @Suppress("UNCHECKED_CAST")
                        rankingFragment.updateRankingData(data as List<GameRankItem>)
                    }
                }

                "subscribe_game" -> {
                    // Like tags, this branch passes only the list, so the cached item id and list
                    // type for this key are not used.
                    val upcomingFragment = fragment as? UpcomingFragment
                    if (upcomingFragment != null && data is List<*>) {
                        @Suppress("UNCHECKED_CAST")
                        upcomingFragment.updateUpcomingData(data as List<SubscribeGameItem>)
                    }
                }
            }

        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * 手动分发数据到指定位置的Fragment
     */
    fun distributeToFragmentAtPosition(position: Int) {
        // Intended for a tab picked by position; it returns quietly when the adapter has no
        // fragment or tab type there, or nothing is cached under that type. Unlike the bulk push,
        // no added or view check is made.
        val fragment = tabAdapter.getFragment(position)
        val tabType = tabAdapter.getTabType(position)

        if (fragment != null && tabType != null) {
            dataCacheMap[tabType]?.let { data ->
                distributeToFragment(tabType, fragment, data)
            }
        }
    }

    /**
     * 获取缓存的数据
     */
    fun getCachedData(type: String): Any? = dataCacheMap[type]

    /**
     * 标记Fragment已准备好
     */
    fun markFragmentReady(type: String) {
        // Delivers any cached payload for the type at once, without the added and view check of
        // the bulk push; if no data has arrived yet, a later distributeDataToFragments delivers it
        // once the fragment is added with a view.
        fragmentReadyStates[type] = true

        // 立即分发数据
        dataCacheMap[type]?.let { data ->
            tabAdapter.getFragmentByType(type)?.let { fragment ->
                distributeToFragment(type, fragment, data)
            }
        }
    }

}
