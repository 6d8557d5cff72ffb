package com.lorranex.cloudgame.game.net.model

import com.lorranex.cloudgame.handler.model.HandlerButtonParams

/**
 * A pad layout to store for a game, not yet on the server.
 */
open class GameSaveNewHandlerParams {
    var game_id: Int = 0
    var pad_type: Int = 0
    var default_screen_width: Int = 0
    var default_screen_height: Int = 0
    var screen_width: Int = 0
    var screen_height: Int = 0
    var buttons: List<HandlerButtonParams>? = null
}

/**
 * A pad layout to store for a game; id 0 for one that is new on the server.
 */
class GameSaveHandlerParams : GameSaveNewHandlerParams() {
    var id: Int = 0
}
