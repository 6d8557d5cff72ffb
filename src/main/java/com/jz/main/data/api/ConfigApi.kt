package com.jz.main.data.api

import com.jz.main.data.model.ClientConfigResponse
import retrofit2.http.GET

/**
 * 客户端配置接口
 */
interface ConfigApi {

    /** 客户端配置列表（item/content 键值对） */
    @GET("/api/v1/client/config/client")
    suspend fun getClientConfig(): ClientConfigResponse
}
