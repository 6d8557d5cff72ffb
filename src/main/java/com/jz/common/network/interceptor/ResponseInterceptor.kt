package com.jz.common.network.interceptor

import com.google.gson.JsonParser
import com.jz.common.network.BizCodeHandler
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reads the business code of each {code,msg,data} response and hands it to BizCodeHandler, so a
 * token expiry is seen whichever caller made the request. The response passes on unchanged.
 */
class ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val code = try {
            val body = JsonParser.parseString(response.peekBody(MAX_PEEK_BYTES).string())
            body.asJsonObject.get("code")?.asInt
        } catch (e: Exception) {
            null
        }
        code?.let { BizCodeHandler.handleBizCode(it) }
        return response
    }

    private companion object {
        const val MAX_PEEK_BYTES = 1024L * 1024L
    }
}
