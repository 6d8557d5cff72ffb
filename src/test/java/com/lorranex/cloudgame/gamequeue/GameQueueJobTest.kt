/*
 * Two Robolectric tests run the game queue against the stub backend: each logs in and connects,
 * puts a screen in front and starts queueing for game "1", then moves the stub's queue forward
 * with letIn. The first reads the position from the queue sheet as it changes, cancels through the
 * sheet's cancel icon and its alert, and checks that both the stub and the SDK drop the user. The
 * second moves the user to the front, confirms the entry alert and checks that the game screen is
 * started. tearDown undoes the queue, the game and the heartbeat so that the next test starts
 * clear.
 */
package com.lorranex.cloudgame.gamequeue

import android.app.Application
import android.widget.TextView
import com.jz.platform.StubBackend
import com.lorranex.cloudgame.CloudGameHost
import com.lorranex.cloudgame.JZCloudGame
import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.game.GameLandscapeActivity
import com.lorranex.cloudgame.game.event.GameEvents
import com.lorranex.cloudgame.gamequeue.view.GameNormalQueueDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Queueing for a game as a user does, with a screen of the app in front and the stand-in backend's queue. */
@RunWith(RobolectricTestRunner::class)
class GameQueueJobTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value: the property is built before setUp runs, so it reads
     * StubBackend.stub again on each use and sees the stub that init set up.
     */
    private val stub get() = StubBackend.stub

    @Before
    fun setUp() {
        StubBackend.init(app)
    }

    @After
    fun tearDown() {
        JZCloudGame.getInstance().cancelQueue()
        // The game screen, which these tests only open, tells the SDK when the game is left.
        GameEvents.sendGameExitEventMsg()
        CloudGameHost.stopHeartbeat(app)
    }

    /**
     * Gives null while no queue sheet is showing, so a waitFor on it stays false until the sheet
     * appears.
     */
    private fun sheetPosition(): String? = ShadowDialog.getShownDialogs().filterIsInstance<GameNormalQueueDialog>()
        .firstOrNull { it.isShowing }?.findViewById<TextView>(R.id.tv_queue_position)?.text?.toString()

    @Test
    fun queueingShowsTheSheetAtTheServersPositionWhichFollowsItAndCancelTakesThePlayerOut() {
        val user = CloudGameHost.loginAndConnect(app)
        CloudGameHost.screenInFront(app)

        JZCloudGame.getInstance().startQueue("1", 0)
        // The stub starts this user at position 4; after letIn(1) the sheet must follow the server
        // to 3.
        CloudGameHost.waitFor { sheetPosition() == "4" }
        stub.queues.letIn(1)
        CloudGameHost.waitFor { sheetPosition() == "3" }

        ShadowDialog.getShownDialogs().filterIsInstance<GameNormalQueueDialog>().first { it.isShowing }
            .findViewById<android.view.View>(R.id.iv_cancel_queue).performClick()
        CloudGameHost.pressAlertButton(1)

        // The stub reports -1 for a user it no longer holds in its queue.
        CloudGameHost.waitFor { stub.queues.position(user.id) == -1 }
        assertEquals(false, JZCloudGame.getInstance().getIsQueueing())
    }

    @Test
    fun reachingTheFrontAndConfirmingTheEntryOpensTheGameScreen() {
        val user = CloudGameHost.loginAndConnect(app)
        val screen = CloudGameHost.screenInFront(app)
        JZCloudGame.getInstance().startQueue("1", 0)
        CloudGameHost.waitFor { JZCloudGame.getInstance().getIsQueueing() }

        // Lets one player in at a time until the user is at position 0; from position 4 this takes
        // four calls.
        while (stub.queues.position(user.id) > 0) stub.queues.letIn(1)
        // The entry alert is any showing dialog other than the queue sheet.
        CloudGameHost.waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && it !is GameNormalQueueDialog } == true }
        CloudGameHost.pressAlertButton(1)

        var opened: String? = null
        CloudGameHost.waitFor {
            // nextStartedActivity is read inside waitFor because the start can come late; the name
            // is kept in opened for the assertion.
            opened = shadowOf(screen).nextStartedActivity?.component?.className
            opened != null
        }
        assertEquals(GameLandscapeActivity::class.java.name, opened)
        assertEquals(true, JZCloudGame.getInstance().isInGame())
    }
}
