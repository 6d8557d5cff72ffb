package com.jz.platform.pay.common.model

/**
 * 商品信息，用于分析
 */
data class ProductInfoForAnalytics(
    val productId: String,
    val orderSn: String?,
    val productType: String?,
    val amount: Double,
    val purchaseToken: String?,
    val oldProductId: String?
)
