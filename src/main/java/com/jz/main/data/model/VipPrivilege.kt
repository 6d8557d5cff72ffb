package com.jz.main.data.model

/**
 * VIP特权
 */
data class VipPrivilege(
    val title: String,
    val image: String
)
