/*
 * Shows a three-step guide of bubble popups on the game settings page, one step for each call to
 * guideStep, with progress stored through ComSPHelper. Each call reads the stored step and saves
 * the next one before showing its bubble. Once "step3" is stored, nothing more is shown.
 */
package com.lorranex.cloudgame.game.menu.setting

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.common.sp.ComSPHelper
import com.jz.common.utils.ComBaseUtils
import com.lorranex.cloudgame.common.view.bubbleview.BubblePopupWindow

/**
 * 游戏设置页指引 单例
 */
class GameSettingGuideUtil private constructor() {

    companion object {
        /**
         * A single shared instance, created on first access under a lock.
         */
        val instance: GameSettingGuideUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GameSettingGuideUtil()
        }
    }


    fun guideStep(view: View, context: Context, dismissCallBack:TipDismissCallBack?){
        val guideStep = ComSPHelper.getGuideGameSetting()
        // Example: a stored "" shows the step1 text and saves "step1"; "step1" shows step2 and
        // saves "step2"; "step2", or any other value, shows step3 aligned left and saves "step3";
        // "step3" shows nothing.
        if(guideStep!="step3"){
            val window = BubblePopupWindow(context)
            val guideText:String
            if(guideStep.isEmpty()){
                ComSPHelper.putGuideGameSetting("step1")
                guideText = ComBaseUtils.getString(R.string.game_guide_step1)
                window.setContentText(guideText)
                window.showRightAlign(view)
            }else{
                if(guideStep=="step1"){
                    ComSPHelper.putGuideGameSetting("step2")
                    guideText = ComBaseUtils.getString(R.string.game_guide_step2)
                    window.setContentText(guideText)
                    window.showRightAlign(view)
                    // Only the step2 bubble reports its dismissal to dismissCallBack; the other
                    // steps never call it.
                    window.setOnDismissListener {
                        dismissCallBack?.dismiss()
                    }
                }else {
                    ComSPHelper.putGuideGameSetting("step3")
                    guideText = ComBaseUtils.getString(R.string.game_guide_step3)
                    window.setContentText(guideText)
                    window.showLeftAlign(view)
                }
            }

        }

    }


    private fun makeDropDownMeasureSpec(measureSpec: Int): Int {
        val mode: Int = if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            View.MeasureSpec.UNSPECIFIED
        } else {
            View.MeasureSpec.EXACTLY
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode)
    }


    interface TipDismissCallBack{
        fun dismiss()
    }
}
