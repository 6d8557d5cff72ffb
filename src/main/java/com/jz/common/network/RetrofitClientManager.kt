/*
 * Builds and caches one OkHttpClient, and one Retrofit per base URL, each under double-checked
 * locking. On a cache miss, createRetrofit builds a Retrofit around createOkHttpClient. That
 * method returns the cached client unless AppConfig.isDebug has changed since the client was
 * built. A changed debug flag builds a new client with or without the logging interceptor, but
 * Retrofit instances already cached keep the client they were built with.
 */
package com.jz.common.network

import android.content.Context
import com.jz.common.config.AppConfig
import com.jz.common.network.interceptor.HttpCommonInterceptor
import com.jz.common.network.interceptor.ResponseInterceptor
import com.jz.common.sp.UserManager
import com.jz.common.utils.ComDeviceUtils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Retrofit 客户端管理器。
 *
 * 负责创建和缓存共享的 OkHttpClient 和 Retrofit 实例。
 * 拦截器链（开发环境）：
 *   HttpCommonInterceptor → ResponseInterceptor → HttpLoggingInterceptor
 * 拦截器链（生产环境）：
 *   HttpCommonInterceptor → ResponseInterceptor
 */
object RetrofitClientManager {

    /**
     * The flag records the debug value the cached client was built with; both are written together
     * inside the lock.
     */
    @Volatile private var cachedOkHttpClient: OkHttpClient? = null
    @Volatile private var cachedOkHttpClientDebugFlag: Boolean? = null

    /**
     * The level is fixed on first access; later changes to AppConfig.isDebug do not alter it.
     */
    private val logging: HttpLoggingInterceptor by lazy {
        HttpLoggingInterceptor().apply {
            level =
                if (AppConfig.isDebug) HttpLoggingInterceptor.Level.BODY
                else HttpLoggingInterceptor.Level.NONE
        }
    }

    /**
     * A plain map, so every read and write of it in this object happens inside
     * synchronized(retrofitCache).
     */
    private val retrofitCache = mutableMapOf<String, Retrofit>()

    private fun createCommonInterceptor(context: Context): HttpCommonInterceptor {
        // These header values are read once, when the client is built. Device-Id and Country keep
        // their build-time values until a new client is built; the token provider gives the
        // current token to every request.
        return HttpCommonInterceptor.Builder()
            .addHeaderParams("Authorization", UserManager.getAccessToken() ?: "")
            .addHeaderParams("App-Id", AppConfig.appId)
            .addHeaderParams("App-Channel", AppConfig.channel)
            .addHeaderParams("Device-Id", ComDeviceUtils.getDeviceId(context))
            .addHeaderParams("Device-TYPE", "android")
            .addHeaderParams("Version-Code", AppConfig.versionCode.toString())
            .addHeaderParams("Content-Type", "application/json;charset=utf-8")
            .addHeaderParams("Device-Info", ComDeviceUtils.getDeviceInfoJson(context))
            .addHeaderParams("Country", Locale.getDefault().country)
            .setDynamicTokenProvider({ UserManager.getAccessToken() })
            .build()
    }

    fun createOkHttpClient(context: Context): OkHttpClient {
        val appCtx = context.applicationContext
        val debug = AppConfig.isDebug
        // Lock-free fast path; for example, a client built with debug false is rebuilt once
        // isDebug turns true.
        cachedOkHttpClient?.let {
            if (cachedOkHttpClientDebugFlag == debug) return it
        }
        return synchronized(this) {
            // Checked again under the lock, so two threads that both missed the fast path build
            // only one client.
            cachedOkHttpClient?.let { existing ->
                if (cachedOkHttpClientDebugFlag == debug) return@synchronized existing
            }
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(createCommonInterceptor(appCtx))
                .addInterceptor(ResponseInterceptor())
                .apply { if (debug) addInterceptor(logging) }
                .build()
                .also {
                    cachedOkHttpClient = it
                    cachedOkHttpClientDebugFlag = debug
                }
        }
    }

    fun createRetrofit(context: Context): Retrofit {
        val baseUrl = getBaseUrl()
        // The first lookup releases the lock before returning; the second block rechecks with ?:
        // so a result built meanwhile by another thread is reused.
        synchronized(retrofitCache) { retrofitCache[baseUrl] }?.let { return it }
        return synchronized(retrofitCache) {
            retrofitCache[baseUrl] ?: Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(createOkHttpClient(context.applicationContext))
                .build()
                .also { retrofitCache[baseUrl] = it }
        }
    }

    /**
     * Read on every createRetrofit call, so a new apiBaseUrl gets its own cache entry instead of
     * replacing the old one.
     */
    private fun getBaseUrl(): String {
        return AppConfig.apiBaseUrl
    }
}
