package com.lorranex.cloudgame.handler.model

/**
 * A pad layout: its buttons laid out on a default_screen_width x default_screen_height screen. id 0
 * is a layout not yet saved by the user; pad_type 2 is the virtual mouse.
 */
class HandlerDataModel {
    var id: Int = 0
    var pad_type: Int = 0
    var default_screen_width: Int = 0
    var default_screen_height: Int = 0
    var screen_width: Int = 0
    var screen_height: Int = 0
    var buttons: MutableList<HandlerButtonParams> = ArrayList()
}
