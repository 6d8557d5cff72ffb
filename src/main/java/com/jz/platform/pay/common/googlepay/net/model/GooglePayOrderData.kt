package com.jz.platform.pay.common.googlepay.net.model

/**
 * Google支付订单数据
 */
data class GooglePayOrderData(
    val status: Int,
    val order_sn: String? = null
)
