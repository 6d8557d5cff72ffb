package com.lorranex.cloudgame.handler.view.modify

import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import com.lorranex.cloudgame.R
import com.jz.common.utils.ComBaseUtils
import com.jz.common.utils.ComDeviceUtils
import com.lorranex.cloudgame.common.utils.ComToastUtils
import com.lorranex.cloudgame.handler.databinding.HandlerViewGamePadButtonDefaultBinding
import com.lorranex.cloudgame.handler.model.HandlerDataModel
import com.lorranex.cloudgame.handler.utils.HandlerTextViewUtils

class HandlerModifyButtonsView : RelativeLayout {


    private lateinit var binding: HandlerViewGamePadButtonDefaultBinding

    private var screenHeight = 0
    private var screenWidth = 0

    private var viewModel: HandlerDataModel? = null

    private var isShowPadDes = true
    private var currentViewTag: String = ""


    private fun setViewClick() {
        binding.ivDrag.setOnClickListener {
            showExpandContractAnimator()
        }
        binding.userDefine.setOnClickListener {
            addKeyBoard()
        }
        binding.delete.setOnClickListener {
            val view = findButtonView(currentViewTag)
            view ?: return@setOnClickListener
            view.visibility = GONE
            val params = findButtonPrams(currentViewTag)
            params ?: return@setOnClickListener
            params.visible = 2

            // The sliders are reset while currentViewTag still names a button. Clearing it first
            // would make each reset show the no-button toast.
            binding.seekBarSizeValue.text = "50 %"
            binding.seekBarAlphaValue.text = "100 %"
            binding.seekBarSize.progress = 50
            binding.seekBarAlpha.progress = 100
            setActionType(4)
            currentViewTag = ""
            if (binding.defaultHandleLayout.visibility != View.GONE) {
                setCurrentViewDefine()
            }

            if (binding.addDefineKeycodeLayout.visibility != View.GONE) {
                setKeyboardViewDefine()
            }
        }
        binding.reset.setOnClickListener {
            setButtonsView(true)
            binding.seekBarSizeValue.text = "50 %"
            binding.seekBarAlphaValue.text = "100 %"
            binding.seekBarSize.progress = 50
            binding.seekBarAlpha.progress = 100
            setActionType(4)
            currentViewTag = ""
        }
        // Tapping outside a button clears the selection, so the sliders then only show the toast.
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
                // This keeps the minimum at 20. Setting progress here fires this listener again
                // with 20 and fromUser false, which updates the label and then stops before any
                // resize.
                if (progress < 20) {
                    binding.seekBarSize.progress = 20
                    binding.seekBarSizeValue.text = "20 %"
                    return
                }
                binding.seekBarSizeValue.text = "${progress} %"

                if (currentViewTag.isNullOrEmpty()) {
                    ComToastUtils.makeText(
                        ComBaseUtils.getAppContext(),
                        ComBaseUtils.getString(R.string.handler_no_button_selected),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Programmatic changes from delete and reset update only the label. The stored
                // size is left alone.
                if (!fromUser) {
                    return
                }
                val view = findButtonView(currentViewTag) as TextView
                val params = findButtonPrams(currentViewTag)
                params ?: return

                val viewWidth = screenWidth * 1.0
                val viewHeight = screenHeight * 1.0
                val scaleWidth = viewWidth / getViewModel()!!.default_screen_width
                val scaleHeight = viewHeight / getViewModel()!!.default_screen_height
                // The smaller of the two ratios is used for both axes, so the button keeps its
                // aspect ratio on any screen shape.
                val scale = if (scaleWidth > scaleHeight) scaleHeight else scaleWidth

                // 50 % is the default size; the button is resized around its center point
                val progress = progress - 50
                val sizeScale = progress * 1.0 / 50

                val w1 = (params.default_width + params.default_width * sizeScale)
                val h1 = (params.default_height + params.default_height * sizeScale)

                // position_x and position_y are the button center in default-screen units. Each
                // margin is that center minus half the scaled size. The opposite margin is
                // whatever remains of the screen.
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

                // If the resized button crosses an edge, its stored center moves 8 units inward.
                // The layout below still uses the margins already computed, so the shift only
                // appears on the next progress change.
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
                setButtonViewSize(view.tag.toString(), layoutParams.width, layoutParams.height)
                view.layoutParams = layoutParams

                // Single-character tags start from 18, others from 12. The font grows with the
                // same offset as the size: at progress 75, 18 + (18 * 25 / 50) gives 27.
                var textSize = if (currentViewTag.length == 1) 18f else 12f
                textSize += ((textSize * progress / 50).toInt())
                view.textSize = textSize

                // For key types 1 and 5, when descriptions are shown and display_text differs from
                // display_name, the button shows two lines. The name goes on the second line, 2 dp
                // larger and in a second color.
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
                // Alpha has no fromUser check, so programmatic resets to 100 also write alpha 1.0
                // to the selected button.
                if (progress < 20) {
                    binding.seekBarAlpha.progress = 20
                    binding.seekBarAlphaValue.text = "20 %"
                    return
                }
                binding.seekBarAlphaValue.text = "${progress} %"
                if (currentViewTag.isNullOrEmpty()) {
                    ComToastUtils.makeText(
                        ComBaseUtils.getAppContext(),
                        ComBaseUtils.getString(R.string.handler_no_button_selected),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                val params = findButtonPrams(currentViewTag)
                params ?: return
                // Progress 20 to 100 maps to alpha 0.2 to 1.0.
                params.alpha = progress / 100f

                val view = findButtonView(currentViewTag)
                view ?: return
                view.alpha = params.alpha
            }
        })

        binding.pressUp.setOnClickListener {
            setButtonActionTypePrams(currentViewTag, 1)
        }
        binding.pressMove.setOnClickListener {
            setButtonActionTypePrams(currentViewTag, 2)
        }
        binding.pressLock.setOnClickListener {
            setButtonActionTypePrams(currentViewTag, 3)
        }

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
        binding.keycodeClose.setOnClickListener {
            binding.addDefineKeycodeLayout.visibility = View.GONE
            showExpandContractAnimator()
        }
    }


}
