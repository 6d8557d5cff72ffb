package com.jz.platform.pay.common.channel

/**
 * 支付渠道参数，传给 [PaymentChannel.pay]。
 */
data class PaymentChannelParams(
    val orderSn: String,
    val payInfo: String,
    val pUrl: String? = null,
    val productName: String = "",
    val productDetails: String = "",
    val jzProductType: String = "",
    val jzProductId: String = "",
    val jzProductAmount: Double = 0.0,
    val oriProductAmount: Double = 0.0,
    val isSubs: Boolean = false
)
