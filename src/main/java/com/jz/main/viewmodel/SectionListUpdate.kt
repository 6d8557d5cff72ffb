/*
 * Two ways a section's game list changes: append games or replace them.
 */
package com.jz.main.viewmodel

import com.jz.main.data.model.GameItem

sealed class SectionListUpdate {
    // 追加游戏列表
    data class Append(val games: List<GameItem>) : SectionListUpdate()
    // 替换游戏列表
    data class Replace(val games: List<GameItem>) : SectionListUpdate()
}
