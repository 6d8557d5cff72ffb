/*
 * Wraps a queue request's answer; data is nullable and null by default.
 */
package com.lorranex.cloudgame.gamequeue.net.response

import com.lorranex.cloudgame.common.network.response.ComBaseResponse
import com.lorranex.cloudgame.gamequeue.net.model.GameQueueModel

class GameQueueResponse : ComBaseResponse() {
    var data: GameQueueModel? = null
}
