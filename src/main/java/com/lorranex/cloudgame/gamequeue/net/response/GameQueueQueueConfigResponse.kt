/*
 * Extends ComBaseResponse with a nullable GameQueueConfigModel payload that stays null until it is
 * assigned.
 */
package com.lorranex.cloudgame.gamequeue.net.response

import com.lorranex.cloudgame.common.network.response.ComBaseResponse
import com.lorranex.cloudgame.gamequeue.net.model.GameQueueConfigModel

class GameQueueQueueConfigResponse : ComBaseResponse() {
    var data: GameQueueConfigModel? = null

}
