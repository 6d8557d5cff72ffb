/*
 * Deduplicates and throttles user-info refreshes app-wide: under a mutex, callers join a running
 * fetch, get the cached user within thirty seconds of the last success, or start a fetch stored as
 * the shared in-flight job. Each caller awaits outside the lock, records success time, then clears
 * the slot.
 */
package com.jz.main.data.repository

import android.content.Context
import com.jz.common.base.model.ResponseResult
import com.jz.common.model.user.UserInfo
import com.jz.common.sp.UserManager
import com.jz.common.utils.ComLoggerUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object UserInfoRefreshManager {
    private const val TAG = "UserInfoRefreshManager"
    private const val MIN_REFRESH_INTERVAL_MS = 30_000L

    private val mutex = Mutex()
    /**
     * SupervisorJob keeps one failed async from cancelling the scope, so later refreshes can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    private var lastRefreshAtMs: Long = 0L

    @Volatile
    private var inFlight: Deferred<ResponseResult<UserInfo>>? = null

    /**
     * 刷新用户信息（带全局节流 + 单飞去重）。
     *
     * @param appContext 建议使用 `context.applicationContext`
     * @param force 是否强制刷新（忽略节流）
     */
    suspend fun refresh(
        appContext: Context,
        force: Boolean = false
    ): ResponseResult<UserInfo> {
        val token = UserManager.getAccessToken()
        if (token.isNullOrBlank() || !UserManager.isUserLoggedIn()) {
            ComLoggerUtils.dShort(TAG, "未登录或token为空，跳过刷新用户信息")
            return ResponseResult.Error(IllegalStateException("NOT_LOGGED_IN"))
        }

        val now = System.currentTimeMillis()
        val job = mutex.withLock {
            val current = inFlight
            // A running fetch is joined even when force is true, so force only skips throttling.
            if (current != null) return@withLock current

            // Example: last success at 100000 and now 120000 gives 20000 ms, under 30000, so the
            // cached user is returned without a request; inFlight stays unset.
            if (!force && now - lastRefreshAtMs < MIN_REFRESH_INTERVAL_MS) {
                ComLoggerUtils.dShort(TAG, "刷新过于频繁，节流跳过（${now - lastRefreshAtMs}ms）")
                val cached = UserManager.getCurrentUser()
                return@withLock scope.async {
                    val result: ResponseResult<UserInfo> =
                        if (cached != null) ResponseResult.Success(cached)
                        else ResponseResult.Error(IllegalStateException("THROTTLED"))
                    result
                }
            }

            val deferred = scope.async {
                MineRepository(appContext.applicationContext).refreshUserInfo()
            }
            inFlight = deferred
            deferred
        }

        return try {
            val result = job.await()
            if (result is ResponseResult.Success) {
                lastRefreshAtMs = System.currentTimeMillis()
            }
            result
        } finally {
            mutex.withLock {
                // Only the caller's own job is cleared; a throttled job was never stored, and the
                // slot may already hold a newer fetch.
                if (inFlight == job) {
                    inFlight = null
                }
            }
        }
    }
}
