/*
 * Wraps the cloud game client's HTTP API behind a set of callback methods. Each public method
 * builds query values or a request body, passes the service call through the inherited
 * getObservable and subscribes a ComObserver. That observer turns the reply into an onSuccess or
 * onFail call on the caller's GameApiCallback, tagged with a fixed string that names the request
 * so one callback can serve several requests. For most requests, success means a non-null response
 * whose code is 0. The three gamepad fetches also write their result, or an empty string on
 * failure, into GameNativeParamsUtils, so later readers of those stored layouts see the latest
 * outcome.
 */
package com.lorranex.cloudgame.game.net

import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.common.network.ObjectLoader
import com.lorranex.cloudgame.common.network.RetrofitServiceManager
import com.lorranex.cloudgame.common.network.Utils.RetrofitRequestByPostJson
import com.lorranex.cloudgame.common.network.observer.ComObserver
import com.lorranex.cloudgame.common.network.response.ComBaseResponse
import com.jz.common.utils.ComBaseUtils
import com.jz.common.utils.ComDeviceUtils
import com.jz.common.utils.ComGsonUtils
import com.lorranex.cloudgame.common.utils.ComLoggerUtils
import com.lorranex.cloudgame.game.core.GameController
import com.lorranex.cloudgame.game.model.GameBasicHandlerPadListModel
import com.lorranex.cloudgame.game.model.GameCustomHandlerPadListModel
import com.lorranex.cloudgame.game.model.GameFeedbackLabelResponse
import com.lorranex.cloudgame.game.net.model.GameApiSringResponse
import com.lorranex.cloudgame.game.net.model.GameLoadADModel
import com.lorranex.cloudgame.game.net.model.GameSaveHandlerParams
import com.lorranex.cloudgame.game.net.model.GameSaveNewHandlerParams
import com.lorranex.cloudgame.game.net.model.game.GameBalanceModel
import com.lorranex.cloudgame.game.net.model.game.GameDetailsModel
import com.lorranex.cloudgame.game.net.model.game.GameOrderModel
import com.lorranex.cloudgame.game.net.model.game.GameProductsModel
import com.lorranex.cloudgame.game.report.model.GameReportResponse
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils
import com.lorranex.cloudgame.game.jni.JNIGlobalInfo
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * A singleton whose only state is the shared service instance. No setup call is needed, except
 * that addGameFeedback relies on game info already being stored in GameNativeParamsUtils.
 */
object GameApikeyLoader : ObjectLoader() {

    /**
     * RetrofitServiceManager builds this on first access and it is reused afterwards. Kotlin's
     * default lazy mode is synchronized, so concurrent first calls still create a single instance.
     */
    private val mClientService: (DateKeyMap) by lazy {
        RetrofitServiceManager.getInstance().createService(DateKeyMap::class.java)
    }

    /**
     * Fetches the user's custom gamepad layout for gameId and padType. Code 0 hands the whole
     * model to onSuccess without storing it. Code 201026 clears the stored custom layout and calls
     * neither callback. Any other code, a null response or the error path clears the stored layout
     * and reports the localized key-data error.
     */
    fun getGamePadInfoByCustom(gameId: String, padType: String, callback: GameApiCallback) {
        val observable =
            getObservable(mClientService.custom(gameId, padType))
        observable.subscribe(object : ComObserver<GameCustomHandlerPadListModel>() {
            override fun onRequestDataReady(
                httpCode: Int,
                errorResponse: String?,
                response: GameCustomHandlerPadListModel?
            ) {
                // The reply is logged as JSON before any branch, so even null or failed bodies
                // show up under this tag.
                ComLoggerUtils.getInstance()
                    .EShort("tag_gamepad_custom", ComGsonUtils.GsonString(response))
                if (response != null && response.code == 0) {
                    callback.onSuccess(
                        "GAME_PAD_CLIENT_CUSTOM",
                        response
                    )
                } else if (response != null && response.code == 201026) {
                    GameNativeParamsUtils.putCustomGamaPad("")
                } else {
                    GameNativeParamsUtils.putCustomGamaPad("")
                    callback.onFail(
                        "GAME_PAD_CLIENT_CUSTOM",
                        ComBaseUtils.getString(R.string.api_error_get_key_data)
                    )
                }
            }

            override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String) {
                GameNativeParamsUtils.putCustomGamaPad("")
                callback.onFail(
                    "GAME_PAD_CLIENT_CUSTOM",
                    ComBaseUtils.getString(R.string.api_error_get_key_data)
                )
            }
        })


    }

    /**
     * Saves a gamepad layout, choosing the body shape by params.id. Only code 0 counts as success.
     * Any other code, a null response or the error path reports the localized update-config error,
     * and none of them touches stored layouts.
     */
    fun actSaveGamePadInfo(
        params: GameSaveHandlerParams,
        callback: GameApiCallback
    ) {
        // For id 0, params is serialized with Gson and read back as GameSaveNewHandlerParams. Only
        // fields whose JSON names that class declares reach the body, because Gson skips unknown
        // keys when parsing. Any other id sends params exactly as given.
        var requestBodyByPostJson: RequestBody = if (params.id == 0) {
            RetrofitRequestByPostJson.getRequestByEntry(
                ComGsonUtils.GsonToBean(
                    ComGsonUtils.GsonString(params),
                    GameSaveNewHandlerParams::class.java
                )
            )
        } else {
            RetrofitRequestByPostJson.getRequestByEntry(params)
        }

        // The versionCode argument is omitted, so the header takes
        // GameNativeParamsUtils.getVersionCode() as read at this call.
        val observable =
            getObservable(mClientService.gamepad(params = requestBodyByPostJson))
        observable.subscribe(object : ComObserver<ComBaseResponse>() {
            override fun onRequestDataReady(
                httpCode: Int,
                errorResponse: String?,
                response: ComBaseResponse?
            ) {
                if (response != null && response.code == 0) {
                    callback.onSuccess(
                        "GAME_PAD_CLIENT_SAVE",
                        response
                    )
                } else {
                    callback.onFail(
                        "GAME_PAD_CLIENT_SAVE",
                        ComBaseUtils.getString(R.string.api_error_update_key_config)
                    )
                }
            }

            override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String) {
                callback.onFail(
                    "GAME_PAD_CLIENT_SAVE",
                    ComBaseUtils.getString(R.string.api_error_update_key_config)
                )
            }
        })
    }

    /**
     * Fetches the default gamepad layouts for gameId and padType. The failure rules match the
     * custom fetch, but this path writes the stored default layout and uses the default-keys
     * message.
     */
    fun getGamePadInfoByDefault(gameId: String, padType: String, callback: GameApiCallback) {
        val observable =
            getObservable(mClientService.default(gameId, padType))
        observable.subscribe(object : ComObserver<GameCustomHandlerPadListModel>() {
            override fun onRequestDataReady(
                httpCode: Int,
                errorResponse: String?,
                response: GameCustomHandlerPadListModel?
            ) {
                ComLoggerUtils.getInstance()
                    .EShort("tag_gamepad_default", ComGsonUtils.GsonString(response))
                if (response != null && response.code == 0) {
                    // With code 0, storing and onSuccess both depend on the list being non-empty.
                    // An empty list calls no callback and leaves the stored default as it was.
                    if (response.data.size > 0) {
                        // Only the last entry is stored, while onSuccess still receives the full
                        // model. For example, a data list of three layouts stores the third one as
                        // JSON.
                        GameNativeParamsUtils.putDefaultGamePad(
                            ComGsonUtils.GsonString(
                                response.data.last()
                            )
                        )
                        callback.onSuccess(
                            "GAME_PAD_CLIENT_DEFAULT",
                            response
                        )
                    }
                } else if (response != null && response.code == 201026) {
                    // Code 201026 clears the stored default but calls neither callback, so a
                    // caller waiting on this request gets no reply in this case.
                    GameNativeParamsUtils.putDefaultGamePad("")
                } else {
                    // Clearing happens before onFail, so code run inside the failure callback
                    // already sees the empty stored value.
                    GameNativeParamsUtils.putDefaultGamePad("")
                    callback.onFail(
                        "GAME_PAD_CLIENT_DEFAULT",
                        ComBaseUtils.getString(R.string.api_error_get_default_keys)
                    )
                }
            }

            override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String) {
                GameNativeParamsUtils.putDefaultGamePad("")
                callback.onFail(
                    "GAME_PAD_CLIENT_DEFAULT",
                    ComBaseUtils.getString(R.string.api_error_get_default_keys)
                )
            }
        })
    }

    /**
     * Follows the same flow as the default fetch with two differences. The whole data list is
     * stored as one JSON array instead of its last element, and errors use the basic-keys message.
     */
    fun getGamePadInfoByBasic(gameId: String, padType: String, callback: GameApiCallback) {
        val observable =
            getObservable(mClientService.basic(gameId, padType))
        observable.subscribe(object : ComObserver<GameBasicHandlerPadListModel>() {
            override fun onRequestDataReady(
                httpCode: Int,
                errorResponse: String?,
                response: GameBasicHandlerPadListModel?
            ) {
                // This logs under the same tag as the default fetch, so both replies appear
                // together when filtering the log.
                ComLoggerUtils.getInstance()
                    .EShort("tag_gamepad_default", ComGsonUtils.GsonString(response))
                if (response != null && response.code == 0) {
                    if (response.data.size > 0) {
                        GameNativeParamsUtils.putBasicGamePad(ComGsonUtils.GsonString(response.data))
                        callback.onSuccess(
                            "GAME_PAD_CLIENT_BASIC",
                            response
                        )
                    }
                } else if (response != null && response.code == 201026) {
                    GameNativeParamsUtils.putBasicGamePad("")
                } else {
                    GameNativeParamsUtils.putBasicGamePad("")
                    callback.onFail(
                        "GAME_PAD_CLIENT_BASIC",
                        ComBaseUtils.getString(R.string.api_error_get_basic_keys)
                    )
                }
            }

            override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String) {
                GameNativeParamsUtils.putBasicGamePad("")
                callback.onFail(
                    "GAME_PAD_CLIENT_BASIC",
                    ComBaseUtils.getString(R.string.api_error_get_basic_keys)
                )
            }
        })
    }

    /**
     * Lists the products for a category. Unlike the other calls here, success depends on data
     * being non-null, not on response.code. A body with a non-zero code but present data still
     * reaches onSuccess.
     */
    fun products(category: String, callback: GameApiCallback) {
        val observable =
            getObservable(mClientService.products(category))
        observable.subscribe(object : ComObserver<GameProductsModel>() {
            override fun onRequestDataReady(
                httpCode: Int,
                errorResponse: String?,
                response: GameProductsModel?
            ) {
                // A null body reports the HTTP status code as text, such as "500", instead of a
                // localized message.
                if (response==null){
                    callback.onFail(
                        "products",httpCode.toString()
                    )
                    return
                }
                // 检查返回的数据
                if (response.data == null) {
                    callback.onFail(
                        "products", ComBaseUtils.getString(R.string.api_error_get_products)
                    )
                } else {
                    callback.onSuccess(
                        "products", response
                    )

                }
            }

            // The error path forwards the observer's raw message rather than a localized string.
            // The order, balance, report, advert, collect and feedback calls below do the same.
            override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String) {
                callback.onFail(
                    "products", message
                )

            }
        })

    }

    /**
     * Places an order. category goes into the query string, and productId and productNum go into
     * the body. For example, order(5, 2, "c", cb) sends category=c with a body map holding
     * product_id=5 and product_num=2. Because category follows the two defaulted ints, omitting
     * them requires named arguments.
     */
    fun order(
        productId: Int = 0,
        productNum: Int = 0,
        category: String,
        callback: GameApiCallback
    ) {
        val params: MutableMap<String, Any> = HashMap()
        params["product_id"] = productId
        params["product_num"] = productNum
        val requestBodyByPostJson: RequestBody =
            RetrofitRequestByPostJson.getRequestByEntry(params)

        val observable =
            getObservable(mClientService.order(category, requestBodyByPostJson))
        observable.subscribe(object : ComObserver<GameOrderModel>() {
            override fun onRequestDataReady(
                httpCode: Int,
                errorResponse: String?,
                response: GameOrderModel?
            ) {
                // 检查返回的数据
                if (response != null && response.code == 0) {
                    callback.onSuccess(
                        "order", response
                    )
                } else {
                    callback.onFail(
                        "order", ComBaseUtils.getString(R.string.api_error_order_failed)
                    )
                }
            }

            override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String) {
                callback.onFail(
                    "order", message
                )
            }
        })

    }

    /**
     * Reads the account balance. account_type is not passed here, so it takes the interface
     * default "1".
     */
    fun balance(callback: GameApiCallback) {
        val observable = getObservable(mClientService.balance())
        observable.subscribe(object : ComObserver<GameBalanceModel>() {
            override fun onRequestDataReady(
                httpCode: Int,
                errorResponse: String?,
                response: GameBalanceModel?
            ) {
                if (response != null && response.code == 0) {
                    callback.onSuccess(
                        "balance", response
                    )
                } else {
                    callback.onFail(
                        "balance", ComBaseUtils.getString(R.string.api_error_get_balance)
                    )
                }
            }

            override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String) {
                callback.onFail(
                    "balance", message
                )
            }
        })
    }

    fun time() {
        val observable = getObservable(mClientService.time())
        observable.subscribe(object : ComObserver<ComBaseResponse>() {
            override fun onRequestDataReady(
                httpCode: Int,
                errorResponse: String?,
                response: ComBaseResponse?
            ) {
            }

            override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String) {
            }
        })
    }

    /**
     * Reports play time for a session. gameId must be a decimal integer string, so "42" is sent as
     * the number 42. A non-numeric value makes Integer.parseInt throw NumberFormatException before
     * any request is built, and neither callback runs.
     */
    fun userTimeReport(sid: String = "", gameId: String, callback: GameApiCallback) {
        val params: MutableMap<String, Any> = HashMap()
        params["sid"] = sid
        params["game_id"] = Integer.parseInt(gameId)
        val requestBodyByPostJson: RequestBody =
            RetrofitRequestByPostJson.getRequestByEntry(params)
        val observable =
            getObservable(
                mClientService.report(requestBodyByPostJson)
            )
        observable.subscribe(object : ComObserver<GameReportResponse>() {
            override fun onRequestDataReady(
                httpCode: Int,
                errorResponse: String?,
                response: GameReportResponse?
            ) {
                // Only code 0 succeeds. A null body or any other code reports the localized report
                // error.
                if (response != null && response.code == 0) {
                    callback.onSuccess(
                        "report", response
                    )
                } else {
                    callback.onFail(
                        "report", ComBaseUtils.getString(R.string.api_error_report)
                    )
                }
            }

            override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String) {
                callback.onFail(
                    "report", message
                )
            }
        })
    }

    /**
     * Fetches the loading-screen advert for gameId, passed as a query string without parsing. Only
     * code 0 reaches onSuccess.
     */
    fun loadingAD(gameId: String, callback: GameApiCallback) {
        val observable =
            getObservable(mClientService.loadingAD(gameId))
        observable.subscribe(object : ComObserver<GameLoadADModel>() {
            override fun onRequestDataReady(
                httpCode: Int,
                errorResponse: String?,
                response: GameLoadADModel?
            ) {
                if (response != null && response.code == 0) {
                    callback.onSuccess(
                        "loadingAD", response
                    )
                } else {
                    callback.onFail(
                        "loadingAD", ComBaseUtils.getString(R.string.api_error_get_ad)
                    )
                }
            }

            override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String) {
                callback.onFail(
                    "loadingAD", message
                )
            }
        })
    }

    /**
     * Marks a game as collected. The empty check runs first because Integer.parseInt("") would
     * throw. It also reports the invalid-id message without any network call. A non-empty,
     * non-numeric id still throws NumberFormatException.
     */
    fun postCollectApi(gameId: String, callback: GameApiCallback) {
        if (gameId.length == 0) {
            callback.onFail(
                "CLIENT_GAME_COLLECT",
                ComBaseUtils.getString(R.string.game_error_invalid_game_id)
            )
            return
        }
        val params: MutableMap<String, Any> = HashMap()
        params["game_id"] = Integer.parseInt(gameId)
        val requestBodyByPostJson: RequestBody =
            RetrofitRequestByPostJson.getRequestByEntry(params)
        val observable =
            getObservable(mClientService.postGameCollect(requestBodyByPostJson))
        // The reply is read as GameLoadADModel, the same model the advert call uses, and only its
        // code is checked.
        observable.subscribe(object : ComObserver<GameLoadADModel>() {
            override fun onRequestDataReady(
                httpCode: Int,
                errorResponse: String?,
                response: GameLoadADModel?
            ) {
                if (response != null && response.code == 0) {
                    callback.onSuccess(
                        "CLIENT_GAME_COLLECT", response
                    )
                } else {
                    callback.onFail(
                        "CLIENT_GAME_COLLECT",
                        ComBaseUtils.getString(R.string.api_error_collect)
                    )
                }
            }

            override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String) {
                callback.onFail(
                    "CLIENT_GAME_COLLECT", message
                )
            }
        })
    }


    /**
     * Fetches the feedback labels. Code 0 succeeds, while a null body or any other code reports
     * the localized label error.
     */
    fun getFeedbackLabel(callback: GameApiCallback) {
        val observable = getObservable(mClientService.getFeedbackLabel())
        observable.subscribe(object : ComObserver<GameFeedbackLabelResponse>() {
            override fun onRequestDataReady(
                httpCode: Int,
                errorResponse: String?,
                response: GameFeedbackLabelResponse?
            ) {
                if (response != null && response.code == 0) {
                    callback.onSuccess(
                        "feedback_label", response
                    )
                } else {
                    callback.onFail(
                        "feedback_label", ComBaseUtils.getString(R.string.api_error_get_feedback_label)
                    )
                }
            }

            override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String) {
                callback.onFail(
                    "feedback_label", message
                )
            }
        })
    }

    /**
     * Submits user feedback together with the current game id and the game-server address. The id
     * comes from the game info JSON stored in GameNativeParamsUtils, so that info must already be
     * stored with an id. If it is not, game_id is null and the !! below throws
     * NullPointerException before any request is made.
     */
    fun addGameFeedback(feedbackType: String,feedback:String,contact:String,callback: GameApiCallback) {
        val info: GameDetailsModel? = ComGsonUtils.GsonToBean(
            GameNativeParamsUtils.getGamaInfo(),
            GameDetailsModel::class.java
        );
        // The stored id is a string parsed to Int, so a non-numeric id throws
        // NumberFormatException here.
        var game_id = info?.id?.let { Integer.parseInt(it) }
        // If GameController has no jniGlobalInfo, the address fields are sent as "" and 0.
        var server_ip = ""
        var server_port = 0
        val jniGlobalInfo: JNIGlobalInfo? = GameController.getInstance().jniGlobalInfo
        if (jniGlobalInfo != null) {
            // A null gs_ip keeps the empty-string default, so the body never carries a null
            // server_ip.
            if (jniGlobalInfo.gs_ip != null) {
                server_ip = jniGlobalInfo.gs_ip
            }
            server_port = jniGlobalInfo.gsm_port
            server_port = jniGlobalInfo.gs_tcp_port
        }
        val params: MutableMap<String, Any> = HashMap()
        params["game_id"] = game_id!!
        params["server_ip"] = server_ip
        params["server_port"] = server_port
        params["feedback_type"] = feedbackType
        params["feedback"] = feedback
        params["contact"] = contact
        val requestBodyByPostJson: RequestBody =
            RetrofitRequestByPostJson.getRequestByEntry(params)
        val observable =
            getObservable(mClientService.addGameFeedback(requestBodyByPostJson))
        observable.subscribe(object : ComObserver<GameApiSringResponse>() {
            override fun onRequestDataReady(
                httpCode: Int,
                errorResponse: String?,
                response: GameApiSringResponse?
            ) {
                // Only code 0 succeeds. A null body or any other code reports the localized
                // feedback error.
                if (response != null && response.code == 0) {
                    callback.onSuccess(
                        "feedback", response
                    )
                } else {
                    callback.onFail(
                        "feedback", ComBaseUtils.getString(R.string.api_error_feedback)
                    )
                }
            }

            override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String) {
                callback.onFail(
                    "feedback", message
                )
            }
        })
    }



    /**
     * Defines the Retrofit service. Every method returns Observable<Response<T>>, so both the HTTP
     * status and the parsed body reach getObservable. All paths begin with a slash, so Retrofit
     * resolves them against the base URL's host and drops any path segment the base URL has.
     */
    interface DateKeyMap {
        @GET("/api/v1/client/gamepad/basic")
        fun basic(
            @Query("game_id") gameId: String,
            @Query("pad_type") padType: String
        ): Observable<Response<GameBasicHandlerPadListModel>>

        @GET("/api/v1/client/gamepad/custom")
        fun custom(
            @Query("game_id") gameId: String,
            @Query("pad_type") padType: String
        ): Observable<Response<GameCustomHandlerPadListModel>>

        @GET("/api/v1/client/gamepad/default")
        fun default(
            @Query("game_id") gameId: String,
            @Query("pad_type") padType: String
        ): Observable<Response<GameCustomHandlerPadListModel>>

        /**
         * The versionCode default is evaluated each time a caller omits it, so the header follows
         * the stored version code at call time.
         */
        @POST("/api/v1/client/gamepad")
        fun gamepad(
            @Header("version-code") versionCode: String = GameNativeParamsUtils.getVersionCode(),
            @Body params: RequestBody
        ): Observable<Response<ComBaseResponse>>

        @GET("/api/v1/client/products")
        fun products(
            @Query("category") category: String
        ): Observable<Response<GameProductsModel>>

        @POST("/api/v1/client/order")
        fun order(
            @Query("category") category: String,
            @Body params: RequestBody
        ): Observable<Response<GameOrderModel>>

        /**
         * accountType defaults to "1", and balance() above relies on that default.
         */
        @GET("/api/v1/client/user/account/balance")
        fun balance(
            @Query("account_type") accountType: String = "1"
        ): Observable<Response<GameBalanceModel>>

        /**
         * Takes no parameters, and the reply is typed only as ComBaseResponse.
         */
        @GET("/api/v1/client/user/time")
        fun time(
        ): Observable<Response<ComBaseResponse>>

        @POST("/api/v1/client/user/time/report")
        fun report(@Body params: RequestBody): Observable<Response<GameReportResponse>>

        @GET("/api/v1/client/advert/gameloading")
        fun loadingAD(
            @Query("game_id") gameId: String
        ): Observable<Response<GameLoadADModel>>

        @POST("/api/v1/client/user/collect")
        fun postGameCollect(@Body params: RequestBody): Observable<Response<GameLoadADModel>>

        /**
         * Builds a multipart error report. The platform part is fixed to "android". Brand, model,
         * OS level and CPU parts default to ComDeviceUtils values read at each call, with the
         * numbers sent as text. image, gameDecode, gameId and err_msg have no defaults, so the
         * caller must build them as MultipartBody.Part values.
         */
        @Multipart
        @POST("/api/v1/client/event_tracking/error")
        fun eventTrackingError(
            @Part image: MultipartBody.Part,
            @Part platform: MultipartBody.Part = MultipartBody.Part.createFormData("platform", "android"),
            @Part deviceBrand: MultipartBody.Part = MultipartBody.Part.createFormData("device_brand",
                ComDeviceUtils.getDeviceManufacturer()),
            @Part deviceModel: MultipartBody.Part = MultipartBody.Part.createFormData("device_model",
                ComDeviceUtils.getDeviceModel()),
            @Part osVersion: MultipartBody.Part = MultipartBody.Part.createFormData("os_version",
                ComDeviceUtils.getApiLevel().toString()),
            @Part cpuType: MultipartBody.Part = MultipartBody.Part.createFormData("cpu_type",
                ComDeviceUtils.getCPUCores().toString()),
            @Part gameDecode: MultipartBody.Part,
            @Part gameId: MultipartBody.Part,
            @Part err_msg: MultipartBody.Part
        ): Observable<Response<ComBaseResponse>>

        @GET("/api/v1/client/feedback")
        fun getFeedbackLabel(
        ): Observable<Response<GameFeedbackLabelResponse>>

        /**
         * The body is the JSON-like request built by addGameFeedback, and the reply is read as
         * GameApiSringResponse.
         */
        @POST("/api/v1/client/feedback/add")
        fun addGameFeedback(
            @Body params: RequestBody
        ): Observable<Response<GameApiSringResponse>>
    }
}
