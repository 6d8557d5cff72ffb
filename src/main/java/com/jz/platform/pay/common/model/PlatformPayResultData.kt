/*
 * Order result record; order_sn, status and pay_type all default to null.
 */
package com.jz.platform.pay.common.model

data class PlatformPayResultData(
    val order_sn: String? = null,
    val status: String? = null,
    val pay_type: String? = null
)
