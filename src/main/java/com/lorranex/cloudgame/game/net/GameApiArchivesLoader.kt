/*
 * Sends the game-session requests: it asks the server to allocate a host for a game, fetches the
 * one-hour play offer and fetches extra-time renewal info. Each public method builds a call on the
 * lazily created Retrofit service and passes it through the inherited getObservable. It then
 * subscribes an observer that reports back through the caller's GameApiCallback. Only allocgp
 * handles its response inline, and it tags success and failure alike with the key
 * client_allocgp_type. The calls share no state other than the single service instance.
 */
package com.lorranex.cloudgame.game.net

import android.text.TextUtils
import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.common.network.ObjectLoader
import com.lorranex.cloudgame.common.network.RetrofitServiceManager
import com.lorranex.cloudgame.common.network.Utils.RetrofitRequestByPostJson
import com.lorranex.cloudgame.common.network.observer.ComObserver
import com.jz.common.utils.ComBaseUtils
import com.jz.common.utils.ComGsonUtils
import com.lorranex.cloudgame.common.utils.ComLoggerUtils
import com.lorranex.cloudgame.game.net.error.GameErrorResponseEntry
import com.lorranex.cloudgame.game.net.model.game.GameExtraTimeResponse
import com.lorranex.cloudgame.game.net.model.game.GameOneHourResponse
import com.lorranex.cloudgame.game.net.model.gp.GameAllocgpParams
import com.lorranex.cloudgame.game.net.model.gp.GameAllocgpResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

object GameApiArchivesLoader : ObjectLoader() {

    /**
     * Built on first access and then reused for every request. Kotlin's default lazy is
     * synchronized, so concurrent first calls still create one service. The interface paths start
     * with a slash, so Retrofit resolves them against the host root of the configured base URL.
     */
    private val mClientService: DateService by lazy {
        RetrofitServiceManager.getInstance().createService(DateService::class.java)
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////游戏请求 开始  //////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     *创建新的主机
     * @param gameId String
     * @param gameMode String
     * @param callback GameApiCallback
     */
    fun allocgp(gameId: String, gameMode: String, callback: GameApiCallback) {
        val gameAllocgpParams = GameAllocgpParams()
        // Both ids arrive as strings but are sent as integers. toInt throws NumberFormatException
        // for non-numeric or out-of-range input such as "12a", and it does so before any request
        // is made.
        gameAllocgpParams.game_id = gameId.toInt()
        gameAllocgpParams.game_mode = gameMode.toInt()
        // The params object becomes the request body that allocgp posts.
        val body = RetrofitRequestByPostJson.getRequestByEntry(gameAllocgpParams)
        getObservable(mClientService.allocgp(body))
            .subscribe(object : ComObserver<GameAllocgpResponse>() {
                override fun onRequestDataReady(
                    httpCode: Int,
                    errorResponse: String?,
                    response: GameAllocgpResponse
                ) {
                    // Logs the whole decoded response as JSON under a fixed tag before any
                    // branching, so failed allocations are logged too.
                    ComLoggerUtils.getInstance().EShort(
                        "tag_mainjzapi_allocgp",
                        ComGsonUtils.GsonString(response)
                    )
                    // Only code 0 counts as success. Any other code, such as 1, falls through to
                    // the failure branches even though the call delivered a body.
                    if (response.code == 0) {
                        callback.onSuccess("client_allocgp_type", response)
                    } else {
                        // When the server sent an error body, its detail field is shown to the
                        // caller. For example, a body whose detail is "no host" yields "Request
                        // failed, no host".
                        if (!TextUtils.isEmpty(errorResponse)) {
                            val entry = ComGsonUtils.GsonToBean(
                                errorResponse,
                                GameErrorResponseEntry::class.java
                            ) as GameErrorResponseEntry
                            callback.onFail(
                                "client_allocgp_type",
                                "Request failed, ${entry.detail}"
                            )
                        } else {
                            // Without an error body, a generic localized message is reported
                            // instead.
                            callback.onFail(
                                "client_allocgp_type",
                                ComBaseUtils.getString(R.string.game_error_get_data_failed)
                            )
                        }
                    }
                }

                // Errors reported by the observer come here, and the observer's message is
                // forwarded unchanged, which may be null.
                override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String?) {
                    callback.onFail("client_allocgp_type", message)
                }
            })
    }

    /**
     * 查询一小时玩游时长
     * @param callback GameApiCallback
     */
    fun actionGameOneHuor(callback: GameApiCallback) {
        // This method only starts the GET request. ActionGameOneHuorObserver handles the response,
        // including how the callback is invoked.
        getObservable(mClientService.oneHour())
            .subscribe(ActionGameOneHuorObserver(callback))
    }

    /**
     *  获取续费信息
     * @param type Int
     * @param callback GameApiCallback
     */
    fun actionGameExtraTime(type: Int, callback: GameApiCallback) {
        // type is sent as the query parameter type, so type 2 requests
        // /api/v1/client/products/extratime?type=2. ActionGameExtraTimeObserver handles the
        // result.
        getObservable(mClientService.extraTime(type))
            .subscribe(ActionGameExtraTimeObserver(callback))
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////游戏相关请求  结束  ///////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    interface DateService {
        /**
         *  创建新的主机
         * @param params RequestBody
         * @return Observable<Response<GameAllocgpResponse>>
         */
        @POST("/api/v1/client/server/allocgp")
        fun allocgp(@Body params: RequestBody): Observable<Response<GameAllocgpResponse>>

        /**
         * 一小时免费玩游
         * @return Observable<Response<GameOneHourResponse>>
         */
        @GET("/api/v1/client/products/onehour")
        fun oneHour(): Observable<Response<GameOneHourResponse>>

        /**
         *  游戏中续费
         * @param type Int
         * @return Observable<Response<GameExtraTimeResponse>>
         */
        @GET("/api/v1/client/products/extratime")
        fun extraTime(@Query("type") type: Int): Observable<Response<GameExtraTimeResponse>>

    }
}
