/*
 * All five string fields are required and non-null; only isSubs has a default, false.
 */
package com.jz.platform.pay.common.model

data class PlatformPaymentData(
    val type: String,
    val pay_info: String,
    val pay_client: String,
    val pay_type: String,
    val pay_jz_order: String,
    val isSubs:Boolean = false
)
