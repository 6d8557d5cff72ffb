package com.lorranex.cloudgame

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.bririlia.platform.R
import com.jz.common.events.EventBustUtils.ComEventBusMessage
import com.jz.platform.StubBackend
import com.lorranex.cloudgame.common.aroute.ComArouteHBUtils
import com.lorranex.cloudgame.common.events.EventBustUtils.ComEventBusUtils
import com.lorranex.cloudgame.heartbeat.service.HeartBeatService
import com.lorranex.cloudgame.R as GameR
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.server.StubState
import java.time.Duration

/**
 * What the device does around the cloud-game SDK in tests: it runs the heartbeat service the SDK starts (Robolectric
 * only records service starts) and the main looper with its clock; and the user's steps into the game screen.
 */
object CloudGameHost {

    /** Runs the main looper, its clock included, until [done] holds. */
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** The next heartbeat service intent of the given SOCKET_SERVICE_TYPE that the app started. */
    fun heartbeatCommand(app: Application, type: String): Intent? {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return null
            if (intent.getStringExtra("SOCKET_SERVICE_TYPE") == type) return intent
        }
    }

    class ConnectListener {
        var connected = false

        @Subscribe
        fun onEvent(event: ComEventBusMessage<*>) {
            if (event.strEventTag == "WEBSOCKET_CONNECT_USER_TAG") connected = true
        }
    }

    /** Logs the SDK in as [signIn] (the seed's user) and runs the heartbeat service it asks for, until its socket registers. */
    fun loginAndConnect(app: Application, signIn: StubState.User = StubBackend.stub.state.userById(10001)): StubState.User {
        val user = StubBackend.stub.state.login(signIn)
        val listener = ConnectListener()
        ComEventBusUtils.newInstance().register(listener)
        JZCloudGame.getInstance().login(user.token, user.id, null)
        var started: Intent? = null
        waitFor {
            started = heartbeatCommand(app, "SERVICE_START")
            started != null
        }
        assertEquals(HeartBeatService::class.java.name, started!!.component!!.className)
        Robolectric.buildService(HeartBeatService::class.java, started).create().startCommand(0, 1)
        waitFor { listener.connected }
        ComEventBusUtils.newInstance().unregister(listener)
        return user
    }

    /** The heartbeat outlives a test: stops it the app's way, running the stop command it sends. */
    fun stopHeartbeat(app: Application) {
        ComArouteHBUtils.stopArouteModuleHBService()
        heartbeatCommand(app, "SERVICE_STOP")?.let {
            Robolectric.buildService(HeartBeatService::class.java, it).create().startCommand(0, 2)
        }
    }

    /** A screen in front, with the queue's foreground service allowed. */
    fun screenInFront(app: Application): AppCompatActivity {
        shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        host.get().setTheme(R.style.Theme_Common)
        return host.setup().get()
    }

    /** Presses the button at [index] (cancel stands first) of the alert in front, and runs what it posts. */
    fun pressAlertButton(index: Int) {
        ShadowDialog.getLatestDialog().findViewById<ViewGroup>(GameR.id.loAlertButtons).getChildAt(index).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Queues [user] (logged in and connected) for [gameId] until let in and enters from the queue's alert: the game screen's intent. */
    fun queueAndEnter(app: Application, user: StubState.User, gameId: Int): Intent {
        val host = screenInFront(app)
        JZCloudGame.getInstance().startQueue(gameId.toString(), 0)
        waitFor { JZCloudGame.getInstance().getIsQueueing() }
        while (StubBackend.stub.queues.position(user.id) > 0) StubBackend.stub.queues.letIn(gameId.toLong())
        waitFor { JZCloudGame.getInstance().isQueueSuccess() }
        pressAlertButton(1)
        return shadowOf(host).nextStartedActivity
    }

    /** Opens the game screen's settings from its status bar, and in them the panel of this name. */
    fun openSettingsPanel(game: Activity, name: Int): Dialog {
        game.findViewById<View>(GameR.id.menu_settings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = ShadowDialog.getLatestDialog()
        val panels = menu.findViewById<RecyclerView>(GameR.id.rv_left_menu).apply { measure(0, 0); layout(0, 0, 400, 1000) }
        panels.children.map { it.findViewById<TextView>(GameR.id.itemOptionName) }.single { it.text == game.getString(name) }.performClick()
        return menu
    }
}
