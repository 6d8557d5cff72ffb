package com.lorranex.cloudgame.lianyun.net

/**
 * The result of a login request: its data, or the reason it failed.
 */
interface LianYunApiCallback {
    fun onSuccess(requestType: String, result: Any)

    fun onFail(requestType: String, err: String?)
}
