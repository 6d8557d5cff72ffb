/*
 * Fetches the result of a Google purchase order and the list of Google shop products from the
 * backend, through a Retrofit interface built lazily from the application context. Each suspend
 * method logs the start, runs the call inside the apiCallData extension, logs success or failure
 * from the response code and data, and returns the raw response as that block's result.
 */
package com.jz.platform.pay.common.googlepay.net

import android.content.Context
import com.jz.common.base.model.ResponseResult
import com.jz.common.network.apiCallData
import com.jz.common.network.RetrofitClientManager
import com.jz.common.utils.ComLoggerUtils
import com.jz.platform.pay.common.googlepay.net.model.CheckGooglePayOrderRequest
import com.jz.platform.pay.common.googlepay.net.model.CheckGooglePayOrderResponse
import com.jz.platform.pay.common.googlepay.net.model.GooglePayOrderData
import com.jz.platform.pay.common.googlepay.net.model.GoogleProductListData
import com.jz.platform.pay.common.googlepay.net.model.GoogleProductListResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 支付模块数据仓库
 */
class PlatformGooglePayRepository(private val context: Context) {
    
    // 使用 ApplicationContext
    private val appContext = context.applicationContext
    
    // Google Pay API 接口
    interface GooglePayApi {
        @POST("/api/v1/client/order/info/google")
        suspend fun checkGooglePayOrder(@Body request: CheckGooglePayOrderRequest): CheckGooglePayOrderResponse

        @GET("/api/v1/client/shop/google")
        suspend fun getGoogleProductList(): GoogleProductListResponse
    }
    
    // 懒加载 API 客户端
    private val googlePayApi: GooglePayApi by lazy {
        // Built once, on first access, from appContext, so no Retrofit instance is created until
        // the first request.
        RetrofitClientManager.createRetrofit(appContext).create(GooglePayApi::class.java)
    }
    
    /**
     * 查询Google支付订单信息
     * @param request 订单号与Google支付token
     */
    suspend fun checkOrderInfoByGooglePay(request: CheckGooglePayOrderRequest): ResponseResult<GooglePayOrderData?> {
        ComLoggerUtils.d("PlatformGooglePayRepository", "开始查询Google支付结果，订单号: ${request.order_sn}")
        return appContext.apiCallData { 
            val response = googlePayApi.checkGooglePayOrder(request)
            
            // A success code is not enough on its own: a success response with null data is logged
            // as a failure, yet it is still returned below.
            if (response.isSuccess() && response.data != null) {
                val orderData = response.data!!
                ComLoggerUtils.d("PlatformGooglePayRepository", "查询支付结果成功，订单号: ${request.order_sn}, 状态: ${orderData.status}")
            } else {
                ComLoggerUtils.e("PlatformGooglePayRepository", "查询支付结果失败: code=${response.code}, msg=${response.msg}")
            }
            // The response goes back unchanged in either branch, so the checks above only decide
            // which log line is written.
            response
        }
    }

    /**
     * 获取所有Google商品信息
     */
    suspend fun getGooglePayProduct(): ResponseResult<GoogleProductListData?> {
        ComLoggerUtils.d("PlatformGooglePayRepository", "开始获取所有Google商品信息")
        return appContext.apiCallData { 
            val response = googlePayApi.getGoogleProductList()

            if (response.isSuccess() && response.data != null) {
                val productData = response.data!!
                // An empty list logs a count of 0 and is still treated as success.
                val productCount = productData.list.size
                ComLoggerUtils.d("PlatformGooglePayRepository", "获取商品信息成功，商品数量: $productCount")
            } else {
                ComLoggerUtils.e("PlatformGooglePayRepository", "获取商品信息失败: code=${response.code}, msg=${response.msg}")
            }
            response
        }
    }
}
