/*
 * Fetches a single game's detail from MainApi, passing the id straight through and returning
 * whatever ResponseResult the context's apiCallData helper produces.
 */
package com.jz.main.data.repository

import android.content.Context
import com.jz.common.base.model.ResponseResult
import com.jz.common.network.RetrofitClientManager
import com.jz.common.network.apiCallData
import com.jz.main.data.api.MainApi
import com.jz.main.data.model.GameDetailData

/**
 * 游戏详情仓库
 * 负责游戏详情数据的获取和管理
 */
class GameDetailRepository(private val context: Context) {

    /**
     * Created lazily, once per repository instance, on the first getGameDetail call.
     */
    private val api: MainApi by lazy {
        RetrofitClientManager.createRetrofit(context).create(MainApi::class.java)
    }

    /**
     * 获取游戏详情
     *
     * @param gameId 游戏ID
     * @return 游戏详情数据
     */
    suspend fun getGameDetail(gameId: String): ResponseResult<GameDetailData> {
        return context.apiCallData {
            api.getGameDetail(gameId)
        }
    }
}
