package com.jz.platform.pay.common.googlepay.net.model

/**
 * Google支付订单查询请求
 */
data class CheckGooglePayOrderRequest(
    val order_sn: String,
    val token: String
)
