/*
 * Robolectric tests of the app's start. SplashActivity shows its logo and, on a first start, asks
 * for the terms through a terms dialog, then through a disagree dialog if the user refuses. It
 * then starts MainActivity, whether the client config loaded or failed to load. Time moves only as
 * the tests idle the main looper, so each test idles the clock for 2 seconds before looking for
 * the terms dialog. nextScreen alternates looper idles with short real sleeps, so work done
 * outside the main looper has time to post back. The cases are: a second start that skips the
 * terms, leaving while the config loads, recreation with a dialog up, and an unreachable backend.
 */
package com.bririlia.platform

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.jz.common.config.AppConfig
import com.jz.common.sp.UserManager
import com.jz.main.MainScreen
import com.jz.main.R
import com.jz.main.ui.activity.MainActivity
import com.jz.main.ui.activity.SplashActivity
import com.jz.main.ui.dialog.DisagreeDialog
import com.jz.main.ui.dialog.TermsAndPrivacyDialog
import com.jz.main.utils.ClientConfigManager
import com.jz.platform.StubBackend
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before every test, so each test builds its activities after StubBackend.init.
        StubBackend.init(app)
    }

    /** Runs the main looper, its clock included, until the splash has started its next screen. */
    private fun nextScreen(splash: SplashActivity): Intent {
        var next: Intent? = null
        // The 10-second deadline is real time, not the looper's clock. Without it, a splash that
        // never moves on would loop forever. Each pass advances the looper by 100 ms and then
        // sleeps 5 ms.
        val deadline = System.currentTimeMillis() + 10_000
        while (next == null) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // nextStartedActivity takes the intent off the shadow's queue, so a later call returns
            // null unless the activity started another one.
            next = shadowOf(splash).nextStartedActivity
            Thread.sleep(5)
        }
        return next
    }

    private fun launch(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The logo has to be visible, with a drawable, right after setup, before any idle.
        val logo = splash.findViewById<ImageView>(R.id.logo)
        assertEquals(View.VISIBLE, logo.visibility)
        assertNotNull(logo.drawable)
        return splash
    }

    private fun dialog(splash: SplashActivity, tag: String): DialogFragment? =
        splash.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** The back key on a dialog leaves it up: only its buttons close it. */
    private fun pressBack(dialog: DialogFragment) {
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            // Both halves of a key press are dispatched, so the check holds whichever half the
            // dialog reacts to.
            dialog.requireDialog().dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.requireDialog().isShowing)
    }

    @Test
    fun theFirstStartAsksForTheTermsThenLoadsTheConfigAndOpensTheMainScreenWhichASecondStartReachesDirectly() {
        val splash = launch()
        // Advances the looper clock 2 seconds, so the splash has put up its terms dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000))
        val terms = dialog(splash, "SplashTermsAndPrivacyDialog")!!
        pressBack(terms)
        terms.requireView().findViewById<View>(R.id.btn_disagree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Disagreeing records no agreement. It opens DisagreeDialog instead of ending the flow.
        assertFalse(UserManager.hasAgreedToTerms())

        val disagree = dialog(splash, "DisagreeDialog")!!
        pressBack(disagree)
        // Agreeing in the disagree dialog is enough to record the agreement and move on to loading
        // the config.
        disagree.requireView().findViewById<View>(R.id.btn_agree).performClick()
        val next = nextScreen(splash)

        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(UserManager.hasAgreedToTerms())
        assertTrue(ClientConfigManager.hasConfig())
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.fragment_pager)
        // The main pager has 3 pages. btn_mine selects index 2 and btn_discover selects index 1.
        assertEquals(3, pager.adapter!!.itemCount)
        main.findViewById<View>(R.id.btn_mine).performClick()
        assertEquals(2, pager.currentItem)
        main.findViewById<View>(R.id.btn_discover).performClick()
        assertEquals(1, pager.currentItem)

        // A new splash in the same test finds the stored agreement and goes straight to
        // MainActivity, without a terms dialog.
        val again = launch()
        assertEquals(MainActivity::class.java.name, nextScreen(again).component!!.className)
        assertNull(dialog(again, "SplashTermsAndPrivacyDialog"))
    }

    @Test
    fun leavingTheSplashWhileItsConfigLoadsOpensNoMainScreen() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000))
        dialog(splash, "SplashTermsAndPrivacyDialog")!!.requireView().findViewById<View>(R.id.btn_agree).performClick()
        // Leaves right after agreeing, before the looper has run anything the agreement posted.
        splash.onBackPressedDispatcher.onBackPressed()
        // The config is asked for, and its answer comes, while the splash is closing.
        shadowOf(Looper.getMainLooper()).idle()
        MainScreen.settle()
        // Even after the splash is paused, stopped and destroyed, it must not have started
        // MainActivity.
        controller.pause().stop().destroy()

        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aTermsOrDisagreeDialogUpWhenTheSplashIsRecreatedGivesWayToANewOneThatWorks() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // This is a lambda because recreate replaces the activity that controller.get() returns.
        // single() fails if a restored dialog is left beside the new one.
        val dialogs = { controller.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000))
        // Turning the screen with the terms up: the splash asks again, and the restored dialog, whose buttons would
        // only close it, is gone.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000))
        val terms = dialogs().single() as TermsAndPrivacyDialog
        terms.requireView().findViewById<View>(R.id.btn_disagree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialogs().single() is DisagreeDialog)

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000))
        // After the second recreate, the only dialog is the new DisagreeDialog, and its agree
        // button still has to lead on.
        dialogs().single().requireView().findViewById<View>(R.id.btn_agree).performClick()

        assertEquals(MainActivity::class.java.name, nextScreen(controller.get()).component!!.className)
        assertTrue(UserManager.hasAgreedToTerms())
    }

    @Test
    fun aConfigThatFailsToLoadStillOpensTheMainScreen() {
        // The agreement is stored first, so the splash skips the terms and goes straight to
        // loading the config.
        UserManager.setAgreementAccepted()
        val dead = StubBackend.stub.baseUrl().replace(Regex(":\\d+/"), ":1/")
        // AppConfig.init takes every field, so each one is passed back with its current value and
        // only apiBaseUrl changes.
        AppConfig.init(
            appName = AppConfig.appName, appId = AppConfig.appId, packageName = AppConfig.packageName,
            versionName = AppConfig.versionName, versionCode = AppConfig.versionCode,
            buildNumber = AppConfig.buildNumber, buildType = AppConfig.buildType, minSdk = AppConfig.minSdk,
            targetSdk = AppConfig.targetSdk, compileSdk = AppConfig.compileSdk, channel = AppConfig.channel,
            apiBaseUrl = dead, socketUrl = AppConfig.socketUrl, umengKey = AppConfig.umengKey,
            yidunBusinessId = AppConfig.yidunBusinessId, isDebug = AppConfig.isDebug
        )

        val splash = launch()

        assertEquals(MainActivity::class.java.name, nextScreen(splash).component!!.className)
    }
}
