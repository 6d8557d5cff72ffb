/*
 * Extends ComBaseResponse with a nullable GameQueueGameDetailsModel payload that stays null until
 * it is assigned.
 */
package com.lorranex.cloudgame.gamequeue.net.response

import com.lorranex.cloudgame.common.network.response.ComBaseResponse
import com.lorranex.cloudgame.gamequeue.net.model.GameQueueGameDetailsModel

class GameQueueGameDetailsResponse : ComBaseResponse() {
    var data: GameQueueGameDetailsModel? = null

}
