package com.lorranex.cloudgame.handler.utils

/** A keyboard key for the game: its virtual-key code in wButtons, action 1 down / 0 up. */
class HandlerGameKeycodeInfo(var wButtons: Int = 0, var action: Int = 0)

/** Text typed for the game and its weighted length. */
class HandlerGameInputCodeInfo(var content: String = "", var contentSize: Int = 0)

/** A touch of the virtual-mouse area: pointer P and V positions and the click (1 single, 2 double). */
class HandlerMouseTouchClickEvent(
    var px: Float = 0f, var py: Float = 0f, var vx: Float = 0f, var vy: Float = 0f, var clickType: Int = 0
)

/** A drag of the virtual-mouse area; origin marks the first move of a drag. */
class HandlerMouseTouchMoveEvent(
    var px: Float = 0f, var py: Float = 0f, var vx: Float = 0f, var vy: Float = 0f, var origin: Boolean = false
)

/** An on-screen mouse button at pointer (px, py): value is the button (1 left, 0 right, -1 middle), press 1 down / 0 up. */
class HandlerVirMouseClickEvent(var px: Float = 0f, var py: Float = 0f, var value: Int = 0, var press: Int = 0)
