package com.lorranex.cloudgame.login.model

/**
 * The user that a third-party login answers with: its id and session token.
 */
class LianYunUserLoginModel {
    var id: Long? = null
    var token: String? = null
}
