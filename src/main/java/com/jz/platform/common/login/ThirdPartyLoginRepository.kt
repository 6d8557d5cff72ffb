/*
 * Wraps the login and registration endpoints of ThirdPartyLoginApi in suspend functions that
 * return ResponseResult. Each public method builds a JSON body from its arguments, calls one
 * endpoint on a lazily built Retrofit service, and runs inside context.apiCall or apiCallData.
 * Inside that block, a server reply that is not a success, or a login reply without data, becomes
 * an IllegalStateException carrying the server's message. Third-party and account logins add the
 * device id through private builders, while the SMS, mobile-code and one-click bodies are built
 * inline without it. The only state kept between calls is the API service.
 */
package com.jz.platform.common.login

import android.content.Context

import com.jz.common.base.model.BaseResponse
import com.jz.common.base.model.ResponseResult
import com.jz.common.model.user.UserInfo
import com.jz.common.network.apiCall
import com.jz.common.network.apiCallData
import com.jz.common.network.RetrofitClientManager
import com.jz.common.utils.ComDeviceUtils

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * 三方登录数据仓库
 *
 * 直接处理API调用和数据转换
 * 使用 apiCall 和 apiCallData 统一处理异常和响应
 */
class ThirdPartyLoginRepository(private val context: Context) {

    /**
     * Built on first use and then reused by every call on this repository, so the Retrofit client
     * is created at most once per instance.
     */
    private val api by lazy {
        RetrofitClientManager.createRetrofit(context)
            .create(ThirdPartyLoginApi::class.java)
    }

    /**
     * 执行三方登录
     *
     * @param channelCode 渠道编码
     * @param appId 渠道的应用ID（如微信AppID、QQ AppID等）
     * @param openId 渠道的OpenID
     * @param accessToken 渠道的AccessToken
     * @param d3Type 渠道类型
     * @return 登录结果（UserInfo）
     */
    suspend fun performThirdPartyLogin(
        channelCode: String,
        appId: String,
        openId: String,
        accessToken: String,
        d3Type: String
    ): ResponseResult<UserInfo> {
        // The last expression of the block becomes the success value, and the exception thrown
        // below is left to apiCall, which the class doc says handles exceptions uniformly.
        return context.apiCall {
            val requestBody = buildLoginRequestBody(channelCode, appId, openId, accessToken, d3Type)
            val response = api.thirdLogin(requestBody)

            // A success code with a null body is still treated as failure, so callers never
            // receive a success without a UserInfo.
            if (!response.isSuccess() || response.data == null) {
                throw IllegalStateException(response.getErrorMessage())
            }

            response.data
        }
    }

    /**
     *  快速注册
     *  @return 注册结果
     */
    suspend fun fastRegist(): ResponseResult<RegisterFastData> {
        // apiCallData turns a success without data into an error, so a success always carries
        // the new account.
        return context.apiCallData {
            api.fastRegist()
        }
    }

    /**
     * 账号密码登录
     *
     * @param username 用户名
     * @param password 密码
     * @return 登录结果（UserInfo）
     */
    suspend fun accountLogin(
        username: String,
        password: String
    ): ResponseResult<UserInfo> {
        return context.apiCall {
            val requestBody = buildAccountLoginRequestBody(username, password)
            val response = api.accountLogin(requestBody)

            if (!response.isSuccess() || response.data == null) {
                throw IllegalStateException(response.getErrorMessage())
            }

            response.data
        }
    }

    /**
     * 构建登录请求体
     */
    private fun buildLoginRequestBody(
        channelCode: String,
        appId: String,
        openId: String,
        accessToken: String,
        d3Type: String
    ): RequestBody {
        // Keys must match the names the server expects; d3Type is passed through as given, with no
        // check.
        val params = mapOf(
            "device_id" to ComDeviceUtils.getDeviceId(context),
            "channel_code" to channelCode,
            "app_id" to appId,
            "openid" to openId,
            "access_token" to accessToken,
            "d3_type" to d3Type
        )
        // JSONObject writes the map's string values as JSON strings, and the result is sent with
        // the application/json media type.
        val jsonString = JSONObject(params).toString()
        return jsonString.toRequestBody("application/json".toMediaType())
    }

    /**
     * 构建账号密码登录请求体
     */
    private fun buildAccountLoginRequestBody(
        username: String,
        password: String
    ): RequestBody {
        // Like the third-party body, this carries the device id, which the SMS, mobile-code and
        // one-click requests do not send.
        val params = mapOf(
            "device_id" to ComDeviceUtils.getDeviceId(context),
            "username" to username,
            "password" to password
        )
        val jsonString = JSONObject(params).toString()
        return jsonString.toRequestBody("application/json".toMediaType())
    }

    /**
     * 发送手机验证码
     * 
     * @param mobile 手机号
     * @param validate 验证字符串
     * @param user 用户ID
     * @return 发送结果（不需要返回数据，只需要判断是否成功）
     */
    suspend fun sendSmsCode(
        mobile: String,
        validate: String,
        user: String
    ): ResponseResult<Unit?> {
        return context.apiCall {
            val params = mapOf(
                "mobile" to mobile,
                "validate" to validate,
                "user" to user
            )
            val jsonString = JSONObject(params).toString()
            val body = jsonString.toRequestBody("application/json".toMediaType())

            // Only the success flag is checked here, not data, because this endpoint returns
            // nothing the caller needs.
            val response = api.sendyzm(body)

            // 验证码发送不需要返回数据，只需要判断是否成功
            if (!response.isSuccess()) {
                // With no later expression, the block's value is Unit, so a success carries no
                // payload.
                throw IllegalStateException(response.getErrorMessage())
            }
        }
    }

    /**
     * 手机验证码登录
     * 
     * @param mobile 手机号
     * @param code 验证码
     * @return 登录结果（UserInfo）
     */
    suspend fun mobileLogin(
        mobile: String,
        code: Int
    ): ResponseResult<UserInfo> {
        return context.apiCall {
            // code is an Int, so it is written as a JSON number, e.g. {"mobile":"…","code":1234},
            // not as a string.
            val params = mapOf(
                "mobile" to mobile,
                "code" to code
            )

            val jsonString = JSONObject(params).toString()
            val body = jsonString.toRequestBody("application/json".toMediaType())

            val response = api.mobilelogin(body)

            // Same rule as the other logins: a success code without a UserInfo is turned into an
            // error.
            if (!response.isSuccess() || response.data == null) {
                throw IllegalStateException(response.getErrorMessage())
            }
            response.data
        }
    }

    /**
     * 手机号一键登录
     * @param phoneToken 手机token
     * @param accessToken accessToken
     * @return 登录结果（UserInfo）
     */
    suspend fun oneLogin(
        phoneToken: String,
        accessToken: String
    ): ResponseResult<UserInfo> {
        return context.apiCall {
            // Both tokens are forwarded unchanged; no device id is added to this request.
            val params = mapOf(
                "phone_token" to phoneToken,
                "access_token" to accessToken
            )

            val jsonString = JSONObject(params).toString()
            val body = jsonString.toRequestBody("application/json".toMediaType())

            val response = api.onelogin(body)

            if (!response.isSuccess() || response.data == null) {
                throw IllegalStateException(response.getErrorMessage())
            }
            response.data
        }
    }
}
