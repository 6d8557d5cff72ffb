package com.jz.platform.pay.common.model

/**
 * 订单《谷歌支付接口响应数据模型》
 * 特点
 * 1. 所有属性可空（容错性强）
 */
data class PlatformPayGPPayResultData(
    val order_sn: String? = null,
    val purchaseToken: String? = null
)
