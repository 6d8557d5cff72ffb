/*
 * Pairs a list of home sections with the paging information for it.
 */
package com.jz.main.data.model

data class HomeData(
    val list: List<HomeSection>,
    val page: PageInfo
)
