/*
 * Turns business codes into app-wide side effects; only 101018 does anything, posting a
 * token-expired event through the event bus on the main thread. The shared timestamp throttles
 * repeats, so calls within 1.5 s of the last posted event are dropped.
 */
package com.jz.common.network

import android.os.Handler
import android.os.Looper
import com.jz.common.events.EventBustUtils.ComEventBusMessage
import com.jz.common.events.EventBustUtils.ComEventBusUtils
import com.jz.common.utils.ComLoggerUtils

/**
 * bizCode 统一处理器。
 */
object BizCodeHandler {
    private const val TAG = "BizCodeHandler"
    private const val EVENT_THROTTLE_MS = 1_500L

    /**
     * Time of the last posted event; starting at 0 lets the first call through.
     */
    @Volatile
    private var lastTokenExpiredEventAtMs: Long = 0L

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 处理 bizCode 并执行相应的全局副作用。
     *
     * 当前规则：
     * - 101018：发送 TOKEN_EXPIRED 事件（限频 1.5s）。
     * - 其他：暂不做处理。
     */
    fun handleBizCode(code: Int) {
        if (code == 101018) {
            sendTokenExpiredEventThrottled()
        }
    }

    private fun sendTokenExpiredEventThrottled() {
        val now = System.currentTimeMillis()
        // With the last event at 10 000 ms, a call at 11 000 is dropped (1 000 < 1 500), while one
        // at 11 600 is posted.
        if (now - lastTokenExpiredEventAtMs < EVENT_THROTTLE_MS) return
        lastTokenExpiredEventAtMs = now

        // Sending runs on the main thread whatever thread called; the catch keeps a failed send
        // from throwing on the main looper.
        mainHandler.post {
            try {
                val message = ComEventBusMessage<Any>().apply {
                    strEventType = "HEARBEAT"
                    strEventIndex = "FROM_HEARTBEAT_TO_GAME_AND_MAIN"
                    strEventTag = "TOKEN_EXPIRED_TAG"
                    msg = "TOKEN_EXPIRED"
                }
                ComEventBusUtils.newInstance().sendEvent(message)
                ComLoggerUtils.dShort(TAG, "已发送 token 过期事件（bizCode=101018）")
            } catch (e: Exception) {
                ComLoggerUtils.eShort(TAG, "发送 token 过期事件失败: ${e.message}")
            }
        }
    }
}
