/*
 * Wraps the user's products from products/all; data is nullable and null by default.
 */
package com.lorranex.cloudgame.gamequeue.net.response

import com.lorranex.cloudgame.common.network.response.ComBaseResponse
import com.lorranex.cloudgame.gamequeue.net.productmodel.GameQueueProductModel

class GameQueueProductAllResponse : ComBaseResponse() {
    var data: GameQueueProductModel? = null
}
