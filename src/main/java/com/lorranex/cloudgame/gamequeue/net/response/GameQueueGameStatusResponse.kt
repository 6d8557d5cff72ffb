package com.lorranex.cloudgame.gamequeue.net.response

import com.lorranex.cloudgame.common.network.response.ComBaseResponse

/**
 * Answer of profiles/{id}/status; only its code and detail are read.
 */
class GameQueueGameStatusResponse : ComBaseResponse()
