package com.lorranex.cloudgame.game.gameguide

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.common.utils.RxTimerUtils
import com.lorranex.cloudgame.game.databinding.GameGameguideLayoutBinding
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils

/**
 * The new player's guide to the on-screen controls, shown once the game has started: for a pad
 * game ("1") with its stick, or a keyboard-and-mouse game ("2") with its mouse. It closes itself
 * after a count-down; closing it by hand keeps it from showing again for this game.
 */
class GameGuideManager(
    private val mContext: Context,
    private val gameId: String,
    private val controlType: String,
    private val defaultStick: Int,
    private val defaultMouse: Int
) {
    private var dialog: Dialog? = null
    private val timer = RxTimerUtils()

    fun setGameLoadStatus() {
        val hasControls = (controlType == "1" && defaultStick > 0) || (controlType == "2" && defaultMouse > 0)
        if (!hasControls || GameNativeParamsUtils.getGameGuideStatus(gameId) || dialog != null) {
            return
        }
        val binding = GameGameguideLayoutBinding.inflate(LayoutInflater.from(mContext))
        val guide = Dialog(mContext, R.style.ComDialogStyle)
        guide.setContentView(binding.root)
        guide.setOnDismissListener { timer.cancle() }
        binding.btnGameguideClosed.setOnClickListener {
            GameNativeParamsUtils.putGameGuideStatus(gameId, true)
            guide.dismiss()
        }
        var seconds = GUIDE_SECONDS
        binding.tvGameguideTimer.text = mContext.getString(R.string.game_gameguide_timer, seconds)
        timer.interval(1000) {
            seconds--
            if (seconds <= 0) {
                guide.dismiss()
            } else {
                binding.tvGameguideTimer.text = mContext.getString(R.string.game_gameguide_timer, seconds)
            }
        }
        dialog = guide
        guide.show()
    }

    private companion object {
        const val GUIDE_SECONDS = 10
    }
}
