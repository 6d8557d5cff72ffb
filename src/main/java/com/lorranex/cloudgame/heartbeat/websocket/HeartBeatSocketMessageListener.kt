package com.lorranex.cloudgame.heartbeat.websocket

import okhttp3.WebSocket

/**
 * What the heartbeat socket reports to its owner.
 */
interface HeartBeatSocketMessageListener {
    fun onMessage(webSocket: WebSocket, text: String)

    fun onClosed(webSocket: WebSocket, code: Int, reason: String)

    fun onFailure()
}
