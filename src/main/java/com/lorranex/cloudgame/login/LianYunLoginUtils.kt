/*
 * Adapts LianYunLoginLoader's generic callback to LianYunLoginThird. A successful thirdLogin
 * result is cast to LianYunUserLoginModel and passed on. Any failure is reported with LOGIN_FAILED
 * and the loader's error text. The one shared instance keeps no state between calls.
 */
package com.lorranex.cloudgame.login

import com.lorranex.cloudgame.lianyun.net.LianYunApiCallback
import com.lorranex.cloudgame.login.model.LianYunUserLoginModel
import com.lorranex.cloudgame.login.net.LianYunLoginLoader

/**
 * Logs a user in through a third party's account (login/thirdparty).
 */
class LianYunLoginUtils private constructor() {

    companion object {
        /** The loginResult of a failed login. */
        const val LOGIN_FAILED = -1

        private val instance = LianYunLoginUtils()

        @JvmStatic
        fun getInstance(): LianYunLoginUtils = instance
    }

    fun actLianYunLoginByThird(
        channelCode: String?, appId: String?, openId: String?, accessToken: String?, d3Type: String?,
        loginThird: LianYunLoginThird
    ) {
        LianYunLoginLoader.thirdLogin(channelCode, appId, openId, accessToken, d3Type, object : LianYunApiCallback {
            override fun onSuccess(requestType: String, result: Any) {
                // The cast only works if the loader answers with a LianYunUserLoginModel. Any
                // other result type throws ClassCastException inside the callback.
                loginThird.lianYunLoginResultThird(result as LianYunUserLoginModel)
            }

            override fun onFail(requestType: String, err: String?) {
                // err may be null, and it is passed on as it is.
                loginThird.lianYunLoginFail(LOGIN_FAILED, err)
            }
        })
    }
}
