/*
 * Wraps five backend client endpoints: the noqueue product list, the full product list, creating
 * an order, requesting payment for an order and entering a sped-up queue. Each public method
 * builds any request body and passes the Retrofit Observable through the inherited getObservable.
 * It then subscribes a ComObserver that reports to GameQueueApiCallback. A response whose body
 * code is 0 goes to onSuccess, together with a fixed tag string naming the endpoint. Anything else
 * goes to onFail with that same tag and a message. The one Retrofit service instance is created on
 * first use and shared by all calls.
 */
package com.lorranex.cloudgame.gamequeue.net

import android.text.TextUtils
import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.common.network.ObjectLoader
import com.lorranex.cloudgame.common.network.RetrofitServiceManager
import com.lorranex.cloudgame.common.network.Utils.RetrofitRequestByPostJson
import com.lorranex.cloudgame.common.network.observer.ComObserver
import com.jz.common.utils.ComBaseUtils
import com.jz.common.utils.ComGsonUtils
import com.lorranex.cloudgame.common.utils.ComLoggerUtils
import com.lorranex.cloudgame.gamequeue.net.response.GameQueueProductAllResponse
import com.lorranex.cloudgame.gamequeue.net.response.GameQueueResponse
import com.lorranex.cloudgame.gamequeue.spcard.GameQueueSPResponse
import com.lorranex.cloudgame.gamequeue.spcard.mode.GameQueueOrderPaymentResponse
import com.lorranex.cloudgame.gamequeue.spcard.mode.GameQueueOrderResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Kotlin object, so every caller shares the same loader and the same lazily built service.
 */
object GameQueueSPLoader : ObjectLoader() {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create the service
     * only once.
     */
    private val mGameQueueSPService: GameQueueSPService by lazy {
        RetrofitServiceManager.getInstance().createService(GameQueueSPService::class.java)
    }

    /**
     * Fetches the noqueue product list; results are tagged GQ_CLIENT_PRODUCTS_NOQUEUE.
     */
    fun getNoQueue(callback: GameQueueApiCallback) {
        getObservable(
            mGameQueueSPService.noqueue()
        )
            .subscribe(object : ComObserver<GameQueueSPResponse>() {
                override fun onRequestDataReady(
                    httpCode: Int,
                    errorResponse: String?,
                    response: GameQueueSPResponse
                ) {
                    // Only code 0 counts as success; for any other code the server's own message
                    // is dropped and the generic localized string is reported instead.
                    if (response.code == 0) {
                        callback.onSuccess("GQ_CLIENT_PRODUCTS_NOQUEUE", response)
                    } else {
                        callback.onFail(
                            "GQ_CLIENT_PRODUCTS_NOQUEUE",
                            ComBaseUtils.getString(R.string.gq_error_get_data_failed)
                        )
                    }
                }

                // Errors reported by ComObserver itself are forwarded with its message, which may
                // be null; errorCode and serverCode are not passed on.
                override fun onRequestDataError(
                    errorCode: Int,
                    serverCode: Int,
                    message: String?
                ) {
                    callback.onFail("GQ_CLIENT_PRODUCTS_NOQUEUE", message)
                }
            })
    }

    /**
     * Creates an order for product_num units of product_id; the tag is GQ_CLIENT_ORDER.
     */
    fun shopOrder(
        product_id: Int,
        product_num: Int,
        account_type: Int,
        callback: GameQueueApiCallback
    ) {
        // The three ints are sent under exactly these keys, so renaming a parameter does not
        // change the request, but changing a key string does.
        val body = RetrofitRequestByPostJson
            .getRequestByMap(mapOf("product_id" to product_id, "product_num" to product_num, "account_type" to account_type))
        getObservable(
            mGameQueueSPService.shopOrder(body)
        )
            .subscribe(object : ComObserver<GameQueueOrderResponse>() {
                override fun onRequestDataReady(
                    httpCode: Int,
                    errorResponse: String?,
                    response: GameQueueOrderResponse
                ) {
                    if (response.code == 0) {
                        callback.onSuccess("GQ_CLIENT_ORDER", response)
                    } else {
                        callback.onFail(
                            "GQ_CLIENT_ORDER",
                            ComBaseUtils.getString(R.string.gq_error_get_data_failed)
                        )
                    }
                }

                override fun onRequestDataError(
                    errorCode: Int,
                    serverCode: Int,
                    message: String?
                ) {
                    callback.onFail("GQ_CLIENT_ORDER", message)
                }
            })
    }

    /**
     * Asks the server to pay for the order identified by order_sn; the tag is
     * GQ_CLIENT_ORDER_PAYMENT.
     */
    fun shopOrderPayMent(
        pay_client: Int,
        order_sn: String,
        pay_type: Int,
        callback: GameQueueApiCallback
    ) {
        val body = RetrofitRequestByPostJson
            .getRequestByMap(mapOf("pay_client" to pay_client, "order_sn" to order_sn, "pay_type" to pay_type))
        getObservable(
            mGameQueueSPService.shopOrderPayment(body)
        )
            .subscribe(object : ComObserver<GameQueueOrderPaymentResponse>() {
                override fun onRequestDataReady(
                    httpCode: Int,
                    errorResponse: String?,
                    response: GameQueueOrderPaymentResponse
                ) {
                    if (response.code == 0) {
                        callback.onSuccess("GQ_CLIENT_ORDER_PAYMENT", response)
                    } else {
                        callback.onFail(
                            "GQ_CLIENT_ORDER_PAYMENT",
                            ComBaseUtils.getString(R.string.gq_error_get_data_failed)
                        )
                    }
                }

                override fun onRequestDataError(
                    errorCode: Int,
                    serverCode: Int,
                    message: String?
                ) {
                    callback.onFail("GQ_CLIENT_ORDER_PAYMENT", message)
                }
            })
    }

    /**
     * Requests a queue slot with a speed-up option; unlike the other calls, the body is nested and
     * built with getRequestByEntry.
     */
    fun gameQueueBySpeedUp(
        gameid: Int,
        version: String,
        fast_type: Int,
        product_id: Int,
        callback: GameQueueApiCallback
    ) {

        // The nested fast object always carries num 1; product_id is added only when positive, so
        // 0 or a negative id omits the key rather than sending it. Example: fast_type 2,
        // product_id 0 gives fast = {fast_type: 2, num: 1}; product_id 5 adds product_id: 5.
        val fastMap = mutableMapOf<String, Any>()
        fastMap["fast_type"] = fast_type
        fastMap["num"] = 1
        if (product_id > 0) {
            fastMap["product_id"] = product_id
        }

        // room_id and label are always sent as empty strings; game_id and version come from the
        // caller, and fast holds the map built above.
        val body = RetrofitRequestByPostJson
            .getRequestByEntry(
                mapOf(
                    "room_id" to "",
                    "game_id" to gameid,
                    "label" to "",
                    "version" to version,
                    "fast" to fastMap
                )
            )

        getObservable(
            mGameQueueSPService.gameQueueBySpeedUp(body),

            )
            .subscribe(object : ComObserver<GameQueueResponse>() {
                override fun onRequestDataReady(
                    httpCode: Int,
                    errorResponse: String?,
                    response: GameQueueResponse
                ) {
                    // Every ready response is logged in full, serialized with Gson, under
                    // tag_gameline_card before any branching.
                    ComLoggerUtils.getInstance().EShort(
                        "tag_gameline_card",
                        ComGsonUtils.GsonString(response)
                    )
                    // This is the only method with three outcomes, and the only one that reads
                    // errorResponse. Code 0 succeeds. A non-zero code with a non-empty
                    // errorResponse fails with "Request failed, " plus the body's detail. A
                    // non-zero code with an empty or null errorResponse fails with the generic
                    // localized string.
                    if (response.code == 0) {
                        callback.onSuccess("GQ_CLIENT_SPEED_SERVICE_QUEUE", response)
                    } else if (!TextUtils.isEmpty(errorResponse)) {
                        callback.onFail(
                            "GQ_CLIENT_SPEED_SERVICE_QUEUE",
                            "Request failed, " + response.detail
                        )
                    } else {
                        callback.onFail(
                            "GQ_CLIENT_SPEED_SERVICE_QUEUE",
                            ComBaseUtils.getString(com.lorranex.cloudgame.R.string.gq_error_get_data_failed)
                        )
                    }
                }


                // Errors reported by ComObserver are forwarded unchanged under the same tag.
                override fun onRequestDataError(
                    errorCode: Int,
                    serverCode: Int,
                    message: String?
                ) {
                    callback.onFail("GQ_CLIENT_SPEED_SERVICE_QUEUE", message)
                }
            })
    }

    /**
     * Fetches every product; results are tagged GQ_CLIENT_PRODUCT_ALL and use the same code-0 rule
     * as the other calls.
     */
    fun productsAll(callback: GameQueueApiCallback) {
        getObservable(
            mGameQueueSPService.productsAll()
        )
            .subscribe(object : ComObserver<GameQueueProductAllResponse>() {
                override fun onRequestDataReady(
                    httpCode: Int,
                    errorResponse: String?,
                    response: GameQueueProductAllResponse
                ) {
                    if (response.code == 0) {
                        callback.onSuccess("GQ_CLIENT_PRODUCT_ALL", response)
                    } else {
                        callback.onFail(
                            "GQ_CLIENT_PRODUCT_ALL",
                            ComBaseUtils.getString(R.string.gq_error_get_data_failed)
                        )
                    }
                }

                override fun onRequestDataError(
                    errorCode: Int,
                    serverCode: Int,
                    message: String?
                ) {
                    callback.onFail("GQ_CLIENT_PRODUCT_ALL", message)
                }
            })
    }

    /**
     * Paths start with "/", so Retrofit resolves them from the host root of the base URL and drops
     * any path the base URL has. Returning Observable<Response<T>> means a non-2xx HTTP status
     * arrives as a Response value rather than as a stream error.
     */
    interface GameQueueSPService {
        @GET("/api/v1/client/products/noqueue")
        fun noqueue(): Observable<Response<GameQueueSPResponse>>

        @POST("/api/v1/client/order")
        fun shopOrder(
            @Body params: RequestBody
        ): Observable<Response<GameQueueOrderResponse>>

        @POST("/api/v1/client/order/payment")
        fun shopOrderPayment(
            @Body params: RequestBody
        ): Observable<Response<GameQueueOrderPaymentResponse>>

        /**
         * This is the endpoint behind gameQueueBySpeedUp; it returns the same GameQueueResponse
         * type used for queue state.
         */
        @POST("/api/v1/client/server/queue")
        fun gameQueueBySpeedUp(@Body params: RequestBody): Observable<Response<GameQueueResponse>>

        @GET("/api/v1/client/products/all")
        fun productsAll(): Observable<Response<GameQueueProductAllResponse>>
    }
}
