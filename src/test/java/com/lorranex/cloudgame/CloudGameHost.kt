package com.lorranex.cloudgame

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.bririlia.platform.R
import com.jz.common.events.EventBustUtils.ComEventBusMessage
import com.jz.platform.StubBackend
import com.lorranex.cloudgame.common.aroute.ComArouteHBUtils
import com.lorranex.cloudgame.common.events.EventBustUtils.ComEventBusUtils
import com.lorranex.cloudgame.heartbeat.service.HeartBeatService
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stub.server.StubState
import java.time.Duration

/**
 * What the device does around the cloud-game SDK in tests: it runs the heartbeat service the SDK starts (Robolectric
 * only records service starts) and the main looper with its clock.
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
    private fun heartbeatCommand(app: Application, type: String): Intent? {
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

    /** Logs the SDK in as the seed's user and runs the heartbeat service it asks for, until its socket registers. */
    fun loginAndConnect(app: Application): StubState.User {
        val stub = StubBackend.stub
        val user = stub.state.login(stub.state.userById(10001))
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
}
