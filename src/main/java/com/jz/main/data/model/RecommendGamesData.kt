/*
 * One page of recommendation sections, paired with its PageInfo paging details.
 */
package com.jz.main.data.model

data class RecommendGamesData(
    val list: List<RecommendGamesSection>,
    val page: PageInfo
)
