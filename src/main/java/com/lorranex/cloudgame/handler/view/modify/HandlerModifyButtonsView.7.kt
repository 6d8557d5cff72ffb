package com.lorranex.cloudgame.handler.view.modify

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.lorranex.cloudgame.R
import com.jz.common.utils.ComGsonUtils
import com.lorranex.cloudgame.handler.HandlerCustomView
import com.lorranex.cloudgame.handler.databinding.HandlerViewGamePadButtonDefaultBinding
import com.lorranex.cloudgame.handler.model.HandlerButtonParams
import com.lorranex.cloudgame.handler.model.HandlerDataModel
import com.lorranex.cloudgame.handler.valueX
import com.lorranex.cloudgame.handler.valueY

/**
 * Editor for on-screen buttons, where child views of buttonPanel are paired with model items whose
 * name equals the view's tag.
 */
class HandlerModifyButtonsView(context: Context) :
    RelativeLayout(
        context
    ) {

    /**
     * With no model, the lookups return null and getButtonsViewParams returns an empty string.
     */
    private var viewModel: HandlerDataModel? = null

    private lateinit var binding: HandlerViewGamePadButtonDefaultBinding
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    fun getButtonsViewParams(): String {

        // Callers get an empty string, not JSON, when there is no model or the button list is null
        // or empty.
        val dataVo = viewModel ?: return ""
        val buttonList = dataVo.buttons ?: return ""
        if (buttonList.isEmpty()) return ""
        // This overwrites the model's screen size in place and it stays changed after the call, so
        // the JSON describes buttons in the default screen space.
        dataVo.screen_width = dataVo.default_screen_width ?: 0
        dataVo.screen_height = dataVo.default_screen_height ?: 0
        // A null default size throws here even though the line above fell back to 0, and a zero
        // one gives an infinite or NaN scale.
        val mScaleX: Double = screenWidth.toDouble() / dataVo.default_screen_width!!.toDouble()
        val mScaleY: Double = screenHeight.toDouble() / dataVo.default_screen_height!!.toDouble()
        // Sizes use the smaller scale so a button keeps its aspect and fits both axes, while
        // positions below use each axis's own scale. A 2400x1080 screen over a 1920x1080 default
        // gives scaleX 1.25 and scaleY 1.0, so a 150 px button is saved as 150 and x 1200 as 960.
        val mScaleValue = if (mScaleX > mScaleY) mScaleY else mScaleX
        val buttonPanel = binding.buttonPanel
        if (buttonPanel != null) {
            for (i in 0 until buttonPanel.childCount) {
                val childButtonView = buttonPanel.getChildAt(i)
                if (childButtonView.tag != null) {
                    val layoutParams = childButtonView.layoutParams as LayoutParams
                    val visible: Boolean = childButtonView.visibility == View.GONE
                    val alpha: Float = childButtonView.alpha
                    val buttonTag: String = childButtonView.tag.toString()
                    val valueX: Float = childButtonView.valueX()
                    val valueY: Float = childButtonView.valueY()
                    for (buttonItem in buttonList) {
                        // Every item with this name is updated, so items with duplicate names all
                        // get this view's values.
                        if (buttonTag == buttonItem.name) {
                            buttonItem.width = layoutParams.width / mScaleValue.toFloat()
                            buttonItem.height = layoutParams.height / mScaleValue.toFloat()
                            buttonItem.position_x = valueX / mScaleX.toFloat()
                            buttonItem.position_y = valueY / mScaleY.toFloat()
                            // The saved visible value is 2 when the view is GONE and 1 otherwise,
                            // so INVISIBLE counts as 1.
                            buttonItem.visible = if (visible) 2 else 1
                            buttonItem.alpha = alpha
                            // Value and code always go back to their defaults in the saved data.
                            buttonItem.value = buttonItem.default_value
                            buttonItem.code = buttonItem.default_code
                        }
                    }
                }
            }
        }
        return ComGsonUtils.GsonString(viewModel)
    }

    /**
     * Returns the first child whose tag equals the given one, and a null or empty tag gives null.
     */
    private fun findButtonView(tag: String? = ""): View? {
        if (!tag.isNullOrEmpty()) {
            val buttonPanel = binding.buttonPanel
            if (buttonPanel != null) {
                for (i in 0 until buttonPanel.childCount) {
                    val buttonView = buttonPanel.getChildAt(i)
                    if (buttonView.tag != null && buttonView.tag.toString() == tag) {
                        return buttonView
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns the first item whose name matches, and a null or empty tag gives null.
     */
    private fun findButtonPrams(tag: String? = ""): HandlerButtonParams? {
        if (!tag.isNullOrEmpty()) {
            val buttonList = viewModel?.buttons
            if (buttonList != null) {
                for (buttonItem in buttonList) {
                    if (buttonItem.name.toString() == tag) {
                        return buttonItem
                    }
                }
            }
        }
        return null
    }

    // Action type 4 is never assigned to, nor replaced on, a button
    private fun setButtonActionTypePrams(tag: String? = "", actionType: Int) {
        if (TextUtils.isEmpty(tag)) {
            return
        }
        val buttonList = viewModel?.buttons
        if (buttonList != null) {
            for (buttonItem in buttonList) {
                if (buttonItem.name.toString() == tag && actionType != 4 && buttonItem.operation != 4) {
                    buttonItem.operation = actionType
                    setActionType(actionType)
                }
            }
        }
    }

    private fun setButtonViewPosition(tag: String?, positionX: Int = 0, positionY: Int = 0) {
        if (!tag.isNullOrEmpty()) {
            val buttonList = viewModel?.buttons
            if (buttonList != null) {
                for (buttonItem in buttonList) {
                    if (buttonItem.name.toString() == tag) {
                        // This converts a screen pixel to the data coordinate space: 1200 px on a
                        // 2400 px screen with dataParamsWidth 1920 becomes 960.
                        buttonItem.position_x = positionX * 1f / screenWidth * dataParamsWidth
                        buttonItem.position_y = positionY * 1f / screenHeight * dataParamsHeight
                    }
                }
            }
        }
    }

    /**
     * While these are 0, setButtonViewPosition stores 0 for both coordinates.
     */
    private var dataParamsWidth: Int = 0
    private var dataParamsHeight: Int = 0

    /**
     * Holds the tag of the button being edited, and stays empty until a button is selected.
     */
    private var currentViewTag: String = ""

    companion object {
        // Selects a button for editing: shows its size and alpha, highlights it and keeps it on screen
        private fun putActionButtonLambda22(
            d: Double,
            dataParamsHandler1: HandlerButtonParams,
            dataParamsShape1: HandlerCustomView,
            handler: HandlerModifyButtonsView,
            it: View
        ) {
            //初始化

            val w =
                dataParamsHandler1.default_width * d
            // This simplifies to width * 50 / w, so a button at its default size shows 50 % and
            // one twice that size shows 100 %. With default_width 100 and d 1.5, w is 150, so a
            // 150 px view shows 50 % and a 300 px view shows 100 %.
            val percent1 = (dataParamsShape1.width-w + w) * 100 / (2 * w)
            // Both percentages are rounded up, so alpha 0.555 shows 56 %.
            handler.binding.seekBarSizeValue.text = Math.ceil(percent1.toDouble()).toInt().toString() + " %"
            handler.binding.seekBarAlphaValue.text = Math.ceil((dataParamsShape1.alpha * 100).toDouble()).toInt().toString() + " %"


            handler.binding.seekBarSize.progress = Math.ceil(percent1.toDouble()).toInt()
            handler.binding.seekBarAlpha.progress = Math.ceil((dataParamsShape1.alpha * 100).toDouble()).toInt()

            handler.currentViewTag = it!!.tag.toString()
            handler.setActionType(dataParamsHandler1.operation)


            //重置界面
            val buttonPanel = handler.binding.buttonPanel
            // Every tagged child is reset to its plain background first, so only the button chosen
            // below stays highlighted.
            if (buttonPanel != null) {
                for (i in 0 until buttonPanel.childCount) {
                    val buttonView = buttonPanel.getChildAt(i)

                    if (buttonView.tag != null) {
                        // Tags are matched exactly, so these strings must equal the tags set on
                        // the views, spelling included.
                        when (buttonView.tag.toString()) {
                            "GAMDPAD_LEFT_BUMPER",
                            "GAMEPAD_RIGHT_BUMPER"
                                -> buttonView.setBackgroundResource(R.drawable.handler_icon_default_button_style_2)
                            "KEYBOARD_DIRECTION_DPAD",
                            "KEYBOARD_NUMBER_DPAD",
                            "GAMEPAD_CROSS_DIRECTION",
                            "KEYBOARD_WASD_DPAD"
                                -> buttonView.setBackgroundResource(R.drawable.handler_button_shizi_bg)

                            "GAMEPAD_RIGHT_STICK",
                            "GAMEPAD_LEFT_STICK",
                            "GAMEPAD_LEFT_RESPONSIVE_STICK",
                            "GAMEPAD_RIGHT_RESPONSIVE_STICK",
                            "KEYBOARD_DIRECTION_JOYSTICK",
                            "GAMEPAD_LEFT_FULLSCREEN_RESPONSIVE_STICK",
                            "GAMEPAD_RIGHT_FULLSCREEN_RESPONSIVE_STICK"
                                -> buttonView.setBackgroundResource(R.drawable.handler_handler_joystick_select_bk_left)

                            "KEYBOARD_WASD_JOYSTICK"
                                -> buttonView.setBackgroundResource(R.drawable.handler_handler_keyboard_joystick_select_bk_left)

                            "OP_KEY_VK_STICK"
                                -> buttonView.setBackgroundResource(R.drawable.handler_handler_keyboard_joystick_select_bk_left)

                            "GAMEPAD_BUTTON_START",
                            "GAMEPAD_BUTTON_BACK",
                            "OP_KEY_VK_SPACE"
                                -> buttonView.setBackgroundResource(R.drawable.handler_icon_default_rectangle_button)

                            "MOUSE_BUTTON_LEFT"
                                -> buttonView.setBackgroundResource(R.drawable.handler_icon_default_mouse_left_button_default)

                            "MOUSE_BUTTON_MIDDLE"
                                -> buttonView.setBackgroundResource(R.drawable.handler_icon_default_mouse_middle_button_default)

                            "MOUSE_BUTTON_RIGHT"
                                -> buttonView.setBackgroundResource(R.drawable.handler_icon_default_mouse_right_button_default)

                            "MOUSE_WHEEL_UP"
                                -> buttonView.setBackgroundResource(R.drawable.handler_icon_default_mouse_wheel_up_default)

                            "MOUSE_WHEEL_DOWN"
                                -> buttonView.setBackgroundResource(R.drawable.handler_icon_default_mouse_wheel_down_default)
                            "←", "→", "↑", "↓"
                                -> buttonView.setBackgroundResource(R.drawable.handler_icon_default_keycode_button)
                            "GAMEPAD_LEFT_TRIGGER", "GAMEPAD_RIGHT_TRIGGER"
                                -> buttonView.setBackgroundResource(R.drawable.handler_icon_default_button_style_1)
                            else
                                -> buttonView.setBackgroundResource(R.drawable.handler_icon_default_button)
                        }

                    }
                }
            }

            when (handler.currentViewTag) {
                "KEYBOARD_DIRECTION_JOYSTICK",
                "GAMEPAD_RIGHT_FULLSCREEN_RESPONSIVE_STICK",
                "GAMEPAD_LEFT_FULLSCREEN_RESPONSIVE_STICK",
                "GAMEPAD_LEFT_STICK",
                "GAMEPAD_LEFT_RESPONSIVE_STICK",
                "GAMEPAD_RIGHT_STICK",
                "GAMEPAD_RIGHT_RESPONSIVE_STICK"
                    -> dataParamsShape1.setBackgroundResource(R.drawable.handler_handler_button_joystick_on_left)
                "KEYBOARD_WASD_JOYSTICK",
                "OP_KEY_VK_STICK"
                    -> it.setBackgroundResource(R.drawable.handler_handler_keyboard_button_joystick_on_left)
                "OP_KEY_VK_SPACE",
                "GAMEPAD_BUTTON_BACK",
                "GAMEPAD_BUTTON_START"
                    -> dataParamsShape1.setBackgroundResource(R.drawable.handler_icon_default_rectangle_button_check)
                "MOUSE_BUTTON_RIGHT"
                    -> it.setBackgroundResource(R.drawable.handler_icon_default_mouse_right_button_check)
                "MOUSE_BUTTON_LEFT"
                    -> it.setBackgroundResource(R.drawable.handler_icon_default_mouse_left_button_check)
                "MOUSE_BUTTON_MIDDLE"
                    -> it.setBackgroundResource(R.drawable.handler_icon_default_mouse_middle_button_check)
                "MOUSE_WHEEL_UP"
                    -> it.setBackgroundResource(R.drawable.handler_icon_default_mouse_wheel_up_check)
                "MOUSE_WHEEL_DOWN"
                    -> it.setBackgroundResource(R.drawable.handler_icon_default_mouse_wheel_down_check)
                "GAMDPAD_LEFT_BUMPER",
                "GAMEPAD_RIGHT_BUMPER"
                    -> it.setBackgroundResource(R.drawable.handler_icon_default_button_check_style_2)
                "KEYBOARD_DIRECTION_DPAD",
                "KEYBOARD_NUMBER_DPAD",
                "KEYBOARD_WASD_DPAD"
                    -> it.setBackgroundResource(R.drawable.handler_button_shizi_bg_on)
                "GAMEPAD_CROSS_DIRECTION"
                    -> dataParamsShape1.setBackgroundResource(R.drawable.handler_button_shizi_bg_on)
                "←", "→", "↑", "↓"
                    -> it.setBackgroundResource(R.drawable.handler_icon_default_keycode_button_check)
                "GAMEPAD_LEFT_TRIGGER", "GAMEPAD_RIGHT_TRIGGER"
                    -> it.setBackgroundResource(R.drawable.handler_icon_default_button_check_style_1)
                else
                    -> dataParamsShape1.setBackgroundResource(R.drawable.handler_icon_default_button_check)
            }

            val layoutParams = dataParamsShape1.layoutParams as RelativeLayout.LayoutParams

            // This keeps the button on screen: a negative margin pins it to that edge and gives
            // the opposite margin the rest of the screen. With screenWidth 2400, a 200 px button
            // and leftMargin -30, left becomes 0 and right 2200. If both sides are negative, the
            // later check wins.
            if (layoutParams.leftMargin < 0) {
                layoutParams.leftMargin = 0
                layoutParams.rightMargin = handler.screenWidth - it.width
            }
            if (layoutParams.rightMargin < 0) {
                layoutParams.leftMargin = handler.screenWidth - it.width
                layoutParams.rightMargin = 0
            }

            if (layoutParams.topMargin < 0) {
                layoutParams.topMargin = 0
                layoutParams.bottomMargin = handler.screenHeight - it.height
            }
            if (layoutParams.bottomMargin < 0) {
                layoutParams.topMargin = handler.screenHeight - it.height
                layoutParams.bottomMargin = 0
            }

            // Reassigning the params makes the view lay out again with the clamped margins.
            it.layoutParams = layoutParams
            // The stored position is the button's center, taken from the clamped margins, so left
            // 0 and width 200 give centerX 100.
            val centerX = layoutParams.leftMargin + layoutParams.width / 2
            val centerY = layoutParams.topMargin + layoutParams.height / 2
            if (it.tag != null) {
                handler.setButtonViewPosition(it.tag.toString(), centerX, centerY)
            }
        }
    }
}
