/*
 * Portrait variant of GameActivity. It scales the video surface, shows or hides the gamepad
 * overlay by controller type and saved pad status, and applies a resolution value through
 * mJNIGameUtils on one specific game event. The screen attribute is assigned before the base view
 * setup runs.
 */
package com.lorranex.cloudgame.game

import android.view.View

import com.jz.common.events.EventBustUtils.ComEventBusMessage
import com.lorranex.cloudgame.game.event.GameEventTag
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils
import com.lorranex.cloudgame.game.utils.GameLog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GamePortraitActivity : GameActivity() {

    override fun setFixedScreen() {
        // Keeps the surface width and derives the height from the video aspect ratio; for example,
        // a width of 1080 with a 1280x720 video gives 1080/1280*720 = 607.5.
        val fitHeight = (binding.surfaceView.width.toFloat() / jniGlobalInfo.video_width) * jniGlobalInfo.video_height
        binding.surfaceView.setMeasure(binding.surfaceView.width.toFloat(), fitHeight)
    }

    override fun setFullScreen() {
        // Restores the stored full surface size.
        binding.surfaceView.setMeasure(mSurfaceViewWidth.toFloat(), mSurfaceViewHeight.toFloat())
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The overlay is visible only for controller type "1" with a saved pad status that is
        // empty or "0"; any other status hides it.
        if (gameControllerType != "1") {
            binding.handlerView?.visibility = View.GONE
        } else {
            var status = GameNativeParamsUtils.getGamaPadStatus()
            binding.handlerView?.visibility = if (status != "" && status != "0") View.GONE else View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun gameEventMessage(eventBusMessage: ComEventBusMessage<Any>?) {
        super.gameEventMessage(eventBusMessage)
        eventBusMessage?.let {
            // Only this index, type and tag combination is handled here. msg must parse as an Int,
            // or toInt() throws.
            if (it.strEventIndex == "FROM_GAME_CONTROL_TYPE_TO_GAME_EVENT_INDEXS"
                && it.strEventType == "GAME"
                && it.strEventTag == GameEventTag.GAME_DEFINE_GAME_DEFINE_CANVAS
            ) {
                GameLog.e("==>> gameEventMessage:", "分辨率设置成功 ${mJNIGameUtils.resetVideoBitratePrior(it.msg.toString().toInt())}")
            }
        }

    }

    override fun initBaseView() {
        // Assigned before super.initBaseView(), so anything the base setup reads from
        // mGameScreenAttr already sees the portrait value.
        mGameScreenAttr = "GamePortrait"
        super.initBaseView()
    }

}
