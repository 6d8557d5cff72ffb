/*
 * Opens the game detail screen for seeded game ids and presses its start button as users in
 * different states: logged out, out of time, VIP, unverified, SVIP-gated, or shown a reminder
 * first. Each signed-in case checks the result twice: on the server, by asking the queue endpoint
 * with the user's token as the SDK does, and in the cloud-game SDK's queue flags. The SDK's queue
 * is a process-wide singleton, so `setUp` and `tearDown` cancel any queue still running.
 * `tearDown` then waits until the server has dropped the user whom `signIn` recorded in
 * `signedIn`. Waits use `waitFor` polling, because the queue calls finish off the main thread.
 */
package com.jz.main

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.jz.common.model.user.UserInfo
import com.jz.common.model.user.VipInfo
import com.jz.common.sp.UserManager
import com.jz.main.game.JZCloudGameSessionManager
import com.jz.main.ui.activity.GameDetailActivity
import com.jz.main.ui.activity.MemberActivity
import com.jz.main.utils.GameRemindManager
import com.jz.platform.StubBackend
import com.jz.platform.jz.login.ui.activity.PlatformJZLoginActivity
import com.lorranex.cloudgame.CloudGameHost.waitFor
import com.lorranex.cloudgame.JZCloudGame
import com.lorranex.cloudgame.gamequeue.view.GameNormalQueueDialog
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.server.StubState
import java.time.Duration

/** The game detail page and the gates of its start button, up to the cloud-game queue on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class GameDetailTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the stub that the latest `StubBackend.init` set up.
     */
    private val stub get() = StubBackend.stub
    /**
     * Set by `signIn` so that `tearDown` knows whose server-side queue place to wait on after
     * cancelling.
     */
    private var signedIn: StubState.User? = null

    @Before
    fun setUp() {
        StubBackend.init(app)
        JZCloudGame.init(app)
        // The SDK's queue is a singleton: one that an earlier test left is ended first.
        if (JZCloudGame.getInstance().getIsQueueing()) JZCloudGame.getInstance().cancelQueue()
        // Marks the permission as held on Robolectric's shadow application, so permission checks
        // during the queue report it as granted.
        shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE)
    }

    @After
    fun tearDown() {
        // The SDK's queue outlives the test: end it the app's way, on the server too.
        if (JZCloudGame.getInstance().getIsQueueing()) {
            JZCloudGame.getInstance().cancelQueue()
            // -1 is what `stub.queues.position` gives once the user holds no place; without this
            // wait the next test could meet a queue the server still counts.
            signedIn?.let { user -> waitFor { stub.queues.position(user.id) == -1 } }
        }
        UserManager.logout()
        // Logout and session reset leave the next test with no user and no cloud-game session.
        JZCloudGameSessionManager.resetSession()
    }

    /**
     * Text of the position label on the first normal-queue sheet still showing, or null when none
     * is up.
     */
    private fun sheetPosition(): String? = ShadowDialog.getShownDialogs().filterIsInstance<GameNormalQueueDialog>()
        .firstOrNull { it.isShowing }?.findViewById<TextView>(com.lorranex.cloudgame.R.id.tv_queue_position)?.text?.toString()

    /**
     * True while waiting in line and also once let in, so "queued" covers both states.
     */
    private fun queueing() = JZCloudGame.getInstance().getIsQueueing() || JZCloudGame.getInstance().isQueueSuccess()

    /** A new user of the server, signed in to the app as a login saves it. */
    private fun signIn(realName: Int = 1, vip: List<VipInfo> = emptyList()): StubState.User {
        // A fresh server user per call, so the balance, VIP and real-name settings of one test
        // never meet another's.
        val user = stub.state.login(stub.state.addUser(null))
        // The real-name flag is set both on the server user and in the saved `UserInfo`, so client
        // and server agree.
        user.is_real_name = realName
        UserManager.saveUserInfo(
            UserInfo(user.id, user.username, user.nickname, null, null, user.token, null, 0, vip, realName, 0)
        )
        signedIn = user
        return user
    }

    private fun open(gameId: Int): GameDetailActivity {
        // The name extra is empty on purpose: a non-empty name label then proves the detail came
        // from the server.
        val intent = Intent(app, GameDetailActivity::class.java)
            .putExtra("extra_game_id", gameId.toString()).putExtra("extra_game_name", "")
        val activity = Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup().get()
        waitFor { activity.findViewById<TextView>(R.id.tv_game_name).text.isNotEmpty() }
        return activity
    }

    private fun start(detail: GameDetailActivity) {
        detail.findViewById<View>(R.id.btn_start_game).performClick()
        // `idle()` runs the tasks already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Looks in the child fragment manager of the fragment in `fragment_container` first, then in
     * the activity's own, since a dialog may be shown from either.
     */
    private fun dialog(detail: GameDetailActivity, tag: String): DialogFragment? {
        val fragment = detail.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        return (fragment.childFragmentManager.findFragmentByTag(tag)
            ?: detail.supportFragmentManager.findFragmentByTag(tag)) as DialogFragment?
    }

    /** The user's place on the server, asked the way the SDK asks it: game_id, fast_type, position (null for none). */
    private fun queueOnServer(user: StubState.User): JSONObject? {
        val request = Request.Builder().url(stub.baseUrl() + "api/v1/client/server/queue/v2")
            .header("Authorization", user.token).build()
        // `use` closes the response; `optJSONObject` yields null when "data" is missing or not an
        // object, which the tests read as "no queue".
        OkHttpClient().newCall(request).execute().use { response ->
            return JSONObject(response.body!!.string()).optJSONObject("data")
        }
    }

    /** Waits until the server has the user in a queue (or let in) and the SDK knows it. */
    private fun queued(user: StubState.User): JSONObject {
        // Both conditions are needed: the server may list the user before the SDK's flag is set,
        // and the reverse.
        waitFor { stub.queues.position(user.id) >= 0 && queueing() }
        return queueOnServer(user)!!
    }

    @Test
    fun theDetailShowsTheServersGameAndStartingItWithTimeLeftQueuesItThereOnce() {
        val user = signIn()
        // A positive balance, so the time-left check lets the start through.
        stub.accounts.setBalance(user.id, 30)
        val detail = open(9)

        assertEquals("机甲风暴", detail.findViewById<TextView>(R.id.tv_game_name).text.toString())
        assertEquals("驾驶机甲在战场上一决高下。", detail.findViewById<TextView>(R.id.tv_game_description).text.toString())
        // the game's own control options (1,2): pad and keyboard-and-mouse
        assertEquals("手柄 & 键鼠", detail.findViewById<TextView>(R.id.tv_controls).text.toString())
        // the games sharing a tag, 1 (科幻) and 2 (动作): a tap opens the first one's detail
        val similar = detail.findViewById<RecyclerView>(R.id.rv_similar_games)
        // A RecyclerView with no measure and layout creates no view holders, so
        // `findViewHolderForAdapterPosition` would return null.
        similar.measure(0, 0)
        similar.layout(0, 0, 1080, 600)
        assertEquals(2, similar.adapter!!.itemCount)
        similar.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // `nextStartedActivity` pops the latest started intent, so each intent is checked once.
        assertEquals("1", shadowOf(detail).nextStartedActivity.getStringExtra("extra_game_id"))

        start(detail)
        val queue = queued(user)
        assertEquals(9, queue.getInt("game_id"))
        // A non-VIP user's queue is expected to carry `fast_type` 0, unlike the VIP case below.
        assertEquals(0, queue.getInt("fast_type"))
        // a normal queue: the sheet shows the server's position
        waitFor { sheetPosition() == queue.getInt("position").toString() }

        // A second start while the SDK is queueing gives a toast instead of a second queue entry.
        start(detail)
        assertEquals(app.getString(R.string.current_game_queueing), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun turningTheScreenAfterLeavingTheQueueStartsNoNewQueue() {
        val user = signIn()
        stub.accounts.setBalance(user.id, 30)
        val intent = Intent(app, GameDetailActivity::class.java).putExtra("extra_game_id", "5").putExtra("extra_game_name", "")
        val controller = Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup()
        waitFor { controller.get().findViewById<TextView>(R.id.tv_game_name).text.isNotEmpty() }
        start(controller.get())
        queued(user)
        // The queue is left through the SDK, as the app would, and the wait confirms that the
        // server has dropped it.
        JZCloudGame.getInstance().cancelQueue()
        waitFor { stub.queues.position(user.id) == -1 }

        // `recreate` runs the destroy/create cycle of a screen turn on the same controller.
        controller.recreate()
        waitFor { controller.get().findViewById<TextView>(R.id.tv_game_name).text.isNotEmpty() }
        // the time the replayed balance would take to queue again
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

        assertNull(queueOnServer(user))
        assertFalse(queueing())
    }

    @Test
    fun aLoggedOutStartOpensTheLoginPage() {
        // No `signIn`, so the start meets a logged-out user.
        val detail = open(1)

        start(detail)

        assertEquals(PlatformJZLoginActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNonVipUserWithNoTimeLeftGetsTheToastAndNoQueue() {
        val user = signIn()
        // A zero balance with no VIP; the refusal arrives asynchronously as a toast, hence the
        // wait before reading it.
        stub.accounts.setBalance(user.id, 0)
        val detail = open(2)

        start(detail)
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("用户游戏时长不足", ShadowToast.getTextOfLatestToast())
        assertNull(queueOnServer(user))
        assertFalse(JZCloudGame.getInstance().getIsQueueing())
    }

    @Test
    fun aVipUserQueuesWhateverTimeIsLeft() {
        // The VIP entry's last value is an expiry one day ahead in epoch seconds, e.g.
        // 1,700,000,000 + 86,400 = 1,700,086,400, passed as a string.
        val user = signIn(vip = listOf(VipInfo(1, 1, (System.currentTimeMillis() / 1000 + 86_400).toString())))
        stub.accounts.setBalance(user.id, 0)
        val detail = open(6)

        start(detail)

        val queue = queued(user)
        assertEquals(6, queue.getInt("game_id"))
        // The VIP queue carries `fast_type` 8 rather than the 0 of a normal queue.
        assertEquals(8, queue.getInt("fast_type"))
    }

    @Test
    fun anSvipOnlyGameSendsANonSvipUserToTheMemberPage() {
        val user = signIn()
        stub.accounts.setBalance(user.id, 30)
        val detail = open(8)
        // For this game and a non-SVIP user the start button is hidden and the unlock row takes
        // its place.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btn_start_game).visibility)

        detail.findViewById<View>(R.id.rl_unlock_svip).performClick()

        assertEquals(MemberActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        // Going to the member page must not put the user in any queue.
        assertNull(queueOnServer(user))
    }

    @Test
    fun anUnverifiedUserIsAskedForTheRealNameAndQueuesOnlyAfterNextTime() {
        val user = signIn(realName = 0)
        stub.accounts.setBalance(user.id, 30)
        val detail = open(3)

        start(detail)
        waitFor { dialog(detail, "RealNameDialog") != null }
        // While the real-name dialog is up, nothing has been queued yet.
        assertNull(queueOnServer(user))

        // "Next time" closes the dialog and lets the start go on to the queue.
        dialog(detail, "RealNameDialog")!!.requireView().findViewById<View>(R.id.btn_next_time).performClick()

        assertEquals(3, queued(user).getInt("game_id"))
    }

    @Test
    fun aGamesReminderLeadsOnToTheQueueAndKeepsItsDontRemindAgain() {
        val user = signIn()
        stub.accounts.setBalance(user.id, 30)
        val detail = open(4)

        start(detail)
        waitFor { dialog(detail, "StartGameRemindDialog") != null }
        val remind = dialog(detail, "StartGameRemindDialog")!!.requireView()
        assertEquals("本游戏含大量解谜内容，建议使用手柄或键鼠游玩。", remind.findViewById<TextView>(R.id.dialog_desc).text.toString())
        // The choice is ticked before confirming, so the dismissal must be stored as well as the
        // queue started.
        remind.findViewById<View>(R.id.alert_choose_back).performClick()
        remind.findViewById<View>(R.id.dialog_confirm).performClick()

        assertEquals(4, queued(user).getInt("game_id"))
        // The "don't remind again" choice is stored under the game id as a string.
        assertTrue(GameRemindManager.isRemindDismissed("4"))
    }
}
