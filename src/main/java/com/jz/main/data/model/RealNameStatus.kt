package com.jz.main.data.model

/**
 * 实名认证状态
 */
data class RealNameStatus(
    val status: Int = 0,
    val is_real_name: Int = 0,
    val is_play: Int = 0,
    val is_adult: Int = 0
)
