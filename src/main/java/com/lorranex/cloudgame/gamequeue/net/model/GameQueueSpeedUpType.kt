/*
 * Holds the display fields of one speed-up option. Every property is mutable and has a default, so
 * a value that is never set stays empty, zero, one or null.
 */
package com.lorranex.cloudgame.gamequeue.net.model

class GameQueueSpeedUpType {
    var fast_show_num: Int = 0
    var fast_type: Int? = null
    var fast_name: String = ""
    var fast_image: String = ""
    var background_color: String = ""
    var name_color: String = ""
    var button: String = ""
    var button_type: Int = 1
    var fast_click: String = ""
    var position: Int = 0
}
