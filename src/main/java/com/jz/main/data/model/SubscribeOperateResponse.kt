/*
 * Wraps a subscribe-operation reply in BaseResponse, with nullable SubscribeOperateData and an
 * optional detail.
 */
package com.jz.main.data.model

import com.jz.common.base.model.BaseResponse

data class SubscribeOperateResponse(
    override val code: Int,
    override val data: SubscribeOperateData?,
    override val msg: String,
    override val detail: String = "",
) : BaseResponse<SubscribeOperateData>
