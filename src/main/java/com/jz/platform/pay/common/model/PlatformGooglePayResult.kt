package com.jz.platform.pay.common.model

/**
 * 谷歌支付结果
 */
data class PlatformGooglePayResult(
    val order_sn: String,
    val purchaseToken: String,
    val status: String,
    val message: String
)
