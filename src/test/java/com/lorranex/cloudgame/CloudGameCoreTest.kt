package com.lorranex.cloudgame

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.jz.common.events.EventBustUtils.ComEventBusMessage
import com.jz.platform.StubBackend
import com.lorranex.cloudgame.common.events.EventBustUtils.ComEventBusUtils
import com.lorranex.cloudgame.heartbeat.service.HeartBeatService
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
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

    @Test
    fun loginWithATokenStartsTheHeartbeatWhoseSocketRegisters() {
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
            started = shadowOf(app).nextStartedService
            started != null
        }
        assertEquals(HeartBeatService::class.java.name, started!!.component!!.className)
        // The device would create the service for this intent; Robolectric only records it.
        Robolectric.buildService(HeartBeatService::class.java, started).create().startCommand(0, 1)

        waitFor { "WEBSOCKET_CONNECT_USER_TAG" in tags }
        assertTrue(stub.heartbeat.isConnected(user.id))
    }
}
