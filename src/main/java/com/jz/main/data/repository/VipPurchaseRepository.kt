/*
 * Wraps the main API's VIP price and subscription endpoints, turning each suspend call into a
 * ResponseResult through the context's apiCallData helper.
 */
package com.jz.main.data.repository

import android.content.Context
import com.jz.common.base.model.ResponseResult
import com.jz.common.network.RetrofitClientManager
import com.jz.common.network.apiCallData
import com.jz.main.data.api.MainApi
import com.jz.main.data.model.MemberPriceData
import com.jz.main.data.model.MemberSubModels

/**
 * VIP 购买流程相关 API 仓库。
 */
class VipPurchaseRepository(private val context: Context) {

    /**
     * Built on first use, so constructing the repository creates no Retrofit client.
     */
    private val api: MainApi by lazy {
        RetrofitClientManager.createRetrofit(context).create(MainApi::class.java)
    }

    suspend fun getMemberPrice(): ResponseResult<MemberPriceData> =
        context.apiCallData { api.getMemberPrice() }

    suspend fun getSubscriptionInfo(): ResponseResult<MemberSubModels> =
        context.apiCallData { api.getSubscriptionInfo() }
}
