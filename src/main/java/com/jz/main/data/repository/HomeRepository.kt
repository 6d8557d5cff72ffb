/*
 * Loads home page data and paged category game lists, and subscribes or unsubscribes games, all
 * through one MainApi client. Each public method is a suspend call that runs its request inside a
 * wrapper extension on the application context and returns a ResponseResult. The subscribe pair
 * builds a JSON body holding the game ID. It passes back the server response when that response
 * reports success, and otherwise throws IllegalStateException with the server's error message from
 * inside the wrapper block.
 */
package com.jz.main.data.repository

import android.content.Context
import com.jz.common.base.model.ResponseResult
import com.jz.common.network.RetrofitClientManager
import com.jz.common.network.apiCall
import com.jz.common.network.apiCallData
import com.jz.main.data.api.MainApi
import com.jz.main.data.model.CategoryGameListResponse
import com.jz.main.data.model.HomeData
import com.jz.main.data.model.SubscribeOperateResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * 首页数据仓库
 */
class HomeRepository(private val context: Context) {

    /**
     * 应用上下文
     */
    private val appContext = context.applicationContext

    /**
     * 首页接口
     */
    private val api by lazy {
        // Built on first access, so constructing the repository does no network setup. Kotlin's
        // default lazy is synchronized, so concurrent first calls share one service instance.
        RetrofitClientManager.createRetrofit(appContext).create(MainApi::class.java)
    }

    /**
     * 获取首页数据
     */
    suspend fun fetchHome(
        id: Int,
        pageNo: Int,
        pageSize: Int
    ): ResponseResult<HomeData> {
        return appContext.apiCallData {
            // Arguments are passed by position, so their order must match the getHome parameters
            // in MainApi.
            api.getHome(
                id,
                pageNo,
                pageSize
            )
        }
    }

    /**
     * 获取分类游戏列表数据
     */
    suspend fun fetchCategoryGameList(
        itemId: Int,
        type: Int,
        pageNo: Int,
        pageSize: Int
    ): ResponseResult<CategoryGameListResponse> {
        return appContext.apiCall {
            api.homeGameList(
                itemId = itemId,
                type = type,
                pageNo = pageNo,
                pageSize = pageSize
            )
        }
    }

    /**
     * 订阅游戏
     * @param gameId 游戏ID
     * @return 操作结果
     */
    suspend fun subscribeGame(gameId: Int): ResponseResult<SubscribeOperateResponse> {
        return appContext.apiCall {
            val requestBody = createGameIdRequestBody(gameId)
            val response = api.doSubscribe(requestBody)
            // Only a successful response is returned from the block; a failed one becomes an
            // exception, so this block never yields a failed response directly.
            if (response.isSuccess()) {
                response
            } else {
                throw IllegalStateException(response.getErrorMessage())
            }
        }
    }

    /**
     * 取消订阅游戏
     * @param gameId 游戏ID
     * @return 操作结果
     */
    suspend fun unSubscribeGame(gameId: Int): ResponseResult<SubscribeOperateResponse> {
        return appContext.apiCall {
            val requestBody = createGameIdRequestBody(gameId)
            val response = api.unSubscribe(requestBody)
            if (response.isSuccess()) {
                response
            } else {
                throw IllegalStateException(response.getErrorMessage())
            }
        }
    }

    /**
     * 构建游戏ID请求体
     */
    private fun createGameIdRequestBody(gameId: Int): RequestBody {
        // For gameId 42 this gives the body {"game_id":42} with an application/json media type.
        // Subscribe and unsubscribe send this same shape.
        val map = mapOf("game_id" to gameId)
        val jsonObject = JSONObject(map)
        val jsonString = jsonObject.toString()
        return jsonString.toRequestBody("application/json".toMediaType())
    }
}
