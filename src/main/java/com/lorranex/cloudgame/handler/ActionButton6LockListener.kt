/*
 * Updates a virtual mouse button when its lock state changes. The style picks the left, middle or
 * right button drawable, in a checked or default version. The owner's status view for this id is
 * then removed and replaced by a lock or unlock view in the gamepad container.
 */
package com.lorranex.cloudgame.handler

import android.widget.RelativeLayout
import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.handler.model.HandlerButtonParams
import com.lorranex.cloudgame.handler.view.HandlerGameMouseView

class ActionButton6LockListener(private val dataParams:HandlerButtonParams, private val button: HandlerGameMouseView, private val owner: HandlerShowButtonsView, private val params:RelativeLayout.LayoutParams?):HandlerGameMouseView.OnLockListener{
    override fun onLock(isLock: Boolean) {
        // Only styles 6, 7 and 8 are handled; any other style keeps its background.
        when(dataParams.style){
            6 ->{//左键处理
                if (isLock) {
                    button.setBackgroundResource(R.drawable.handler_icon_default_mouse_left_button_check)
                } else {
                    button.setBackgroundResource(R.drawable.handler_icon_default_mouse_left_button_default)
                }
            }
            7 ->{//中键处理
                if (isLock) {
                    button.setBackgroundResource(R.drawable.handler_icon_default_mouse_middle_button_check)
                } else {
                    button.setBackgroundResource(R.drawable.handler_icon_default_mouse_middle_button_default)
                }
            }
            8 ->{//右键处理
                if (isLock) {
                    button.setBackgroundResource(R.drawable.handler_icon_default_mouse_right_button_check)
                } else {
                    button.setBackgroundResource(R.drawable.handler_icon_default_mouse_right_button_default)
                }
            }
        }


        //刷新锁定状态提示视图
        owner.gamePadLockManager.rmGamePadStatusView(owner.gamePadContent,dataParams.id.toString())
        // The id string from dataParams keys both the removal and the new view, and params is
        // passed on even when it is null.
        if (isLock) owner.gamePadLockManager.showGamePadLockView(button.context,dataParams.id.toString(),owner.gamePadContent,params)
        else owner.gamePadLockManager.showGamePadUnLockView(button.context,dataParams.id.toString(),owner.gamePadContent,params)
    }
}
