package com.jz.main.utils

import com.jz.common.sp.ComSpUtils

/**
 * 游戏提示管理器
 * 用于管理游戏启动弹窗的"以后不再提示"功能
 */
object GameRemindManager {
    /**
     * Each game gets its own key, for example "game_remind_dismissed_123".
     */
    private const val KEY_PREFIX = "game_remind_dismissed_"

    /**
     * The preferences are fetched anew on every access rather than cached here.
     */
    private val preferences
        get() = ComSpUtils.getCommonPreferences()

    /**
     * 获取指定游戏的提示键
     */
    private fun getKey(gameId: String): String {
        return "$KEY_PREFIX$gameId"
    }

    /**
     * 检查游戏提示是否已被关闭
     * @param gameId 游戏ID
     * @return true表示已关闭提示，不再弹窗；false表示需要弹窗
     */
    fun isRemindDismissed(gameId: String): Boolean {
        // Blank ids are never stored, so they always show the reminder.
        if (gameId.isBlank()) return false
        return ComSpUtils.getBoolean(preferences, getKey(gameId), false)
    }

    /**
     * 设置游戏提示为已关闭
     * @param gameId 游戏ID
     * @param dismissed true表示关闭提示，false表示开启提示
     */
    fun setRemindDismissed(gameId: String, dismissed: Boolean) {
        if (gameId.isBlank()) return
        ComSpUtils.putBoolean(preferences, getKey(gameId), dismissed)
    }

    /**
     * 清除指定游戏的提示设置（恢复为默认）
     * @param gameId 游戏ID
     */
    fun clearRemindDismissed(gameId: String) {
        if (gameId.isBlank()) return
        ComSpUtils.remove(preferences, getKey(gameId))
    }

    /**
     * 清除所有游戏的提示设置
     */
    fun clearAllRemindDismissed() {
        // Removes only the keys that start with KEY_PREFIX from the common preferences.
        val prefs = preferences
        prefs.all.keys.filter { it.startsWith(KEY_PREFIX) }.forEach { ComSpUtils.remove(prefs, it) }
    }
}
