/*
 * Exchanges a WeChat OAuth authorization code for an access token by calling the OAuth endpoint
 * from the client. The appId comes from WeChatSdk and the secret from the injected
 * WeChatSecretProvider. The request goes through a lazily built Retrofit API inside
 * context.apiCall, which turns the block's WeChatToken or thrown error into the returned
 * ResponseResult.
 */
package com.jz.platform.common.login.thirdparty

import android.content.Context
import com.jz.common.base.model.ResponseResult
import com.jz.common.config.AppConfig
import com.jz.common.network.RetrofitClientManager
import com.jz.common.network.apiCall
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 微信 OAuth Repository：
 * - 前端用 code 调用微信开放平台换 token（Retrofit，地址为 AppConfig.wechatOauthBaseUrl）
 */
class WeChatOauthRepository(
    private val context: Context,
    private val secretProvider: WeChatSecretProvider = DefaultWeChatSecretProvider
) {
    /**
     * Built on first use, so the base URL and OkHttp client are fixed once per repository
     * instance.
     */
    private val api: WeChatOauthApi by lazy {
        Retrofit.Builder()
            .baseUrl(AppConfig.wechatOauthBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                RetrofitClientManager.createOkHttpClient(context.applicationContext)
            )
            .build()
            .create(WeChatOauthApi::class.java)
    }

    suspend fun exchangeCodeForToken(code: String): ResponseResult<WeChatToken> {
        // These lookups run before apiCall, so a blank or placeholder appId throws straight to the
        // caller.
        val appId = WeChatSdk.requireAppId(context)
        val secret = secretProvider.getAppSecret(context)

        return context.apiCall {
            val res = api.accessToken(
                appId = appId,
                secret = secret,
                code = code,
                grantType = "authorization_code"
            )
            // Any non-blank errcode aborts the exchange; trim drops the trailing space when errmsg
            // is absent, e.g. errcode "E1" with no errmsg gives "微信授权失败：E1".
            if (!res.errcode.isNullOrBlank()) {
                error("微信授权失败：${res.errcode} ${res.errmsg.orEmpty()}".trim())
            }
            val accessToken = res.access_token.orEmpty()
            val openId = res.openid.orEmpty()
            // With no errcode, a blank access_token or openid still counts as failure, while
            // unionid and expires_in may stay null.
            if (accessToken.isBlank() || openId.isBlank()) {
                error("微信授权失败：返回数据不完整")
            }
            WeChatToken(
                accessToken = accessToken,
                openId = openId,
                unionId = res.unionid,
                expiresIn = res.expires_in
            )
        }
    }
}
