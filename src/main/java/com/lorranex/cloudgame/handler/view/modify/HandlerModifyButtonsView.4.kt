package com.lorranex.cloudgame.handler.view.modify

import android.text.TextUtils
import android.widget.RelativeLayout
import com.lorranex.cloudgame.R
import com.jz.common.utils.ComBaseUtils
import com.jz.common.utils.ComGsonUtils
import com.lorranex.cloudgame.common.utils.ComToastUtils
import com.lorranex.cloudgame.handler.databinding.HandlerViewGamePadButtonDefaultBinding
import com.lorranex.cloudgame.handler.model.HandlerButtonParams
import com.lorranex.cloudgame.handler.sp.HandlerNativeParamsUtils

/**
 * Gamepad layout view that takes the stored basic button list and shows a matching keyboard key
 * view for each key code.
 */
class HandlerModifyButtonsView : RelativeLayout {
    /**
     * This must be assigned before setKeyboardViewDefine runs; every branch below reads it, and an
     * unset lateinit throws on first access.
     */
    private lateinit var binding: HandlerViewGamePadButtonDefaultBinding
    /**
     * Stays null until a stored list parses, and afterwards holds the most recently parsed list.
     */
    private var basicButtons: List<HandlerButtonParams>? = null

    /**
     * Loads the basic gamepad button list and shows the keyboard key view matching each
     * button's key code; codes without a keyboard key view go to handleView.
     */
    private fun setKeyboardViewDefine() {
        val buttonJson = HandlerNativeParamsUtils.getBasicGamePad()
        // On a null or empty stored string this shows the toast and returns before basicButtons is
        // touched, so a list from an earlier load stays in place.
        if (TextUtils.isEmpty(buttonJson)) {
            ComToastUtils.makeText(ComBaseUtils.getString(R.string.handler_get_basic_button_list_failed)).show()
            return
        }
        // This replaces any earlier list. If parsing yields null, the check below skips every view
        // without a toast. An empty list also shows nothing.
        basicButtons = ComGsonUtils.jsonToList(buttonJson, HandlerButtonParams::class.java)
        if (basicButtons != null) {
            // keyboardVisible or handleView runs once per entry, so two entries with the same code
            // both reach the same view, in list order.
            for (buttonParam in basicButtons!!) {
                val code = buttonParam.code
                // Codes are matched exactly; any code without a branch here, including negative or
                // unknown ones, goes to handleView. A new keyboard key view needs its own branch,
                // or its button is treated as a non-keyboard one.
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
                    // The branches from 186 to 222 cover punctuation key views. Each code maps to
                    // the view named in its branch, for example 187 to tvKeyboardNumAdd.
                    222 -> keyboardVisible(binding.tvKeyboardMarks, buttonParam)
                    else -> handleView(buttonParam)
                }
            }
        }
    }

}
