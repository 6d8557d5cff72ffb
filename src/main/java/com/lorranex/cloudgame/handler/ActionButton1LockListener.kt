/*
 * Updates a game button's look and its lock indicator when the button reports a lock change. The
 * background drawable is chosen from the button's style and, for the gamepad style, from its name.
 * Then the status view keyed by the button's id is removed from the owner's gamepad container, and
 * a lock or unlock view is shown in its place through the owner's gamePadLockManager.
 */
package com.lorranex.cloudgame.handler

import android.widget.RelativeLayout
import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.handler.model.HandlerButtonParams
import com.lorranex.cloudgame.handler.view.HandlerGameButtonView

class ActionButton1LockListener(private val dataParams:HandlerButtonParams, private val button: HandlerGameButtonView, private val owner: HandlerShowButtonsView, private val params:RelativeLayout.LayoutParams?):HandlerGameButtonView.OnLockListener{
    override fun onLock(isLock: Boolean) {
        // Styles other than 1, 2 and 3 leave the background as it is, but the status view below is
        // still refreshed.
        when(dataParams.style){
            1 ->{ //默认圆形键盘按钮样式
                if (isLock) {
                    button.setBackgroundResource(R.drawable.handler_icon_default_button_check)
                } else {
                    button.setBackgroundResource(R.drawable.handler_icon_default_button)
                }
            }
            2->{ //默认方形键盘按钮样式
                if (isLock) {
                    button.setBackgroundResource(R.drawable.handler_icon_default_rectangle_button_check)
                } else {
                    button.setBackgroundResource(R.drawable.handler_icon_default_rectangle_button)
                }
            }
            3->{ //手柄按钮样式
                // Names outside the listed shoulder and trigger keys get one selector drawable,
                // which is the same for both lock states.
                when(dataParams.name){
                   "GAMDPAD_LEFT_BUMPER","GAMEPAD_RIGHT_BUMPER"->{//手柄左右肩键

                       if (isLock) {
                           button.setBackgroundResource(R.drawable.handler_icon_default_button_check_style_2)
                       } else {
                           button.setBackgroundResource(R.drawable.handler_icon_default_button_style_2)
                       }

                   }
                   "GAMEPAD_RIGHT_TRIGGER","GAMEPAD_LEFT_TRIGGER"->{//手柄左右扳机键

                       if (isLock) {
                           button.setBackgroundResource(R.drawable.handler_icon_default_button_check_style_1)
                       } else {
                           button.setBackgroundResource(R.drawable.handler_icon_default_button_style_1)
                       }

                   }

                    else -> {
                        button.setBackgroundResource(R.drawable.handler_selector_button_style_1)
                    }
                }
            }
        }

        //刷新锁定状态提示视图
        owner.gamePadLockManager.rmGamePadStatusView(owner.gamePadContent,dataParams.id.toString())
        // The old view is removed before the new one is shown, and both use the same id string:
        // for example, id 7 becomes "7".
        if (isLock)owner.gamePadLockManager.showGamePadLockView(button.context,dataParams.id.toString(),owner.gamePadContent,params)
        else owner.gamePadLockManager.showGamePadUnLockView(button.context,dataParams.id.toString(),owner.gamePadContent,params)
    }
}
