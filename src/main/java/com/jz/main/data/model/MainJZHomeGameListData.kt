/*
 * Pairs a non-null GameItem list with its PageInfo; neither field may be null.
 */
package com.jz.main.data.model

data class MainJZHomeGameListData(
    val games: List<GameItem>,
    val page: PageInfo
)
