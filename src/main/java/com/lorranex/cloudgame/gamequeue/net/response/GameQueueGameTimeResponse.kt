/*
 * Extends ComBaseResponse with a nullable GQUserGameTimeModel payload that stays null until it is
 * assigned.
 */
package com.lorranex.cloudgame.gamequeue.net.response

import com.lorranex.cloudgame.common.network.response.ComBaseResponse
import com.lorranex.cloudgame.gamequeue.model.GQUserGameTimeModel

class GameQueueGameTimeResponse : ComBaseResponse() {
    var data: GQUserGameTimeModel? = null
}
