/*
 * Queue state for a player and game. line_level and fast_type default to -1, and alloc_gp_duration
 * is a Long.
 */
package com.lorranex.cloudgame.gamequeue.net.model

import com.lorranex.cloudgame.common.base.BaseModelEntry

class GameQueueModel : BaseModelEntry() {
    var game_id: Long? = null
    var player_id: Long? = null
    var room_id: String? = null
    var position: Int? = null

    var can_alloc_gp = false
    var line_level = -1
    var wait_str = ""
    var fast_type = -1
    var alloc_gp_duration: Long = 0
    var fast_show_num: List<GameQueueFastNum>? = null
}
