package com.lorranex.cloudgame.game.menu

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.jz.common.utils.ActivityManager
import com.jz.main.game.CloudGameCallbackManager
import com.jz.platform.StubBackend
import com.lorranex.cloudgame.CloudGameHost
import com.lorranex.cloudgame.JZCloudGame
import com.lorranex.cloudgame.JzCloudGameLoginCallback
import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.common.preferences.ComSPUtils
import com.lorranex.cloudgame.game.GameActivity
import com.lorranex.cloudgame.game.GameLandscapeActivity
import com.lorranex.cloudgame.game.core.GameController
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils
import com.lorranex.cloudgame.game.view.GameDialogView
import com.lorranex.cloudgame.heartbeat.service.HeartBeatService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stub.server.StubState

// EventBus fails to find the game screen's subscribers when it first meets the screen after an earlier test's
// Application: the screen's tests run first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class GameMenuTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val stub get() = StubBackend.stub
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        if (screens.isNotEmpty()) {
            if (JZCloudGame.getInstance().isInGame()) JZCloudGame.getInstance().exitGame()
            screens.forEach { it.close() }
            Thread.sleep(300)
            CloudGameHost.stopHeartbeat(app)
        }
        GameActivity.mGameDialog = ""
        ComSPUtils::class.java.getDeclaredField("sSharedPreferences").apply { isAccessible = true }.set(null, null)
    }

    /** A new user logged in to the SDK, queued for [gameId] until let in, and the game screen the queue opens. */
    private fun queueAndEnter(gameId: Int): Pair<StubState.User, GameLandscapeActivity> {
        ActivityManager::class.java.getDeclaredField("isInitialized").apply { isAccessible = true }.setBoolean(null, false)
        StubBackend.init(app)
        JZCloudGame.init(app)
        JZCloudGame.getInstance().setGameQueueCallback(CloudGameCallbackManager.queueCallback)
        JZCloudGame.getInstance().setGameCallback(CloudGameCallbackManager.gameCallback)
        val user = stub.state.login(stub.state.addUser(null))
        JZCloudGame.getInstance().login(user.token, user.id, object : JzCloudGameLoginCallback {
            override fun onLoginSuccess() {}
            override fun onLoginFailed(errorCode: Int, errorMsg: String) {}
        })
        var started: Intent? = null
        CloudGameHost.waitFor {
            started = generateSequence { shadowOf(app).nextStartedService }
                .firstOrNull { it.getStringExtra("SOCKET_SERVICE_TYPE") == "SERVICE_START" }
            started != null
        }
        Robolectric.buildService(HeartBeatService::class.java, started).create().startCommand(0, 1)
        CloudGameHost.waitFor { stub.heartbeat.isConnected(user.id) }
        val host = CloudGameHost.screenInFront(app)
        JZCloudGame.getInstance().startQueue(gameId.toString(), 0)
        CloudGameHost.waitFor { JZCloudGame.getInstance().getIsQueueing() }
        while (stub.queues.position(user.id) > 0) stub.queues.letIn(gameId.toLong())
        CloudGameHost.waitFor { JZCloudGame.getInstance().isQueueSuccess() }
        clickDialogButton(1)
        val game = Robolectric.buildActivity(GameLandscapeActivity::class.java, shadowOf(host).nextStartedActivity)
        screens.add(game)
        return user to game.setup().get()
    }

    private fun clickDialogButton(index: Int) {
        ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.loAlertButtons).getChildAt(index).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun fullScreenFromTheDialogAsksForFullScreen() {
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val changes = mutableListOf<Int>()
        val dialog = GameDialogView(activity, false)
        dialog.setClickListener(object : GameDialogView.OnClickListener {
            override fun onDismiss() {}
            override fun onChange(state: Int) { changes.add(state) }
            override fun onOpenShank() {}
        })
        dialog.show()
        val change = dialog.findViewById<TextView>(R.id.setting_switch_full_screen)!!
        change.text = activity.getString(R.string.setting_fixed_screen)
        change.performClick()
        // 0 is what GameActivityDialogListener turns into setFullScreen.
        assertEquals(listOf(0), changes)
    }

    @Test
    fun feedbackFromTheMenuReachesTheServerWithTheGameAndItsServer() {
        val (user, game) = queueAndEnter(5)
        val server = stub.gameServers.last()
        CloudGameHost.waitFor { GameNativeParamsUtils.getGameStartStatus() }

        game.findViewById<View>(R.id.feedback).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = ShadowDialog.getLatestDialog()
        // The labels came from the server at the game's start; the first stands ticked.
        val labels = panel.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_label)
        labels.measure(0, 0)
        labels.layout(0, 0, 1000, 1000)
        assertEquals(4, labels.adapter!!.itemCount)
        panel.findViewById<EditText>(R.id.et_des).setText("画面卡住了")
        panel.findViewById<EditText>(R.id.et_contact).setText("13800000001")
        panel.findViewById<View>(R.id.tv_commit).performClick()
        CloudGameHost.waitFor { !panel.isShowing }

        val sent = stub.menu.feedback.last()
        assertEquals(user.id, sent["user_id"])
        assertEquals("5", sent["game_id"])
        assertEquals(server.host, sent["server_ip"])
        assertEquals(server.signalPort.toString(), sent["server_port"])
        assertEquals("1", sent["feedback_type"])
        assertEquals("画面卡住了", sent["feedback"])
        assertEquals("13800000001", sent["contact"])
    }
}
