/*
 * Forwards GameDialogView menu actions to the owning GameActivity. Closing the dialog ends the
 * game and finishes the activity, a value of 0 or 1 switches between full and fixed screen, and
 * pad editing replaces the on-screen pad with an edit dialog.
 */
package com.lorranex.cloudgame.game

import com.lorranex.cloudgame.common.base.ComAppAFManager
import com.lorranex.cloudgame.common.utils.ComNavigationBarUtil
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils
import com.lorranex.cloudgame.game.view.GameDialogView
import com.lorranex.cloudgame.handler.view.modify.HandlerModifyButtonsDialog

class GameActivityDialogListener(private val activity: GameActivity) : GameDialogView.OnClickListener {
    override fun onDismiss() {
        // Exits the game before the activity is handed to ComAppAFManager and finished.
        activity.exitGame()
        ComAppAFManager.getInstance().finishActivity(activity)
        activity.finish()
    }

    override fun onChange(value: Int) {
        // Values other than 0 and 1 are ignored.
        when (value) {
            0 -> activity.setFullScreen()
            1 -> activity.setFixedScreen()
        }
    }

    override fun onEditPadButtons() {
        // Current pad views are cleared while editing, then rebuilt from the saved custom pad when
        // the dialog is dismissed.
        activity.binding.handlerView?.gamePadContent?.removeAllViews()
        val mHandlerModifyButtonsDialog = HandlerModifyButtonsDialog(activity.mActContext)
        mHandlerModifyButtonsDialog.setDismissListener(object : HandlerModifyButtonsDialog.OnDismissListener {
            override fun onDismiss() {
                activity.binding.handlerView?.putGamePadView(activity.mGameScreenAttr, GameNativeParamsUtils.getCustomGamaPad())
            }
        })
        // The dialog window goes to focusNotAle before show() and to clearFocusNotAle after it;
        // keep this order.
        ComNavigationBarUtil.focusNotAle(mHandlerModifyButtonsDialog.window)
        mHandlerModifyButtonsDialog.show()
        ComNavigationBarUtil.clearFocusNotAle(mHandlerModifyButtonsDialog.window)
    }
}
