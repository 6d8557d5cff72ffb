package com.jz.main.data.model

import com.jz.common.base.model.BaseResponse

/**
 * 响应
 */
data class HomeMyResponse(
    override val code: Int,
    override val data: HomeMyData?,
    override val msg: String,
    override val detail: String = ""
) : BaseResponse<HomeMyData>
