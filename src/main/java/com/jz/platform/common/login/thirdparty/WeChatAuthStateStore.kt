/*
 * Keeps WeChat authorization bookkeeping in private SharedPreferences: one expected state with its
 * creation time, and one last-handled code|state key with its time. isExpectedStateValid accepts a
 * returned state only if it equals the stored one within five minutes. isDuplicateHandled and
 * markHandled flag the same code and state seen again within two minutes. Only the latest values
 * are kept, so each new login overwrites the previous state.
 */
package com.jz.platform.common.login.thirdparty

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

/**
 * 微信授权 state 存取与重复回调防护。
 *
 * - `state` 用于 CSRF/重放校验，必须校验防回调被伪造。
 * - 通过“最近处理 key + 时间窗”做重复回调防护，避免重复登录。
 */
object WeChatAuthStateStore {
    private const val PREFS = "wechat_auth_state"

    private const val KEY_EXPECTED_STATE = "expected_state"
    private const val KEY_EXPECTED_AT = "expected_at"

    private const val KEY_LAST_HANDLED_KEY = "last_handled_key"
    private const val KEY_LAST_HANDLED_AT = "last_handled_at"

    /**
     * state 有效期：避免长期有效导致可被重放。
     */
    private const val EXPECTED_STATE_TTL_MS: Long = 5 * 60 * 1000L

    /**
     * 重复回调防护窗口：在窗口内若 `(code,state)` 相同，则直接忽略。
     */
    private const val HANDLED_TTL_MS: Long = 2 * 60 * 1000L

    /**
     * 生成并保存本次授权使用的 `state`。
     */
    fun generateAndStoreExpectedState(context: Context): String {
        // A timestamp plus a random UUID, so the value differs on each call and is never blank.
        val st = ("jz_" + System.currentTimeMillis() + "_" + UUID.randomUUID().toString())
        val sp = prefs(context)
        // apply updates the in-memory values at once and writes to disk later, so a check made
        // soon after in the same process already sees the new state.
        sp.edit()
            .putString(KEY_EXPECTED_STATE, st)
            .putLong(KEY_EXPECTED_AT, System.currentTimeMillis())
            .apply()
        return st
    }

    /**
     * 校验微信回调 state 是否匹配本次发起的授权（CSRF/重放防护）。
     */
    fun isExpectedStateValid(context: Context, stateFromWx: String?): Boolean {
        val sp = prefs(context)
        val expected = sp.getString(KEY_EXPECTED_STATE, null)
        val at = sp.getLong(KEY_EXPECTED_AT, 0L)
        if (expected.isNullOrBlank() || at <= 0) return false
        // For example, a state stored at 1,000,000 ms and checked at 1,400,000 ms gives 400,000 >
        // 300,000, so it counts as expired.
        if (System.currentTimeMillis() - at > EXPECTED_STATE_TTL_MS) return false
        if (stateFromWx.isNullOrBlank()) return false
        return stateFromWx == expected
    }

    /**
     * 标记本次 `(code,state)` 已处理（用于重复回调防护）。
     */
    fun markHandled(context: Context, code: String?, state: String?) {
        val key = buildKey(code, state) ?: return
        val sp = prefs(context)
        sp.edit()
            .putString(KEY_LAST_HANDLED_KEY, key)
            .putLong(KEY_LAST_HANDLED_AT, System.currentTimeMillis())
            .apply()
    }

    /**
     * 判断本次 `(code,state)` 是否为短时间内重复回调。
     */
    fun isDuplicateHandled(context: Context, code: String?, state: String?): Boolean {
        val key = buildKey(code, state) ?: return false
        val sp = prefs(context)
        val lastKey = sp.getString(KEY_LAST_HANDLED_KEY, null)
        val lastAt = sp.getLong(KEY_LAST_HANDLED_AT, 0L)
        if (lastKey.isNullOrBlank() || lastAt <= 0) return false
        if (System.currentTimeMillis() - lastAt > HANDLED_TTL_MS) return false
        return key == lastKey
    }

    private fun buildKey(code: String?, state: String?): String? {
        val c = code?.trim().orEmpty()
        val s = state?.trim().orEmpty()
        // When both parts are empty the key is null, so such callbacks are never marked and never
        // seen as duplicates; code " a " with a null state gives "a|".
        if (c.isBlank() && s.isBlank()) return null
        return "$c|$s"
    }

    private fun prefs(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

}
