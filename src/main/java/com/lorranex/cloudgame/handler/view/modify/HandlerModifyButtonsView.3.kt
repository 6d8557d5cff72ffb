package com.lorranex.cloudgame.handler.view.modify

import android.text.TextUtils
import android.widget.RelativeLayout
import com.lorranex.cloudgame.R
import com.jz.common.utils.ComBaseUtils
import com.jz.common.utils.ComGsonUtils
import com.lorranex.cloudgame.common.utils.ComToastUtils
import com.lorranex.cloudgame.handler.databinding.HandlerViewGamePadButtonDefaultBinding
import com.lorranex.cloudgame.handler.model.HandlerButtonParams
import com.lorranex.cloudgame.handler.model.HandlerDataModel
import com.lorranex.cloudgame.handler.sp.HandlerNativeParamsUtils

class HandlerModifyButtonsView : RelativeLayout {
    private lateinit var binding: HandlerViewGamePadButtonDefaultBinding
    private var viewModel: HandlerDataModel? = null

    /*0:默认类型-仅显示所有的按键UI,【添加自定义】【取消】
                          1:选择遥感-手势手柄等-仅显示遥感手势手柄UI，【添加自定义】
                          2:添加自定义按键-再次点击恢复
                         */
    private var currentControlType = 0
    private var dataParamsWidth = 0
    private var dataParamsHeight = 0
    private var screenWidth = 0
    private var screenHeight = 0

    //默认展示按键名称
    private var isShowPadDes = true

    private fun addKeyBoard() {
        showExpandContractAnimator()
        // Type 0 only runs the animation.
        when (currentControlType) {
            1 -> {
                binding.defaultHandleLayout.visibility =
                    VISIBLE
                setCurrentViewDefine()
            }

            2 -> {
                binding.addDefineKeycodeLayout.visibility =
                    if (binding.addDefineKeycodeLayout.visibility == GONE) {
                        VISIBLE
                    } else {
                        GONE
                    }
                setKeyboardViewDefine()
            }
        }
    }

    private fun setButtonsView(resetButtonView: Boolean = false) {
        val json = HandlerNativeParamsUtils.getCustomGamaPad()
        // With no stored layout, show a toast and leave the panel as it is.
        if (TextUtils.isEmpty(json)) {
            ComToastUtils.makeText(ComBaseUtils.getString(R.string.handler_get_button_list_failed))
                .show()
            return
        }
        val customParams = ComGsonUtils.GsonToBean(json, HandlerDataModel::class.java)
        // Only the first load seeds viewModel here; later calls keep the previous model until it
        // is replaced below.
        if (viewModel == null) {
            viewModel = customParams
        }
        var data: HandlerDataModel? = null
        if (resetButtonView) {
            data = ComGsonUtils.GsonToBean(
                HandlerNativeParamsUtils.getDefaultGamePad(),
                HandlerDataModel::class.java
            )
        }
        if (resetButtonView) {
            data?.default_screen_width = data?.screen_width ?: 0
            data?.default_screen_height = data?.screen_height ?: 0
            // pad_type and id come from the current model, so a reset keeps the pad identity and
            // only replaces the buttons.
            data?.pad_type = viewModel?.pad_type ?: 0
            data?.id = viewModel?.id ?: 0
            data?.buttons?.forEach { dataParams ->
                // Keep the id of the custom button with the same name
                var id = 0
                for (dataCustomParams in customParams.buttons) {
                    if (dataParams.name == dataCustomParams.name) {
                        id = dataCustomParams.id
                        break
                    }
                }
                // Copy every field into its default_ twin so the reset layout keeps its own
                // baseline for later restore.
                dataParams.default_id = dataParams.id
                dataParams.id = id
                dataParams.default_alpha = dataParams.alpha
                dataParams.default_position_x = dataParams.position_x
                dataParams.default_position_y = dataParams.position_y
                dataParams.default_width = dataParams.width
                dataParams.default_height = dataParams.height
                dataParams.default_value = dataParams.value
                dataParams.default_code = dataParams.code
                dataParams.default_visible = dataParams.visible
                dataParams.default_operation = dataParams.operation
                dataParams.default_angle = dataParams.angle
                dataParams.default_combo = dataParams.combo
                dataParams.default_name = dataParams.name
                dataParams.default_key_type = dataParams.key_type
                dataParams.default_style = dataParams.style
                dataParams.default_display_name = dataParams.display_name
                dataParams.default_display_text = dataParams.display_text
            }
            viewModel = data
        } else {
            viewModel = customParams
        }
        currentControlType = viewModel!!.pad_type
        binding.defaultHandleLayout.visibility = GONE
        binding.addDefineKeycodeLayout.visibility = GONE

        // Clear old views first so a reload or reset does not stack a second set of buttons.
        binding.buttonPanel.removeAllViews()
        //得到屏幕的宽度和高度。
        screenWidth = binding.buttonPanel.width
        screenHeight = binding.buttonPanel.height

        dataParamsWidth = viewModel!!.default_screen_width
        dataParamsHeight = viewModel!!.default_screen_height
        // Scale from the authored screen to the panel, e.g. a 2400 px panel over a 1200 px layout
        // gives 2.0.
        val quotientWidth = screenWidth * 1.0 / (viewModel!!.default_screen_width * 1.0)
        val quotientHeight = screenHeight * 1.0 / (viewModel!!.default_screen_height * 1.0)

        isShowPadDes = HandlerNativeParamsUtils.getHandGameKeysDes()
        viewModel!!.buttons?.let { listParams ->
            listParams.forEach { data ->
                putButtonView(data, quotientWidth, quotientHeight, resetButtonView)
            }
        }
    }

}
