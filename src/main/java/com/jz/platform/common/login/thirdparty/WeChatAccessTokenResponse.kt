package com.jz.platform.common.login.thirdparty

/**
 * 微信 access_token 返回（最小字段集）。
 */
internal data class WeChatAccessTokenResponse(
    val access_token: String?,
    val expires_in: Long?,
    val refresh_token: String?,
    val openid: String?,
    val scope: String?,
    val unionid: String?,
    val errcode: String?,
    val errmsg: String?,
)
