/*
 * Checks the cloud-game SDK (JZCloudGame) against StubBackend's server: a login with a token
 * starts the heartbeat, whose socket registers with the server, and a queue reports positions as
 * the server lets players in. CloudGameHost runs the heartbeat service the SDK asks for and
 * advances the looper clock while waiting. tearDown stops the heartbeat and restores the app's own
 * queue callback, since both are process-wide and would otherwise reach later tests.
 */
package com.lorranex.cloudgame

import android.app.Application
import com.jz.main.game.CloudGameCallbackManager
import com.jz.platform.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CloudGameCoreTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the lazy server is read only once init has run.
     */
    private val stub get() = StubBackend.stub

    @Before
    fun setUp() {
        StubBackend.init(app)
    }

    @After
    fun tearDown() {
        CloudGameHost.stopHeartbeat(app)
        JZCloudGame.getInstance().setGameQueueCallback(CloudGameCallbackManager.queueCallback)
    }

    @Test
    fun loginWithATokenStartsTheHeartbeatWhoseSocketRegisters() {
        val user = CloudGameHost.loginAndConnect(app)
        // The server sees the heartbeat socket of the logged-in user as connected.
        assertTrue(stub.heartbeat.isConnected(user.id))
    }

    private val positions = mutableListOf<Int>()
    /**
     * Set by onQueueSuccess; -1 means it has not been called yet.
     */
    private var readyWithin = -1L
    private var cancelled = false

    /** A screen in front, and a queue callback of the test's own in place of the app's. */
    private fun readyToQueue() {
        CloudGameHost.screenInFront(app)
        // The test's callback replaces the app's, so positions, success and cancellation are
        // recorded here.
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
        val user = CloudGameHost.loginAndConnect(app)
        readyToQueue()

        JZCloudGame.getInstance().startQueue("1", 0)
        CloudGameHost.waitFor { JZCloudGame.getInstance().getIsQueueing() && positions.isNotEmpty() }
        // The server puts this user fourth, and the callback's last position must agree with it.
        assertEquals(4, stub.queues.position(user.id))
        assertEquals(4, positions.last())

        stub.queues.letIn(1)
        // One letIn on game 1 moves the user from 4 to 3 without making the queue succeed.
        CloudGameHost.waitFor { positions.last() == 3 }
        assertFalse(JZCloudGame.getInstance().isQueueSuccess())

        repeat(3) { stub.queues.letIn(1) }
        // Three more letIn calls take the user from 3 to 0, which ends in onQueueSuccess.
        CloudGameHost.waitFor { readyWithin >= 0 }
        // The wait reported to the callback is the one the server gave.
        assertEquals(60L, readyWithin)
        assertTrue(JZCloudGame.getInstance().isQueueSuccess())
        assertEquals(0, stub.queues.position(user.id))
    }

    @Test
    fun cancelQueueEndsTheQueueOnTheServer() {
        val user = CloudGameHost.loginAndConnect(app)
        readyToQueue()
        JZCloudGame.getInstance().startQueue("2", 0)
        CloudGameHost.waitFor { JZCloudGame.getInstance().getIsQueueing() }
        assertEquals(4, stub.queues.position(user.id))

        JZCloudGame.getInstance().cancelQueue()

        CloudGameHost.waitFor { cancelled }
        // After the cancel the server holds no queue place for the user (-1), unlike 0 once let
        // in.
        assertEquals(-1, stub.queues.position(user.id))
        assertFalse(JZCloudGame.getInstance().getIsQueueing())
    }
}
