/*
 * Carries a current purchase token, with prorationMode defaulting to zero.
 */
package com.jz.platform.main.model

data class UpdateBasePlanInfo(
    val currentPurchaseToken: String,
    val prorationMode: Int = 0
)
