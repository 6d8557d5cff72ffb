package com.jz.common.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the common headers to every request. The values are those given to the Builder, except
 * Authorization, which the dynamic token provider (when set) supplies afresh for each request.
 */
class HttpCommonInterceptor private constructor(
    private val headerParams: Map<String, String>,
    private val dynamicTokenProvider: (() -> String?)?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        headerParams.forEach { (key, value) -> requestBuilder.header(key, value) }
        dynamicTokenProvider?.let { requestBuilder.header("Authorization", it() ?: "") }
        return chain.proceed(requestBuilder.build())
    }

    class Builder {
        private val headerParams = LinkedHashMap<String, String>()
        private var dynamicTokenProvider: (() -> String?)? = null

        fun addHeaderParams(key: String, value: String): Builder = apply { headerParams[key] = value }

        fun setDynamicTokenProvider(provider: () -> String?): Builder = apply { dynamicTokenProvider = provider }

        fun build(): HttpCommonInterceptor = HttpCommonInterceptor(LinkedHashMap(headerParams), dynamicTokenProvider)
    }
}
