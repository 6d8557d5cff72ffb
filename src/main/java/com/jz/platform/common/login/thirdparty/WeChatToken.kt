package com.jz.platform.common.login.thirdparty

/**
 * 微信 token 模型
 */
data class WeChatToken(
    val accessToken: String,
    val openId: String,
    val unionId: String?,
    val expiresIn: Long?
)
