package com.lorranex.cloudgame.login

import com.lorranex.cloudgame.login.model.LianYunUserLoginModel

/**
 * The outcome of a third-party login.
 */
interface LianYunLoginThird {
    fun lianYunLoginResultThird(lianYunUserLoginModel: LianYunUserLoginModel)

    fun lianYunLoginFail(loginResult: Int, strLianYunErrMsg: String?)
}
