/*
 * Holds a user's game-time data as a mutable model extending BaseModelEntry, with a nullable list
 * of per-game PlayTime entries, an optional Reminder and three balance strings.
 */
package com.lorranex.cloudgame.gamequeue.model

import com.lorranex.cloudgame.common.base.BaseModelEntry

class GQUserGameTimeModel : BaseModelEntry() {
    /**
     * Stays null until assigned, unlike the string fields, which start empty.
     */
    var play_time: ArrayList<PlayTime>? = null
    var reminder: Reminder? = null
    var balance: String = ""
    var today_balance: String = ""
    var forever_balance: String = ""

    class PlayTime {
        var game_id: Long = 0
        var is_forever_no_queue_time: Int = 0
        var is_forver_play_time: Int = 0
        var no_queue_time: Int = 0
        var play_time: Int = 0
        var game_name: String = ""
        var image: String = ""
    }

    class Reminder {
        var category: Int = 0
        var message: String = ""
        var sub_message: String = ""
        var time_left: String = ""
    }
}
