/*
 * Keeps up to ten recent search keywords, newest first, stored as one JSON string array in a
 * private SharedPreferences file. init must run first; until then reads return an empty list and
 * writes are dropped. Every change reads the whole list, edits it in memory and writes it back
 * whole.
 */
package com.jz.main.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 搜索历史管理器
 * 用于存储和管理用户的搜索记录
 */
object SearchHistoryManager {
    private const val PREF_NAME = "search_history_preferences"
    private const val KEY_SEARCH_HISTORY = "search_history"
    private const val MAX_HISTORY_COUNT = 10
    
    private var context: Context? = null
    private var preferences: SharedPreferences? = null
    
    fun init(context: Context) {
        this.context = context.applicationContext
        this.preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }
    
    /**
     * 添加搜索记录
     * @param keyword 搜索关键词
     */
    fun addSearchHistory(keyword: String) {
        // Blank keywords are ignored and never stored.
        if (keyword.isBlank()) return
        
        // Example with ten stored entries: re-adding an existing keyword moves it to the front and
        // the count stays ten. Adding a new keyword makes eleven, and the oldest is then dropped.
        val history = getSearchHistory().toMutableList()
        
        // 移除已存在的相同关键词（去重）
        history.remove(keyword)
        
        // 将新关键词添加到列表开头
        history.add(0, keyword)
        
        // 限制历史记录数量
        if (history.size > MAX_HISTORY_COUNT) {
            // One removal is enough because the stored list holds at most ten entries before the
            // add.
            history.removeAt(history.size - 1)
        }
        
        // 保存历史记录
        saveSearchHistory(history)
    }
    
    /**
     * 获取搜索历史列表
     * @return 搜索历史列表（最新的在前）
     */
    fun getSearchHistory(): List<String> {
        // A missing key, a missing preferences object, or malformed or null JSON all yield an
        // empty list.
        val jsonStr = preferences?.getString(KEY_SEARCH_HISTORY, null) ?: return emptyList()
        
        return try {
            val gson = Gson()
            val type = object : TypeToken<List<String>>() {}.type
            gson.fromJson<List<String>>(jsonStr, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
    
    /**
     * 删除指定的搜索记录
     * @param keyword 搜索关键词
     */
    fun removeSearchHistory(keyword: String) {
        val history = getSearchHistory().toMutableList()
        // Removes the first exact match only. If the keyword is absent, the unchanged list is
        // written back.
        history.remove(keyword)
        saveSearchHistory(history)
    }
    
    /**
     * 清空所有搜索记录
     */
    fun clearSearchHistory() {
        preferences?.edit()?.remove(KEY_SEARCH_HISTORY)?.apply()
    }
    
    /**
     * 保存搜索历史到本地存储
     */
    private fun saveSearchHistory(history: List<String>) {
        val gson = Gson()
        val jsonStr = gson.toJson(history)
        preferences?.edit()?.putString(KEY_SEARCH_HISTORY, jsonStr)?.apply()
    }
}
