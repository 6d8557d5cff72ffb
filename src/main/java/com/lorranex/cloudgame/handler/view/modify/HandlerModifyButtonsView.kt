/*
 * Lets the user edit an on-screen gamepad layout. Stored button data is drawn as tagged views on
 * buttonPanel, and taps, seek bar moves, deletes, resets and additions change both those views and
 * the HandlerDataModel in viewModel. Button data lives in a design space of default_screen_width
 * by default_screen_height. Positions map to the panel per axis, sizes by the smaller of the two
 * ratios, and getButtonsViewParams runs that mapping backwards before it serializes viewModel to
 * JSON. A view's tag is its button's name, which is how views and data are paired, and
 * currentViewTag holds the button that every editing control works on. The panel must be laid out
 * before setButtonsView runs, which is why onLayout starts it through isFirstInto.
 */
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
import android.widget.SeekBar
import android.widget.Toast
import com.lorranex.cloudgame.handler.utils.HandlerTextViewUtils
import android.text.TextUtils
import com.jz.common.utils.ComGsonUtils
import com.lorranex.cloudgame.handler.sp.HandlerNativeParamsUtils
import android.graphics.Color
import android.view.Gravity
import com.lorranex.cloudgame.handler.HandlerCustomView
import com.lorranex.cloudgame.handler.valueX
import com.lorranex.cloudgame.handler.valueY
import android.animation.Animator
import android.animation.ObjectAnimator
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lorranex.cloudgame.handler.view.HandlerDefineButtonViewHandler

class HandlerModifyButtonsView : RelativeLayout {
    /**
     * Inflated once in initView and attached to this layout; every child view is reached through
     * it, so it has to be assigned before any listener or method below runs, which all three
     * constructors ensure by calling initView.
     */
    private lateinit var binding: HandlerViewGamePadButtonDefaultBinding
    /**
     * Non-null after the first inflation; initView checks it so that a repeated call does not
     * inflate and attach the layout a second time.
     */
    private var rootView: ViewGroup? = null
    /**
     * The layout being edited. It stays null until setButtonsView runs and is replaced by a
     * freshly parsed object on every call that finds stored JSON, so a reference to it or to one
     * of its buttons taken before a reload no longer reaches the data behind the panel.
     */
    var viewModel: HandlerDataModel? = null
    /**
     * Catalog parsed by setKeyboardViewDefine. Each call parses it again, so the objects captured
     * by the picker keys' click listeners are new after every rebuild.
     */
    var basicButtons: List<HandlerButtonParams>? = null

    /**
     * Panel size in pixels, read from buttonPanel in setButtonsView. Both stay 0 until then, and
     * every conversion from pixels to data units divides by them.
     */
    private var screenWidth = 0
    private var screenHeight = 0

    /**
     * Design-space size copied from viewModel in setButtonsView; setButtonViewPosition,
     * setButtonViewSize and setCurrentViewDefine scale between it and pixels, so they depend on
     * setButtonsView having run first.
     */
    private var dataParamsWidth = 0
    private var dataParamsHeight = 0

    /**
     * Name of the selected button, set by selectButtonForEditing and cleared by delete, reset and
     * the overlay background. An empty string means nothing is selected, and the size and alpha
     * bars then change nothing.
     */
    var currentViewTag: String = ""

    /*0:默认类型-仅显示所有的按键UI,【添加自定义】【取消】
                          1:选择遥感-手势手柄等-仅显示遥感手势手柄UI，【添加自定义】
                          2:添加自定义按键-再次点击恢复
                         */
    private var currentControlType = 0

    //默认展示按键名称
    private var isShowPadDes: Boolean = true

    /**
     * One-shot flag read by onLayout: when true, the next layout pass clears it and builds the
     * panel. A caller sets it before the view is laid out so the first setButtonsView sees the
     * panel's real size.
     */
    var isFirstInto: Boolean = false

    /**
     * Whether the settings menu is at its resting place. It is flipped only when a slide finishes
     * and decides the target of the next slide in showExpandContractAnimator.
     */
    private var isExpand = true
    private var isAnimEnd: Boolean = false
    /**
     * Distance the menu slides, taken from llSettingsContent when the window gains focus. While it
     * is 0 a slide leaves the menu where it is.
     */
    private var settingViewHeight: Float = 0F


    /**
     * All three constructors go through initView, so binding and every listener exist whichever
     * way the view is created, from code or from XML.
     */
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

    /**
     * Inflates the layout into this view on the first call only, then wires the listeners.
     * setViewClick runs on every call, and each setter simply replaces the listener already set.
     */
    private fun initView() {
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
        // Builds one picker entry from the item layout, inflated without a parent. The size
        // written here is in pixels, converted from the button's width and height taken as dp.
        val buttonView = LayoutInflater.from(context)
            .inflate(R.layout.handler_keyboard_button_item, null)

        val button = buttonView.findViewById<TextView>(R.id.button)
        // 设置按键宽高
        button.layoutParams.width =
            ComDeviceUtils.dip2px(context, keycodeParams.width)
        button.layoutParams.height =
            ComDeviceUtils.dip2px(context, keycodeParams.height)

        button.text = keycodeParams.name

        // A tap closes the picker, puts the button's center at half the panel's pixel size, resets
        // its width and height to the defaults converted to pixels, and then adds it only if no
        // button in viewModel has the same name.
        buttonView.setOnClickListener {
            binding.addDefineKeycodeLayout.visibility = View.GONE
            keycodeParams.position_x = screenWidth / 2.0f
            keycodeParams.position_y = screenHeight / 2.0f
            keycodeParams.width =
                ComDeviceUtils.dip2px(context, keycodeParams.default_width).toFloat()
            keycodeParams.height =
                ComDeviceUtils.dip2px(context, keycodeParams.default_height).toFloat()

            // Every button is scanned and any name match counts, so names act as unique keys
            // across the layout. A duplicate only shows a toast and leaves the list untouched.
            var isExist = false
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
                // setButtonsView reloads the stored JSON into viewModel and rebuilds all views
                // from it.
                setButtonsView()
            }
        }

        contentView.addView(buttonView)
    }

    /**
     * Wires every control of the settings menu and of the two add-panels. They all act on
     * currentViewTag or on viewModel, so they assume setButtonsView has already run.
     */
    private fun setViewClick() {
        binding.ivDrag.setOnClickListener {
            showExpandContractAnimator()
        }
        binding.userDefine.setOnClickListener {
            addKeyBoard()
        }
        // Delete hides the selected view and marks its data hidden (visible 2, the value
        // getButtonsViewParams also writes for a GONE view) instead of removing either. The button
        // can then be restored from the add-panels by its tag.
        binding.delete.setOnClickListener {
            val view = findButtonView(currentViewTag)
            // With no selection, or a tag that no panel view carries, nothing changes.
            view ?: return@setOnClickListener
            view.visibility = GONE
            val params = findButtonPrams(currentViewTag)
            params ?: return@setOnClickListener
            params.visible = 2

            // The bars are reset while currentViewTag still names the deleted button. The size
            // listener checks the selection before it checks fromUser, so clearing the tag first
            // would make a programmatic change of that bar show the no-button toast.
            binding.seekBarSizeValue.text = "50 %"
            binding.seekBarAlphaValue.text = "100 %"
            binding.seekBarSize.progress = 50
            binding.seekBarAlpha.progress = 100
            // Action type 4 clears the highlight of all three action buttons.
            setActionType(4)
            currentViewTag = ""
            // An open add-panel is rebuilt, so the deleted button appears there again at full
            // alpha in the overlay, or as an enabled key in the picker.
            if (binding.defaultHandleLayout.visibility != View.GONE) {
                setCurrentViewDefine()
            }

            if (binding.addDefineKeycodeLayout.visibility != View.GONE) {
                setKeyboardViewDefine()
            }
        }
        binding.reset.setOnClickListener {
            // Reset rebuilds the whole panel from the default layout, keeping the current pad type
            // and layout id (see setButtonsView). It then resets the bars and clears the selection
            // as delete does.
            setButtonsView(true)
            binding.seekBarSizeValue.text = "50 %"
            binding.seekBarAlphaValue.text = "100 %"
            binding.seekBarSize.progress = 50
            binding.seekBarAlpha.progress = 100
            setActionType(4)
            currentViewTag = ""
        }
        // Tapping the overlay's background closes it and drops the selection, while the bars keep
        // showing the old button's values.
        binding.defaultHandleLayout.setOnClickListener {
            currentViewTag = ""
            it.visibility = View.GONE
        }

        binding.seekBarSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Values under 20 are raised to 20. Setting the progress here re-enters this
                // listener with fromUser false and 20, which updates the label, goes through the
                // selection check and returns at the fromUser check. The view therefore keeps the
                // size of the last value at or above 20.
                if (progress < 20) {
                    binding.seekBarSize.progress = 20
                    binding.seekBarSizeValue.text = "20 %"
                    return
                }
                binding.seekBarSizeValue.text = "${progress} %"

                // The label is updated before this check, so with nothing selected the bar still
                // moves and shows its value, but only a toast follows.
                if (currentViewTag.isNullOrEmpty()) {
                    ComToastUtils.makeText(
                        ComBaseUtils.getAppContext(),
                        ComBaseUtils.getString(R.string.handler_no_button_selected),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Programmatic changes (selecting a button, delete and reset) end here, after
                // updating the label.
                if (!fromUser) {
                    return
                }
                // Requires a panel view carrying the selected tag, since casting a missing view to
                // TextView throws.
                val view = findButtonView(currentViewTag) as TextView
                val params = findButtonPrams(currentViewTag)
                params ?: return

                // Positions map to pixels per axis and sizes by the smaller ratio, the same rule
                // putButtonView uses, so the resized view lines up with one built from the data. A
                // 2400 x 1080 panel over a 667 x 375 design gives about 3.60 and 2.88, so scale is
                // 2.88.
                val viewWidth = screenWidth * 1.0
                val viewHeight = screenHeight * 1.0
                val scaleWidth = viewWidth / viewModel!!.default_screen_width
                val scaleHeight = viewHeight / viewModel!!.default_screen_height
                val scale = if (scaleWidth > scaleHeight) scaleHeight else scaleWidth

                // 50 % is the default size; the button is resized around its center point
                val progress = progress - 50
                // sizeScale runs from -0.6 at 20 % to 1.0 at 100 %, so w1 lies between 0.4 and 2
                // times default_width. At 75 % with default_width 80, sizeScale is 0.5 and w1 is
                // 120 data units.
                val sizeScale = progress * 1.0 / 50

                val w1 = (params.default_width + params.default_width * sizeScale)
                val h1 = (params.default_height + params.default_height * sizeScale)

                // Margins follow from the stored center. With both ratios 2, position_x 100 and w1
                // 120, the view is 240 px wide, its left margin is 200 - 120 = 80, and on a 1334
                // px panel its right margin is 1334 - 80 - 240 = 1014.
                val xLeftMargin = params.position_x * scaleWidth - (w1 * scale) / 2
                val xRightMargin = viewWidth - xLeftMargin - (w1 * scale)
                val yTopMargin = params.position_y * scaleHeight - (h1 * scale) / 2
                val yBottomMargin = viewHeight - yTopMargin - (h1 * scale)

                val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
                layoutParams.width = (w1 * scale).toInt()
                layoutParams.height = (h1 * scale).toInt()
                layoutParams.leftMargin = xLeftMargin.toInt()
                layoutParams.rightMargin = xRightMargin.toInt()
                layoutParams.topMargin = yTopMargin.toInt()
                layoutParams.bottomMargin = yBottomMargin.toInt()

                // A negative margin means the new size sticks out of the panel. The stored center
                // moves 8 data units inward, which only takes effect on the next bar change,
                // because the margins above are already computed.
                if (yBottomMargin < 0) {
                    params.position_y -= 8
                }
                if (yTopMargin < 0) {
                    params.position_y += 8
                }
                if (xLeftMargin < 0) {
                    params.position_x += 8
                }
                if (xRightMargin < 0) {
                    params.position_x -= 8
                }
                // Stores the new pixel size back in data units before applying it, so
                // getButtonsViewParams and later edits see the resized button.
                setButtonViewSize(view.tag.toString(), layoutParams.width, layoutParams.height)
                view.layoutParams = layoutParams

                // The text grows with the bar from 18 for one-character names or 12 otherwise, and
                // progress here is the shifted value. At 75 % a 12 becomes 12 + 6 = 18; at 20 % it
                // becomes 12 - 7 = 5, after 7.2 is truncated toward zero.
                var textSize = if (currentViewTag.length == 1) 18f else 12f
                textSize += ((textSize * progress / 50).toInt())
                view.textSize = textSize

                // For key types 1 and 5, with descriptions on and a display_text that differs from
                // display_name, the text just sized is replaced by two parts from
                // HandlerTextViewUtils: display_text in white, then display_name on a new line in
                // the second color, 2 dp larger than the size the helper computes for the content.
                if ((params.key_type == 1 || params.key_type == 5) && isShowPadDes && params.display_name != params.display_text) {
                    view.setLineSpacing(6f, 1f)
                    view.text = params.display_text
                    val subSize = HandlerTextViewUtils.getTextSizeZoomByContent(
                        view, view.text.toString(),
                        ComDeviceUtils.dip2px(view.context, 15f),
                        ComDeviceUtils.dip2px(view.context, 4f),
                        ComDeviceUtils.dip2px(view.context, 10f)
                    )
                    HandlerTextViewUtils.setTextViewMulStyle(
                        view,
                        params.display_text.toString(),
                        subSize,
                        view.context.resources.getColor(R.color.com_color_FFFFFF),
                        "\n" + params.display_name,
                        subSize + ComDeviceUtils.dip2px(view.context, 2f),
                        view.context.resources.getColor(R.color.handler_color_BBEBFF)
                    )
                }
            }
        })

        binding.seekBarAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                if (progress < 20) {
                    binding.seekBarAlpha.progress = 20
                    binding.seekBarAlphaValue.text = "20 %"
                    // The 20 that the bar is held at stands for the user's own move.
                    if (fromUser) onProgressChanged(seekBar, 20, true)
                    return
                }
                binding.seekBarAlphaValue.text = "${progress} %"
                // As for the size, programmatic changes (selecting a button, delete and reset)
                // update only the label: selecting shows the new button's alpha while the old
                // one is still current.
                if (!fromUser) {
                    return
                }
                if (currentViewTag.isNullOrEmpty()) {
                    ComToastUtils.makeText(
                        ComBaseUtils.getAppContext(),
                        ComBaseUtils.getString(R.string.handler_no_button_selected),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Alpha is written to the data first and then mirrored on the view, so a missing
                // view still leaves the data changed; 65 % stores 0.65.
                val params = findButtonPrams(currentViewTag)
                params ?: return
                params.alpha = progress / 100f

                val view = findButtonView(currentViewTag)
                view ?: return
                view.alpha = params.alpha
            }
        })

        // The three action buttons write operation 1, 2 or 3 to the selected button. With nothing
        // selected, setButtonActionTypePrams returns at once and the highlight stays as it was.
        binding.pressUp.setOnClickListener {
            setButtonActionTypePrams(currentViewTag, 1)
        }
        binding.pressMove.setOnClickListener {
            setButtonActionTypePrams(currentViewTag, 2)
        }
        binding.pressLock.setOnClickListener {
            setButtonActionTypePrams(currentViewTag, 3)
        }

        // The two tabs show one content list and hide the other, and the focusable flags are
        // switched along with them.
        binding.addHandlerMouse.setOnClickListener {
            binding.addHandlerMouse.isFocusable = true
            binding.addHandlerKeyboard.isFocusable = false
            binding.contentHandlerMouse.visibility = View.VISIBLE
            binding.contentKeyboardCode.visibility = View.GONE
        }
        binding.addHandlerKeyboard.setOnClickListener {
            binding.addHandlerMouse.isFocusable = false
            binding.addHandlerKeyboard.isFocusable = true
            binding.contentHandlerMouse.visibility = View.GONE
            binding.contentKeyboardCode.visibility = View.VISIBLE
        }
        // Closing the picker also runs the menu slide, which toggles the menu back after the slide
        // addKeyBoard started.
        binding.keycodeClose.setOnClickListener {
            binding.addDefineKeycodeLayout.visibility = View.GONE
            showExpandContractAnimator()
        }
    }

    /**
     * Starts the menu slide, then opens the add-panel for the current pad type. Type 1 shows the
     * overlay of default buttons, type 2 toggles the key picker, and any other type only slides
     * the menu.
     */
    private fun addKeyBoard() {
        showExpandContractAnimator()
        when (currentControlType) {
            1 -> {
                binding.defaultHandleLayout.visibility =
                    VISIBLE
                // The keys are sized from userDefineView, so they are built after its layout pass has ended.
                binding.userDefineView.doOnLayout { it.post { setCurrentViewDefine() } }
            }

            2 -> {
                binding.addDefineKeycodeLayout.visibility =
                    if (binding.addDefineKeycodeLayout.visibility == GONE) {
                        VISIBLE
                    } else {
                        GONE
                    }
                // The picker is rebuilt even when this call has just hidden it.
                setKeyboardViewDefine()
            }
        }
    }

    /**
     * Loads the stored custom layout into viewModel, or with resetButtonView the default layout,
     * and rebuilds every view on buttonPanel. It reads the panel's current size, so it needs a
     * finished layout; onLayout calls it through isFirstInto.
     */
    private fun setButtonsView(resetButtonView: Boolean = false) {
        val json = HandlerNativeParamsUtils.getCustomGamaPad()
        // With no stored JSON it shows a toast and leaves the panel, viewModel and all size fields
        // as they were.
        if (TextUtils.isEmpty(json)) {
            ComToastUtils.makeText(ComBaseUtils.getString(R.string.handler_get_button_list_failed))
                .show()
            return
        }
        // The custom layout is parsed on every call; in the reset path it still supplies the ids
        // kept for buttons with matching names.
        val customParams = ComGsonUtils.GsonToBean(json, HandlerDataModel::class.java)
        // viewModel is only filled here while still null; both branches below replace it anyway.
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
        // The default layout's own screen size becomes its design size, and pad type and id come
        // from the layout being replaced, so a reset keeps the layout's identity.
        if (resetButtonView) {
            data?.default_screen_width = data?.screen_width ?: 0
            data?.default_screen_height = data?.screen_height ?: 0
            data?.pad_type = viewModel?.pad_type ?: 0
            data?.id = viewModel?.id ?: 0
            // Each default button takes the id of the custom button with the same name, or 0 when
            // there is none. Its current fields are then copied into the default_* fields, which
            // putActionButton reads on the reset path.
            data?.buttons?.forEach { dataParams ->
                // Keep the id of the custom button with the same name
                var id = 0
                for (dataCustomParams in customParams.buttons) {
                    if (dataParams.name == dataCustomParams.name) {
                        id = dataCustomParams.id
                        break
                    }
                }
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
        // The pad type decides what addKeyBoard opens.
        currentControlType = viewModel!!.pad_type
        binding.defaultHandleLayout.visibility = GONE
        binding.addDefineKeycodeLayout.visibility = GONE

        // Every view is rebuilt from scratch, so a view reference held across this call points at
        // a detached view.
        binding.buttonPanel.removeAllViews()
        //得到屏幕的宽度和高度。
        screenWidth = binding.buttonPanel.width
        screenHeight = binding.buttonPanel.height

        // A 2400 x 1080 panel over a 667 x 375 design gives quotientWidth about 3.60 and
        // quotientHeight 2.88. Positions use these per axis, and sizes use the smaller, chosen in
        // putButtonView.
        dataParamsWidth = viewModel!!.default_screen_width
        dataParamsHeight = viewModel!!.default_screen_height
        val quotientWidth = screenWidth * 1.0 / (viewModel!!.default_screen_width * 1.0)
        val quotientHeight = screenHeight * 1.0 / (viewModel!!.default_screen_height * 1.0)

        // The description setting is read once per rebuild; the size bar uses the same value.
        isShowPadDes = HandlerNativeParamsUtils.getHandGameKeysDes()
        viewModel!!.buttons?.let { listParams ->
            listParams.forEach { data ->
                putButtonView(data, quotientWidth, quotientHeight, resetButtonView)
            }
        }
    }

    /**
     * Loads the basic gamepad button list and shows the keyboard key view matching each
     * button's key code; codes without a keyboard key view go to handleView.
     */
    private fun setKeyboardViewDefine() {
        val buttonJson = HandlerNativeParamsUtils.getBasicGamePad()
        if (TextUtils.isEmpty(buttonJson)) {
            ComToastUtils.makeText(ComBaseUtils.getString(R.string.handler_get_basic_button_list_failed)).show()
            return
        }
        // The list is only used when parsing yields one. Key views whose code is missing keep
        // whatever state they had before.
        basicButtons = ComGsonUtils.jsonToList(buttonJson, HandlerButtonParams::class.java)
        if (basicButtons != null) {
            for (buttonParam in basicButtons!!) {
                val code = buttonParam.code
                // Each listed code is matched to one fixed key view. Any other code falls through
                // to handleView, which matches by name instead.
                when (code) {
                    8 -> keyboardVisible(binding.tvKeyboardNumDelete, buttonParam)
                    9 -> keyboardVisible(binding.tvKeyboardTab, buttonParam)
                    13 -> keyboardVisible(binding.tvKeyboardEnter, buttonParam)
                    18 -> keyboardVisible(binding.tvKeyboardAltLeft, buttonParam)
                    20 -> keyboardVisible(binding.tvKeyboardCaps, buttonParam)
                    27 -> keyboardVisible(binding.tvKeyboardEsc, buttonParam)
                    32 -> keyboardVisible(binding.tvKeyboardSpace, buttonParam)
                    37 -> keyboardVisible(binding.tvKeyboardLeft, buttonParam)
                    38 -> keyboardVisible(binding.tvKeyboardUp, buttonParam)
                    39 -> keyboardVisible(binding.tvKeyboardRight, buttonParam)
                    40 -> keyboardVisible(binding.tvKeyboardDown, buttonParam)
                    48 -> keyboardVisible(binding.tvKeyboardNum0, buttonParam)
                    49 -> keyboardVisible(binding.tvKeyboardNum1, buttonParam)
                    50 -> keyboardVisible(binding.tvKeyboardNum2, buttonParam)
                    51 -> keyboardVisible(binding.tvKeyboardNum3, buttonParam)
                    52 -> keyboardVisible(binding.tvKeyboardNum4, buttonParam)
                    53 -> keyboardVisible(binding.tvKeyboardNum5, buttonParam)
                    54 -> keyboardVisible(binding.tvKeyboardNum6, buttonParam)
                    55 -> keyboardVisible(binding.tvKeyboardNum7, buttonParam)
                    56 -> keyboardVisible(binding.tvKeyboardNum8, buttonParam)
                    57 -> keyboardVisible(binding.tvKeyboardNum9, buttonParam)
                    65 -> keyboardVisible(binding.tvKeyboardA, buttonParam)
                    66 -> keyboardVisible(binding.tvKeyboardB, buttonParam)
                    67 -> keyboardVisible(binding.tvKeyboardC, buttonParam)
                    68 -> keyboardVisible(binding.tvKeyboardD, buttonParam)
                    69 -> keyboardVisible(binding.tvKeyboardE, buttonParam)
                    70 -> keyboardVisible(binding.tvKeyboardF, buttonParam)
                    71 -> keyboardVisible(binding.tvKeyboardG, buttonParam)
                    72 -> keyboardVisible(binding.tvKeyboardH, buttonParam)
                    73 -> keyboardVisible(binding.tvKeyboardI, buttonParam)
                    74 -> keyboardVisible(binding.tvKeyboardJ, buttonParam)
                    75 -> keyboardVisible(binding.tvKeyboardK, buttonParam)
                    76 -> keyboardVisible(binding.tvKeyboardL, buttonParam)
                    77 -> keyboardVisible(binding.tvKeyboardM, buttonParam)
                    78 -> keyboardVisible(binding.tvKeyboardN, buttonParam)
                    79 -> keyboardVisible(binding.tvKeyboardO, buttonParam)
                    80 -> keyboardVisible(binding.tvKeyboardP, buttonParam)
                    81 -> keyboardVisible(binding.tvKeyboardQ, buttonParam)
                    82 -> keyboardVisible(binding.tvKeyboardR, buttonParam)
                    83 -> keyboardVisible(binding.tvKeyboardS, buttonParam)
                    84 -> keyboardVisible(binding.tvKeyboardT, buttonParam)
                    85 -> keyboardVisible(binding.tvKeyboardU, buttonParam)
                    86 -> keyboardVisible(binding.tvKeyboardV, buttonParam)
                    87 -> keyboardVisible(binding.tvKeyboardW, buttonParam)
                    88 -> keyboardVisible(binding.tvKeyboardX, buttonParam)
                    89 -> keyboardVisible(binding.tvKeyboardY, buttonParam)
                    90 -> keyboardVisible(binding.tvKeyboardZ, buttonParam)
                    112 -> keyboardVisible(binding.tvKeyboardF1, buttonParam)
                    113 -> keyboardVisible(binding.tvKeyboardF2, buttonParam)
                    114 -> keyboardVisible(binding.tvKeyboardF3, buttonParam)
                    115 -> keyboardVisible(binding.tvKeyboardF4, buttonParam)
                    116 -> keyboardVisible(binding.tvKeyboardF5, buttonParam)
                    117 -> keyboardVisible(binding.tvKeyboardF6, buttonParam)
                    118 -> keyboardVisible(binding.tvKeyboardF7, buttonParam)
                    119 -> keyboardVisible(binding.tvKeyboardF8, buttonParam)
                    120 -> keyboardVisible(binding.tvKeyboardF9, buttonParam)
                    121 -> keyboardVisible(binding.tvKeyboardF10, buttonParam)
                    122 -> keyboardVisible(binding.tvKeyboardF11, buttonParam)
                    123 -> keyboardVisible(binding.tvKeyboardF12, buttonParam)
                    160 -> keyboardVisible(binding.tvKeyboardShift, buttonParam)
                    162 -> keyboardVisible(binding.tvKeyboardControlLeft, buttonParam)
                    186 -> keyboardVisible(binding.tvKeyboardColon, buttonParam)
                    187 -> keyboardVisible(binding.tvKeyboardNumAdd, buttonParam)
                    188 -> keyboardVisible(binding.tvKeyboardLeftArrow, buttonParam)
                    189 -> keyboardVisible(binding.tvKeyboardNumSub, buttonParam)
                    190 -> keyboardVisible(binding.tvKeyboardRightArrow, buttonParam)
                    191 -> keyboardVisible(binding.tvKeyboardSlash, buttonParam)
                    192 -> keyboardVisible(binding.tvKeyboardWave, buttonParam)
                    219 -> keyboardVisible(binding.tvKeyboardLeftBracket, buttonParam)
                    220 -> keyboardVisible(binding.tvKeyboardSlashBack, buttonParam)
                    221 -> keyboardVisible(binding.tvKeyboardRightBracket, buttonParam)
                    222 -> keyboardVisible(binding.tvKeyboardMarks, buttonParam)
                    else -> handleView(buttonParam)
                }
            }
        }
    }

    /**
     * Binds one key or mouse view in the picker to a catalog button. The view takes the button's
     * name as its tag and is disabled while a panel view with that tag is shown, and a disabled
     * view does not respond to taps, so a placed button cannot be added twice.
     */
    private fun keyboardVisible(view: View, buttonParam: HandlerButtonParams) {
        view.isEnabled = true
        view.tag = buttonParam.name
        binding.buttonPanel?.let {
            for (index in 0 until it.childCount) {
                val buttonView = it.getChildAt(index)
                if (buttonView.tag == view.tag && buttonView.visibility != GONE) {
                    view.isEnabled = false
                }
            }
        }
        val buttonsView = this
        // A tap marks the catalog entry visible and shows again every hidden panel view with the
        // same tag. Only when there is none does it add the entry to viewModel and build a new
        // view for it.
        view.setOnClickListener {
            buttonParam.visible = 1
            var isVisibleButton = false
            binding.buttonPanel?.let {
                for (index in 0 until it.childCount) {
                    val buttonView = it.getChildAt(index)
                    if (buttonView.tag == view.tag && buttonView.visibility == GONE) {
                        isVisibleButton = true
                        buttonView.visibility = VISIBLE
                    }
                }
            }
            // These are the same per-axis ratios setButtonsView uses; putButtonView takes the
            // smaller one for the size.
            if (!isVisibleButton) {
                val widthOk = buttonsView.screenWidth * 1.0 /
                        (buttonsView.viewModel!!.default_screen_width * 1.0)
                val highOk = buttonsView.screenHeight * 1.0 /
                        (buttonsView.viewModel!!.default_screen_height * 1.0)
                // 如果x y 的值 初始为 0 则使用默认位置
                if (buttonParam.position_x == 0f && buttonParam.position_y == 0f) {
                    // The fallback is in data units, so its pixel position depends on the panel's
                    // scale.
                    buttonParam.position_x = 333.5f
                    buttonParam.position_y = 187.5f
                }
                // A new entry gets id 0, the same id the reset path gives a default button with no
                // custom match.
                buttonParam.id = 0
                // The entry added is the object from basicButtons itself, so the picker and the
                // layout share it until the next rebuild parses the catalog again.
                viewModel?.buttons?.add(buttonParam)
                buttonsView.putButtonView(buttonParam, widthOk, highOk)
            }
            // Every tap, whether it restored or added a button, closes the picker and runs the
            // menu slide.
            binding.addDefineKeycodeLayout.visibility = GONE
            buttonsView.showExpandContractAnimator()
        }
    }

    /**
     * Matches catalog entries without a key-code view to the mouse and direction views by name.
     * Other names get no picker view.
     */
    private fun handleView(buttonParam: HandlerButtonParams) {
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
        // Scales come from userDefineView's own size against the design size recorded by
        // setButtonsView. An overlay that has not been measured has width 0, and every entry then
        // gets size 0.
        val width = binding.userDefineView.width
        val height = binding.userDefineView.height
        val scaleWidth = width * 1.0 / dataParamsWidth
        val scaleHeight = height * 1.0 / dataParamsHeight
        // Every button of the layout gets an entry, whether or not it is shown on the panel;
        // putDefineView fades the ones that are.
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
        // Sizes use the smaller ratio so a button keeps its shape on any panel aspect, while its
        // center still follows each axis; with 3.60 and 2.88 the smaller is 2.88.
        val selectMin = if (quotientWidth > quotientHeight) quotientHeight else quotientWidth
        putActionButton(
            dataParamsHandler,
            quotientWidth,
            quotientHeight,
            selectMin,
            isReset
        )
    }

    /**
     * Creates one HandlerCustomView for a button, sizes and places it from the data, picks its
     * background and text, and adds it to buttonPanel with a click listener that selects it for
     * editing.
     */
    private fun putActionButton(
        dataParamsHandler: HandlerButtonParams,
        quotientWidth: Double,
        quotientHeight: Double,
        quotientMin: Double,
        resetButtonView: Boolean,
    ) {
        // The tag is the button's name, the key findButtonView, findButtonPrams and
        // getButtonsViewParams use to pair a view with its data, so two buttons with the same name
        // would share edits.
        val childButtonView: HandlerCustomView =
            HandlerCustomView(context).also {
                //默认颜色
                it.setTextColor(Color.WHITE)
                //文字居中
                it.gravity = (Gravity.CENTER)
                //标签名  内部会根据名字来标记具体实现功能
                it.tag = dataParamsHandler.name

                // The custom view gets the panel size and the scaled center as well as the margins
                // set below.
                it.setScrWidth(screenWidth)
                it.setScrHeight(screenHeight)

                //自身旋转角度
                it.rotation = dataParamsHandler.angle
                //自定义控件 放置的位置（中心点）
                it.setCenterX(dataParamsHandler.position_x * quotientWidth.toFloat())
                it.setCenterY(dataParamsHandler.position_y * quotientHeight.toFloat())
                //自定义控件事件
                it.setOnActionEvent(ModifyButtonBackgroundListener(it))
            }

        val buttonWidth: Double
        val buttonHeight: Double
        val leftPadding: Double
        val topPadding: Double
        // Layouts with id 0, and every reset, are drawn from the default_* fields. This path also
        // copies default visibility and alpha into the live fields and sets width, height and
        // position to 0, which getButtonsViewParams later refills from the view.
        if ((viewModel?.id == 0) || resetButtonView) {
            // With default_width 60 and default_position_x 100 at ratios 3.60 and 2.88, the view
            // is 172 px wide (172.8 truncated) and its left margin is about 359.8 - 86.4 = 273 px.
            buttonWidth = dataParamsHandler.default_width * quotientMin
            buttonHeight = dataParamsHandler.default_height * quotientMin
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
            // Otherwise the stored width, height, center and alpha are used, scaled the same way.
            buttonWidth = dataParamsHandler.width * quotientMin
            buttonHeight = dataParamsHandler.height * quotientMin
            leftPadding = (dataParamsHandler.position_x * quotientWidth) - (buttonWidth / 2)
            topPadding = (dataParamsHandler.position_y * quotientHeight) - (buttonHeight / 2)
            //透明度
            childButtonView.alpha = dataParamsHandler.alpha
        }



        // Only the left and top margins are set; width and height fix the rest of the box.
        val params = LayoutParams(
            buttonWidth.toInt(),
            buttonHeight.toInt(),
        ).also {
            // 设置所需的边距
            it.leftMargin = leftPadding.toInt()
            it.topMargin = topPadding.toInt()
        }

        // The style picks a background first. The name match below runs after it, so for the names
        // it lists its background wins, and a style outside 1 to 11 sets none here.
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
                // Bumpers get an extra 180 degrees on top of their stored angle.
                when (dataParamsHandler.name) {
                    //肩键 bumpers
                    "GAMDPAD_LEFT_BUMPER", "GAMEPAD_RIGHT_BUMPER" -> {
                        childButtonView.setBackgroundResource(R.drawable.handler_icon_default_button_style_2)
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

        // Stick names also replace the text with L or R; any name not listed shows display_name.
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

        // The base size is 12 for a display_name longer than one character, else 18, which
        // includes a null name.
        val baseTextSize: Float = if (dataParamsHandler.display_name != null) {
            if (dataParamsHandler.display_name!!.length > 1) {
                12f
            } else {
                18f
            }
        } else {
            18f
        }

        // defaultTextSize holds the default width in pixels, so ratio is live width over default
        // width. 90 over a default of 60 gives 1.5, and a base of 12 becomes 12 + 0.5 * 12 = 18.
        // The default path always gives ratio 1.
        val ratio = buttonWidth.toFloat() / defaultTextSize

        val finaTextSize = baseTextSize + ((ratio - 1) * baseTextSize)

        childButtonView.textSize = finaTextSize

        // 设置布局参数
        childButtonView.layoutParams = params
        // Only visible 1 shows the view. With 2 or any other value it stays on the panel but GONE,
        // so it can be restored later by its tag.
        childButtonView.visibility = if (dataParamsHandler.visible == 1) View.VISIBLE else View.GONE
        // this inside the lambda is the editor itself, which the companion function needs for its
        // private fields.
        childButtonView.setOnClickListener {
            selectButtonForEditing(quotientMin, dataParamsHandler, childButtonView, this, it)
        }
        binding.buttonPanel?.addView(childButtonView)

        // The same two-part description text the size bar uses replaces the text and size set
        // above.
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

    /**
     * Writes each panel view's size, position, visibility and alpha back into viewModel in data
     * units and returns the whole model as JSON, or an empty string when there is no model or no
     * buttons. screen_width and screen_height are set to the design size the saved values are
     * measured in.
     */
    fun getButtonsViewParams(): String {

        val dataVo = viewModel ?: return ""
        val buttonList = dataVo.buttons ?: return ""
        if (buttonList.isEmpty()) return ""
        dataVo.screen_width = dataVo.default_screen_width ?: 0
        dataVo.screen_height = dataVo.default_screen_height ?: 0
        // Sizes are divided by the smaller ratio, undoing putButtonView: a 172 px view at 2.88 is
        // saved as about 59.7. Positions come from valueX and valueY divided by each axis ratio.
        val mScaleX: Double = screenWidth.toDouble() / dataVo.default_screen_width!!.toDouble()
        val mScaleY: Double = screenHeight.toDouble() / dataVo.default_screen_height!!.toDouble()
        val mScaleValue = if (mScaleX > mScaleY) mScaleY else mScaleX
        val buttonPanel = binding.buttonPanel
        if (buttonPanel != null) {
            for (i in 0 until buttonPanel.childCount) {
                val childButtonView = buttonPanel.getChildAt(i)
                // Views without a tag are skipped, and every data entry whose name matches the tag
                // gets the same values.
                if (childButtonView.tag != null) {
                    val layoutParams = childButtonView.layoutParams as LayoutParams
                    val visible: Boolean = childButtonView.visibility == View.GONE
                    val alpha: Float = childButtonView.alpha
                    val buttonTag: String = childButtonView.tag.toString()
                    val valueX: Float = childButtonView.valueX()
                    val valueY: Float = childButtonView.valueY()
                    for (buttonItem in buttonList) {
                        if (buttonTag == buttonItem.name) {
                            buttonItem.width = layoutParams.width / mScaleValue.toFloat()
                            buttonItem.height = layoutParams.height / mScaleValue.toFloat()
                            buttonItem.position_x = valueX / mScaleX.toFloat()
                            buttonItem.position_y = valueY / mScaleY.toFloat()
                            // A GONE view is saved as 2 and any other as 1, and value and code go
                            // back to their defaults.
                            buttonItem.visible = if (visible) 2 else 1
                            buttonItem.alpha = alpha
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
     * Returns the first panel child whose tag text equals tag, or null for a null or empty tag or
     * when nothing matches.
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
     * Returns the first button in viewModel whose name equals tag, or null when the tag is empty,
     * the model has no buttons or nothing matches.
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
            // Every button with that name is updated, and the highlight follows the assignment;
            // when no button qualifies, the highlight is left as it was.
            for (buttonItem in buttonList) {
                if (buttonItem.name.toString() == tag && actionType != 4 && buttonItem.operation != 4) {
                    buttonItem.operation = actionType
                    setActionType(actionType)
                }
            }
        }
    }

    /**
     * Converts a pixel center on the panel to data units per axis and stores it on every button
     * with that name; 600 px on a 2400 px panel over a 667-wide design gives 166.75.
     */
    private fun setButtonViewPosition(tag: String?, positionX: Int = 0, positionY: Int = 0) {
        if (!tag.isNullOrEmpty()) {
            val buttonList = viewModel?.buttons
            if (buttonList != null) {
                for (buttonItem in buttonList) {
                    if (buttonItem.name.toString() == tag) {
                        buttonItem.position_x = positionX * 1f / screenWidth * dataParamsWidth
                        buttonItem.position_y = positionY * 1f / screenHeight * dataParamsHeight
                    }
                }
            }
        }
    }


    /**
     * As a companion member, the selection code can reach the editor's private binding and size
     * fields through the handler it is given.
     */
    companion object {
        // Selects a button for editing: shows its size and alpha, highlights it and keeps it on screen
        private fun selectButtonForEditing(
            quotientMin: Double,
            dataParamsHandler: HandlerButtonParams,
            childButtonView: HandlerCustomView,
            handler: HandlerModifyButtonsView,
            it: View
        ) {
            //初始化

            val w =
                dataParamsHandler.default_width * quotientMin
            // This simplifies to width * 50 / w, so a button at its default size shows 50 % and
            // one twice that size shows 100 %. With default_width 100 and quotientMin 1.5, w is 150, so a
            // 150 px view shows 50 % and a 300 px view shows 100 %.
            val percent1 = (childButtonView.width-w + w) * 100 / (2 * w)
            // The labels are set first from the view's width and alpha. Setting the progress next
            // fires the listeners with fromUser false whenever the value changes, and they rewrite
            // the labels from the progress, so a size under 20 % ends up shown as 20.
            handler.binding.seekBarSizeValue.text = Math.ceil(percent1.toDouble()).toInt().toString() + " %"
            handler.binding.seekBarAlphaValue.text = Math.ceil((childButtonView.alpha * 100).toDouble()).toInt().toString() + " %"


            handler.binding.seekBarSize.progress = Math.ceil(percent1.toDouble()).toInt()
            handler.binding.seekBarAlpha.progress = Math.ceil((childButtonView.alpha * 100).toDouble()).toInt()

            // it is the clicked view, the same object as childButtonView since the listener was
            // set on that view, so the two names are used interchangeably below.
            handler.currentViewTag = it!!.tag.toString()
            // The action buttons now show this button's operation; an operation outside 1 to 4
            // leaves the previous highlight.
            handler.setActionType(dataParamsHandler.operation)


            //重置界面
            val buttonPanel = handler.binding.buttonPanel
            // Every tagged panel view first gets its unselected background back, chosen by tag, so
            // only one view looks selected after this.
            if (buttonPanel != null) {
                for (i in 0 until buttonPanel.childCount) {
                    val buttonView = buttonPanel.getChildAt(i)

                    if (buttonView.tag != null) {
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

            // Then this view gets its selected background; a tag not listed gets the generic
            // checked button.
            when (handler.currentViewTag) {
                "KEYBOARD_DIRECTION_JOYSTICK",
                "GAMEPAD_RIGHT_FULLSCREEN_RESPONSIVE_STICK",
                "GAMEPAD_LEFT_FULLSCREEN_RESPONSIVE_STICK",
                "GAMEPAD_LEFT_STICK",
                "GAMEPAD_LEFT_RESPONSIVE_STICK",
                "GAMEPAD_RIGHT_STICK",
                "GAMEPAD_RIGHT_RESPONSIVE_STICK"
                    -> childButtonView.setBackgroundResource(R.drawable.handler_handler_button_joystick_on_left)
                "KEYBOARD_WASD_JOYSTICK",
                "OP_KEY_VK_STICK"
                    -> it.setBackgroundResource(R.drawable.handler_handler_keyboard_button_joystick_on_left)
                "OP_KEY_VK_SPACE",
                "GAMEPAD_BUTTON_BACK",
                "GAMEPAD_BUTTON_START"
                    -> childButtonView.setBackgroundResource(R.drawable.handler_icon_default_rectangle_button_check)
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
                    -> childButtonView.setBackgroundResource(R.drawable.handler_button_shizi_bg_on)
                "←", "→", "↑", "↓"
                    -> it.setBackgroundResource(R.drawable.handler_icon_default_keycode_button_check)
                "GAMEPAD_LEFT_TRIGGER", "GAMEPAD_RIGHT_TRIGGER"
                    -> it.setBackgroundResource(R.drawable.handler_icon_default_button_check_style_1)
                else
                    -> childButtonView.setBackgroundResource(R.drawable.handler_icon_default_button_check)
            }

            // A view that sticks out past an edge is pulled back inside, with the opposite margin
            // set to the panel size minus the view size. A left margin of -30 on a 2400 px panel
            // with a 172 px view becomes left 0, right 2228.
            val layoutParams = childButtonView.layoutParams as RelativeLayout.LayoutParams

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

            it.layoutParams = layoutParams
            // The center from the clamped margins is saved in data units, so the data follows
            // where the view now sits; left 0 with width 172 gives a center of 86 px.
            val centerX = layoutParams.leftMargin + layoutParams.width / 2
            val centerY = layoutParams.topMargin + layoutParams.height / 2
            if (it.tag != null) {
                handler.setButtonViewPosition(it.tag.toString(), centerX, centerY)
            }
        }
    }

    /**
     * 按 tag 把屏幕上的按键尺寸换算成数据尺寸
     */
    private fun setButtonViewSize(tag: String?, width: Int, height: Int) {
        if (tag.isNullOrEmpty()) return
        viewModel?.buttons?.let { list ->
            list.forEach {
                if (it.name.toString() == tag) {
                    // Width uses the horizontal ratio and height the vertical one; 240 px on a
                    // 1334 px panel over a 667-wide design is stored as 120.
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

        // The smaller ratio sizes the entry, as on the panel.
        var quotient = 0.0
        if (quotientWidth > quotientHeight) {
            quotient = quotientHeight
        } else {
            quotient = quotientWidth
        }
        val userDefineViewHandler = HandlerDefineButtonViewHandler(context)
        userDefineViewHandler.setTextSize(8.0f)
        userDefineViewHandler.setTextColor(Color.argb(204, 255, 255, 255))
        userDefineViewHandler.gravity = Gravity.CENTER
        userDefineViewHandler.tag = dataParamsHandler.name
        userDefineViewHandler.rotation = dataParamsHandler.angle
        // 根据数据动态处理 渲染按键
        var width = dataParamsHandler.default_width * quotient
        var height = dataParamsHandler.default_height * quotient
        // The entry always uses the default_* fields, so it shows where the button starts, not
        // where it was moved. Default width 60 at position 100 with ratio 2 gives a left margin of
        // (100 - 30) * 2 = 140.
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
            // Buttons already on the panel (visible 1) are drawn at 0.3 alpha and hidden ones at
            // full alpha, so the overlay marks which buttons can still be added back.
            1 -> {
                if (dataParamsHandler.visible == 1) {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_icon_default_button)
                    userDefineViewHandler.setTextColor(Color.GRAY)
                    userDefineViewHandler.setAlpha(0.3f)
                } else {
                    userDefineViewHandler.setBackgroundResource(R.drawable.handler_icon_default_button)
                    userDefineViewHandler.setAlpha(1f)
                }
                // Only style 1 raises the text size from 8 to 12.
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
                when (dataParamsHandler.name) {
                    "GAMDPAD_LEFT_BUMPER", "GAMEPAD_RIGHT_BUMPER" -> {
                        userDefineViewHandler.setBackgroundResource(R.drawable.handler_icon_default_button_style_2)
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
        // The cross and stick names set their background after the style match, and the stick
        // entries show L or R.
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
                userDefineViewHandler.setText(dataParamsHandler.display_name)
            }
        }
        // 设置布局
        userDefineViewHandler.layoutParams = layoutParams
        // Tapping an entry shows again each hidden panel view with its tag, closes the overlay and
        // slides the menu; for a button already shown it does nothing. The data's visible field is
        // not touched here, because getButtonsViewParams reads it from the view.
        userDefineViewHandler.setOnClickListener { view ->
            if (view?.tag != null) {
                binding.buttonPanel.let {
                    for (i in 0 until it.childCount) {
                        val child = it.getChildAt(i)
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


    /**
     * Runs setButtonsView once, after super has laid out the children, so buttonPanel already has
     * its size when the buttons are built.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (isFirstInto) {
            isFirstInto = false
            setButtonsView()
        }
    }

    /**
     * 设置 操作类型
     *
     * @param actionType
     */
    fun setActionType(actionType: Int) {
        // Highlights the action button for 1, 2 or 3 and clears the other two; 4 clears all three,
        // and any other value changes nothing.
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

    /**
     * ObjectAnimator.ofFloat with a single value animates from the current translation to it. When
     * expanded the menu moves up by settingViewHeight, otherwise back to 0, over 500 ms.
     */
    private fun showExpandContractAnimator() {
        val startValue = if (isExpand) -settingViewHeight else 0f
        val animator =
            ObjectAnimator.ofFloat(binding.settingMenu, "translationY", startValue)
        animator.duration = 500
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isAnimEnd = false
            }

            // isExpand flips only here, so a second call while a slide is running aims at the same
            // target as the first.
            override fun onAnimationEnd(animation: Animator) {
                isExpand = !isExpand
                isAnimEnd = true
                if (isExpand) {
                    binding.ivDrag.setImageResource(R.mipmap.icon_push)
                } else {
                    binding.ivDrag.setImageResource(R.mipmap.icon_pull)
                }
            }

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
        // The height is read again each time the window gains focus, by which point the settings
        // content has been laid out.
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            settingViewHeight = binding.llSettingsContent.height.toFloat()
        }
    }

    fun setOnKeyboardClick(v: View) {
        System.currentTimeMillis()
    }
}
