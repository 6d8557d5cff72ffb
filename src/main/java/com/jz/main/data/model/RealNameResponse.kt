/*
 * Response envelope that carries a RealNameStatus payload through the shared BaseResponse
 * contract.
 */
package com.jz.main.data.model

import com.jz.common.base.model.BaseResponse

data class RealNameResponse(
    override val code: Int,
    override val data: RealNameStatus?,
    override val msg: String,
    override val detail: String = ""
) : BaseResponse<RealNameStatus>
