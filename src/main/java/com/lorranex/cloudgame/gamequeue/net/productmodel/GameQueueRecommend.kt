package com.lorranex.cloudgame.gamequeue.net.productmodel

/**
 * The game recommended while a speed-up runs, kept in SP by GameQueueSPHelper.
 */
class GameQueueRecommend
