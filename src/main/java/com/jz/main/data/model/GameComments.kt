/*
 * Groups a game's comment list with its comment and recommendation totals.
 */
package com.jz.main.data.model

data class GameComments(
    val comment_num: Int,
    val comments: List<GameComment>,
    val no_recommend_num: Int,
    val recommend: Int,
    val recommend_7day: Int,
    val recommend_num: Int
)
