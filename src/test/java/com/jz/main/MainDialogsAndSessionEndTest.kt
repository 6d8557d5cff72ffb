/*
 * Covers what the main screen does around its content: home pop-ups and their delays, the teenager
 * reminder, version updates down to the installer intent, logout on an expired token, and a
 * websocket kick reaching the heartbeat service. Activities go through `open`, which records each
 * controller in `opened` so `tearDown` can pause, stop and destroy them in reverse order. Tests
 * change the server's answers by editing the stub's live seed JSON through `withSeed`, which puts
 * each field back afterwards. The kick test registers this class with the SDK's event bus, so
 * `onEvent` can collect event tags into `tags`.
 */
package com.jz.main

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.jz.common.events.EventBustUtils.ComEventBusMessage
import com.jz.common.sp.UserManager
import com.jz.common.ui.dialog.CommonDialog
import com.jz.common.ui.dialog.DialogQueueManager
import com.jz.common.utils.ActivityManager
import com.jz.main.game.JZCloudGameSessionManager
import com.jz.main.ui.activity.MainActivity
import com.jz.main.ui.activity.WebViewActivity
import com.jz.main.ui.dialog.HomePopupDialog
import com.jz.main.ui.dialog.VersionUpdateDialog
import com.jz.platform.StubBackend
import com.lorranex.cloudgame.CloudGameHost
import com.jz.platform.jz.login.ui.activity.PlatformJZLoginActivity
import com.lorranex.cloudgame.common.events.EventBustUtils.ComEventBusUtils
import com.lorranex.cloudgame.heartbeat.service.HeartBeatService
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import java.time.Duration
import java.util.zip.ZipInputStream

@RunWith(RobolectricTestRunner::class)
class MainDialogsAndSessionEndTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val stub get() = StubBackend.stub
    /**
     * Every controller started here, so `tearDown` can end them; screens opened outside `open` are
     * added by hand.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * The stub's live seed, so editing it changes what the server answers for the rest of the
     * test.
     */
    private val seed get() = stub.state.seed

    @Before
    fun setUp() {
        StubBackend.init(app)
        UserManager.setAgreementAccepted()
        // The pop-up queue is app-wide: another test's main screen may have left its pop-up up.
        runCatching { DialogQueueManager.getInstance().dismissCurrentAndShowNext() }
    }

    @After
    fun tearDown() {
        // A dialog left up (the teenager remind) is closed before its screen goes, as the app keeps only one.
        CommonDialog.hide()
        // Last opened goes first, e.g. a web page opened from the main screen is destroyed before
        // the main screen.
        opened.reversed().forEach { it.pause().stop().destroy() }
        UserManager.logout()
    }



    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(cls, intent).setup()
        opened.add(controller)
        return controller.get()
    }

    /**
     * Looks only in the activity's own fragment manager; null when no fragment has that tag.
     */
    private fun dialog(main: MainActivity, tag: String) = main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** Runs [block] with a field of a seed object changed, then puts it back. */
    private fun withSeed(obj: JsonObject, field: String, value: String, block: () -> Unit) {
        // `was` holds the old element so that the `finally` can put it back whether `block` passes
        // or throws.
        val was = obj.get(field)
        obj.addProperty(field, value)
        try {
            block()
        } finally {
            obj.add(field, was)
        }
    }

    @Test
    fun aPopupShowsAfterItsDelayAndItsClickIsRecordedOnTheServer() {
        val user = stub.state.userById(10001)
        StubBackend.signIn(user)
        // The first seeded pop-up; its tag "home_popup_1_0" holds its id 1 and its place 0 in the
        // list.
        val popup = seed.getAsJsonArray("home_popups")[0].asJsonObject
        withSeed(popup, "delay", "2") {
            var main = open(MainActivity::class.java)
            val tag = "home_popup_1_0"
            // The pop-up has its turn as soon as the server's list arrives; its delay runs from then.
            CloudGameHost.waitFor { DialogQueueManager.getInstance().getCurrentDialogTag() == tag }
            // With a delay of 2 s, at 1.5 s there is no dialog yet and at 2.1 s there is one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500))
            assertNull(dialog(main, tag))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            assertNotNull(dialog(main, tag))

            // Turned with the pop-up up, the screen shows it again after its delay; the restored one, without its data, is gone.
            opened.last().recreate()
            main = opened.last().get() as MainActivity
            CloudGameHost.waitFor { dialog(main, tag)?.dialog?.isShowing == true }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // `single()` shows that the pop-up restored by the system was dropped and only the
            // newly shown one remains.
            val shown = main.supportFragmentManager.fragments.filterIsInstance<HomePopupDialog>().single()

            val before = stub.content.popupOperations.size
            shown.requireView().findViewById<View>(R.id.iv_popup_image).performClick()
            CloudGameHost.waitFor { stub.content.popupOperations.size > before }

            val op = stub.content.popupOperations.last()
            // The click records pop-up 1, operate 1 and the signed-in user's id; the id comes back
            // as a Long from the stub's record.
            assertEquals(listOf<Any>(1L, 1, user.id), listOf(op["popup_id"], op["operate"], op["user_id"]))
            val web = shadowOf(main).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, web.component!!.className)
            // The link's page is opened through `open`, so it is torn down with the others.
            val page = open(WebViewActivity::class.java, web)
            assertEquals("https://events.example/summer", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        }
    }

    @Test
    fun aDelayedPopupKeepsItsTurnAndTheNextShowsWhenItIsClosed() {
        StubBackend.signIn(stub.state.userById(10001))
        val popups = seed.getAsJsonArray("home_popups")
        // A copy of the first pop-up with id 2 makes a second pop-up at index 1, which the
        // `finally` takes out again.
        val second = popups[0].asJsonObject.deepCopy()
        second.addProperty("id", 2)
        popups.add(second)
        try {
            withSeed(popups[0].asJsonObject, "delay", "2") {
                val main = open(MainActivity::class.java)
                CloudGameHost.waitFor { DialogQueueManager.getInstance().getCurrentDialogTag() == "home_popup_1_0" }
                // 2.1 s passes the first pop-up's 2 s delay; the second, though already in the
                // list, must wait its turn.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100))
                val first = dialog(main, "home_popup_1_0")!!
                assertNull(dialog(main, "home_popup_2_1"))

                val before = stub.content.popupOperations.size
                first.requireView().findViewById<View>(R.id.btn_close).performClick()
                CloudGameHost.waitFor { dialog(main, "home_popup_2_1")?.dialog?.isShowing == true }

                assertNull(dialog(main, "home_popup_1_0"))
                CloudGameHost.waitFor { stub.content.popupOperations.size > before }
                // Reads the record added by the close, at index `before`, rather than the last
                // one.
                val op = stub.content.popupOperations[before]
                // Closing records operate 2 for pop-up 1, unlike the click's 1.
                assertEquals(listOf<Any>(1L, 2), listOf(op["popup_id"], op["operate"]))
            }
        } finally {
            popups.remove(1)
        }
    }

    private fun text(view: View, id: Int) = view.findViewById<android.widget.TextView>(id).text.toString()

    @Test
    fun aSignedInUserGetsTheServersTeenagerRemindOnce() {
        // A fresh user, so no earlier test has already had the reminder for this account.
        StubBackend.signIn(stub.state.addUser(null))
        // Built directly to keep the controller for `pause().resume()` below, and added to
        // `opened` by hand.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        opened.add(main)
        CloudGameHost.waitFor { CommonDialog.isShowing() }
        val remind = ShadowDialog.getShownDialogs().filterIsInstance<CommonDialog>().last()
        assertEquals(seed.getAsJsonObject("teenager_remind").get("text").asString, text(remind.window!!.decorView, com.jz.common.R.id.tv_dialog_content))
        MainScreen.closeTeenagerRemind()

        // Coming back to the main screen asks no more.
        main.pause().resume()
        MainScreen.settle()
        assertFalse(CommonDialog.isShowing())
    }

    @Test
    fun aNewerVersionOffersTheUpdateWhoseApkIsDownloadedFromTheServerAndHandedToTheInstaller() {
        val main = open(MainActivity::class.java)
        // Out of the box the seed's client version is newer than the installed one, so the offer
        // appears.
        CloudGameHost.waitFor { dialog(main, "VersionUpdateDialog") != null }
        val update = dialog(main, "VersionUpdateDialog")!!.requireView()
        assertEquals("新版本：1.4.0", text(update, R.id.tv_version_name))
        // A normal update can be cancelled.
        assertEquals(View.VISIBLE, update.findViewById<View>(R.id.btn_cancel).visibility)

        update.findViewById<View>(R.id.btn_update).performClick()
        // Installing other apps is not allowed yet: the app asks for it and downloads once it comes back allowed.
        ShadowDialog.getLatestDialog().findViewById<View>(com.jz.common.R.id.btn_dialog_confirm).performClick()
        // The request to allow installs goes out as an activity-for-result, which Robolectric
        // records instead of launching.
        val ask = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.intent.action)
        // Allowed first, then the result is delivered, so the app sees the permission when it
        // comes back.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, null)

        var install: Intent? = null
        // `nextStartedActivity` pops intents, so the last non-null one is kept until an install
        // intent shows up.
        CloudGameHost.waitFor {
            install = shadowOf(main).nextStartedActivity ?: install
            install?.action == Intent.ACTION_VIEW
        }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        val uri = install!!.data!!
        assertEquals("content", uri.scheme)
        assertEquals("com.bririlia.platform.apk.fileprovider", uri.authority)
        // The installer must be granted read access to the content URI.
        assertTrue(install!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The provider's path "upgrade" is the app's external files folder, where the download was saved.
        assertTrue(uri.path!!.startsWith("/upgrade/upgrade_app/"))
        // Maps the provider path onto disk, e.g. "/upgrade/upgrade_app/x.apk" becomes "<external
        // files>/upgrade_app/x.apk".
        val saved = java.io.File(app.getExternalFilesDir(null), uri.path!!.removePrefix("/upgrade/"))
        // The saved file must be the server's package: a zip whose first entry is the manifest and
        // whose data names the 1.4.0 package.
        ZipInputStream(saved.inputStream()).use { zip ->
            assertEquals("AndroidManifest.xml", zip.nextEntry!!.name)
            assertTrue(String(zip.readBytes()).contains("cloudgame-1.4.0.apk"))
        }
    }

    @Test
    fun aForcedUpdateCannotBeDismissedAndItsWebLinkKeepsItAfterOpeningTheBrowser() {
        val version = seed.getAsJsonObject("client_version")
        // With `force` set to "2" and a web `url`, the offer is forced and points to the browser.
        withSeed(version, "force", "2") {
            withSeed(version, "url", "https://download.example/cloudgame") {
                val main = open(MainActivity::class.java)
                CloudGameHost.waitFor { dialog(main, "VersionUpdateDialog") != null }
                val update = dialog(main, "VersionUpdateDialog")!!
                assertEquals(View.GONE, update.requireView().findViewById<View>(R.id.btn_cancel).visibility)

                // Back is pressed on the dialog itself; after the looper runs it must still be
                // showing.
                update.requireDialog().onBackPressed()
                shadowOf(Looper.getMainLooper()).idle()
                assertTrue(update.requireDialog().isShowing)

                update.requireView().findViewById<View>(R.id.btn_update).performClick()
                ShadowDialog.getLatestDialog().findViewById<View>(com.jz.common.R.id.btn_dialog_confirm).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                // The browser intent carries the seed's URL, and the update dialog stays up after
                // it.
                val browser = shadowOf(main).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, browser.action)
                assertEquals("https://download.example/cloudgame", browser.dataString)
                assertTrue(update.requireDialog().isShowing)
                assertNotNull(dialog(main, "VersionUpdateDialog"))

                // Turned with the update up, the screen offers it again, and no update it shows can be cancelled.
                val before = stub.content.versionChecks.get()
                opened.last().recreate()
                val again = opened.last().get() as MainActivity
                CloudGameHost.waitFor { stub.content.versionChecks.get() > before && dialog(again, "VersionUpdateDialog") != null }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                val shown = again.supportFragmentManager.fragments.filterIsInstance<VersionUpdateDialog>()
                // Every update dialog present must lack the cancel button, and there must be
                // exactly one.
                assertEquals(listOf(View.GONE), shown.map { it.requireView().findViewById<View>(R.id.btn_cancel).visibility })
            }
        }
    }

    @Test
    fun theInstalledVersionGetsNoUpdateOffer() {
        // A `version_code` of 7, which the test takes as the installed build, gets no offer.
        withSeed(seed.getAsJsonObject("client_version"), "version_code", "7") {
            val before = stub.content.versionChecks.get()
            val main = open(MainActivity::class.java)
            // Waits for the check to happen, then idles 500 ms, so a missing dialog means "no
            // offer" and not "not asked yet".
            CloudGameHost.waitFor { stub.content.versionChecks.get() > before }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertNull(dialog(main, "VersionUpdateDialog"))
        }
    }

    @Test
    fun aCallWithAnExpiredTokenLogsTheUserOutAndOpensTheLoginPage() {
        // ActivityManager registers its callbacks once per process; Robolectric gives each test a new Application.
        ActivityManager.cleanup()
        ActivityManager.initialize(app)
        val user = stub.state.addUser("expiring")
        StubBackend.signIn(user)
        val main = open(MainActivity::class.java)
        // The update dialog shows that the startup calls have been answered before the token is
        // revoked.
        CloudGameHost.waitFor { dialog(main, "VersionUpdateDialog") != null }

        // Logging the user out on the server makes the saved token invalid for the next call.
        stub.state.logout(user)
        // BizCodeHandler drops a token-expiry event within 1.5 s of the last one, which another test may have sent.
        Thread.sleep(1_600)
        // The "mine" button makes the call that meets the expired token.
        main.findViewById<View>(R.id.btn_mine).performClick()
        CloudGameHost.waitFor { !UserManager.isUserLoggedIn() }

        var login: Intent? = null
        // Same pop-and-keep approach as above: the login page is found even if other screens were
        // started first.
        CloudGameHost.waitFor {
            login = shadowOf(main).nextStartedActivity ?: login
            login?.component?.className == PlatformJZLoginActivity::class.java.name
        }
        assertNull(UserManager.getCurrentUser())
        // The handler ignores repeats for 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100))
    }

    /**
     * Tags of every bus message this test object receives while registered.
     */
    private val tags = mutableListOf<String>()

    /**
     * Called only while the kick test has this object registered on the SDK's event bus.
     */
    @Subscribe
    fun onEvent(event: ComEventBusMessage<*>) {
        event.strEventTag?.let { tags.add(it) }
    }

    @Test
    fun aKickOverTheWebsocketStopsTheHeartbeatsPingAndTellsTheAppTheUserIsOut() {
        ComEventBusUtils.newInstance().register(this)
        try {
            val user = stub.state.addUser("kicked")
            // The session is started for the user that `StubBackend.signIn` returns, which starts
            // the heartbeat.
            JZCloudGameSessionManager.ensureLoggedIn(StubBackend.signIn(user))
            var start: Intent? = null
            CloudGameHost.waitFor {
                // Polls until the app has asked for the heartbeat service to start, and keeps that
                // intent.
                start = CloudGameHost.heartbeatCommand(app, "SERVICE_START")
                start != null
            }
            // The device would create the service for this intent; Robolectric only records it.
            val service = Robolectric.buildService(HeartBeatService::class.java, start).create().startCommand(0, 1).get()
            // The connect tag shows that the service's websocket reached the stub before the kick
            // is sent.
            CloudGameHost.waitFor { "WEBSOCKET_CONNECT_USER_TAG" in tags }

            // `kick` reports whether the stub found a connection for the user to drop.
            assertTrue(stub.heartbeat.kick(user.id))
            CloudGameHost.waitFor { "WEBSOCKET_USER_EXITE_TAG" in tags }

            // The ping's alarm goes off: the service sets no next one.
            val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
            // `nextScheduledAlarm` removes each recorded alarm as it returns it, so this empties
            // the list and the check below sees only what the ping sets.
            while (alarms.nextScheduledAlarm != null) Unit
            // Delivers a ping command directly, as the alarm would.
            service.onStartCommand(Intent().putExtra("SOCKET_SERVICE_TYPE", "SERVICE_PING"), 0, 2)
            assertNull(alarms.peekNextScheduledAlarm())
        } finally {
            // Cleanup runs even on failure: unregister, end the session, stop the heartbeat, so
            // nothing keeps running into the next test.
            ComEventBusUtils.newInstance().unregister(this)
            JZCloudGameSessionManager.resetSession()
            CloudGameHost.stopHeartbeat(app)
        }
    }
}
