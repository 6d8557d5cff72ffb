/*
 * Drives GameController's TCP link against a local ServerSocket that plays the game server,
 * checking both what the client sends and what reaches the screen. The test gives
 * JZJNIMsgFromCUtils a ComWeakHandler that copies every UI message into uiMessages, then starts
 * the game with a JNIGlobalInfo aimed at the socket's port. read and send frame packets with a
 * 14-byte little-endian header; major 0, minor 1 carries ClientOnline and major 0, minor 2 carries
 * the online step. The client's worker posts to the main looper, so awaitUi idles it while
 * polling.
 */
package com.lorranex.cloudgame.game.core

import CG.PROTO.GSCLIENT
import CG.PROTO.ProtocolCommon
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.jz.common.utils.ComBaseUtils
import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.common.ComWeakHandler
import com.lorranex.cloudgame.common.preferences.ComSPUtils
import com.lorranex.cloudgame.game.GameUIWeakHandlerUtils
import com.lorranex.cloudgame.game.gameUtils.JZJNIMsgFromCUtils
import com.lorranex.cloudgame.game.jni.JNIGlobalInfo
import com.lorranex.cloudgame.game.model.GameJniErrorMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class GameControllerTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system choose a free port, which info then passes on; the socket is bound to
     * loopback to match gs_ip.
     */
    private val server = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
    private val uiMessages = mutableListOf<Message>()

    @After
    fun tearDown() {
        // The controller is stopped before the listening socket is closed.
        GameController.getInstance().stopGame()
        server.close()
        // ComSPUtils keeps the preferences of the first application that used them; the next test
        // has its own application.
        ComSPUtils::class.java.getDeclaredField("sSharedPreferences").apply { isAccessible = true }.set(null, null)
    }

    /** One packet of the link: the 14-byte little-endian header, then the body. */
    private class Packet(val major: Int, val minor: Int, val body: ByteArray)

    /**
     * The int at offset 6 is the whole packet length, header included, so the body is that value
     * minus 14 (a 20-byte body is sent as 34). Every packet is also checked for the fixed int at
     * offset 0, version 1 and the byte 6 at offset 10.
     */
    private fun read(input: DataInputStream): Packet {
        val header = ByteArray(14)
        input.readFully(header)
        val buffer = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals(0x4B505543, buffer.getInt(0))
        assertEquals(1, buffer.getShort(4).toInt())
        assertEquals(6, header[10].toInt())
        val body = ByteArray(buffer.getInt(6) - 14)
        input.readFully(body)
        return Packet(header[11].toInt(), buffer.getShort(12).toInt(), body)
    }

    /**
     * Mirrors read: the 1,500,000-byte keyframe below goes out with length 1,500,014, major 2 and
     * minor 0.
     */
    private fun send(out: OutputStream, major: Int, minor: Int, body: ByteArray) {
        val header = ByteBuffer.allocate(14).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(0x4B505543).putShort(1).putInt(14 + body.size)
            .put(6).put(major.toByte()).putShort(minor.toShort())
        out.write(header.array() + body)
        out.flush()
    }

    private fun awaitUi(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun clientOnlineCarriesTheGameInfoAndTheAnswersReachTheScreen() {
        ComBaseUtils.init(app)
        // The copy through Message.obtain is kept because Android recycles the original once the
        // handler returns.
        val ui = ComWeakHandler(Handler.Callback { uiMessages.add(Message.obtain(it)); true })
        JZJNIMsgFromCUtils.getInstance().initMsgFromC(ui, null, app, false)
        val info = JNIGlobalInfo().apply {
            gs_ip = "127.0.0.1"
            gs_tcp_port = server.localPort
            gsm_token = "gso-7"
            login_token = "login-7"
            game_id = 1042
            uuid = "device-7"
            account_id = 77
            game_mode = 2
            video_width = 1280
            video_height = 720
            video_bitrate = 4000
            game_fps = 60
            video_codec = 18
        }
        GameController.getInstance().startGame(info, app)

        val socket: Socket = server.accept()
        val input = DataInputStream(socket.getInputStream())
        var packet = read(input)
        // Packets other than ClientOnline are skipped, so the checks do not depend on what the
        // client sends before it.
        while (packet.major != 0 || packet.minor != 1) packet = read(input)
        val online = GSCLIENT.ClientOnline.parseFrom(packet.body)
        assertEquals("gso-7", online.gsoToken)
        assertEquals("login-7", online.loginToken)
        assertEquals(1042, online.gameId)
        assertEquals("device-7", online.deviceUuid)
        assertEquals(77, online.accountId)
        assertEquals(ProtocolCommon.GameMode.ENUM_GAMEMODE_SINGLE_PLAYER_NO_SAVE, online.gameMode)
        assertEquals(1280, online.mediaSettings.imageWidth)
        assertEquals(720, online.mediaSettings.imageHeight)
        // The bitrate in the media settings differs from the one given: 4000 in info is expected
        // to arrive as 6000.
        assertEquals(6000, online.mediaSettings.videoMaxBitRate)
        assertEquals(60, online.mediaSettings.videoFps)

        val out = socket.getOutputStream()
        val step = { s: GSCLIENT.ClientOnlineStepStatus.OnlineStep ->
            GSCLIENT.ClientOnlineStepStatus.newBuilder().setOnlineStepStatus(s).build().toByteArray()
        }
        // A keyframe larger than the 1 MiB receive buffer, and a step whose body does not parse, leave the link and the
        // routing to the messages that follow.
        send(out, 2, 0, ByteArray(1_500_000))
        send(out, 0, 2, byteArrayOf(0xFF.toByte()))
        send(out, 0, 2, step(GSCLIENT.ClientOnlineStepStatus.OnlineStep.ONLINE_STEP_3))
        send(out, 0, 2, step(GSCLIENT.ClientOnlineStepStatus.OnlineStep.ONLINE_STEP_GAME_STARTED))
        // The worker posts the start and the loading's 100 one after the other: both are awaited.
        awaitUi { uiMessages.any { it.what == GameUIWeakHandlerUtils.DISPLAY_UI_START } && uiMessages.any { it.obj == "100" } }
        // Only the distinct loading values matter here, so order and repeats of 50 and 100 are
        // ignored.
        val loading = uiMessages.filter { it.what == GameUIWeakHandlerUtils.DISPLAY_UI_GAME_LOADING }.map { it.obj as String }
        assertEquals(setOf("50", "100"), loading.toSet())
        assertEquals(app.getString(R.string.startgaming), uiMessages.first { it.what == GameUIWeakHandlerUtils.DISPLAY_UI_START }.obj)

        // The server's ClientOnline_R with INVALID_LOGIN must produce the exit dialog message,
        // which carries a GameJniErrorMode in its data under "jniErrorMode".
        send(out, 0, 1, GSCLIENT.ClientOnline_R.newBuilder()
            .setErrorCode(GSCLIENT.ClientOnline_R.ErrorCode.INVALID_LOGIN).build().toByteArray())
        awaitUi { uiMessages.any { it.what == GameUIWeakHandlerUtils.DISPLAY_UI_DIALOG_EXIT } }
        val error = uiMessages.first { it.what == GameUIWeakHandlerUtils.DISPLAY_UI_DIALOG_EXIT }
            .data.getSerializable("jniErrorMode") as GameJniErrorMode
        // The expected error code is a fixed prefix followed by the invalid_login text in
        // brackets; its message is the login_host_fail text.
        assertEquals("4-33-3(" + app.getString(R.string.invalid_login) + ")", error.error_code)
        assertEquals(app.getString(R.string.login_host_fail), error.msg)
        socket.close()
    }
}
