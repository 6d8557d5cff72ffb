/*
 * Fetches the home popup and the latest version information, and reports a user's action on a
 * popup, through a lazily built MainApi client tied to the application context. The two reads hand
 * the API call to the data wrapper. The popup operation sends a JSON body and, on success, yields
 * only the response's data as a String; otherwise it throws IllegalStateException with the
 * server's error message.
 */
package com.jz.main.data.repository

import android.content.Context
import com.jz.common.base.model.ResponseResult
import com.jz.common.network.RetrofitClientManager
import com.jz.common.network.apiCall
import com.jz.common.network.apiCallData
import com.jz.main.data.api.MainApi
import com.jz.main.data.model.HomePopupData
import com.jz.main.data.model.VersionCheckData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * 首页数据仓库
 */
class MainHomeRepository(private val context: Context) {

    /**
     * 应用上下文
     */
    private val appContext = context.applicationContext

    /**
     * 首页接口
     */
    private val api by lazy {
        // Created on first use rather than at construction, and shared by all calls on this
        // repository.
        RetrofitClientManager.createRetrofit(appContext).create(MainApi::class.java)
    }

    /**
     * 获取首页弹窗
     */
    suspend fun getHomePopup(): ResponseResult<HomePopupData> {
        return appContext.apiCallData {
            api.getHomePopup()
        }
    }

    /**
     * 操作首页弹窗
     * @param popup_id 弹窗ID
     * @param operate 弹窗操作类型
     */
    suspend fun operateHomePopup(
        popup_id: Int,
        operate: Int,
    ): ResponseResult<String> {
        return appContext.apiCall {
            val requestBody =
                mapOf(
                    "popup_id" to popup_id,
                    "operate" to operate
                )
            // For popup_id 7 and operate 2, the body is a JSON object with popup_id 7 and operate
            // 2.
            val jsonObject = JSONObject(requestBody)
            val requestBodys = jsonObject.toString()
                .toRequestBody("application/json".toMediaType())
            val response = api.operateHomePopup(requestBodys)
            if (response.isSuccess()) {
                // A successful reply without data still yields a non-null String.
                response.data ?: ""
            } else {
                throw IllegalStateException(response.getErrorMessage())
            }
        }
    }

    /**
     * 检查最新版本
     */
    suspend fun checkVersion(): ResponseResult<VersionCheckData> {
        return appContext.apiCallData {
            api.checkVersion()
        }
    }

}
