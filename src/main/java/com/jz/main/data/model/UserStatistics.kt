/*
 * Groups a game count, total play time and a favorite category, each nullable.
 */
package com.jz.main.data.model

data class UserStatistics(
    val total_games: Int?,
    val total_play_time: Long?,
    val favorite_category: String?
)
