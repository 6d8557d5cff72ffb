/*
 * Changes the background of one HandlerCustomView when it reports action event 0, picking a
 * drawable from the view's tag. All stick tags share one joystick drawable, and paired buttons
 * such as start and back or the two triggers share a style. Any tag not listed falls back to the
 * default check drawable. Every other event value leaves the background unchanged.
 */
package com.lorranex.cloudgame.handler.view.modify

import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.handler.HandlerCustomView

class ModifyButtonBackgroundListener(private val view: HandlerCustomView) :
    HandlerCustomView.OnActionEvent {
    override fun setOnActionEvent(event: Int) {
        // For example, tag "OP_KEY_VK_SPACE" gets the same rectangle drawable as start and back,
        // while a tag that matches no branch, such as "A", gets the default one.
        if (event == 0) {
            //event为0时按按钮标签设置背景样式
            when (view.tag) {
                "GAMEPAD_LEFT_STICK", "GAMEPAD_RIGHT_STICK",
                "GAMEPAD_LEFT_RESPONSIVE_STICK", "GAMEPAD_RIGHT_RESPONSIVE_STICK",
                "GAMEPAD_LEFT_FULLSCREEN_RESPONSIVE_STICK", "GAMEPAD_RIGHT_FULLSCREEN_RESPONSIVE_STICK" -> view.setBackgroundResource(
                    R.drawable.handler_handler_button_joystick_on_left
                )

                "GAMEPAD_CROSS_DIRECTION" -> view.setBackgroundResource(R.drawable.handler_button_shizi_bg_on)
                "GAMEPAD_BUTTON_START", "GAMEPAD_BUTTON_BACK" -> view.setBackgroundResource(R.drawable.handler_icon_default_rectangle_button_check)
                "GAMEPAD_LEFT_TRIGGER", "GAMEPAD_RIGHT_TRIGGER" -> view.setBackgroundResource(R.drawable.handler_icon_default_button_check_style_1)
                "GAMDPAD_LEFT_BUMPER", "GAMEPAD_RIGHT_BUMPER" -> view.setBackgroundResource(R.drawable.handler_icon_default_button_check_style_2)
                "↓", "↑", "←", "→" -> view.setBackgroundResource(R.drawable.handler_icon_default_keycode_button_check)
                "OP_KEY_VK_STICK" -> view.setBackgroundResource(R.drawable.handler_handler_keyboard_button_joystick_on_left)
                "KEYBOARD_DIRECTION_JOYSTICK" -> view.setBackgroundResource(R.drawable.handler_handler_button_joystick_on_left)
                "OP_KEY_VK_SPACE" -> view.setBackgroundResource(R.drawable.handler_icon_default_rectangle_button_check)
                "KEYBOARD_WASD_DPAD", "KEYBOARD_DIRECTION_DPAD", "KEYBOARD_NUMBER_DPAD" -> view.setBackgroundResource(
                    R.drawable.handler_button_shizi_bg
                )

                else -> view.setBackgroundResource(R.drawable.handler_icon_default_button_check)

            }
        }
    }
}
