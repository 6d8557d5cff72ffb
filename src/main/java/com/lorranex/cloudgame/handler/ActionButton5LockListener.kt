/*
 * Shows a lock change on a button by switching to the checked or default round drawable when the
 * style is 1. It then replaces this id's status view in the owner's gamepad container with a lock
 * or unlock view.
 */
package com.lorranex.cloudgame.handler

import android.widget.RelativeLayout
import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.handler.model.HandlerButtonParams
import com.lorranex.cloudgame.handler.view.HandlerGameButtonView

class ActionButton5LockListener(private val dataParams:HandlerButtonParams, private val button: HandlerGameButtonView, private val owner: HandlerShowButtonsView, private val params:RelativeLayout.LayoutParams?):HandlerGameButtonView.OnLockListener{
    override fun onLock(isLock: Boolean) {
        // Any other style keeps its current background, but the indicator is still refreshed.
        if(dataParams.style==1){
            if (isLock) {
                button.setBackgroundResource(R.drawable.handler_icon_default_button_check)
            } else {
                button.setBackgroundResource(R.drawable.handler_icon_default_button)
            }
        }
        //刷新锁定状态提示视图
        owner.gamePadLockManager.rmGamePadStatusView(owner.gamePadContent,dataParams.id.toString())
        if (isLock) owner.gamePadLockManager.showGamePadLockView(button.context,dataParams.id.toString(),owner.gamePadContent,params)
        else owner.gamePadLockManager.showGamePadUnLockView(button.context,dataParams.id.toString(),owner.gamePadContent,params)
    }

}
