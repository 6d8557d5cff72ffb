package com.lorranex.cloudgame

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.jz.common.events.EventBustUtils.ComEventBusMessage
import com.jz.platform.StubBackend
import com.lorranex.cloudgame.common.aroute.ComArouteHBUtils
import com.lorranex.cloudgame.common.events.EventBustUtils.ComEventBusUtils
import com.lorranex.cloudgame.heartbeat.service.HeartBeatService
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import androidx.appcompat.app.AppCompatActivity
import com.bririlia.platform.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.StubState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CloudGameCoreTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val stub get() = StubBackend.stub
    private val tags = mutableListOf<String>()

    @Subscribe
    fun onEvent(event: ComEventBusMessage<*>) {
        event.strEventTag?.let { tags.add(it) }
    }

    @Before
    fun setUp() {
        StubBackend.init(app)
        JZCloudGameInitializer.initializeConfig(
            app, "secret", false, false,
            JZCloudGameConfig.builder().setBaseUrl(stub.baseUrl()).setSocketUrl(stub.socketUrl())
                .setAppId("cloudgame").setChannelId("official").setVersionCode("100").build()
        )
        JZCloudGame.init(app)
        ComEventBusUtils.newInstance().register(this)
    }

    @After
    fun tearDown() {
        ComEventBusUtils.newInstance().unregister(this)
        // The heartbeat outlives a test: stop it the app's way, running the stop command it sends.
        ComArouteHBUtils.stopArouteModuleHBService()
        heartbeatCommand("SERVICE_STOP")?.let {
            Robolectric.buildService(HeartBeatService::class.java, it).create().startCommand(0, 2)
        }
    }

    /** The next heartbeat service intent of the given SOCKET_SERVICE_TYPE that the app started. */
    private fun heartbeatCommand(type: String): Intent? {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return null
            if (intent.getStringExtra("SOCKET_SERVICE_TYPE") == type) return intent
        }
    }

    /** Runs the main looper, its clock included, until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    private fun loggedInUser(): StubState.User = stub.state.login(stub.state.userById(10001))

    /** Logs the SDK in and runs the heartbeat service it asks for, until its socket is registered. */
    private fun loginAndConnect(): StubState.User {
        val user = loggedInUser()
        var loggedIn = false
        JZCloudGame.getInstance().login(user.token, user.id, object : JzCloudGameLoginCallback {
            override fun onLoginSuccess() {
                loggedIn = true
            }

            override fun onLoginFailed(errorCode: Int, errorMsg: String) {}
        })
        assertTrue(loggedIn)

        var started: Intent? = null
        waitFor {
            started = heartbeatCommand("SERVICE_START")
            started != null
        }
        assertEquals(HeartBeatService::class.java.name, started!!.component!!.className)
        // The device would create the service for this intent; Robolectric only records it.
        Robolectric.buildService(HeartBeatService::class.java, started).create().startCommand(0, 1)

        waitFor { "WEBSOCKET_CONNECT_USER_TAG" in tags }
        return user
    }

    @Test
    fun loginWithATokenStartsTheHeartbeatWhoseSocketRegisters() {
        val user = loginAndConnect()
        assertTrue(stub.heartbeat.isConnected(user.id))
    }

    private val positions = mutableListOf<Int>()
    private var readyWithin = -1L
    private var cancelled = false

    /** A screen in front, the queue's foreground service allowed, and the app's queue callback set. */
    private fun readyToQueue() {
        shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        host.get().setTheme(R.style.Theme_PlatformMain)
        host.setup()
        JZCloudGame.getInstance().setGameQueueCallback(object : JzCloudGameQueueCallback {
            override fun onQueueSuccess(waitDuration: Long) {
                readyWithin = waitDuration
            }

            override fun enterGame() {}
            override fun onReQueue() {}
            override fun onQueueFailed(errorCode: Int, errorMsg: String) {}
            override fun onQueuePositionUpdate(currentPosition: Int) {
                positions.add(currentPosition)
            }

            override fun onQueueCancelled() {
                cancelled = true
            }

            override fun onGetPremiumClick() {}
        })
    }

    @Test
    fun startQueuePostsTheQueueAndTheServersPositionsReachTheCallbackUntilAllocGpMakesItReady() {
        val user = loginAndConnect()
        readyToQueue()

        JZCloudGame.getInstance().startQueue("1", 0)
        waitFor { JZCloudGame.getInstance().getIsQueueing() && positions.isNotEmpty() }
        assertEquals(4, stub.queues.position(user.id))
        assertEquals(4, positions.last())

        stub.queues.letIn(1)
        waitFor { positions.last() == 3 }
        assertFalse(JZCloudGame.getInstance().isQueueSuccess())

        repeat(3) { stub.queues.letIn(1) }
        waitFor { readyWithin >= 0 }
        assertEquals(60L, readyWithin)
        assertTrue(JZCloudGame.getInstance().isQueueSuccess())
        assertEquals(0, stub.queues.position(user.id))
    }

    @Test
    fun cancelQueueEndsTheQueueOnTheServer() {
        val user = loginAndConnect()
        readyToQueue()
        JZCloudGame.getInstance().startQueue("2", 0)
        waitFor { JZCloudGame.getInstance().getIsQueueing() }
        assertEquals(4, stub.queues.position(user.id))

        JZCloudGame.getInstance().cancelQueue()

        waitFor { cancelled }
        assertEquals(-1, stub.queues.position(user.id))
        assertFalse(JZCloudGame.getInstance().getIsQueueing())
    }
}
