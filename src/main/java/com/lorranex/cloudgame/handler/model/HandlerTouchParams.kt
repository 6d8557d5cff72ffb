package com.lorranex.cloudgame.handler.model

/**
 * One touch of the touch-screen mode: action 0 down, 2 move, 1 up, at touch_pos on a screen of
 * screen_x x screen_y; the game side fills in the video size and rotation.
 */
class HandlerTouchParams {
    var action: Int = 0
    var pointer_id: Long = 0
    var screen_x: Int = 0
    var screen_y: Int = 0
    var touch_posx: Int = 0
    var touch_posy: Int = 0
    var rotation: Int = 0
    var pressure: Double = 1.0
    var video_x: Int = 0
    var video_y: Int = 0
}
