/*
 * Holds VIP type, status and expiry, defaulting to -1 and empty text.
 */
package com.lorranex.cloudgame.login.model

class LianYunUserVipLoginModel {
    var vip_type: Int = -1
    var status: Int =  -1
    var expire_time: String = ""
}
