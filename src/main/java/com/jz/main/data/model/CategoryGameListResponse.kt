/*
 * Typed response envelope for a category's game list, implementing BaseResponse.
 */
package com.jz.main.data.model

import com.jz.common.base.model.BaseResponse

/**
 * The data payload is nullable and may be absent.
 */
data class CategoryGameListResponse(
    override val code: Int,
    override val data: MainJZHomeGameListData?,
    override val msg: String,
    override val detail: String = ""
) : BaseResponse<MainJZHomeGameListData>
