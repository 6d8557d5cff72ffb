package com.jz.platform.pay.common.googlepay.net.model

import com.jz.common.base.model.BaseResponse

/**
 * Google支付订单查询响应
 */
data class CheckGooglePayOrderResponse(
    override val code: Int,
    override val msg: String,
    override val detail: String = "",
    override val data: GooglePayOrderData? = null
) : BaseResponse<GooglePayOrderData>
