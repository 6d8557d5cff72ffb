/*
 * Runs game searches and recommendation lookups through a lazily created MainApi, returning each
 * result wrapped in ResponseResult.
 */
package com.jz.main.data.repository

import android.content.Context
import com.jz.common.base.model.ResponseResult
import com.jz.common.network.apiCall
import com.jz.common.network.apiCallData
import com.jz.common.network.RetrofitClientManager
import com.jz.main.data.api.MainApi
import com.jz.main.data.model.RecommendGamesResponse
import com.jz.main.data.model.SearchGameItem

class SearchRepository(private val context: Context) {
    private val api: MainApi by lazy {
        RetrofitClientManager.createRetrofit(context).create(MainApi::class.java)
    }

    /**
     * The keyword is passed to the api unchanged.
     */
    suspend fun searchGames(keyword: String): ResponseResult<List<SearchGameItem>> {
        return context.apiCallData { api.searchGames(keyword) }
    }

    /**
     * This goes through apiCall, whereas the search uses apiCallData.
     */
    suspend fun getRecommendGames(id: Int): ResponseResult<RecommendGamesResponse> {
        return context.apiCall { api.getRecommendGames(id) }
    }
}
