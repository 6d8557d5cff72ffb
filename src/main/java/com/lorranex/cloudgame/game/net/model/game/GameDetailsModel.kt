/*
 * Holds the details of one game as a plain mutable bean, with nested models for its pictures and
 * tags. Field names stay in snake_case. Most values are nullable strings, including
 * numeric-looking ones such as video_width, so readers must null-check and parse them.
 */
package com.lorranex.cloudgame.game.net.model.game

import com.lorranex.cloudgame.common.base.BaseModelEntry

class GameDetailsModel : BaseModelEntry() {
    var name: String? = null
    var name_en: String? = null
    var name_py: String? = null
    var id: String? = null
    var keywords: String? = null
    var title: String? = null
    var desc: String? = null
    var pics: List<GamesPicsModel>? = null
    var control_type: String? = null
    /**
     * Defaults such as 30 here, 1 for default_stick and 2 for landscape_or_portrait remain
     * whenever these fields are not assigned.
     */
    var memory_load: Int = 30
    var gpu_load: String? = null
    var cpu_load: String? = null
    var game_type: String? = null
    var tags: List<GameTagModel>? = null
    var free_time: String? = null
    var max_player: String? = null
    var summary: String? = null
    var website: String? = null
    var contact: String? = null
    var company: String? = null
    var online_time: String? = null
    var use_client_resolution: String? = null
    var status: String? = null
    /**
     * Unlike the other string fields, mouse_mode and control_options default to empty strings
     * rather than null.
     */
    var mouse_mode: String = ""
    var control_options: String = ""
    var process_mode: String? = null
    var game_extra_id: String? = null
    var profile_type: String? = null
    var publish_date: String? = null
    var video_bitrate: String? = null
    var video_width: String? = null
    var video_height: String? = null
    var mouse_sensitivity: Int = 0
    var stick_sensitivity: Int = 0
    var move_stick_sensitivity: Int = 0
    var default_stick: Int = 1
    var default_mouse: Int = 0
    var landscape_or_portrait: Int = 2
    var click: Int = 0 // 单击是否启用
    var double_click: Int = 0 // 双击是否启用
    var gyroscope_sensitivity: Float = 0f // 陀螺仪灵敏度

    /**
     * Both nested models are open, so they can be subclassed.
     */
    open class GameTagModel {
        var tag_id: Long = 0
        var tag_name: String = ""
        var tag_colors: String = ""
    }

    open class GamesPicsModel {
        var id:String?=null
        var desc:String?=null
        var url:String?=null
        var tag:String?=null
        var img_type:String?=null
        var position_type:String?=null
    }
}
