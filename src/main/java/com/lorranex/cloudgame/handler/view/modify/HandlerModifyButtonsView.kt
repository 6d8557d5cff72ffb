package com.lorranex.cloudgame.handler.view.modify

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorranex.cloudgame.R
import com.jz.common.utils.ComBaseUtils
import com.jz.common.utils.ComDeviceUtils
import com.lorranex.cloudgame.common.utils.ComToastUtils
import com.lorranex.cloudgame.handler.databinding.HandlerViewGamePadButtonDefaultBinding
import com.lorranex.cloudgame.handler.model.HandlerButtonParams
import com.lorranex.cloudgame.handler.model.HandlerDataModel

class HandlerModifyButtonsView : RelativeLayout {
    private lateinit var binding: HandlerViewGamePadButtonDefaultBinding
    private var rootView: ViewGroup? = null
    var viewModel: HandlerDataModel? = null
    var basicButtons: List<HandlerButtonParams>? = null

    private var screenWidth = 0
    private var screenHeight = 0

    private var dataParamsWidth = 0
    private var dataParamsHeight = 0

    var currentViewTag: String = ""

    private var currentControlType = 0

    private var isShowPadDes: Boolean = true

    var isFirstInto: Boolean = false

    private var isExpand = true
    private var isAnimEnd: Boolean = false
    private var settingViewHeight: Float = 0F


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        // Guards against inflating the layout into this view a second time.
        if (null == rootView) {
            binding = HandlerViewGamePadButtonDefaultBinding.inflate(
                LayoutInflater.from(context), this, true
            )
            rootView = binding.root
        }
        setViewClick()
    }

    /**
     * 初始化按键
     */
    private fun initKeycode(contentView: LinearLayout, keycodeParams: HandlerButtonParams) {
        // Inflated with no parent; contentView.addView below attaches it with contentView's
        // default layout params.
        val buttonView = LayoutInflater.from(context)
            .inflate(R.layout.handler_keyboard_button_item, null)

        val button = buttonView.findViewById<TextView>(R.id.button)
        // 设置按键宽高
        button.layoutParams.width =
            ComDeviceUtils.dip2px(context, keycodeParams.width)
        button.layoutParams.height =
            ComDeviceUtils.dip2px(context, keycodeParams.height)

        button.text = keycodeParams.name

        buttonView.setOnClickListener {
            binding.addDefineKeycodeLayout.visibility = View.GONE
            // Places the new button at the centre of screenWidth × screenHeight. For example, 1920
            // × 1080 gives (960.0, 540.0).
            keycodeParams.position_x = screenWidth / 2.0f
            keycodeParams.position_y = screenHeight / 2.0f
            // Size is reset from the defaults and stored already converted from dp to px.
            keycodeParams.width =
                ComDeviceUtils.dip2px(context, keycodeParams.default_width)
            keycodeParams.height =
                ComDeviceUtils.dip2px(context, keycodeParams.default_height)

            // Names are the duplicate key: a button whose name is already in viewModel.buttons is
            // refused with a toast, even if its other fields differ.
            var isExist = false
            // viewModel must be set before a keycode is tapped, or the !! throws.
            for (item in viewModel!!.buttons) {
                if (item.name == keycodeParams.name) {
                    isExist = true
                }
            }
            if (isExist) {
                ComToastUtils.makeText(ComBaseUtils.getString(R.string.handler_button_already_exists))
                    .show()
            } else {
                viewModel!!.buttons.add(keycodeParams)
                setButtonsView()
            }
        }

        contentView.addView(buttonView)
    }

}
