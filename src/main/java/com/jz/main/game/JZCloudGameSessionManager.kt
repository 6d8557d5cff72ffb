/*
 * Keeps the cloud game SDK logged in as the current user, and skips a repeat SDK login when the
 * cached token and userId already match. After a fresh login succeeds, or when the cached login
 * still matches, it pushes the VIP flag to the SDK and asks the SDK to check the user's game
 * queue. That queue check runs at most once every 3000 ms. The cache lives in two volatile fields
 * and an AtomicLong, and resetSession clears all three. After a reset, the next ensureLoggedIn
 * call logs in again and its queue check is not throttled.
 */
package com.jz.main.game

import com.jz.common.model.user.UserInfo
import com.jz.common.sp.UserManager
import com.jz.common.utils.ComLoggerUtils
import com.lorranex.cloudgame.JZCloudGame
import com.lorranex.cloudgame.JzCloudGameLoginCallback
import java.util.concurrent.atomic.AtomicLong

/**
 * 云游戏会话管理：统一处理 SDK 登录与 VIP 同步与排队检查节流。
 */
object JZCloudGameSessionManager {
    private const val TAG = "JZCloudGameSessionManager"

    // 记录最近一次已登录成功的 token 与 userId，避免重复登录
    @Volatile
    private var lastLoginToken: String? = null
    @Volatile
    private var lastLoginUserId: Long? = null

    // 节流排队检查时间戳
    private val lastQueueCheckAtMs: AtomicLong = AtomicLong(0)
    private const val MIN_QUEUE_CHECK_INTERVAL_MS = 3000L

    /**
     * 若当前已登录对应 userInfo，则不重复触发 SDK 登录；否则触发 SDK 登录。
     * 登录成功/已登录后都会同步一次 VIP 状态，并进行排队检查（带节流）。
     */
    fun ensureLoggedIn(userInfo: UserInfo, onReady: (() -> Unit)? = null) {
        // A null token becomes an empty string, so the blank check below rejects it along with
        // zero or negative ids. In that case onReady is never called.
        val token = userInfo.token ?: ""
        val userId = userInfo.id

        if (token.isBlank() || userId <= 0L) {
            ComLoggerUtils.dShort(TAG, "token为空或userId非法，跳过 SDK 登录")
            return
        }

        // 已登录一致则跳过，避免重复登录
        if (lastLoginToken == token && lastLoginUserId == userId) {
            applyVipAndMaybeCheckQueue()
            onReady?.invoke()
            return
        }

        // 未登录或变更，触发 SDK 登录
        JZCloudGame.getInstance().login(token, userId, object : JzCloudGameLoginCallback {
            override fun onLoginSuccess() {
                ComLoggerUtils.i(TAG, "SDK登录成功: userId=$userId")
                // The cache is written only here, on success. A failed login keeps the previous
                // pair, and onReady is not invoked.
                lastLoginToken = token
                lastLoginUserId = userId
                applyVipAndMaybeCheckQueue()
                onReady?.invoke()
            }

            override fun onLoginFailed(errorCode: Int, errorMsg: String) {
                ComLoggerUtils.e(TAG, "SDK登录失败: $errorCode, $errorMsg")
                // 登录失败不改变缓存
            }
        })
    }

    /**
     * 当退出登录或切换账号时，清理缓存，确保下次会重新登录。
     */
    fun resetSession() {
        lastLoginToken = null
        lastLoginUserId = null
        // A value of zero lets the next check through, because the current time minus zero is far
        // larger than 3000.
        lastQueueCheckAtMs.set(0)
    }

    /**
     * 同步 VIP 状态，并进行排队检查（带节流）。
     */
    private fun applyVipAndMaybeCheckQueue() {
        try {
            // VIP is reported as true when either VIP or SVIP is active. If this throws, the queue
            // check below still runs.
            JZCloudGame.getInstance().setVIP(UserManager.isVipActive() || UserManager.isSvipActive())
        } catch (e: Exception) {
            ComLoggerUtils.e(TAG, "设置VIP失败: ${e.message}")
        }

        val now = System.currentTimeMillis()
        val last = lastQueueCheckAtMs.get()
        // For example, if the last check was at 10000 and now is 12500, the gap of 2500 is under
        // 3000 and the method returns. At 13000 the gap equals 3000, so it goes on.
        if (now - last < MIN_QUEUE_CHECK_INTERVAL_MS) return
        // If several callers read the same last value at once, only one compareAndSet succeeds and
        // starts the check. The others skip it.
        if (lastQueueCheckAtMs.compareAndSet(last, now)) {
            try {
                // 触发 SDK 去检查当前用户排队状态（不在此注册监听）
                JZCloudGame.getInstance().actionCheckUserGameQueue()
            } catch (e: Exception) {
                ComLoggerUtils.e(TAG, "检查排队失败: ${e.message}")
            }
        }
    }
}
