/*
 * Opens a WebSocket with OkHttp on each connectWebSocket call and sends a CONNECT message with the
 * token as soon as the socket opens. It relays text messages, closure and failure to a
 * HeartBeatSocketMessageListener. The isConnection flag is raised on open and cleared on closing,
 * close, failure or an explicit close, and both sendMessage and getHeartBeatWebSocketStatus read
 * it. A failure tears the socket down through closedHearBeatWebsocket and reports it to
 * HeartBeatWebSocketClientUtils before the listener hears of it.
 */
package com.lorranex.cloudgame.heartbeat.websocket

import com.lorranex.cloudgame.common.utils.ComLoggerUtils
import com.lorranex.cloudgame.heartbeat.model.WebSocketSendModel
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class HeartBeatWebSocketConnectionClient {

    private var isConnection = false
    /**
     * Replaced by each connectWebSocket call and set back to null by closedHearBeatWebsocket.
     */
    var webSocket: WebSocket? = null

    fun connectWebSocket(host: String, listener: HeartBeatSocketMessageListener,token:String) {
        ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_WEBSOCKET", "-----websocket--connectWebSocket---:" + host)
        // Each call builds a new client with 3-second read, write and connect timeouts.
        val builder = OkHttpClient.Builder()
            .readTimeout(3000, TimeUnit.MILLISECONDS)//设置读取超时时间
            .writeTimeout(3000, TimeUnit.MILLISECONDS)//设置写的超时时间
            .connectTimeout(3000, TimeUnit.MILLISECONDS)//设置连接超时时间
        val client = this.applyDefaultSslSocketFactory(builder).build()
        val request = Request.Builder().url(host).build()
        webSocket = client.newWebSocket(request, object : WebSocketListener() {

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                // Raised before the CONNECT message goes out, so from here on sendMessage returns
                // 0.
                isConnection = true
                val webSocketSendModel = WebSocketSendModel()
                webSocketSendModel.setModule("CONNMANAGER")
                webSocketSendModel.setMethod("CONNECT")
                webSocketSendModel.setAuth("user")
                webSocketSendModel.setBody("token", token ,true)
                webSocketSendModel.setBody("device_type", "android" ,false)
                // getJsonMsg is called after every field is set, so any extra field must be added
                // above this line.
                val  jsonMsg = webSocketSendModel.getJsonMsg()
                webSocket.send(jsonMsg)
                ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_WEBSOCKET", "-----websocket--open---")

            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_WEBSOCKET", "-----websocket--onMessage---:" + text)
                listener.onMessage(webSocket, text)
            }

            // Binary frames are only logged and never passed to the listener.
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
                ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_WEBSOCKET", "-----websocket--onMessage---:" + bytes.utf8())
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)
                ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_WEBSOCKET", "-----websocket--onClosing---:" + code + " , " + reason)
                // The flag drops here, but the listener is told nothing until onClosed.
                isConnection = false
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_WEBSOCKET", "-----websocket--onClosed---:" + code + " , " + reason)
                isConnection = false
                listener.onClosed(webSocket, code, reason)

            }

            override fun onFailure(webSocket: WebSocket, throwable: Throwable, response: Response?) {
                super.onFailure(webSocket, throwable, response)
                ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_WEBSOCKET", "-----websocket--onFailure---:" + throwable)
                if (response != null) {
                    ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_WEBSOCKET", "----Throwable=" + throwable + "  , Response=" + response)
                }
                // Clears the socket held in the field first, then marks the failure in
                // HeartBeatWebSocketClientUtils, and only afterwards notifies the listener.
                closedHearBeatWebsocket()
                isConnection = false
                HeartBeatWebSocketClientUtils.getInstance().setWebSocketClientFails()
                listener.onFailure()
            }
        })
        // Shuts down the client's dispatcher executor so it accepts no new work; the handshake
        // already queued by newWebSocket still runs.
        client.dispatcher.executorService.shutdown()
    }

    /**
     * Returns 0 when the flag says connected and 1 otherwise, but attempts the send in both cases.
     * With no socket nothing is sent, and the return value still follows the flag.
     */
    fun sendMessage(msg: String): Int {
        ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_WEBSOCKET", "-----websocket ------send-----------:" + msg )
        if (isConnection) {
            webSocket?.send(msg)
            return 0
        } else {
            webSocket?.send(msg)
            return 1
        }
    }

    fun closedHearBeatWebsocket() {
        if (webSocket != null) {
            // A graceful close with code 1000 is attempted only while connected; cancel then drops
            // the socket in every case.
            if (isConnection) {
                webSocket?.close(1000, "主动关闭");
            }
            webSocket?.cancel()
            webSocket = null
        }
        isConnection = false
    }

    fun getHeartBeatWebSocketStatus(): Boolean {
        return isConnection
    }

    /**
     * Builds a TLS socket factory from the default trust manager algorithm and attaches it to the
     * builder together with its X509TrustManager.
     */
    private fun applyDefaultSslSocketFactory(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        try {

            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            trustManagerFactory.init(keyStore)
            val trustManagers = trustManagerFactory.trustManagers
            // Anything other than exactly one X509TrustManager throws IllegalStateException, which
            // the catch below turns into a log entry.
            check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) { "Unexpected default trust managers:" }
            val trustManager = trustManagers[0] as X509TrustManager
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagers, null)
            val sslSocketFactory = sslContext.socketFactory
            builder.sslSocketFactory(sslSocketFactory, trustManager)
            return builder
        } catch (e: Exception) {
            ComLoggerUtils.getInstance().DShort("JZ_HEARTBEAT_WEBSOCKET", "-----websocket --applyDefaultSslSocketFactory-- Exception:" + e)
            e.printStackTrace()
        }
        return builder
    }
}
