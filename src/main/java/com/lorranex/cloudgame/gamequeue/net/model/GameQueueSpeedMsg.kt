/*
 * Holds a product's id, name and price, plus a game id.
 */
package com.lorranex.cloudgame.gamequeue.net.model

class GameQueueSpeedMsg {
    var product_id: Int = 0
    var productName = ""

    var price: Double = 0.0
    var gameId: String = ""

}
