package com.lorranex.cloudgame.gamequeue.net.model

/**
 * Queue config of a game (server/queue/config): the speed-up types it offers.
 */
class GameQueueConfigModel {
    var list: List<GameQueueSpeedUpType>? = null
}
