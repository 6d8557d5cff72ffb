/*
 * Holds the third-party login reply: inherited base fields such as code, plus a nullable login
 * model.
 */
package com.lorranex.cloudgame.lianyun.login.net

import com.lorranex.cloudgame.common.network.response.ComBaseResponse
import com.lorranex.cloudgame.login.model.LianYunUserLoginModel

class LianYunLoginResponse : ComBaseResponse() {
    var data: LianYunUserLoginModel? = null
}
