/*
 * One recommendation module, with its type, name and id, plus an optional game list and tags.
 */
package com.jz.main.data.model

data class RecommendGamesSection(
    /** 模块类型 */
    val item_type: String,
    val item_name: String,
    val item_id: Int,
    val game_list_1: List<GameListItem>? = null,
    val tags: List<CategoryItem>? = null
)
