package com.lorranex.cloudgame.gamequeue.net.model

/**
 * The error body of a refused queue request.
 */
class GameQueueErrorModel {
    var code: Int = 0
    var msg: String? = null
    var detail: String? = null
}
