/*
 * Same BaseResponse shape as the popup responses, but carrying a nullable HomeData payload
 * instead.
 */
package com.jz.main.data.model

import com.jz.common.base.model.BaseResponse

data class HomeResponse(
    override val code: Int,
    override val data: HomeData?,
    override val msg: String,
    override val detail: String = ""
): BaseResponse<HomeData>
