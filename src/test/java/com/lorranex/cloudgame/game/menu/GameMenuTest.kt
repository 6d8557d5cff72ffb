package com.lorranex.cloudgame.game.menu

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import com.google.gson.JsonArray
import androidx.recyclerview.widget.RecyclerView
import CG.PROTO.GSCLIENT
import com.lorranex.cloudgame.common.sp.ComSPHelper
import com.jz.common.utils.ActivityManager
import com.jz.main.game.CloudGameCallbackManager
import com.jz.platform.StubBackend
import com.lorranex.cloudgame.CloudGameHost
import com.lorranex.cloudgame.JZCloudGame
import com.lorranex.cloudgame.JzCloudGameCallback
import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.common.preferences.ComSPUtils
import com.lorranex.cloudgame.game.GameActivity
import com.lorranex.cloudgame.game.GameLandscapeActivity
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import java.time.Duration
import java.util.concurrent.TimeUnit
import stub.server.StubState

@RunWith(RobolectricTestRunner::class)
class GameMenuTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val stub get() = StubBackend.stub
    private val screens = mutableListOf<ActivityController<*>>()
    private val shops = mutableListOf<Activity>()

    @After
    fun tearDown() {
        // The game screen of an app config other than 2 ends its own process when it is destroyed.
        ComSPHelper.spSaveComAPPConfig("2")
        JZCloudGame.getInstance().setGameCallback(CloudGameCallbackManager.gameCallback)
        if (screens.isNotEmpty()) {
            if (JZCloudGame.getInstance().isInGame()) JZCloudGame.getInstance().exitGame()
            screens.forEach { it.close() }
            Thread.sleep(300)
            CloudGameHost.stopHeartbeat(app)
        }
        GameActivity.mGameDialog = ""
        RxJavaPlugins.setComputationSchedulerHandler(null)
        ComSPUtils::class.java.getDeclaredField("sSharedPreferences").apply { isAccessible = true }.set(null, null)
    }

    /** RxJava's timers (the game's, its toasts') on the main looper and its clock, which the tests run with idleFor. */
    private val looperClock = object : Scheduler() {
        override fun createWorker(): Worker = object : Worker() {
            private val worker = AndroidSchedulers.mainThread().createWorker()
            override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable = worker.schedule(run, delay, unit)
            override fun now(unit: TimeUnit) = unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
            override fun dispose() = worker.dispose()
            override fun isDisposed() = worker.isDisposed
        }
    }

    /** Runs the main looper's clock on by [seconds], a second at a time, the server's answers coming in between. */
    private fun play(seconds: Int) = repeat(seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(10)
    }

    /** The texts of the toasts shown in the game's window. */
    private fun toasts(game: Activity) = Shadow.extract<ShadowWindowManagerImpl>(game.windowManager).views
        .mapNotNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() }

    private fun reports(user: StubState.User) = synchronized(stub.accounts.reports) {
        stub.accounts.reports.filter { it["user_id"] == user.id }
    }

    /** [user] logged in to the SDK, queued for [gameId] until let in, and the game screen the queue opens. */
    private fun queueAndEnter(gameId: Int, user: StubState.User = stub.state.addUser(null), appConfig: String = "2"): Pair<StubState.User, GameLandscapeActivity> {
        ActivityManager::class.java.getDeclaredField("isInitialized").apply { isAccessible = true }.setBoolean(null, false)
        StubBackend.init(app)
        JZCloudGame.init(app)
        JZCloudGame.getInstance().setGameQueueCallback(CloudGameCallbackManager.queueCallback)
        // The app's game callback, with the screens it is asked to show its shop over recorded.
        val appCallback = CloudGameCallbackManager.gameCallback
        JZCloudGame.getInstance().setGameCallback(object : JzCloudGameCallback by appCallback {
            override fun onShowShop(gameActivity: Activity) = appCallback.onShowShop(gameActivity).also { shops.add(gameActivity) }
        })
        CloudGameHost.loginAndConnect(app, user)
        val entered = CloudGameHost.queueAndEnter(app, user, gameId)
        ComSPHelper.spSaveComAPPConfig(appConfig)
        val game = Robolectric.buildActivity(GameLandscapeActivity::class.java, entered)
        screens.add(game)
        return user to game.setup().get()
    }

    @Test
    fun aTimeReportThatLeavesANonMemberNoMinuteStopsTheGameTimerAndEndsTheGame() {
        RxJavaPlugins.setComputationSchedulerHandler { looperClock }
        val user = stub.state.addUser(null)
        stub.accounts.setBalance(user.id, 1)
        val (_, game) = queueAndEnter(5, user)
        CloudGameHost.waitFor { GameNativeParamsUtils.getGameStartStatus() }

        // The report at the game's start opens the session: one minute is left, which the reminder counts down.
        CloudGameHost.waitFor { toasts(game).isNotEmpty() }
        assertEquals(listOf("游戏时长即将用完，请及时补充"), toasts(game))
        assertEquals(listOf(1), reports(user).map { it["balance"] })
        // A minute of play later the timer reports again and the server takes that minute.
        play(61)
        CloudGameHost.waitFor { reports(user).size == 2 }
        assertEquals(0, stub.accounts.balance(user.id))
        // With no time left the game's timer and its reports stop.
        play(150)
        assertEquals(listOf(1, 0), reports(user).map { it["balance"] })
        // The game server kicks the user out for lack of game time, and the game ends on the dialog's confirm.
        CloudGameHost.waitFor {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvAlertMsg)?.text?.toString() ==
                app.getString(R.string.game_time_lack)
        }
        CloudGameHost.pressAlertButton(0)
        CloudGameHost.waitFor { stub.gameServers.last().received(0, 3).isNotEmpty() }
        assertTrue(game.isFinishing)
    }

    @Test
    fun aGameLeftIdleAsksAndThenEndsItself() {
        RxJavaPlugins.setComputationSchedulerHandler { looperClock }
        val user = stub.state.addUser(null)
        stub.accounts.setBalance(user.id, 10)
        val (_, game) = queueAndEnter(5, user)
        val server = stub.gameServers.last()
        CloudGameHost.waitFor { GameNativeParamsUtils.getGameStartStatus() }
        val alert = { id: Int -> ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.text?.toString() }

        // Two minutes without input ask whether the user is still there; the 30 s countdown then ends the game.
        play(121)
        assertEquals(app.getString(R.string.game_timer_no_operation), alert(R.id.tvAlertTitle))
        play(31)
        CloudGameHost.waitFor { server.received(0, 3).isNotEmpty() }
        assertTrue(game.isFinishing)
        assertEquals(app.getString(R.string.game_timer_auto_exit), alert(R.id.tvAlertMsg))
    }

    @Test
    fun aDefinitionChosenInThePicturePanelReachesTheGameServer() {
        val (_, game) = queueAndEnter(5)
        val server = stub.gameServers.last()
        CloudGameHost.waitFor { GameNativeParamsUtils.getGameStartStatus() }
        // The stream starts at the game's bitrate.
        assertEquals(4000, GameActivity.jniGlobalInfo.video_bitrate)

        val menu = CloudGameHost.openSettingsPanel(game, R.string.menu_graphics)
        val tap = { definition: Int -> menu.findViewById<View>(definition).findViewById<View>(R.id.game_switch).apply { isPressed = true }.performClick() }
        // Blu-ray is not offered: a toast says so and the definition stays.
        tap(R.id.bluRay)
        assertTrue(app.getString(R.string.setting_bluray_not_enabled) in toasts(game))
        assertEquals(1, ComSPHelper.getDefinition())
        // The stream's definition stands at the middle one; fluent halves its bitrate.
        tap(R.id.fluent)

        CloudGameHost.waitFor { server.received(0, 6).isNotEmpty() }
        assertEquals(2000, GSCLIENT.SetVideoBitrate.parseFrom(server.received(0, 6).single().body).bitRate)
        assertEquals(2, ComSPHelper.getDefinition())
    }

    @Test
    fun theVoiceSwitchedOffInTheSoundPanelPausesTheGamesAudio() {
        val (_, game) = queueAndEnter(5)
        val server = stub.gameServers.last()
        CloudGameHost.waitFor { GameNativeParamsUtils.getGameStartStatus() }
        val audio = { GSCLIENT.AVCSwitch.parseFrom(server.received(0, 11).last().body).audioSwitch }
        // The game starts with the saved voice state: on.
        CloudGameHost.waitFor { server.received(0, 11).isNotEmpty() }
        assertEquals(GSCLIENT.AVCSwitch.SwitchType.RESUME, audio())

        val menu = CloudGameHost.openSettingsPanel(game, R.string.menu_audio)
        menu.findViewById<View>(R.id.voice_btn).findViewById<View>(R.id.game_switch).apply { isPressed = true }.performClick()

        CloudGameHost.waitFor { audio() == GSCLIENT.AVCSwitch.SwitchType.PAUSE }
        assertFalse(ComSPHelper.getVoiceStatus())
    }

    @Test
    fun theAppsGameTimeUnderAMinuteEndsTheGameWithTheTimeExpiredDialog() {
        val (_, game) = queueAndEnter(5)
        val server = stub.gameServers.last()
        CloudGameHost.waitFor { GameNativeParamsUtils.getGameStartStatus() }

        // -1 is unlimited time: the time chip says so and the game goes on.
        JZCloudGame.getInstance().updateGameTime(-1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.game_time_vip_label),
            game.findViewById<TextView>(R.id.tv_gametime_content).text.toString())
        // The time chip asks the app to show its shop over the game.
        game.findViewById<View>(R.id.ll_gametime).performClick()
        assertEquals(listOf<Activity>(game), shops)
        JZCloudGame.getInstance().updateGameTime(59)
        CloudGameHost.waitFor {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvAlertMsg)?.text?.toString() ==
                app.getString(R.string.dialog_game_time_expired)
        }
        assertEquals(app.getString(R.string.game_time_min_format, 0),
            game.findViewById<TextView>(R.id.tv_gametime_content).text.toString())
        CloudGameHost.waitFor { server.received(0, 3).isNotEmpty() }

        CloudGameHost.pressAlertButton(0)
        assertTrue(game.isFinishing)
    }

    @Test
    fun fullScreenFromTheGameDialogChangesThePictureMode() {
        // Apps of config 0 have the settings button and its GameDialogView in place of the status bar.
        val (_, game) = queueAndEnter(5, appConfig = "0")
        CloudGameHost.waitFor { GameNativeParamsUtils.getGameStartStatus() }
        GameActivity.mGameDialog = app.getString(R.string.setting_fixed_screen)

        assertEquals(View.VISIBLE, game.findViewById<View>(R.id.game_setting).visibility)
        game.findViewById<View>(R.id.game_setting).performClick()
        val change = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.setting_switch_full_screen)
        change.performClick()
        assertEquals(0, game.screenType)
        change.performClick()
        assertEquals(1, game.screenType)
    }

    @Test
    fun feedbackFromTheMenuReachesTheServerWithTheGameAndItsServer() {
        val (user, game) = queueAndEnter(5)
        val server = stub.gameServers.last()
        CloudGameHost.waitFor { GameNativeParamsUtils.getGameStartStatus() }

        game.findViewById<View>(R.id.feedback).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = ShadowDialog.getLatestDialog()
        // The labels came from the server at the game's start and show in the panel; the first stands ticked, the
        // user ticks the second.
        val labels = panel.findViewById<RecyclerView>(R.id.rv_label)
        labels.measure(0, 0)
        labels.layout(0, 0, 1000, 1000)
        assertEquals(listOf("画面卡顿", "声音异常", "操作延迟", "其他"), labels.children.map { it.findViewById<TextView>(R.id.tv_label).text.toString() }.toList())
        labels.getChildAt(1).performClick()
        panel.findViewById<EditText>(R.id.et_des).setText("画面卡住了")
        panel.findViewById<EditText>(R.id.et_contact).setText("13800000001")
        panel.findViewById<View>(R.id.tv_commit).performClick()
        CloudGameHost.waitFor { !panel.isShowing }

        val sent = stub.menu.feedback.last()
        assertEquals(user.id, sent["user_id"])
        assertEquals("5", sent["game_id"])
        assertEquals(server.host, sent["server_ip"])
        assertEquals(server.signalPort.toString(), sent["server_port"])
        assertEquals("1,2", sent["feedback_type"])
        assertEquals("画面卡住了", sent["feedback"])
        assertEquals("13800000001", sent["contact"])
    }

    @Test
    fun aServerWithNoFeedbackLabelsLeavesThePanelItsOtherLabel() {
        val labels = stub.state.seed.remove("feedback_labels")
        stub.state.seed.add("feedback_labels", JsonArray())
        try {
            val (_, game) = queueAndEnter(5)
            CloudGameHost.waitFor { GameNativeParamsUtils.getGameStartStatus() }

            game.findViewById<View>(R.id.feedback).performClick()
            shadowOf(Looper.getMainLooper()).idle()

            val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_label)
            list.measure(0, 0)
            list.layout(0, 0, 1000, 1000)
            assertEquals(listOf(app.getString(R.string.setting_feedback_other)), list.children.map { it.findViewById<TextView>(R.id.tv_label).text.toString() }.toList())
        } finally {
            stub.state.seed.add("feedback_labels", labels)
        }
    }
}
