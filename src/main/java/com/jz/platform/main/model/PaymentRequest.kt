/*
 * Pairs an Activity with product and payment data; updateBasePlanInfo is optional.
 */
package com.jz.platform.main.model

import android.app.Activity

data class PaymentRequest(
    val activity: Activity,
    val productInfo: ProductInfo,
    val paymentInfo: PaymentInfo,
    val updateBasePlanInfo: UpdateBasePlanInfo? = null
)
