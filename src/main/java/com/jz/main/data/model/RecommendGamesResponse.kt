/*
 * Response envelope for recommended games; data is nullable, and detail defaults to an empty
 * string.
 */
package com.jz.main.data.model

import com.jz.common.base.model.BaseResponse

data class RecommendGamesResponse(
    override val code: Int,
    override val data: RecommendGamesData?,
    override val msg: String,
    override val detail: String = ""
) : BaseResponse<RecommendGamesData>
