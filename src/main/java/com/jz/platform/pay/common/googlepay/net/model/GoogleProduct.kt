/*
 * One shop entry; price and ids are strings, is_sub an integer.
 */
package com.jz.platform.pay.common.googlepay.net.model

data class GoogleProduct(
    val id: String,
    val price: String,
    val google_id: String,
    val is_sub: Int,
    val google_product_detail: String? = null
)
