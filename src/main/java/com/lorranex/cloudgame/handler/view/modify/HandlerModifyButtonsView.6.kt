package com.lorranex.cloudgame.handler.view.modify

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import com.lorranex.cloudgame.R
import com.jz.common.utils.ComDeviceUtils
import com.lorranex.cloudgame.handler.HandlerCustomView
import com.lorranex.cloudgame.handler.databinding.HandlerViewGamePadButtonDefaultBinding
import com.lorranex.cloudgame.handler.model.HandlerButtonParams
import com.lorranex.cloudgame.handler.model.HandlerDataModel
import com.lorranex.cloudgame.handler.utils.HandlerTextViewUtils

class HandlerModifyButtonsView(context: Context) : RelativeLayout(context) {

    private lateinit var binding: HandlerViewGamePadButtonDefaultBinding
    private var viewModel: HandlerDataModel? = null
    private var isShowPadDes = true
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0



    /**
     * Builds one button from its params and adds it to the panel. The width and height quotients
     * scale positions, and quotientMin scales sizes so buttons keep their aspect ratio.
     */
    private fun putActionButton(
        dataParamsHandler: HandlerButtonParams,
        quotientWidth: Double,
        quotientHeight: Double,
        quotientMin: Double,
        resetButtonView: Boolean,
    ) {
        val childButtonView: HandlerCustomView =
            HandlerCustomView(context).also {
                //默认颜色
                it.setTextColor(Color.WHITE)
                //文字居中
                it.gravity = (Gravity.CENTER)
                //标签名  内部会根据名字来标记具体实现功能
                it.tag = dataParamsHandler.name

                it.setScrWidth(screenWidth)
                it.setScrHeight(screenHeight)

                //自身旋转角度
                it.rotation = dataParamsHandler.angle
                //自定义控件 放置的位置（中心点）
                it.setCenterX(dataParamsHandler.position_x * quotientWidth.toFloat())
                // This reads position_x and position_y before the reset branch below sets them to
                // 0. Moved after it, the center would always be 0 on reset.
                it.setCenterY(dataParamsHandler.position_y * quotientHeight.toFloat())
                //自定义控件事件
                it.setOnActionEvent(ChildButtonActionEvent(it))
            }

        val buttonWidth: Double
        val buttonHeight: Double
        val leftPadding: Double
        val topPadding: Double
        // A zero viewModel id or a reset request lays the button out from its default fields and
        // clears the stored width, height and position to 0. A null viewModel fails the id check,
        // so the stored values are used unless a reset is asked for.
        if ((viewModel?.id == 0) || resetButtonView) {
            buttonWidth = dataParamsHandler.default_width * quotientMin
            buttonHeight = dataParamsHandler.default_height * quotientMin
            // The margin is the center minus half the size. For example, default_position_x 100
            // and quotientWidth 2 give a center of 200, and a width of 60 then gives a left margin
            // of 170.
            leftPadding = (dataParamsHandler.default_position_x * quotientWidth) - (buttonWidth / 2)
            topPadding = (dataParamsHandler.default_position_y * quotientHeight) - (buttonHeight / 2)
            dataParamsHandler.visible = dataParamsHandler.default_visible
            dataParamsHandler.alpha = dataParamsHandler.default_alpha
            dataParamsHandler.width = 0F
            dataParamsHandler.height = 0F
            dataParamsHandler.position_x = 0F
            dataParamsHandler.position_y = 0F
            //透明度
            childButtonView.alpha = dataParamsHandler.default_alpha
        } else {
            buttonWidth = dataParamsHandler.width * quotientMin
            buttonHeight = dataParamsHandler.height * quotientMin
            leftPadding = (dataParamsHandler.position_x * quotientWidth) - (buttonWidth / 2)
            topPadding = (dataParamsHandler.position_y * quotientHeight) - (buttonHeight / 2)
            //透明度
            childButtonView.alpha = dataParamsHandler.alpha
        }



        // Sizes and margins are truncated toward zero by toInt.
        val params = LayoutParams(
            buttonWidth.toInt(),
            buttonHeight.toInt(),
        ).also {
            // 设置所需的边距
            it.leftMargin = leftPadding.toInt()
            it.topMargin = topPadding.toInt()
        }

        // Style values not listed leave the button without a background from this switch.
        when (dataParamsHandler.style) {
            1 -> {
                childButtonView.setBackgroundResource(R.drawable.handler_icon_default_button)
            }

            //矩形
            2 -> {
                childButtonView.setBackgroundResource(R.drawable.handler_icon_default_rectangle_button)
            }

            //特殊
            3 -> {
                when (dataParamsHandler.name) {
                    //肩键 bumpers
                    "GAMDPAD_LEFT_BUMPER", "GAMEPAD_RIGHT_BUMPER" -> {
                        childButtonView.setBackgroundResource(R.drawable.handler_icon_default_button_style_2)
                        // This replaces the rotation set from angle with the angle turned by 180
                        // degrees.
                        childButtonView.rotation = dataParamsHandler.angle + 180
                    }
                    //扳机 trigger
                    "GAMEPAD_RIGHT_TRIGGER", "GAMEPAD_LEFT_TRIGGER" -> {
                        childButtonView.setBackgroundResource(R.drawable.handler_icon_default_button_style_1)
                    }

                    else -> {}
                }
            }

            //滚轮上
            4 -> {
                childButtonView.setBackgroundResource(R.drawable.handler_icon_default_mouse_wheel_up_default)
            }

            //滚轮下
            5 -> {
                childButtonView.setBackgroundResource(R.drawable.handler_icon_default_mouse_wheel_down_default)
            }
            //鼠标左键
            6 -> {
                childButtonView.setBackgroundResource(R.drawable.handler_icon_default_mouse_left_button_default)
            }
            //鼠标右键
            7 -> {
                childButtonView.setBackgroundResource(R.drawable.handler_icon_default_mouse_right_button_default)
            }
            //鼠标中键
            8 -> {
                childButtonView.setBackgroundResource(R.drawable.handler_icon_default_mouse_middle_button_default)
            }
            //手柄左摇杆
            9 -> {
                childButtonView.setBackgroundResource(R.drawable.handler_handler_joystick_select_bk_left)
            }

            10 -> {
                childButtonView.setBackgroundResource(R.drawable.handler_button_shizi_bg)
            }

            11 -> {
                childButtonView.setBackgroundResource(R.drawable.handler_joystick_select_bk)
            }
        }

        // This runs after the style switch, so a background set here replaces the one chosen by
        // style. Names listed here get no display_name text; stick names get "L" or "R" instead.
        when (dataParamsHandler.name) {
            "KEYBOARD_WASD_DPAD" -> {
                childButtonView.setBackgroundResource(R.drawable.handler_button_shizi_bg)
            }

            "GAMEPAD_CROSS_DIRECTION" -> {
                childButtonView.setBackgroundResource(R.drawable.handler_button_shizi_bg)
            }

            "KEYBOARD_DIRECTION_DPAD" -> {
                childButtonView.setBackgroundResource(R.drawable.handler_button_shizi_bg)
            }

            "KEYBOARD_WASD_JOYSTICK" -> {
                childButtonView.setBackgroundResource(R.drawable.handler_handler_keyboard_joystick_select_bk_left)
            }

            "KEYBOARD_DIRECTION_JOYSTICK" -> {
                childButtonView.setBackgroundResource(R.drawable.handler_handler_joystick_select_bk_left)
            }

            "OP_KEY_VK_STICK" -> {
                childButtonView.setBackgroundResource(R.drawable.handler_handler_keyboard_joystick_select_bk_left)
            }

            "MOUSE_BUTTON_LEFT" -> {
                childButtonView.setBackgroundResource(R.drawable.handler_icon_default_mouse_left_button_default)
            }

            "MOUSE_BUTTON_RIGHT" -> {
                childButtonView.setBackgroundResource(R.drawable.handler_icon_default_mouse_right_button_default)
            }

            "MOUSE_BUTTON_MIDDLE" -> {
                childButtonView.setBackgroundResource(R.drawable.handler_icon_default_mouse_middle_button_default)
            }

            "MOUSE_WHEEL_UP" -> {
                childButtonView.setBackgroundResource(R.drawable.handler_icon_default_mouse_wheel_up_default)
            }

            "MOUSE_WHEEL_DOWN" -> {
                childButtonView.setBackgroundResource(R.drawable.handler_icon_default_mouse_wheel_down_default)
            }

            "GAMEPAD_LEFT_STICK" -> {
                childButtonView.setBackgroundResource(R.drawable.handler_handler_joystick_select_bk_left)
                childButtonView.text = "L"
            }

            "GAMEPAD_RIGHT_STICK" -> {
                childButtonView.setBackgroundResource(R.drawable.handler_handler_joystick_select_bk_left)
                childButtonView.text = "R"
            }

            "GAMEPAD_LEFT_RESPONSIVE_STICK" -> {
                childButtonView.setBackgroundResource(R.drawable.handler_handler_joystick_select_bk_left)
                childButtonView.text = "L"
            }

            "GAMEPAD_RIGHT_RESPONSIVE_STICK" -> {
                childButtonView.setBackgroundResource(R.drawable.handler_handler_joystick_select_bk_left)
                childButtonView.text = "R"
            }

            "GAMEPAD_LEFT_FULLSCREEN_RESPONSIVE_STICK" -> {
                childButtonView.setBackgroundResource(R.drawable.handler_handler_joystick_select_bk_left)
                childButtonView.text = "L"
            }

            "GAMEPAD_RIGHT_FULLSCREEN_RESPONSIVE_STICK" -> {
                childButtonView.setBackgroundResource(R.drawable.handler_handler_joystick_select_bk_left)
                childButtonView.text = "R"
            }

            else -> {
                childButtonView.text = dataParamsHandler.display_name
            }
        }


        //文字大小按按钮实际宽度相对默认宽度缩放
        val defaultTextSize = (dataParamsHandler.default_width * quotientMin).toFloat()

        // A display_name longer than one character gets the smaller base size. A null or
        // single-character name gets 18.
        val baseTextSize: Float = if (dataParamsHandler.display_name != null) {
            if (dataParamsHandler.display_name!!.length > 1) {
                12f
            } else {
                18f
            }
        } else {
            18f
        }

        // On the default path, buttonWidth equals defaultTextSize, so the ratio is 1 and the base
        // size is kept. A zero default_width makes the ratio infinite or NaN.
        val ratio = buttonWidth.toFloat() / defaultTextSize

        // This equals baseTextSize * ratio. For example, base 12 at 1.5 times the default width
        // gives 18.
        val finaTextSize = baseTextSize + ((ratio - 1) * baseTextSize)

        childButtonView.textSize = finaTextSize

        // 设置布局参数
        childButtonView.layoutParams = params
        // Only visible == 1 shows the button. Any other value hides it without keeping its space.
        childButtonView.visibility = if (dataParamsHandler.visible == 1) View.VISIBLE else View.GONE
        childButtonView.setOnClickListener {
            putActionButtonClick(quotientMin, dataParamsHandler, childButtonView, it)
        }
        // If buttonPanel is null, the button is built but never added.
        binding.buttonPanel?.addView(childButtonView)

        // For key_type 1 or 5, with descriptions shown and display_text differing from
        // display_name, the text becomes two lines: display_text, then display_name 2dp larger.
        // This replaces the size computed above.
        if ((dataParamsHandler.key_type == 1 || dataParamsHandler.key_type == 5) && isShowPadDes && dataParamsHandler.display_name != dataParamsHandler.display_text) {
            childButtonView.setLineSpacing(6f, 1f)
            childButtonView.text = dataParamsHandler.display_text
            val initTextSize = HandlerTextViewUtils.getTextSizeZoomByContent(
                childButtonView, childButtonView.text.toString(),
                ComDeviceUtils.dip2px(childButtonView.context, 15f),
                ComDeviceUtils.dip2px(childButtonView.context, 4f),
                ComDeviceUtils.dip2px(childButtonView.context, 10f)
            )

            HandlerTextViewUtils.setTextViewMulStyle(
                childButtonView, "${dataParamsHandler.display_text}",
                initTextSize, childButtonView.context.resources.getColor(R.color.com_color_FFFFFF),
                "\n${dataParamsHandler.display_name}",
                initTextSize + ComDeviceUtils.dip2px(childButtonView.context, 2f),
                childButtonView.context.resources.getColor(R.color.handler_color_BBEBFF)
            )
        }
    }

}
