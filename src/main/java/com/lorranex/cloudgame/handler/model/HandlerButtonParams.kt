package com.lorranex.cloudgame.handler.model

/**
 * One control of a pad layout. Sizes and positions are in the layout's design units (the button's
 * centre, on a default_screen_width x default_screen_height screen); code is the key's Windows
 * virtual-key code, or the XInput wButtons bit of a pad button. Every field has a default_ twin
 * holding the layout's original value, which a reset restores.
 */
class HandlerButtonParams {
    var id: Int = 0
    var name: String? = null
    var display_name: String = ""
    var display_text: String? = null
    var key_type: Int = 0
    var style: Int = 0
    var operation: Int = 0
    var code: Int = 0
    var value: Int = 0
    var combo: String? = null
    var angle: Float = 0f
    var alpha: Float = 1f
    var visible: Int = 1
    var width: Float = 0f
    var height: Float = 0f
    var position_x: Float = 0f
    var position_y: Float = 0f

    var default_id: Int = 0
    var default_name: String? = null
    var default_display_name: String = ""
    var default_display_text: String? = null
    var default_key_type: Int = 0
    var default_style: Int = 0
    var default_operation: Int = 0
    var default_code: Int = 0
    var default_value: Int = 0
    var default_combo: String? = null
    var default_angle: Float = 0f
    var default_alpha: Float = 1f
    var default_visible: Int = 1
    var default_width: Float = 0f
    var default_height: Float = 0f
    var default_position_x: Float = 0f
    var default_position_y: Float = 0f
}
