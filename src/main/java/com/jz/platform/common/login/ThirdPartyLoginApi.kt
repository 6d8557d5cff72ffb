package com.jz.platform.common.login

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 第三方登录与灵动登录 Retrofit 接口
 */
interface ThirdPartyLoginApi {

    /**
     * 快速注册
     */
    @POST("/api/v1/client/user/regist/fast")
    suspend fun fastRegist(): RegisterFastResponse

    /**
     * 第三方登录，返回 UserInfo
     */
    @POST("/api/v1/client/login/thirdparty")
    suspend fun thirdLogin(@Body params: RequestBody): ThirdLoginResponse

    /**
     * 灵动登录，返回 UserInfo
     */
    @POST("/api/v1/client/user/onelogin")
    suspend fun onelogin(@Body params: RequestBody): ThirdLoginResponse

    /**
     * 发送验证码
     */
    @POST("/api/v1/client/user/sendyzm")
    suspend fun sendyzm(@Body params: RequestBody): SmsCommonResponse

    /**
     * 手机号登录，返回 UserInfo
     */
    @POST("/api/v1/client/user/mobilelogin")
    suspend fun mobilelogin(@Body params: RequestBody): ThirdLoginResponse

    /**
     * 账号登录，返回 UserInfo
     */
    @POST("/api/v1/client/user/accountlogin")
    suspend fun accountLogin(@Body params: RequestBody): ThirdLoginResponse

}
