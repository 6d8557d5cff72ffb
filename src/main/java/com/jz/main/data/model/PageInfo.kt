/*
 * Carries a page number, a page size and a count as immutable integers.
 */
package com.jz.main.data.model

data class PageInfo(
    val page_no: Int,
    val page_size: Int,
    val count: Int
)
