/*
 * Mutable holder for one game's details, with nested classes for its pictures and tags. Every
 * field has a default, so a parsed object keeps the default for any key the source lacks.
 */
package com.lorranex.cloudgame.gamequeue.net.model

class GameQueueGameDetailsModel {
    var id: String? = null

    // 游戏名称
    var name: String? = null
    var name_en: String? = null
    var name_py: String? = null

    // 游戏标题
    var title: String? = null

    // 游戏副标题
    var summary: String? = null

    // 游戏描述
    var desc: String? = null

    // 关键字
    var keywords: String? = null

    // 游戏状态
    var status: String? = null

    // 游戏类型
    var game_type: String? = null

    // 操作控制类型
    var control_type: String? = null
    /**
     * Int with default 0, unlike the nullable String fields around it.
     */
    var default_mouse: Int = 0

    // 操作选项
    var control_options: String = ""

    // 鼠标模式
    var mouse_mode: String = ""
    var mouse_sensitivity: Int = 0

    // 默认双击
    var double_click: Int = 0
    var click: Int = 0

    // 轮盘灵敏度
    var stick_sensitivity: Int = 0

    //角色移动灵敏度
    var move_stick_sensitivity: Int = 0

    // 陀螺仪灵敏度
    var gyroscope_sensitivity: Float = 0f

    /**
     * Defaults to 1, while the other Int settings default to 0.
     */
    var default_stick: Int = 1
    var video_width: Int = 0
    var video_height: Int = 0
    var video_bitrate: String? = null
    var use_client_resolution: String? = null
    var max_player: String? = null
    var free_time: String? = null
    var cpu_load: String? = null
    var gpu_load: String? = null

    /**
     * Defaults to 30 rather than 0, unlike cpu_load and gpu_load, which are nullable Strings.
     */
    var memory_load: Int = 30

    // 横屏或竖屏
    var landscape_or_portrait: Int = 0

    // 操作方式类型
    var profile_type: String? = null

    var game_extra_id: String? = null
    var company: String? = null
    var website: String? = null
    var contact: String? = null

    // 发布时间
    var publish_date: String? = null
    var online_time: String? = null
    var pics: List<GamesPicsModel>? = null
    var process_mode: String? = null

    /**
     * Open nested class, not inner, so instances carry no reference to an outer
     * GameQueueGameDetailsModel.
     */
    open class GamesPicsModel {
        var id: String? = null
        var desc: String? = null

        // 图片封面
        var url: String? = null
        var img_type: String? = null
        /**
         * Inferred Int defaulting to -1, not 0.
         */
        var position_type = -1
        var tag: String? = null
    }

    var tags: List<GameTagModel>? = null

    open class GameTagModel {
        /**
         * Long rather than Int, with name and colors defaulting to empty strings instead of null.
         */
        var tag_id: Long = 0
        var tag_name: String = ""
        var tag_colors: String = ""
    }
}
