package com.lorranex.cloudgame.handler.view.modify

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.handler.databinding.HandlerViewGamePadButtonDefaultBinding
import com.lorranex.cloudgame.handler.model.HandlerButtonParams
import com.lorranex.cloudgame.handler.model.HandlerDataModel
import com.lorranex.cloudgame.handler.view.HandlerDefineButtonViewHandler

class HandlerModifyButtonsView constructor(context: Context) : RelativeLayout(context) {


    private var viewModel: HandlerDataModel? = null
    private var screenWidth = 0
    private var screenHeight = 0
    private var dataParamsWidth = 0
    private var dataParamsHeight = 0
    private lateinit var binding: HandlerViewGamePadButtonDefaultBinding


    /**
     * 按 tag 把屏幕上的按键尺寸换算成数据尺寸
     */
    private fun setButtonViewSize(tag: String?, width: Int, height: Int) {
        // A null or empty tag matches no button, so nothing is changed.
        if (tag.isNullOrEmpty()) return
        viewModel?.buttons?.let { list ->
            list.forEach {
                // Every button whose name equals the tag is updated, so duplicate names all get
                // the same size.
                if (it.name.toString() == tag) {
                    // Screen pixels are turned into data units by the share of the screen they
                    // cover. For example, 200 px on a 2000 px wide screen with dataParamsWidth
                    // 1000 gives 0.1 × 1000 = 100.
                    it.width = (width * 1.0f / screenWidth) * dataParamsWidth
                    it.height = (height * 1.0f / screenHeight) * dataParamsHeight
                }
            }
        }
    }


    /**
     * 动态设置 整个按键
     */
    private fun putDefineView(
        dataParamsHandler: HandlerButtonParams,
        quotientWidth: Double = 1.0,
        quotientHeight: Double = 1.0
    ) {

        var quotient = 0.0
        // The smaller of the two ratios is used for size, so the button keeps its aspect ratio.
        // With quotientWidth 2.0 and quotientHeight 1.5, both sides scale by 1.5.
        if (quotientWidth > quotientHeight) {
            quotient = quotientHeight
        } else {
            quotient = quotientWidth
        }
        val userDefineViewHandler = HandlerDefineButtonViewHandler(context)
        userDefineViewHandler.setTextSize(8.0f)
        userDefineViewHandler.setTextColor(Color.argb(204, 255, 255, 255))
        userDefineViewHandler.gravity = Gravity.CENTER
        // The tag holds the button name. The click listener matches panel children by it, and
        // setButtonViewSize compares against it.
        userDefineViewHandler.tag = dataParamsHandler.name
        userDefineViewHandler.rotation = dataParamsHandler.angle
        // 根据数据动态处理 渲染按键
        var width = dataParamsHandler.default_width * quotient
        var height = dataParamsHandler.default_height * quotient
        // default_position is taken as the button centre. Half the default size is taken off to
        // get the top-left corner, and that corner is scaled per axis. For example, x 500 and
        // default_width 100 with quotientWidth 2.0 give a left margin of (500 − 50) × 2.0 = 900.
        var sectIonX =
            (dataParamsHandler!!.default_position_x - dataParamsHandler.default_width / 2.0) * quotientWidth
        var sectIonY =
            (dataParamsHandler!!.default_position_y - dataParamsHandler.default_height / 2.0) * quotientHeight
        val layoutParams =
            LayoutParams(width.toInt(), height.toInt())
        layoutParams.leftMargin = (sectIonX).toInt()
        layoutParams.topMargin = (sectIonY).toInt()
        // 获取默认按钮的样式
        when (dataParamsHandler.style) {
            1 -> {
                // visible == 1 draws the button dimmed, at alpha 0.3 and mostly with grey text.
                // Any other value draws it at full alpha.
                if (dataParamsHandler.visible == 1) {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_icon_default_button)
                    userDefineViewHandler.setTextColor(Color.GRAY)
                    userDefineViewHandler.setAlpha(0.3f)
                } else {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_icon_default_button)
                    userDefineViewHandler.setAlpha(1f)
                }
                userDefineViewHandler.setTextSize(12f)
            }
            2 -> {
                if (dataParamsHandler.visible == 1) {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_icon_default_rectangle_button)
                    userDefineViewHandler.setTextColor(Color.GRAY)
                    userDefineViewHandler.setAlpha(0.3f)
                } else {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_icon_default_rectangle_button)
                    userDefineViewHandler.setAlpha(1f)
                }
            }
            3 -> {
                if (dataParamsHandler.visible == 1) {
                    userDefineViewHandler.setTextColor(Color.GRAY)
                    userDefineViewHandler.setAlpha(0.3f)
                } else {
                    userDefineViewHandler.setAlpha(1f)
                }
                // For style 3 the background depends on the name. Names other than these four keep
                // no background from this branch.
                when (dataParamsHandler.name) {
                    "GAMDPAD_LEFT_BUMPER", "GAMEPAD_RIGHT_BUMPER" -> {
                        userDefineViewHandler.setBackgroundResource(R.drawable.handler_icon_default_button_style_2)
                        // Bumpers add 180 degrees on top of the rotation already set from angle.
                        userDefineViewHandler.rotation = dataParamsHandler.angle + 180
                    }
                    "GAMEPAD_RIGHT_TRIGGER", "GAMEPAD_LEFT_TRIGGER" -> {
                        userDefineViewHandler.setBackgroundResource(R.drawable.handler_icon_default_button_style_1)
                    }
                }
            }
            4 -> {
                if (dataParamsHandler.visible == 1) {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_icon_default_mouse_wheel_up_default)
                    userDefineViewHandler.setAlpha(0.3f)
                } else {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_icon_default_mouse_wheel_up_default)
                    userDefineViewHandler.setAlpha(1f)
                }
            }
            5 -> {
                if (dataParamsHandler.visible == 1) {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_icon_default_mouse_wheel_down_default)
                    userDefineViewHandler.setAlpha(0.3f)
                } else {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_icon_default_mouse_wheel_down_default)
                    userDefineViewHandler.setAlpha(1f)
                }
            }
            6 -> {
                if (dataParamsHandler.visible == 1) {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_icon_default_mouse_left_button_default)
                    userDefineViewHandler.setAlpha(0.3f)
                } else {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_icon_default_mouse_left_button_default)
                    userDefineViewHandler.setAlpha(1f)
                }
            }
            7 -> {
                if (dataParamsHandler.visible == 1) {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_icon_default_mouse_middle_button_default)
                    userDefineViewHandler.setAlpha(0.3f)
                } else {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_icon_default_mouse_middle_button_default)
                    userDefineViewHandler.setAlpha(1f)
                }
            }
            8 -> {
                if (dataParamsHandler.visible == 1) {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_icon_default_mouse_right_button_default)
                    userDefineViewHandler.setAlpha(0.3f)
                } else {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_icon_default_mouse_right_button_default)
                    userDefineViewHandler.setAlpha(1f)
                }
            }
        }
        // This runs after the style switch, so for the d-pad and the sticks its background and
        // alpha replace whatever the style set.
        when (dataParamsHandler.name) {
            "GAMEPAD_CROSS_DIRECTION" -> {
                if (dataParamsHandler.visible == 1) {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_button_shizi_bg)
                    userDefineViewHandler.setAlpha(0.3f)
                } else {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_button_shizi_bg)
                    userDefineViewHandler.setAlpha(1f)
                }
            }
            "OP_KEY_VK_STICK" -> {
                if (dataParamsHandler.visible == 1) {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_handler_keyboard_joystick_select_bk_left)
                    userDefineViewHandler.setTextColor(Color.GRAY)
                    userDefineViewHandler.setAlpha(0.3f)
                } else {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_handler_keyboard_joystick_select_bk_left)
                    userDefineViewHandler.setAlpha(1f)
                }
            }
            "GAMEPAD_RIGHT_STICK", "GAMEPAD_RIGHT_FULLSCREEN_RESPONSIVE_STICK", "GAMEPAD_RIGHT_RESPONSIVE_STICK" -> {
                if (dataParamsHandler.visible == 1) {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_handler_joystick_select_bk_left)
                    userDefineViewHandler.setTextColor(Color.GRAY)
                    userDefineViewHandler.setAlpha(0.3f)
                } else {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_handler_joystick_select_bk_left)
                    userDefineViewHandler.setAlpha(1f)
                }
                userDefineViewHandler.setText("R")
            }
            "GAMEPAD_LEFT_STICK", "GAMEPAD_LEFT_RESPONSIVE_STICK", "GAMEPAD_LEFT_FULLSCREEN_RESPONSIVE_STICK" -> {
                if (dataParamsHandler.visible == 1) {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_handler_joystick_select_bk_left)
                    userDefineViewHandler.setTextColor(Color.GRAY)
                    userDefineViewHandler.setAlpha(0.3f)
                } else {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_handler_joystick_select_bk_left)
                    userDefineViewHandler.setAlpha(1f)
                }
                userDefineViewHandler.setText("L")
            }
            else -> {
                // Only names not listed above show display_name. Sticks show "L" or "R", and the
                // cross and OP_KEY_VK_STICK get no text here.
                userDefineViewHandler.setText(dataParamsHandler.display_name)
            }
        }
        // 设置布局
        userDefineViewHandler.layoutParams = layoutParams
        // Taps with no tag are ignored.
        userDefineViewHandler.setOnClickListener { view ->
            if (view?.tag != null) {
                binding.buttonPanel.let {
                    for (i in 0 until it.childCount) {
                        val child = it.getChildAt(i)
                        // Only a hidden child with the same tag is revealed. Each match also hides
                        // the default layout and starts the menu animation, so two matching
                        // children start it twice.
                        if (child.tag == view.tag && child.isGone) {
                            child.isVisible = true
                            binding.defaultHandleLayout.isVisible = false
                            showExpandContractAnimator()
                        }
                    }
                }
            }
        }
        binding.userDefineView?.addView(userDefineViewHandler)
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The first layout pass after isFirstInto is set builds the buttons once.
        super.onLayout(changed, l, t, r, b)
        if (isFirstInto) {
            // The flag is cleared before setButtonsView, so a layout that call triggers does not
            // run it again.
            isFirstInto = false
            setButtonsView()
        }
    }

    /**
     * Starts false, so onLayout builds nothing until this is set to true.
     */
    private var isFirstInto = false

    private var settingViewHeight = 0f
    private var isExpand = true
    private var isAnimEnd = false

    /**
     * 设置 操作类型
     *
     * @param actionType
     */
    fun setActionType(actionType: Int) {
        // Values 1 to 3 highlight pressUp, pressMove or pressLock in orange and reset the other
        // two. 4 resets all three, and any other value changes nothing.
        when (actionType) {
            1 -> {
                binding.pressUp.setBackgroundResource(R.drawable.handler_select_border_shape_view_checked)
                binding.pressUp.setTextColor(Color.parseColor("#f5a623"))
                binding.pressMove.setBackgroundResource(R.drawable.handler_select_border_shape)
                binding.pressMove.setTextColor(Color.parseColor("#ffffff"))
                binding.pressLock.setBackgroundResource(R.drawable.handler_select_border_shape)
                binding.pressLock.setTextColor(Color.parseColor("#ffffff"))
            }
            2 -> {
                binding.pressUp.setBackgroundResource(R.drawable.handler_select_border_shape)
                binding.pressUp.setTextColor(Color.parseColor("#ffffff"))
                binding.pressMove.setBackgroundResource(R.drawable.handler_select_border_shape_view_checked)
                binding.pressMove.setTextColor(Color.parseColor("#f5a623"))
                binding.pressLock.setBackgroundResource(R.drawable.handler_select_border_shape)
                binding.pressLock.setTextColor(Color.parseColor("#ffffff"))
            }
            3 -> {
                binding.pressUp.setBackgroundResource(R.drawable.handler_select_border_shape)
                binding.pressUp.setTextColor(Color.parseColor("#ffffff"))
                binding.pressMove.setBackgroundResource(R.drawable.handler_select_border_shape)
                binding.pressMove.setTextColor(Color.parseColor("#ffffff"))
                binding.pressLock.setBackgroundResource(R.drawable.handler_select_border_shape_view_checked)
                binding.pressLock.setTextColor(Color.parseColor("#f5a623"))
            }
            4 -> {
                binding.pressUp.setBackgroundResource(R.drawable.handler_select_border_shape)
                binding.pressUp.setTextColor(Color.parseColor("#ffffff"))
                binding.pressMove.setBackgroundResource(R.drawable.handler_select_border_shape)
                binding.pressMove.setTextColor(Color.parseColor("#ffffff"))
                binding.pressLock.setBackgroundResource(R.drawable.handler_select_border_shape)
                binding.pressLock.setTextColor(Color.parseColor("#ffffff"))
            }
        }
    }

    private fun showExpandContractAnimator() {
        // When expanded, the menu slides up by the content height, and when collapsed it returns
        // to 0. settingViewHeight stays 0 until the window first gains focus, so before that the
        // slide moves nothing.
        val startValue = if (isExpand) -settingViewHeight else 0f
        val animator =
            ObjectAnimator.ofFloat(binding.settingMenu, "translationY", startValue)
        animator.duration = 500
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isAnimEnd = false
            }

            override fun onAnimationEnd(animation: Animator) {
                // The state flips only when the animation ends. A cancelled run leaves isExpand as
                // it was, so the next call animates the same way.
                isExpand = !isExpand
                isAnimEnd = true
                if (isExpand) {
                    binding.ivDrag.setImageResource(R.mipmap.icon_push)
                } else {
                    binding.ivDrag.setImageResource(R.mipmap.icon_pull)
                }
            }

            // Cancel still sets isAnimEnd, so the flag does not stay false after an interrupted
            // run.
            override fun onAnimationCancel(animation: Animator) {
                isAnimEnd = true
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }
    /**
     * 改变 焦点
     *
     * @param hasWindowFocus
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // The height is read on focus because the content has been laid out by then. Reading it
        // earlier would give 0.
        if (hasWindowFocus) {
            settingViewHeight = binding.llSettingsContent.height.toFloat()
        }
    }

    fun setOnKeyboardClick(v: View) {
        System.currentTimeMillis()
    }

}
