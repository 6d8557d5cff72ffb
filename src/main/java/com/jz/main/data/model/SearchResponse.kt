/*
 * Wraps search results as a BaseResponse whose data is a nullable list of SearchGameItem, so
 * readers must handle null data.
 */
package com.jz.main.data.model

import com.jz.common.base.model.BaseResponse

data class SearchResponse(
    override val code: Int,
    override val data: List<SearchGameItem>?,
    override val msg: String,
    override val detail: String = ""
) : BaseResponse<List<SearchGameItem>>
