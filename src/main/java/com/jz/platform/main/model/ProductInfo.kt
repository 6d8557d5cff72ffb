/*
 * Product data holding two Double amounts; mallBuyCount defaults to 1 and basePlanId to null.
 */
package com.jz.platform.main.model

data class ProductInfo(
    val productId: Long,
    val productName: String,
    val productDetails: String,
    val jzProductType: String,
    val productAmount: Double,
    val oriProductAmount: Double,
    val mallBuyCount: Int = 1,
    val basePlanId: String? = null
)
