package com.lorranex.cloudgame.handler.view.modify

import android.view.View
import android.widget.RelativeLayout
import com.lorranex.cloudgame.handler.databinding.HandlerViewGamePadButtonDefaultBinding
import com.lorranex.cloudgame.handler.model.HandlerButtonParams
import com.lorranex.cloudgame.handler.model.HandlerDataModel

class HandlerModifyButtonsView : RelativeLayout {

    private var viewModel: HandlerDataModel? = null
    private var screenWidth: Int = 0  //宽
    private var screenHeight: Int = 0 //高
    private var dataParamsWidth: Int = 0
    private var dataParamsHeight: Int = 0
    private lateinit var binding: HandlerViewGamePadButtonDefaultBinding

    private fun keyboardVisible(view: View, buttonParam: HandlerButtonParams) {
        view.isEnabled = true
        view.tag = buttonParam.name
        binding.buttonPanel?.let {
            for (index in 0 until it.childCount) {
                val buttonView = it.getChildAt(index)
                // A panel button with the same tag that is not GONE means this key is already on
                // screen, so its menu entry stays disabled.
                if (buttonView.tag == view.tag && buttonView.visibility != GONE) {
                    view.isEnabled = false
                }
            }
        }
        val buttonsView = this
        view.setOnClickListener {
            buttonParam.visible = 1
            var isVisibleButton = false
            binding.buttonPanel?.let {
                for (index in 0 until it.childCount) {
                    val buttonView = it.getChildAt(index)
                    // A matching button that was only hidden is made visible again instead of
                    // adding a second copy.
                    if (buttonView.tag == view.tag && buttonView.visibility == GONE) {
                        isVisibleButton = true
                        buttonView.visibility = VISIBLE
                    }
                }
            }
            if (!isVisibleButton) {
                // Ratio of the current screen to the default screen, e.g. 1334 / 667 = 2.0. This
                // throws if viewModel is null.
                val widthOk = buttonsView.screenWidth * 1.0 /
                        (buttonsView.viewModel!!.default_screen_width * 1.0)
                val highOk = buttonsView.screenHeight * 1.0 /
                        (buttonsView.viewModel!!.default_screen_height * 1.0)
                // 如果x y 的值 初始为 0 则使用默认位置
                if (buttonParam.position_x == 0f && buttonParam.position_y == 0f) {
                    buttonParam.position_x = 333.5f
                    buttonParam.position_y = 187.5f
                }
                buttonParam.id = 0
                viewModel?.buttons?.add(buttonParam)
                buttonsView.putButtonView(buttonParam, widthOk, highOk)
            }
            // The add-key layout closes after every click, whether the button was revealed or
            // newly added.
            binding.addDefineKeycodeLayout.visibility = GONE
            buttonsView.showExpandContractAnimator()
        }
    }

    private fun handleView(buttonParam: HandlerButtonParams) {
        // Any other name gets no menu view and no click handler.
        when (buttonParam.name) {
            "MOUSE_BUTTON_LEFT" -> {
                keyboardVisible(binding.ivMouseBtnLeft, buttonParam)
            }
            "MOUSE_BUTTON_RIGHT" -> {
                keyboardVisible(binding.ivMouseBtnRight, buttonParam)
            }
            "MOUSE_BUTTON_MIDDLE" -> {
                keyboardVisible(binding.ivMouseBtnMiddle, buttonParam)
            }
            "MOUSE_WHEEL_UP" -> {
                keyboardVisible(binding.ivMouseWheelUp, buttonParam)
            }
            "MOUSE_WHEEL_DOWN" -> {
                keyboardVisible(binding.ivMouseWheelDown, buttonParam)
            }
            "KEYBOARD_DIRECTION_JOYSTICK" -> {
                keyboardVisible(binding.ivKeyboardJoystickDirection, buttonParam)
            }
            "KEYBOARD_DIRECTION_DPAD" -> {
                keyboardVisible(binding.ivKeyboardDirection, buttonParam)
            }
            "KEYBOARD_WASD_JOYSTICK" -> {
                keyboardVisible(binding.ivKeyboardJoystickWasd, buttonParam)
            }
            "KEYBOARD_WASD_DPAD" -> {
                keyboardVisible(binding.ivKeyboardWasd, buttonParam)
            }
            else -> {}
        }
    }

    /**
     * 设置当前自定义view布局
     */
    private fun setCurrentViewDefine() {
        //如果不为空 则把之前的布局全部
        binding.userDefineView?.removeAllViews()
        val width = binding.userDefineView.width
        val height = binding.userDefineView.height
        // A zero dataParamsWidth gives Infinity, or NaN when width is also 0, and never throws.
        val scaleWidth = width * 1.0 / dataParamsWidth
        val scaleHeight = height * 1.0 / dataParamsHeight
        viewModel?.buttons?.forEach {
            putDefineView(it, scaleWidth, scaleHeight)
        }
    }

    /**
     * 放置按钮view
     * @param dataParamsHandler
     * @param quotientWidth
     * @param quotientHeight
     * @param isReset
     */
    private fun putButtonView(
        dataParamsHandler: HandlerButtonParams,
        quotientWidth: Double,
        quotientHeight: Double,
        isReset: Boolean = false
    ) {
        // The smaller ratio scales both sides equally so the button fits either way, e.g. 2.0 and
        // 1.5 give 1.5.
        val selectMin = if (quotientWidth > quotientHeight) quotientHeight else quotientWidth
        putActionButton(
            dataParamsHandler,
            quotientWidth,
            quotientHeight,
            selectMin,
            isReset
        )
    }

}
