/*
 * Sets a game list item's corner badge from an integer code. Code 1 shows the SVIP icon, code 2
 * the VIP icon, and any other value hides the icon and shows the free label. Either view may be
 * null and is then skipped.
 */
package com.jz.main.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jz.main.R

/**
 * 角标工具类
 * 用于统一管理游戏列表中的角标显示逻辑
 */
object CornerMarkUtils {
    /**
     * 设置VIP角标图标和文本
     * @param ivVipIcon VIP图标ImageView
     * @param cornerMark 角标类型（1-SVIP，2-VIP，其他-免费）
     * @param tvFree 免费文本TextView
     */
    fun setVipCornerMark(
        ivVipIcon: ImageView?,
        cornerMark: Int,
        tvFree: TextView? = null,
    ) {
        // Every branch sets the visibility of both views. That way a view passed in again never
        // keeps the badge state from an earlier call.
        when (cornerMark) {
            1 -> {
                // SVIP角标
                ivVipIcon?.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.mipmap.icon_svip)
                }
                tvFree?.visibility = View.GONE
            }

            2 -> {
                // VIP角标
                ivVipIcon?.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.mipmap.icon_vip)
                }
                tvFree?.visibility = View.GONE
            }

            else -> {
                // 免费角标
                ivVipIcon?.visibility = View.GONE
                tvFree?.apply {
                    // The label text is resolved through the TextView's own context, so no Context
                    // parameter is needed.
                    text = context.getString(R.string.game_corner_mark_free)
                    visibility = View.VISIBLE
                }
            }
        }
    }
}
