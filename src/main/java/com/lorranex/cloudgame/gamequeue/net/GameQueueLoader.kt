/*
 * Wraps the cloud-game queue HTTP endpoints in callback-style methods. Each public method builds a
 * call on the lazily created GameQueueService, passes it through the inherited getObservable, and
 * subscribes a ComObserver. That observer's onRequestDataReady reads the response's code and
 * chooses GameQueueApiCallback.onSuccess or onFail, while onRequestDataError sends the error
 * message to onFail. Every callback call carries a fixed tag naming the API, so one callback
 * object can tell the results of different requests apart. The queue request and the queue check
 * choose between two endpoint sets depending on whether the stored client app id contains "233".
 */
package com.lorranex.cloudgame.gamequeue.net

import android.text.TextUtils

import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.common.network.ObjectLoader
import com.lorranex.cloudgame.common.network.RetrofitServiceManager
import com.lorranex.cloudgame.common.network.Utils.RetrofitRequestByPostJson
import com.lorranex.cloudgame.common.network.observer.ComObserver
import com.lorranex.cloudgame.common.sp.ComSPHelper
import com.jz.common.utils.ComBaseUtils
import com.jz.common.utils.ComGsonUtils
import com.lorranex.cloudgame.gamequeue.net.model.GameQueueErrorModel
import com.lorranex.cloudgame.gamequeue.net.request.GameQueueParams
import com.lorranex.cloudgame.gamequeue.net.response.GameQueueGameDetailsResponse
import com.lorranex.cloudgame.gamequeue.net.response.GameQueueGameStatusResponse
import com.lorranex.cloudgame.gamequeue.net.response.GameQueueGameTimeResponse
import com.lorranex.cloudgame.gamequeue.net.response.GameQueueQueueConfigResponse
import com.lorranex.cloudgame.gamequeue.net.response.GameQueueResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

object GameQueueLoader : ObjectLoader() {

    /**
     * Built on first use, so RetrofitServiceManager must be ready before any method here is
     * called; later calls reuse the same service proxy, and Kotlin's default lazy initializes it
     * only once even across threads.
     */
    private val mGameQueueService: GameQueueService by lazy {
        RetrofitServiceManager.getInstance().createService(GameQueueService::class.java)
    }

    fun getGameStatus(gameid: String, callback: GameQueueApiCallback) {
        getObservable(mGameQueueService.requestGameStatus(gameid))
            .subscribe(object : ComObserver<GameQueueGameStatusResponse>() {
                override fun onRequestDataReady(
                    httpCode: Int,
                    errorResponse: String?,
                    response: GameQueueGameStatusResponse
                ) {
                    // Codes 0, 201017, 201019 and 201020 are all reported as success with the
                    // whole response attached, so the callback has to read response.code itself to
                    // tell them apart; 201018 fails with the server's detail.
                    if (response.code == 0 || response.code == 201017 || response.code == 201019 || response.code == 201020) {
                        callback.onSuccess("GQ_API_PROFILE_STATUS", response)
                    } else if (response.code == 201018) {
                        callback.onFail("GQ_API_PROFILE_STATUS", response.detail)
                    } else if (!TextUtils.isEmpty(errorResponse)) {
                        callback.onFail("GQ_API_PROFILE_STATUS", response.detail)
                    } else {
                        // Reached only when the code is not one of the above and errorResponse is
                        // null or empty; a fixed literal message is sent, unlike cancleGameQueue,
                        // which uses a string resource.
                        callback.onFail("GQ_API_PROFILE_STATUS", "获取数据失败")
                    }
                }

                override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String?) {
                    callback.onFail("GQ_API_PROFILE_STATUS", message)
                }
            })
    }

    fun cancleGameQueue(roomid: String, callback: GameQueueApiCallback) {
        // Sent as a JSON object with room_id and a fixed version of "2.0", the same value
        // checkGameQueueByGameV2 uses by default.
        val mMap = mapOf("room_id" to roomid, "version" to "2.0")
        val mRequestBodyByMap = RetrofitRequestByPostJson.getRequestByMap(mMap)
        getObservable(mGameQueueService.cancelQueue(mRequestBodyByMap))
            .subscribe(object : ComObserver<GameQueueResponse>() {
                override fun onRequestDataReady(
                    httpCode: Int,
                    errorResponse: String?,
                    response: GameQueueResponse
                ) {
                    // Only code 0 succeeds; for any other code a non-empty errorResponse still
                    // yields response.detail, otherwise the resource message is sent.
                    if (response.code == 0) {
                        callback.onSuccess("GQ_API_CANCLEQUEUE", response)
                    } else if (!TextUtils.isEmpty(errorResponse)) {
                        callback.onFail("GQ_API_CANCLEQUEUE", response.detail)
                    } else {
                        callback.onFail(
                            "GQ_API_CANCLEQUEUE",
                            ComBaseUtils.getString(R.string.gq_error_get_data_failed)
                        )
                    }
                }

                override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String?) {
                    callback.onFail("GQ_API_CANCLEQUEUE", message)
                }
            })
    }

    fun checkUserGameQueueV2(callback: GameQueueApiCallback) {
        getObservable(mGameQueueService.checkUserGamelineV2())
            .subscribe(object : ComObserver<GameQueueResponse>() {
                override fun onRequestDataReady(
                    httpCode: Int,
                    errorResponse: String?,
                    response: GameQueueResponse
                ) {
                    // Any non-zero code fails with the server's detail; errorResponse is not
                    // consulted.
                    if (response.code == 0) {
                        callback.onSuccess("GQ_API_CHECK_USER_SERVICE_QUEUE", response)
                    } else {
                        callback.onFail("GQ_API_CHECK_USER_SERVICE_QUEUE", response.detail)
                    }
                }

                override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String?) {
                    callback.onFail("GQ_API_CHECK_USER_SERVICE_QUEUE", message)
                }

            })
    }

    fun getGameDetails(gameid:Int, callback: GameQueueApiCallback) {
        getObservable(mGameQueueService.gameDetails(gameid))
            .subscribe(object : ComObserver<GameQueueGameDetailsResponse>() {
                override fun onRequestDataReady(
                    httpCode: Int,
                    errorResponse: String?,
                    response: GameQueueGameDetailsResponse
                ) {

                        // Success is reported whatever response.code holds, so the caller must
                        // check the code and data itself.
                        callback.onSuccess("GQ_API_GAMEDETAILS_SERVICE_QUEUE", response)

                }

                override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String?) {
                    callback.onFail("GQ_API_GAMEDETAILS_SERVICE_QUEUE", message)
                }

            })
    }

    fun actionRequestQueueConfig(gameid: String, callback: GameQueueApiCallback) {
        getObservable(mGameQueueService.requestQueueConfig(gameid))
            .subscribe(object : ComObserver<GameQueueQueueConfigResponse>() {
                override fun onRequestDataReady(
                    httpCode: Int,
                    errorResponse: String?,
                    response: GameQueueQueueConfigResponse
                ) {
                    if (response.code == 0) {
                        callback.onSuccess("GQ_API_REQUEST_SERVICE_QUEUE_CONFIG", response)
                    } else {
                        // Any non-zero code fails with a fixed message, and the server's detail is
                        // not passed on.
                        callback.onFail("GQ_API_REQUEST_SERVICE_QUEUE_CONFIG", "获取数据失败")
                    }
                }

                override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String?) {
                    callback.onFail("GQ_API_REQUEST_SERVICE_QUEUE_CONFIG", message)
                }
            })
    }

    fun actionRequestQueueV2(gameid: String, fast_type: Int, callback: GameQueueApiCallback) {
        // The later `!!` throws NullPointerException when no client app id is stored, before any
        // request is made.
        val clientAppId = ComSPHelper.getSpComClientAppId()
        val mEntry = GameQueueParams().apply {
            // toInt() throws NumberFormatException for a non-numeric gameid, so nothing is sent in
            // that case.
            game_id = gameid.toInt()
            // A negative fast_type leaves fast unset; for example, -1 adds no FastParams, while 0
            // or 2 adds FastParams carrying that value.
            if (fast_type >= 0) {
                this.fast = GameQueueParams.FastParams().apply {
                    this.fast_type = fast_type
                }
            }
        }
        val mRequestBodyByEntry = RetrofitRequestByPostJson.getRequestByEntry(mEntry)
        // "233" client builds use a separate queue endpoint
        (if (clientAppId!!.contains("233")) {
            getObservable(mGameQueueService.requestQueue233(mRequestBodyByEntry))
        } else {
            getObservable(mGameQueueService.requestQueueV2(mRequestBodyByEntry))
        }).subscribe(object : ComObserver<GameQueueResponse>() {
            override fun onRequestDataReady(
                httpCode: Int,
                errorResponse: String?,
                response: GameQueueResponse
            ) {
                // Code 0 with null data does not count as success and falls through to the later
                // branches, which end in the fixed fallback message when errorResponse is empty.
                if (response.code == 0 && response.data != null) {
                    callback.onSuccess("GQ_API_REQUEST_SERVICE_QUEUE_V2", response)
                } else if (response.code == 601014) {
                    callback.onFail("GQ_API_REQUEST_SERVICE_QUEUE_V2", response.detail)
                } else if (!TextUtils.isEmpty(errorResponse)) {
                    // Here the message is taken from errorResponse parsed as JSON into
                    // GameQueueErrorModel, not from response.detail.
                    val fromJson = ComGsonUtils.GsonToBean(
                        errorResponse,
                        GameQueueErrorModel::class.java
                    )
                    callback.onFail("GQ_API_REQUEST_SERVICE_QUEUE_V2", fromJson.detail)
                } else {
                    callback.onFail("GQ_API_REQUEST_SERVICE_QUEUE_V2", "获取数据失败")
                }
            }

            override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String?) {
                callback.onFail("GQ_API_REQUEST_SERVICE_QUEUE_V2", message)
            }
        })
    }

    /**
     * version is declared before callback, so a caller relying on its "2.0" default must pass
     * callback as a named argument.
     */
    fun checkGameQueueByGameV2(
        gameid: String,
        roomid: String,
        version: String = "2.0",
        callback: GameQueueApiCallback
    ) {
        // As in actionRequestQueueV2, a missing client app id makes `!!` throw before the request
        // is built.
        val clientAppId = ComSPHelper.getSpComClientAppId()
        (if (clientAppId!!.contains("233")) {
            getObservable(mGameQueueService.checkQueueByGame233(gameid, roomid, version))
        } else {
            getObservable(mGameQueueService.checkQueueByGameV2(gameid, roomid, version))
        }).subscribe(object : ComObserver<GameQueueResponse>() {
            override fun onRequestDataReady(
                httpCode: Int,
                errorResponse: String?,
                response: GameQueueResponse
            ) {
                // Every parsed response is passed to onSuccess, whatever its code, so the caller
                // must judge queue state from the response itself.
                callback.onSuccess("GQ_API_CHECK_SERVICE_QUEUE_BY_GAME", response)
            }

            override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String?) {
                callback.onFail("GQ_API_CHECK_SERVICE_QUEUE_BY_GAME", message)
            }
        })
    }

    fun checkGQUserGameTime(game_id: String, callback:GameQueueApiCallback){
        getObservable(mGameQueueService.userTime(game_id))
            .subscribe(object : ComObserver<GameQueueGameTimeResponse>(){
                override fun onRequestDataReady(
                    httpCode: Int,
                    errorResponse: String?,
                    response: GameQueueGameTimeResponse
                ) {
                    // Same success rule as the queue request: code 0 alone is not enough, and data
                    // must also be present.
                    if (response.code == 0 && response.data != null) {
                        callback.onSuccess("GQ_API_REQUEST_USER_GAME_TIME", response)
                    } else {
                        // errorResponse may be null or empty here, and then the server's detail
                        // is sent instead.
                        callback.onFail(
                            "GQ_API_REQUEST_USER_GAME_TIME",
                            if (TextUtils.isEmpty(errorResponse)) response.detail else errorResponse
                        )
                    }                }

                // Transport or HTTP errors pass only the message on, so errorCode and serverCode
                // are dropped here as in every other method.
                override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String?) {
                    callback.onFail("GQ_API_REQUEST_USER_GAME_TIME", message)
                }

            })
    }



    /**
     * Each call returns an Observable of a Retrofit Response wrapper, which keeps the HTTP code
     * and error body available to ComObserver; paths are absolute and resolve against the base URL
     * RetrofitServiceManager was built with.
     */
    interface GameQueueService {
        @GET("/api/v1/client/profiles/{gameid}/status")
        fun requestGameStatus(@Path("gameid") gameid: String): Observable<Response<GameQueueGameStatusResponse>>

        @POST("/api/v1/client/server/cancelqueue")
        fun cancelQueue(@Body body: RequestBody): Observable<Response<GameQueueResponse>>

        /**
         * The same GET path serves checkQueueByGame233 with three query parameters and
         * checkUserGamelineV2 with none; the "233" POST also targets this path.
         */
        @GET("/api/v1/client/server/queue")
        fun checkQueueByGame233(
            @Query("game_id") gameid: String,
            @Query("room_id") roomid: String,
            @Query("version") version: String
        ): Observable<Response<GameQueueResponse>>

        @GET("/api/v1/client/server/queue")
        fun checkUserGamelineV2(): Observable<Response<GameQueueResponse>>

        @GET("/api/v1/client/games/{id}")
        fun gameDetails(@Path("id") id: Int): Observable<Response<GameQueueGameDetailsResponse>>

        @POST("/api/v1/client/server/queue")
        fun requestQueue233(@Body body: RequestBody): Observable<Response<GameQueueResponse>>

        /**
         * The V2 check and request share the /queue/v2 path, split by HTTP method: GET to check,
         * POST to request.
         */
        @GET("/api/v1/client/server/queue/v2")
        fun checkQueueByGameV2(
            @Query("game_id") gameid: String,
            @Query("room_id") roomid: String,
            @Query("version") version: String
        ): Observable<Response<GameQueueResponse>>

        @GET("/api/v1/client/server/queue/config")
        fun requestQueueConfig(@Query("game_id") gameid: String): Observable<Response<GameQueueQueueConfigResponse>>

        @POST("/api/v1/client/server/queue/v2")
        fun requestQueueV2(@Body body: RequestBody): Observable<Response<GameQueueResponse>>

        /**
         * The "0" default applies only to callers that omit the argument; checkGQUserGameTime
         * always passes its own game_id.
         */
        @GET("/api/v1/client/user/time")
        fun userTime(@Query("game_id") game_id: String="0"): Observable<Response<GameQueueGameTimeResponse>>
    }
}
