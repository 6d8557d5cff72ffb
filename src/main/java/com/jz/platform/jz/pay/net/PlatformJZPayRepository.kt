/*
 * Sends order placement and payment requests to the platform backend. placeOrder and
 * shopOrderPayment each call one OrderApi endpoint through apiCallData on the application context,
 * which wraps the result as a ResponseResult of that endpoint's data type.
 */
package com.jz.platform.jz.pay.net

import android.content.Context
import com.jz.common.base.model.ResponseResult
import com.jz.common.network.RetrofitClientManager
import com.jz.common.network.apiCallData
import com.jz.platform.jz.pay.net.model.PlaceOrderRequest
import com.jz.platform.jz.pay.net.model.PlatformJZOrderData
import com.jz.platform.jz.pay.net.model.PlatformJZOrderResponse
import com.jz.platform.jz.pay.net.model.PlatformJZPaymentData
import com.jz.platform.jz.pay.net.model.PlatformJZPaymentResponse
import com.jz.platform.jz.pay.net.model.ShopOrderPaymentRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 平台下单与支付仓库
 */
class PlatformJZPayRepository(
    private val context: Context
) {
    private val appContext = context.applicationContext

    interface OrderApi {
        /**
         * These paths start with a slash, so Retrofit resolves them from the host root of the base
         * URL and drops any path the base URL has.
         */
        @POST("/api/v1/client/order/v2")
        suspend fun shopOrderV2(@Body request: PlaceOrderRequest): PlatformJZOrderResponse

        @POST("/api/v1/client/order/payment")
        suspend fun shopOrderPayment(@Body request: ShopOrderPaymentRequest): PlatformJZPaymentResponse
    }

    /**
     * The Retrofit client is built on the first request and then reused for later calls.
     */
    private val orderApi: OrderApi by lazy {
        RetrofitClientManager.createRetrofit(appContext).create(OrderApi::class.java)
    }

    suspend fun placeOrder(request: PlaceOrderRequest): ResponseResult<PlatformJZOrderData> {
        return appContext.apiCallData { orderApi.shopOrderV2(request) }
    }

    suspend fun shopOrderPayment(request: ShopOrderPaymentRequest): ResponseResult<PlatformJZPaymentData> {
        return appContext.apiCallData { orderApi.shopOrderPayment(request) }
    }
}
