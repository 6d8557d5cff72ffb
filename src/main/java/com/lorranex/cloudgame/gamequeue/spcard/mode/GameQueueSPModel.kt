package com.lorranex.cloudgame.gamequeue.spcard.mode

/**
 * A speed card product; num is how many the user holds.
 */
class GameQueueSPModel {
    var product_id: Int = 0
    var product_type: String = ""
    var title: String = ""
    var name: String = ""
    var description: String = ""
    var price: Double = 0.0
    var num: Int = 0
    var images: List<ImageModel>? = null

    class ImageModel {
        // "1" is the card's icon
        var type: String = ""
        var url: String = ""
    }
}
