/*
 * Rank-row model holding one image URL, filled by toGameRankItem.
 */
package com.jz.main.data.model

data class GameRankItem(
    val id: Int,
    val name: String,
    val image: String,
    val title: String,
    val corner_mark: Int
)
