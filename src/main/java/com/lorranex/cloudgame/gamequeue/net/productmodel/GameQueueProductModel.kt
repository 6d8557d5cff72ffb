package com.lorranex.cloudgame.gamequeue.net.productmodel

/**
 * The user's products (products/all): play time and the cards held.
 */
class GameQueueProductModel {
    var product_time: GameQueueProductTime? = null
    var product_list: List<GameQueueProductCard> = ArrayList()
}

class GameQueueProductTime {
    var permanent_play_time: String = "0"
}

class GameQueueProductCard {
    var product_id: Long = 0
    var product_type: String = ""
    var title: String = ""
    var num: Int = 0
}
