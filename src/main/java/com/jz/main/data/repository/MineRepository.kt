/*
 * Fetches account-page data through the MainApi Retrofit service: page data, game history, user
 * info, time balance, real-name status and teenager reminders. It also deletes the account. Each
 * suspend method wraps a single api call in context.apiCall or context.apiCallData and hands back
 * a ResponseResult. The api proxy is built from the context on first use and shared by every
 * method afterwards.
 */
package com.jz.main.data.repository

import android.content.Context
import com.jz.common.base.model.ResponseResult
import com.jz.common.model.user.UserInfo
import com.jz.common.network.apiCall
import com.jz.common.network.apiCallData
import com.jz.common.network.RetrofitClientManager
import com.jz.main.data.api.MainApi
import com.jz.main.data.model.HomeMyData
import com.jz.main.data.model.MineHistoryResponse
import com.jz.main.data.model.RealNameStatus
import com.jz.main.data.model.TeenagerRemind
import com.jz.main.data.model.UserTimeBalance
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class MineRepository(private val context: Context) {
    /**
     * Built on the first access, so creating the repository does no Retrofit setup; later calls
     * reuse the same proxy.
     */
    private val api: MainApi by lazy {
        RetrofitClientManager.createRetrofit(context).create(MainApi::class.java)
    }

    suspend fun getMyPage(): ResponseResult<HomeMyData> = context.apiCallData { api.getMyPage() }


    suspend fun getGameHistories(): ResponseResult<MineHistoryResponse> {
        return context.apiCall { api.getGameHistories() }
    }


    suspend fun refreshUserInfo(): ResponseResult<UserInfo> {
        return context.apiCallData {
            api.getUserInfoByToken()
        }
    }

    /**
     * An empty code still sends a body, {"code":""}. A response whose isSuccess() is false becomes
     * an IllegalStateException carrying its error message, which apiCall receives instead of Unit.
     */
    suspend fun deleteAccount(code: String = ""): ResponseResult<Unit> {
        return context.apiCall {
            val response = api.deleteAccount(
                code.createCodeRequestBody()
            )
            if (response.isSuccess()) Unit else throw IllegalStateException(response.getErrorMessage())
        }
    }

    private fun String.createCodeRequestBody(): RequestBody {
        // JSONObject escapes the string, so code "1234" becomes {"code":"1234"} sent as
        // application/json.
        val json = JSONObject(mapOf("code" to this)).toString()
        return json.toRequestBody("application/json".toMediaType())
    }


    /**
     * Called without an argument, the request sends gameId "0".
     */
    suspend fun getUserTime(gameId: String = "0"): ResponseResult<UserTimeBalance> =
        context.apiCallData {
            api.userTime(gameId)
        }

    suspend fun getRealNameStatus(): ResponseResult<RealNameStatus> =
        context.apiCallData {
            api.getRealName()
        }

    suspend fun getTeenagerRemind(): ResponseResult<TeenagerRemind> =
        context.apiCallData {
            api.getTeenagerRemind()
        }

}
