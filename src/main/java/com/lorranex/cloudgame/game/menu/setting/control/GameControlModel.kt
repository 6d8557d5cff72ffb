package com.lorranex.cloudgame.game.menu.setting.control

/**
 * The control settings of the running game, stored as JSON (GameNativeParamsUtils'
 * game control config): the control mode ("-1" none, "1" pad, "2" keyboard and mouse) and the modes
 * the game offers (comma lists), the mouse mode and click choices, the stick mode and the
 * sensitivities.
 */
class GameControlModel {
    var game_default_control: String = "-1"
    var game_control_option: String = ""
    var game_default_mouse: Int = 0
    var game_mouse_model: String = ""
    var game_mouse_click: Int = 0
    var game_mouse_double_click: Int = 0
    var game_mouse_sensitivity: Int = 0
    var game_default_stick: Int = 1
    var game_move_stick_sensitivity: Int = 0
    var game_stick_sensitivity: Int = 0
}
