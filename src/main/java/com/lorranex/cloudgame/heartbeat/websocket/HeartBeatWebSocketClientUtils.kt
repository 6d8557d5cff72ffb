package com.lorranex.cloudgame.heartbeat.websocket

/**
 * Holds the heartbeat's one socket client.
 */
class HeartBeatWebSocketClientUtils private constructor() {

    private var webSocketConnectionClient: HeartBeatWebSocketConnectionClient? = null

    companion object {
        private val instance = HeartBeatWebSocketClientUtils()

        @JvmStatic
        fun getInstance(): HeartBeatWebSocketClientUtils = instance
    }

    fun getWebSocketConnectionClient(): HeartBeatWebSocketConnectionClient? = webSocketConnectionClient

    fun createMainWebSocketClient() {
        webSocketConnectionClient = HeartBeatWebSocketConnectionClient()
    }

    fun getWebSocketStatus(): Boolean = webSocketConnectionClient?.getHeartBeatWebSocketStatus() ?: false

    fun connectWebsocketClient(host: String, listener: HeartBeatSocketMessageListener, token: String) {
        webSocketConnectionClient?.connectWebSocket(host, listener, token)
    }

    /** 0 when sent on an open socket, 1 otherwise (see HeartBeatWebSocketConnectionClient). */
    fun sendWebSocketMessage(msg: String): Int = webSocketConnectionClient?.sendMessage(msg) ?: 1

    fun releaseMainWebSocketClient() {
        webSocketConnectionClient?.closedHearBeatWebsocket()
        webSocketConnectionClient = null
    }

    /** The client's connection failed: drop it, so the next ping tick connects a new one. */
    fun setWebSocketClientFails() {
        webSocketConnectionClient = null
    }
}
