package com.lorranex.cloudgame.game

import CG.PROTO.GSCLIENT
import android.app.Application
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.jz.common.model.user.UserInfo
import com.jz.common.sp.UserManager
import com.jz.common.utils.ActivityManager
import com.jz.main.game.CloudGameCallbackManager
import com.jz.platform.StubBackend
import com.jz.platform.jz.login.ui.activity.PlatformJZLoginActivity
import com.lorranex.cloudgame.CloudGameHost
import com.lorranex.cloudgame.JZCloudGame
import com.lorranex.cloudgame.JzCloudGameCallback
import com.lorranex.cloudgame.JzCloudGameLoginCallback
import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.common.preferences.ComSPUtils
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils
import com.lorranex.cloudgame.gamequeue.sp.GameQueueSPHelper
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import stub.host.ShadowDeviceMediaCodec
import stub.server.StubState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GamePlayTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val stub get() = StubBackend.stub
    private val callbacks = mutableListOf<String>()
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        // The two activity trackers follow the activities of the first application they were given; this test has its own.
        ActivityManager::class.java.getDeclaredField("isInitialized").apply { isAccessible = true }.setBoolean(null, false)
        ActivityManager.initialize(app)
        com.lorranex.cloudgame.gamequeue.utils.ActivityManager.cleanup()
        StubBackend.init(app)
        JZCloudGame.init(app)
        // The app's callbacks, as its Application sets them: the queue's, and the game's with what reaches it recorded.
        JZCloudGame.getInstance().setGameQueueCallback(CloudGameCallbackManager.queueCallback)
        val appCallback = CloudGameCallbackManager.gameCallback
        JZCloudGame.getInstance().setGameCallback(object : JzCloudGameCallback by appCallback {
            override fun onGameLoadingSuccess() = appCallback.onGameLoadingSuccess().also { callbacks.add("success") }
            override fun onGameLoadingFailed(errorMsg: String) =
                appCallback.onGameLoadingFailed(errorMsg).also { callbacks.add("failed: $errorMsg") }
            override fun onGameExit() = appCallback.onGameExit().also { callbacks.add("exit") }
        })
    }

    @After
    fun tearDown() {
        // A game still running is ended the SDK's way, and every screen is closed; the game screens end the game on
        // threads of their own, which send ClientOffline and stop the link 100 ms later.
        if (JZCloudGame.getInstance().isInGame()) JZCloudGame.getInstance().exitGame()
        screens.forEach { it.close() }
        Thread.sleep(300)
        JZCloudGame.getInstance().setGameCallback(CloudGameCallbackManager.gameCallback)
        CloudGameHost.stopHeartbeat(app)
        // ComSPUtils keeps the preferences of the first application that used them; the next test has its own.
        ComSPUtils::class.java.getDeclaredField("sSharedPreferences").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper, its clock included, until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** A new user of the stand-in backend, logged in to the SDK. */
    private fun login(): StubState.User {
        val user = stub.state.login(stub.state.addUser(null))
        JZCloudGame.getInstance().login(user.token, user.id, object : JzCloudGameLoginCallback {
            override fun onLoginSuccess() {}
            override fun onLoginFailed(errorCode: Int, errorMsg: String) {}
        })
        return user
    }

    private fun open(intent: Intent? = null): GameLandscapeActivity =
        Robolectric.buildActivity(GameLandscapeActivity::class.java, intent).also { screens.add(it) }.setup().get()

    /** Logs in, queues for the game until the server lets the user in, enters, and opens the screen the queue starts. */
    private fun queueAndEnter(gameId: Int): Pair<StubState.User, GameLandscapeActivity> {
        val user = CloudGameHost.loginAndConnect(app, stub.state.addUser(null))
        // The user enters from the queue's alert; the app's queue callback asks the SDK to start the game.
        return user to open(CloudGameHost.queueAndEnter(app, user, gameId))
    }

    private fun dialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvAlertMsg)?.text?.toString()

    @Test
    fun theQueuedGameStartsOnItsServerStreamsAndEndsFromTheMenu() {
        val (user, game) = queueAndEnter(5)
        val server = stub.gameServers.last()
        waitFor { GameNativeParamsUtils.getGameStartStatus() }

        val online = GSCLIENT.ClientOnline.parseFrom(server.received(0, 1).single().body)
        assertEquals(5, online.gameId)
        assertEquals(server.token, online.gsoToken)
        assertEquals(user.token, online.loginToken)
        assertTrue(server.isStarted)
        assertEquals(listOf("success"), callbacks)
        // The device decodes HEVC, so the stream asked for and decoded is HEVC: its first access unit opens with a VPS.
        assertEquals(149, online.mediaSettings.videoCodecType)
        waitFor { ShadowDeviceMediaCodec.accessUnits("video/hevc").isNotEmpty() }
        assertArrayEquals(byteArrayOf(0, 0, 0, 1, 0x40, 1), ShadowDeviceMediaCodec.accessUnits("video/hevc")[0].copyOf(6))
        // While the game runs the SDK knows it, and the game's information stays for what the game sends.
        assertTrue(JZCloudGame.getInstance().isInGame())
        assertNotEquals("", GameNativeParamsUtils.getGamaInfo())

        game.findViewById<View>(R.id.exit_game).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        CloudGameHost.pressAlertButton(1)
        waitFor { server.received(0, 3).isNotEmpty() }
        assertEquals(GSCLIENT.ClientOffline.OfflineReason.USER_TRIGGERED,
            GSCLIENT.ClientOffline.parseFrom(server.received(0, 3)[0].body).offlineReason)
        assertEquals(listOf("success", "exit"), callbacks)
        assertFalse(JZCloudGame.getInstance().isInGame())
        assertTrue(game.isFinishing)
    }

    @Test
    fun aGameWithTheSensorOptionSendsTheDevicesTiltInG() {
        // Game 5 with the sensor option (4), at full sensitivity (100 %).
        val seedGame = stub.state.seed.getAsJsonArray("games").map { it.asJsonObject }.first { it["id"].asInt == 5 }
        seedGame.addProperty("control_options", "2,1,4")
        seedGame.addProperty("gyroscope_sensitivity", 100)
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        try {
            queueAndEnter(5)
            val server = stub.gameServers.last()
            waitFor { GameNativeParamsUtils.getGameStartStatus() }

            // The device lies flat: 1 g on its z axis, which the game gets on its y axis, turned.
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(floatArrayOf(0f, 0f, 9.8066f)).setTimestamp(1).build(), accelerometer)
            val tilt = { server.received(1, 6).map { GSCLIENT.GameSensor.parseFrom(it.body) }.lastOrNull { it.accelY != 0f } }
            waitFor { tilt() != null }
            assertEquals(-1f, tilt()!!.accelY, 0.001f)
        } finally {
            seedGame.addProperty("control_options", "2,1")
            seedGame.remove("gyroscope_sensitivity")
        }
    }

    @Test
    fun aKickForGameTimeLackShowsItsDialogAndEndsTheGame() {
        stub.gameServers.settings.kick_reason = 3
        try {
            val (_, game) = queueAndEnter(6)
            val server = stub.gameServers.last()
            waitFor { dialogMessage() == app.getString(R.string.game_time_lack) }

            CloudGameHost.pressAlertButton(0)
            waitFor { server.received(0, 3).isNotEmpty() }
            assertEquals(listOf("success", "failed: " + app.getString(R.string.game_time_lack), "exit"), callbacks)
            assertFalse(JZCloudGame.getInstance().isInGame())
            assertTrue(game.isFinishing)
        } finally {
            stub.gameServers.settings.kick_reason = 0
        }
    }

    @Test
    fun aKickOverTheWebsocketDuringPlayShowsTheKickDialogEndsTheGameAndOpensTheLoginScreen() {
        val (user, game) = queueAndEnter(5)
        UserManager.saveUserInfo(UserInfo(user.id, user.username, user.nickname, null, null, user.token, null, 0, emptyList(), 1, 0))
        val server = stub.gameServers.last()
        waitFor { GameNativeParamsUtils.getGameStartStatus() }

        assertTrue(stub.heartbeat.kick(user.id))
        waitFor { dialogMessage() == app.getString(R.string.account_log_err) }
        CloudGameHost.pressAlertButton(0)
        waitFor { server.received(0, 3).isNotEmpty() }
        assertFalse(JZCloudGame.getInstance().isInGame())
        assertTrue(game.isFinishing)
        // The app's session ends with the kicked one, and its login screen opens.
        assertFalse(UserManager.isUserLoggedIn())
        assertEquals(PlatformJZLoginActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
    }

    @Test
    fun anEmptyGameInfoShowsTheErrorDialogAndAsksForNoServer() {
        GameQueueSPHelper.putGameInfo("")
        val before = stub.gameServers.last()
        val game = open()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.init_game_error), dialogMessage())
        assertEquals(before, stub.gameServers.last())
        CloudGameHost.pressAlertButton(0)
        assertTrue(game.isFinishing)
    }

    @Test
    fun aGameServerTheBackendRefusesShowsItsReason() {
        login()
        GameQueueSPHelper.putGameInfo("""{"id":"3","control_type":"0","profile_type":"2","video_width":"1280",
            "video_height":"720","video_bitrate":"4000","max_player":"1"}""")
        val before = stub.gameServers.last()
        open()

        // Not let in by the queue, the user is refused a game server, and the screen says why.
        waitFor { dialogMessage() != null }
        assertEquals("no game server was allocated to you, queue first", dialogMessage())
        assertEquals(before, stub.gameServers.last())
    }
}
