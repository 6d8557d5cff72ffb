/*
 * Models one section by item_type, item_name and item_id, plus optional lists of entries of
 * differing types.
 */
package com.jz.main.data.model

/**
 * Every list defaults to null and type defaults to 0, so any list a section lacks needs a null
 * check.
 */
data class HomeSection(
    val item_type: String,
    val item_name: String,
    val item_id: Int,
    val type: Int = 0,
    val lunbo_item: List<LunboItem>? = null,
    val recommend: List<RecommendItem>? = null,
    val game_list_2: List<GameListItem>? = null,
    val subscribe_game: List<SubscribeGameItem>? = null,
    val game_list_1: List<GameListItem>? = null,
    val games: List<GameItem>? = null,
    val game_today_hot: List<GameRankItem>? = null,
    val tags: List<CategoryItem>? = null,
    val advert_third: List<AdvertItem>? = null
)
