/*
 * Holds payment options; every field except payClientType has a default.
 */
package com.jz.platform.main.model

data class PaymentInfo(
    val payClientType: Int,
    val accountType: Int = 2,
    val mallCouponId: Long = 0,
    val attach: String = "",
    val remark: String = ""
)
