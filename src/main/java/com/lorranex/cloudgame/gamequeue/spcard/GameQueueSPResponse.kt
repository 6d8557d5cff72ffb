package com.lorranex.cloudgame.gamequeue.spcard

import com.lorranex.cloudgame.common.network.response.ComBaseResponse
import com.lorranex.cloudgame.gamequeue.spcard.mode.GameQueueSPModel

/**
 * Answer of products/noqueue: the speed cards on offer.
 */
class GameQueueSPResponse : ComBaseResponse() {
    var data: ArrayList<GameQueueSPModel>? = null
}
