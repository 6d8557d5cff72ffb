package com.lorranex.cloudgame.gamequeue.net.request

/**
 * Body of the queue request (server/queue/v2); fast stays null for a queue without speed-up.
 */
class GameQueueParams {
    var game_id: Int = 0
    var fast: FastParams? = null

    class FastParams {
        var fast_type: Int = 0
    }
}
