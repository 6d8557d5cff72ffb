package com.jz.common.model.user

/**
 * 每种 VIP 的过期信息
 */
data class VipInfo(
    val vip_type: Int,
    val status: Int,
    val expire_time: String
)
