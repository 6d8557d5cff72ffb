/*
 * A popup that sizes itself to wrap a layout showing the given guide text and closes when touched
 * outside.
 */
package com.lorranex.cloudgame.game.menu.setting

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.lorranex.cloudgame.R

/**
 * 游戏-指引弹框
 */
class GameSettingGuidePopWindow(context: Context?, content: String) : PopupWindow(context) {

    init {
        //PopupWindow自动包裹内容
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置外部区域可点击
        isOutsideTouchable = true
        // Not focusable, so key events and the back key stay with the window beneath.
        isFocusable = false
        //设置背景颜色为透明
        setBackgroundDrawable(ColorDrawable(0))
        // 设置PopupWindow的View
        val view = LayoutInflater.from(context).inflate(
            R.layout.game_setting_guide_popup,
            null,
            false
        )
        contentView = view
        // 指引内容
        view.findViewById<TextView>(R.id.tv_guide).text = content
    }
}
