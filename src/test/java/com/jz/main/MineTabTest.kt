/*
 * Exercises the main screen's mine tab and the pages it leads to in Robolectric against the
 * StubBackend server. Those pages are settings, logout, account deletion, game history, real-name
 * verification and the client-config web links. Every activity opened through open() is recorded
 * in opened, so tearDown can pause, stop and destroy them newest first after hiding any
 * CommonDialog and before logging out. Tests seed the stub state (users, VIP entries, recorded
 * plays) and sign in through StubBackend. They then click through views and wait with
 * CloudGameHost.waitFor, idling the main looper, before checking views or the stub server.
 */
package com.jz.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jz.common.base.model.ResponseResult
import com.jz.common.model.user.UserInfo
import com.jz.common.sp.UserManager
import com.jz.common.ui.dialog.CommonDialog
import com.jz.main.data.repository.ConfigRepository
import com.jz.main.ui.activity.AuthWebViewActivity
import com.jz.main.ui.activity.DeleteAccountActivity
import com.jz.main.ui.activity.GameHistoryActivity
import com.jz.main.ui.activity.MainActivity
import com.jz.main.ui.activity.SettingsActivity
import com.jz.main.ui.fragment.DeleteAccountStep3Fragment
import com.jz.main.ui.fragment.MineFragment
import com.jz.main.utils.ClientConfigManager
import com.jz.platform.StubBackend
import com.lorranex.cloudgame.CloudGameHost
import com.jz.platform.jz.login.ui.activity.PlatformJZLoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stub.server.StubState
import java.time.Duration
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val stub get() = StubBackend.stub
    /**
     * Controllers of the activities opened via open(), in opening order. tearDown walks them in
     * reverse, and the real-name test resumes the first one.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        StubBackend.init(app)
        UserManager.setAgreementAccepted()
    }

    @After
    fun tearDown() {
        // A dialog left up (the teenager remind) is closed before its screen goes, as the app keeps only one.
        CommonDialog.hide()
        // Reversed, so an activity started later is destroyed before the one that started it.
        opened.reversed().forEach { it.pause().stop().destroy() }
        UserManager.logout()
    }



    /**
     * Builds the activity and takes it through create, start and resume. A null intent lets
     * Robolectric use its default launch intent.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(cls, intent).setup()
        opened.add(controller)
        return controller.get()
    }

    /** The activity [from] started next, opened. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // nextStartedActivity removes the intent it returns, so each started activity can be read
        // only once. If nothing was started, the component access below throws.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return open(cls, intent)
    }

    /**
     * Opens MainActivity and switches to the mine tab. It then polls the fragment manager until a
     * MineFragment is present and has created its view, because the tests read that view straight
     * away.
     */
    private fun mineTab(): Pair<MainActivity, MineFragment> {
        val main = open(MainActivity::class.java)
        main.findViewById<View>(R.id.btn_mine).performClick()
        var mine: MineFragment? = null
        CloudGameHost.waitFor {
            mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()
            mine?.view != null
        }
        return main to mine!!
    }

    /**
     * Checks only the view's own visibility, not whether its parents are shown.
     */
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aLoggedInUsersMineTabShowsTheVipCardAndTheRecentGamesFromTheServer() {
        // An active VIP entry and two recorded plays are stored on the server before sign-in, so
        // the tab's first load already sees them.
        val user = stub.state.addUser("member")
        user.vip = listOf(mapOf("vip_type" to 2, "status" to 1, "expire_time" to "2099-12-31 23:59:59"))
        stub.content.recordPlay(user, 3)
        stub.content.recordPlay(user, 5)
        StubBackend.signIn(user)
        val view = mineTab().second.requireView()
        val recent = view.findViewById<RecyclerView>(R.id.rv_recent_games)
        // Waits until both the recent list and the VIP text are filled, then idles once more so
        // posted UI work is done before the checks.
        CloudGameHost.waitFor { recent.adapter!!.itemCount > 0 && view.text(R.id.tv_vip_status).contains("到期") }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(view.shown(R.id.card_vip_info))
        // The stored expiry value is shown as date text, without its time part.
        assertEquals("2099年12月31日 到期", view.text(R.id.tv_vip_status))
        assertEquals("续费SVIP", view.text(R.id.btn_upgrade_vip))
        assertTrue(view.shown(R.id.card_recent_games))
        assertEquals(2, recent.adapter!!.itemCount)
        // The first laid-out row must be the game named here, which depends on the order in which
        // the server returns the recorded plays.
        assertEquals("王者球场", recent.getChildAt(0).text(R.id.tv_game_name))
        assertEquals("member", view.text(R.id.tv_username))
        assertFalse(view.shown(R.id.tv_click_login))
    }

    @Test
    fun theMineTabsLinksOpenThePagesOfTheClientConfig() {
        // Fetches the client config from the stub server synchronously and saves it, so the links
        // have URLs to open. The cast fails the test if the request did not succeed.
        ClientConfigManager.saveConfig((runBlocking { ConfigRepository(app).getClientConfig() } as ResponseResult.Success).data)
        val (main, mine) = mineTab()
        val view = mine.requireView()
        val links = listOf(
            R.id.layout_feedback to "https://survey.example/feedback/",
            R.id.layout_user_agreement to "https://terms.example/user-agreement.html",
            R.id.layout_privacy_policy to "https://terms.example/privacy-policy.html"
        )
        // Each click starts a page whose class is read from the intent. That page is opened, and
        // its WebView's last loaded URL must equal the configured one.
        for ((link, url) in links) {
            view.findViewById<View>(link).performClick()
            val intent = shadowOf(main).nextStartedActivity
            val page = open(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        }
    }

    @Test
    fun logOutInSettingsReturnsTheMineTabToLoggedOut() {
        // User 10001 already exists in the stub state. For this signed-in user the main screen
        // shows the teenager remind, which is closed before the tab is used.
        StubBackend.signIn(stub.state.userById(10001))
        val (main, mine) = mineTab()
        MainScreen.closeTeenagerRemind()
        val view = mine.requireView()
        view.findViewById<View>(R.id.layout_settings_entry).performClick()
        val settings = next(main, SettingsActivity::class.java)

        settings.findViewById<View>(R.id.logout_card).performClick()
        // The latest dialog is the logout confirmation opened by the card click.
        ShadowDialog.getLatestDialog().findViewById<View>(com.jz.common.R.id.btn_dialog_confirm).performClick()
        CloudGameHost.waitFor { !UserManager.isUserLoggedIn() }

        assertTrue(settings.isFinishing)
        assertEquals(PlatformJZLoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        // Idling lets the mine tab, still alive behind settings, apply the logged-out state before
        // its views are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(view.shown(R.id.tv_click_login))
        assertFalse(view.shown(R.id.card_vip_info))
        assertFalse(view.shown(R.id.card_recent_games))
        view.findViewById<View>(R.id.tv_click_login).performClick()
        assertEquals(PlatformJZLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSettingsScreenClosedWithItsLogoutDialogUpLeavesTheNextOneItsOwnDialog() {
        StubBackend.signIn(stub.state.userById(10001))
        // Built without open(), so tearDown never touches this controller. It is destroyed here
        // while its logout dialog is still up.
        val first = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        first.get().findViewById<View>(R.id.logout_card).performClick()
        val left = ShadowDialog.getLatestDialog()
        first.pause().stop().destroy()

        val settings = open(SettingsActivity::class.java)
        settings.findViewById<View>(R.id.logout_card).performClick()
        // The second settings screen must show a dialog of its own, not the one left by the
        // destroyed screen.
        assertNotSame(left, ShadowDialog.getLatestDialog())
        ShadowDialog.getLatestDialog().findViewById<View>(com.jz.common.R.id.btn_dialog_confirm).performClick()
        CloudGameHost.waitFor { !UserManager.isUserLoggedIn() }
        assertTrue(settings.isFinishing)
    }

    @Test
    fun deleteAccountRemovesTheUserOnTheServerAndOpensTheLoginPage() {
        val user = stub.state.addUser("leaving")
        // The token is kept to check later that the server no longer resolves it.
        val token = StubBackend.signIn(user).token
        val settings = open(SettingsActivity::class.java)
        settings.findViewById<View>(R.id.delete_account_card).performClick()
        val delete = next(settings, DeleteAccountActivity::class.java)
        // Idling runs posted work and fragment changes, so the next step's button is in place
        // before it is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        delete.findViewById<View>(R.id.btn_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        delete.findViewById<View>(R.id.btn_confirm).performClick()

        // Once the third step is showing, the server has no user by id or by token, the local
        // session is gone, and the login page has been started.
        CloudGameHost.waitFor { delete.supportFragmentManager.findFragmentById(R.id.content_frame) is DeleteAccountStep3Fragment }

        assertNull(stub.state.userById(user.id))
        assertNull(stub.state.userByToken(token))
        assertFalse(UserManager.isUserLoggedIn())
        assertEquals(PlatformJZLoginActivity::class.java.name, shadowOf(delete).nextStartedActivity.component!!.className)
        // Confirming on the last step finishes the deletion activity.
        delete.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(delete.isFinishing)
    }

    @Test
    fun theHistoryPageShowsItsEmptyStateForAUserWithNone() {
        StubBackend.signIn(stub.state.addUser("newcomer"))
        val history = open(GameHistoryActivity::class.java)
        val root = history.window.decorView

        // The progress bar hiding marks the end of the load; after that only the empty layout may
        // be visible.
        CloudGameHost.waitFor { !root.shown(R.id.progress_bar) }

        assertTrue(root.shown(R.id.layout_empty))
        assertFalse(root.shown(R.id.rv_game_history))
        assertFalse(root.shown(R.id.layout_retry))
    }

    @Test
    fun settingsShowTheAppsVersionAndTheChannelOnlyAfterALongPress() {
        StubBackend.signIn(stub.state.userById(10001))
        val root = open(SettingsActivity::class.java).window.decorView

        // Shows versionName followed by versionCode in parentheses; the same code 7 appears later
        // in the real-name URL.
        assertEquals("1.0 (7)", root.text(R.id.tv_version))
        // The channel row stays hidden until the version card is long-pressed.
        assertFalse(root.shown(R.id.channel_info_row))
        root.findViewById<View>(R.id.version_info_card).performLongClick()
        assertTrue(root.shown(R.id.channel_info_row))
        assertEquals("official", root.text(R.id.tv_channel))
    }

    @Test
    fun theRealNamePageOpensTheConfigUrlForTheUserAndItsResultRefreshesTheUserAndClosesIt() {
        ClientConfigManager.saveConfig((runBlocking { ConfigRepository(app).getClientConfig() } as ResponseResult.Success).data)
        val user = stub.state.addUser("unverified")
        val token = StubBackend.signIn(user).token
        val settings = open(SettingsActivity::class.java)
        assertEquals("未认证", settings.window.decorView.text(R.id.tv_real_name_status))

        settings.findViewById<View>(R.id.real_name_card).performClick()
        val page = next(settings, AuthWebViewActivity::class.java)
        // The loaded URL is the configured base plus query parameters: the user's token as
        // authorization, then app id, device type and version code.
        val url = Uri.parse(shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals("https://auth.example/realname", "${url.scheme}://${url.host}${url.path}")
        assertEquals(token, url.getQueryParameter("authorization"))
        assertEquals(listOf("app-1", "android", "7"), listOf("appId", "deviceType", "versionCode").map { url.getQueryParameter(it) })

        // The page verifies the user on the server, then calls the app's bridge.
        user.is_real_name = 1
        // A result of 0 leaves the page open. A result of 1 refreshes the user from the server,
        // where the flag was set above, and closes the page.
        page.actOnHtmlResult(0)
        assertFalse(page.isFinishing)
        page.actOnHtmlResult(1)
        CloudGameHost.waitFor { page.isFinishing }

        assertTrue(UserManager.isRealNamed())
        // Pausing and resuming the first opened activity, the settings screen, makes it show the
        // refreshed real-name status.
        opened.first().pause().resume()
        assertEquals("已认证", settings.window.decorView.text(R.id.tv_real_name_status))
    }

    @Test
    fun theHistoryPageShowsTheServersRefusalWithARetryThatLoadsTheListOnceTheServerAnswers() {
        val user = stub.state.addUser("returning")
        stub.content.recordPlay(user, 4)
        StubBackend.signIn(user)
        // The user is logged out on the server only, so the token the app still holds is refused
        // by the history request.
        stub.state.logout(user)
        val root = open(GameHistoryActivity::class.java).window.decorView
        CloudGameHost.waitFor { root.shown(R.id.layout_retry) }
        // The server's refusal message is shown in the retry layout.
        assertEquals("token expired", root.text(R.id.tv_error_message))

        // Signs in again, so that the retry is made for a logged-in user.
        StubBackend.signIn(user)
        root.findViewById<View>(R.id.btn_retry).performClick()
        CloudGameHost.waitFor { root.shown(R.id.rv_game_history) }

        assertFalse(root.shown(R.id.layout_retry))
        assertEquals(1, root.findViewById<RecyclerView>(R.id.rv_game_history).adapter!!.itemCount)
        // The app's token-expiry handling ignores repeats for 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100))
    }
}
