/*
 * Declares the single Retrofit call that exchanges an authorization code for an access token,
 * sending its four arguments as query parameters of a GET request.
 */
package com.jz.platform.common.login.thirdparty

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 微信开放平台 OAuth 接口：用授权 code 换 access_token。
 */
internal interface WeChatOauthApi {
    @GET("sns/oauth2/access_token")
    suspend fun accessToken(
        @Query("appid") appId: String,
        @Query("secret") secret: String,
        @Query("code") code: String,
        @Query("grant_type") grantType: String
    ): WeChatAccessTokenResponse
}
