/*
 * Holds a product's id, name and price, with fields named in snake_case.
 */
package com.lorranex.cloudgame.gamequeue.net.model

class GameQueueSpeedProduct {
    var product_id: Int = 0
    var product_name = ""

    var price: Double = 0.0
}
