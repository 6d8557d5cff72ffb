/*
 * Shows a lock change on a button that always uses the style-1 drawables, whatever its style or
 * name. It then swaps the owner's status indicator for this id: the old view is removed, and a
 * lock or unlock view is shown.
 */
package com.lorranex.cloudgame.handler

import android.widget.RelativeLayout
import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.handler.model.HandlerButtonParams
import com.lorranex.cloudgame.handler.view.HandlerGameButtonView

class ActionButton4LockListener(private val button: HandlerGameButtonView, private val owner: HandlerShowButtonsView, private val dataParams:HandlerButtonParams, private val params:RelativeLayout.LayoutParams?):HandlerGameButtonView.OnLockListener{
    override fun onLock(isLock: Boolean) {
        if (isLock) {
            button.setBackgroundResource(R.drawable.handler_icon_default_button_check_style_1)
        } else {
            button.setBackgroundResource(R.drawable.handler_icon_default_button_style_1)
        }
        //刷新锁定状态提示视图
        owner.gamePadLockManager.rmGamePadStatusView(owner.gamePadContent,dataParams.id.toString())
        // The id string keys both the removal and the new view, so both calls refer to the same
        // indicator.
        if (isLock) owner.gamePadLockManager.showGamePadLockView(button.context,dataParams.id.toString(),owner.gamePadContent,params)
        else owner.gamePadLockManager.showGamePadUnLockView(button.context,dataParams.id.toString(),owner.gamePadContent,params)
    }

}
