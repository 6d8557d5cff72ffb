/*
 * Sends a third-party login request and reports the outcome through a callback. thirdLogin checks
 * its required arguments, builds a JSON body that includes the stored device id, and posts it
 * through a lazily created Retrofit service. The reply goes through getObservable to an observer.
 * That observer calls onSuccess only when code is 0 and data is present, and calls onFail
 * otherwise or on a request error. Every callback uses the same type tag.
 */
package com.lorranex.cloudgame.login.net

import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.common.network.ObjectLoader
import com.lorranex.cloudgame.common.network.RetrofitServiceManager
import com.lorranex.cloudgame.common.network.Utils.RetrofitRequestByPostJson
import com.lorranex.cloudgame.common.network.observer.ComObserver
import com.lorranex.cloudgame.common.sp.ComSPHelper
import com.jz.common.utils.ComBaseUtils
import com.lorranex.cloudgame.lianyun.login.net.LianYunLoginResponse
import com.lorranex.cloudgame.lianyun.net.LianYunApiCallback

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

object LianYunLoginLoader : ObjectLoader() {
    /**
     * Created on first use, so the Retrofit manager is touched only once a login actually runs.
     */
    private val mLianYunService: LianYunService by lazy {
        RetrofitServiceManager.getInstance().createService(LianYunService::class.java)
    }

    fun thirdLogin(channel_code: String?, app_id: String?, openid: String?, access_token: String?,
                   d3_type: String?, callback: LianYunApiCallback) {

        // Only access_token may be null or empty; any other missing value fails at once without a
        // network call.
        if (channel_code.isNullOrEmpty() || app_id.isNullOrEmpty() || openid.isNullOrEmpty() || d3_type.isNullOrEmpty()) {
            callback.onFail("LY_CLIENT_USER_THIRDLOGIN_TYPE", ComBaseUtils.getString(R.string.aar_error_third_party_login))
            return
        }
        val params = mutableMapOf<String, Any?>(
            "device_id" to ComSPHelper.getComDeviceId()
        ).apply {
            put("channel_code", channel_code)
            put("app_id", app_id)
            put("openid", openid)
            put("access_token", access_token)
            put("d3_type", d3_type)
        }

        // toMap hands the request builder a read-only copy of the parameters.
        getObservable(mLianYunService.thirdLogin(RetrofitRequestByPostJson.getRequestByEntry(params.toMap())))
            .subscribe(object : ComObserver<LianYunLoginResponse>() {
                override fun onRequestDataReady(serverCode: Int, errorResponse: String?, response: LianYunLoginResponse) {

                    // A reply with code 0 but no data still counts as a failure.
                    if (response.code == 0 && response.data != null) {
                        callback.onSuccess("LY_CLIENT_USER_THIRDLOGIN_TYPE", response.data!!)
                    } else {
                        callback.onFail("LY_CLIENT_USER_THIRDLOGIN_TYPE", ComBaseUtils.getString(R.string.aar_error_get_data_failed))
                    }
                }

                override fun onRequestDataError(errorCode: Int, serverCode: Int, message: String?) {
                    // The error message is passed through unchanged and may be null.
                    callback.onFail("LY_CLIENT_USER_THIRDLOGIN_TYPE", message)
                }
            })
    }

    interface LianYunService {
        @POST("/api/v1/client/login/thirdparty")
        fun thirdLogin(@Body params: RequestBody): Observable<Response<LianYunLoginResponse>>
    }
}
