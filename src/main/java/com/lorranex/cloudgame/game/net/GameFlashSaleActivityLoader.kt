/*
 * Loads the home-screen advert popup and reports what the user did with it. Both methods call the
 * lazily created Retrofit service and wrap the call with the inherited getObservable. Each hands
 * the result to its own observer, which reports to the caller's GameApiCallback. The two requests
 * are started independently, and neither method keeps state between calls.
 */
package com.lorranex.cloudgame.game.net

import com.lorranex.cloudgame.common.network.ObjectLoader
import com.lorranex.cloudgame.common.network.RetrofitServiceManager
import com.lorranex.cloudgame.common.network.Utils.RetrofitRequestByPostJson
import com.lorranex.cloudgame.game.net.model.FlashSaleActivityResponse
import com.lorranex.cloudgame.game.net.model.GameApiSringResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

object GameFlashSaleActivityLoader : ObjectLoader() {

    /**
     * Created on first use and then reused by both requests, with synchronized initialization from
     * Kotlin's default lazy.
     */
    private val mClientService: DateService by lazy {
        RetrofitServiceManager.getInstance().createService(DateService::class.java)
    }

    fun getFlashSaleActivity(callback: GameApiCallback) {
        getObservable(mClientService.flashSaleActivity())
            .subscribe(GetFlashSaleActivityObserver(callback))
    }

    /**
     * popupId and operate go into a map under the keys popup_id and operate, and that map becomes
     * the body of the POST. The server's reply is handled by FlashSaleActivityOperateObserver.
     */
    fun flashSaleActivityOperate(popupId: Int, operate: Int, callback: GameApiCallback) {
        getObservable(
            mClientService.flashSaleActivityOperate(
                RetrofitRequestByPostJson.getRequestByMap(
                    mapOf(
                        "popup_id" to popupId, // 广告弹窗的id
                        "operate" to operate
                    )
                )
            )
        )
            .subscribe(FlashSaleActivityOperateObserver(callback))
    }

    interface DateService {
        /**
         *  闪购促销活动
         * @return Observable<Response<FlashSaleActivityResponse>>
         */
        @GET("/api/v1/client/home/popup/advert")
        fun flashSaleActivity(): Observable<Response<FlashSaleActivityResponse>>

        /**
         *  活动弹窗用户操作
         * @return Observable<Response<GameApiSringResponse>>
         */
        @POST("/api/v1/client/home/popup/advert/operate")
        fun flashSaleActivityOperate(@Body params: RequestBody): Observable<Response<GameApiSringResponse>>
    }
}
