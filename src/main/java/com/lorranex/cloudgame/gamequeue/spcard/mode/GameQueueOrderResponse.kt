package com.lorranex.cloudgame.gamequeue.spcard.mode

import com.lorranex.cloudgame.common.network.response.ComBaseResponse

/**
 * Answer of a card order (order); only its code and detail are read.
 */
class GameQueueOrderResponse : ComBaseResponse()
