/*
 * Runs the platform's login screen end to end under Robolectric against the StubBackend server,
 * through one-tap, SMS, debug-build guest, WeChat and QQ login. Each test opens the login activity
 * the way the app asks for it, fills and clicks its views, and drives the main looper until the
 * asynchronous answer has arrived. It then checks what UserManager saved against the server's own
 * records. Robolectric only records the activities a screen starts, so next reads each recorded
 * intent and the test builds the following activity from it. setUp and tearDown reset the
 * process-wide state the screens share, so that every test starts logged out with no WeChat
 * requests recorded.
 */
package com.jz.platform

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bririlia.platform.wxapi.WXEntryActivity
import com.jz.common.config.AppConfig
import com.jz.common.sp.UserManager
import com.jz.main.game.JZCloudGameSessionManager
import com.jz.main.ui.activity.MainActivity
import com.jz.main.ui.activity.SplashActivity
import com.jz.platform.common.login.thirdparty.ThirdPartyAuthActions
import com.jz.platform.common.login.thirdparty.WeChatSdk
import com.jz.platform.jz.R
import com.jz.platform.jz.login.ui.activity.GuestRegisterResultActivity
import com.jz.platform.jz.login.ui.activity.PlatformJZLoginActivity
import com.jz.platform.main.PlatformLoginManager
import com.lorranex.cloudgame.CloudGameHost.waitFor
import com.lorranex.cloudgame.common.sp.ComSPHelper
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The login screen's ways in. The device has agreed to no terms yet unless a test agrees, so one-tap login stays
 * off (the app starts the quick-login SDK only after the privacy agreement).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlatformPayTest.ShadowWXApi::class], instrumentedPackages = ["com.tencent.mm.opensdk"])
class PlatformLoginTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * StubBackend holds one server for the whole run behind a lazy val, so users and codes made by
     * earlier tests remain; the tests here use distinct phone numbers.
     */
    private val stub = StubBackend.stub

    @Before
    fun setUp() {
        // Robolectric gives each test a new Application, so the app's start-up is run again and
        // pointed at the shared server with isDebug false.
        StubBackend.init(app)
        // The recorded requests live in a static list shared with PlatformPayTest; without
        // clearing it, the single() in the WeChat test would also see requests from earlier tests.
        PlatformPayTest.ShadowWXApi.sent.clear()
    }

    @After
    fun tearDown() {
        // Login state and the cloud-game session are statics that outlive the test; without this,
        // a later assertNull(getCurrentUser()) would find this test's user.
        UserManager.logout()
        JZCloudGameSessionManager.resetSession()
    }

    /**
     * Polls with CloudGameHost.waitFor, which also advances the looper clock 50 ms per round, so a
     * start made by a delayed post is found too; it fails with "timed out" after 10 s of real
     * time.
     */
    private fun next(from: Activity): Intent {
        var next: Intent? = null
        waitFor {
            next = shadowOf(from).nextStartedActivity
            next != null
        }
        return next!!
    }

    /** The login screen as a screen of the app asks for it. */
    private fun openLogin(): PlatformJZLoginActivity {
        // A bare activity plays the screen that asks for login; actionLogin only records the start
        // intent, and the login activity is built from that intent.
        val asking = Robolectric.buildActivity(Activity::class.java).setup().get()
        PlatformLoginManager.getInstance().actionLogin(asking, "")
        return Robolectric.buildActivity(PlatformJZLoginActivity::class.java, next(asking)).setup().get()
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /**
     * The id saved in the app must equal the id of the user the server maps the saved token to, so
     * the saved token has to be one the server issued for that same user.
     */
    private fun assertLoggedInAsTheServerSays() {
        val saved = UserManager.getCurrentUser()!!
        assertEquals(saved.id, stub.state.userByToken(saved.token).id)
    }

    @Test
    fun aFirstStartLogsInFromTheMineTabWithOneTapAndTheMainScreenShowsTheUserWithTheCloudGameSessionLoggedIn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The terms dialog is looked up only after 2 s of looper time have run on the splash
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000))
        val terms = splash.supportFragmentManager.findFragmentByTag("SplashTermsAndPrivacyDialog") as DialogFragment
        // Agreeing makes the splash screen start MainActivity, whose intent next picks up.
        terms.requireView().findViewById<View>(com.jz.main.R.id.btn_agree).performClick()
        val mainController = Robolectric.buildActivity(MainActivity::class.java, next(splash)).setup()
        val main = mainController.get()
        main.view<View>(com.jz.main.R.id.btn_mine).performClick()
        // Idling lets the Mine tab's click take effect before tv_click_login is looked up in it.
        shadowOf(Looper.getMainLooper()).idle()

        main.view<View>(com.jz.main.R.id.tv_click_login).performClick()
        // The login controller is created first, then main is paused and stopped, and only then is
        // login set up, following the order a device runs them in.
        val login = Robolectric.buildActivity(PlatformJZLoginActivity::class.java, next(main))
        mainController.pause().stop()
        login.setup()
        // No view of the login screen is touched: one-tap login completes by itself, and the
        // screen finishing is the sign that it has.
        waitFor { login.get().isFinishing }
        login.pause().stop().destroy()
        // Main is restarted and resumed only after login is destroyed, so the username and
        // login-button checks below see what main shows once it is back in front.
        mainController.restart().resume()
        // The cloud-game SDK's stored token equal to the app's access token shows that the
        // cloud-game side was logged in with the same session.
        waitFor { ComSPHelper.getSPComToken() == UserManager.getAccessToken() }

        // The SIM number the quick-login stand-in plays.
        val user = stub.state.userByMobile("13800000099")
        assertEquals(user.id, UserManager.getCurrentUser()!!.id)
        assertEquals(user.token, UserManager.getAccessToken())
        assertEquals(user.nickname, main.view<TextView>(com.jz.main.R.id.tv_username).text.toString())
        // With a user saved, main hides the prompt to log in.
        assertEquals(View.GONE, main.view<View>(com.jz.main.R.id.tv_click_login).visibility)
    }

    @Test
    fun aWrongSmsCodeIsRefusedAndTheCodeTheServerSentLogsThePhoneIn() {
        val login = openLogin()
        val phone = "13900000021"
        login.view<View>(R.id.tab_sms).performClick()
        login.view<EditText>(R.id.et_phone).setText(phone)
        login.view<View>(R.id.btn_send_code).performClick()
        // The code is read from the server only once the sent toast appears, that is once the send
        // request has been answered.
        waitFor { ShadowToast.getTextOfLatestToast() == login.getString(R.string.verification_code_sent_success) }
        val sent = stub.state.smsCode(phone)
        // The agreement is ticked so that only the code decides the outcome.
        login.view<CheckBox>(R.id.cb_agree).isChecked = true

        // Picks a code certain to differ from the sent one: "654321" if the server sent "123456",
        // else "123456".
        login.view<EditText>(R.id.et_code).setText(if (sent == "123456") "654321" else "123456")
        login.view<View>(R.id.btn_phone_login).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // The wrong code keeps the screen open and saves no user.
        assertFalse(login.isFinishing)
        assertNull(UserManager.getCurrentUser())

        // The same screen, now given the code the server sent, completes the login.
        login.view<EditText>(R.id.et_code).setText(sent)
        login.view<View>(R.id.btn_phone_login).performClick()
        waitFor { login.isFinishing }
        assertEquals(stub.state.userByMobile(phone).id, UserManager.getCurrentUser()!!.id)
        // An SMS login saves the phone number as the user's mobile.
        assertEquals(phone, UserManager.getCurrentUser()!!.mobile)
        assertLoggedInAsTheServerSays()
    }

    @Test
    fun theScreenRefusesAMalformedNumberAndAnUntickedAgreementBeforeAskingTheServerAndHidesGuestsOutsideDebugBuilds() {
        val login = openLogin()
        // StubBackend.init sets isDebug false, so the guest button is hidden.
        assertEquals(View.GONE, login.view<View>(R.id.btn_guest_mode).visibility)
        login.view<View>(R.id.tab_sms).performClick()

        // Ten digits is refused on the device: the server holds no code for the number, which
        // shows that no send request was made.
        login.view<EditText>(R.id.et_phone).setText("1390000002")
        login.view<View>(R.id.btn_send_code).performClick()
        // A plain idle suffices here, since the refusal needs no network answer.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(login.getString(R.string.please_enter_valid_phone_number), ShadowToast.getTextOfLatestToast())
        assertNull(stub.state.smsCode("1390000002"))

        val phone = "13900000022"
        login.view<EditText>(R.id.et_phone).setText(phone)
        login.view<View>(R.id.btn_send_code).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == login.getString(R.string.verification_code_sent_success) }
        // A valid number and the code the server sent, but cb_agree is left unticked.
        login.view<EditText>(R.id.et_code).setText(stub.state.smsCode(phone))
        login.view<View>(R.id.btn_phone_login).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(login.getString(R.string.please_agree_terms), ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        // No account exists on the server for the number, so the login request was never made.
        assertNull(stub.state.userByMobile(phone))
    }

    @Test
    fun aGuestOfADebugBuildGetsAnAccountToKeepAndLogsInWithIt() {
        // Re-runs AppConfig.init with every current value except isDebug = true, which shows the
        // guest button; StubBackend.init in the next setUp sets isDebug back to false.
        AppConfig.init(
            appName = AppConfig.appName, appId = AppConfig.appId, packageName = AppConfig.packageName,
            versionName = AppConfig.versionName, versionCode = AppConfig.versionCode,
            buildNumber = AppConfig.buildNumber, buildType = AppConfig.buildType, minSdk = AppConfig.minSdk,
            targetSdk = AppConfig.targetSdk, compileSdk = AppConfig.compileSdk, channel = AppConfig.channel,
            apiBaseUrl = AppConfig.apiBaseUrl, socketUrl = AppConfig.socketUrl, umengKey = AppConfig.umengKey,
            yidunBusinessId = AppConfig.yidunBusinessId, isDebug = true, wechatOauthBaseUrl = AppConfig.wechatOauthBaseUrl
        )
        val login = openLogin()
        login.view<View>(R.id.btn_guest_mode).performClick()
        val guest = Robolectric.buildActivity(GuestRegisterResultActivity::class.java, next(login)).setup().get()
        // The login screen finishes once it has started the guest result screen.
        assertTrue(login.isFinishing)
        val account = guest.view<EditText>(R.id.tv_account).text.toString()
        val password = guest.view<EditText>(R.id.tv_password).text.toString()
        assertTrue(password.isNotEmpty())

        guest.view<View>(R.id.btn_copy).performClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // The clipboard holds copy_text_format filled with the account and the password, in that
        // order.
        assertEquals(guest.getString(R.string.copy_text_format, account, password), clip)
        guest.view<View>(R.id.btn_save_to_album).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(guest.getString(R.string.saved_to_album), ShadowToast.getTextOfLatestToast())

        guest.view<View>(R.id.btn_login).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Logging in from the result screen also needs its own agreement box ticked first.
        assertEquals(guest.getString(R.string.please_agree_terms), ShadowToast.getTextOfLatestToast())
        guest.view<CheckBox>(R.id.cb_agreement).isChecked = true
        guest.view<View>(R.id.btn_login).performClick()
        waitFor { guest.isFinishing }
        // The guest account shown on the result screen becomes the saved username.
        assertEquals(account, UserManager.getCurrentUser()!!.username)
        assertLoggedInAsTheServerSays()
    }

    /** WeChat's answer to the login request, sent to the app's WXEntryActivity the way the WeChat app sends it. */
    private fun answerFromWeChat(state: String, code: String) {
        // An errCode of 0 marks a successful response in the WeChat SDK.
        val answer = SendAuth.Resp().also {
            it.errCode = 0
            it.code = code
            it.state = state
        }
        // MMessageActV2.send turns these Args into an activity start for the app's package; the
        // content names the app id and the bundle carries the response as the SDK writes it, plus
        // the wx_token_key entry.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp?appid=${WeChatSdk.appId(app)}"
            bundle = Bundle().also {
                answer.toBundle(it)
                it.putString("wx_token_key", "com.tencent.mm.openapi.token")
            }
        })
        // The start is recorded on the Application's shadow because send is called with the
        // Application; building WXEntryActivity from that intent delivers the answer.
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    /**
     * Counts the WeChat auth-result broadcasts; the test expects none after a rejected answer and
     * one after the accepted one.
     */
    private fun weChatResults() = shadowOf(app).broadcastIntents.count { it.action == ThirdPartyAuthActions.ACTION_WECHAT_AUTH_RESULT }

    @Test
    fun aWeChatAnswerWithAForeignStateIsIgnoredAndTheAnswerToTheRequestLogsIn() {
        val login = openLogin()
        // Agreement ticked first, so that the WeChat button sends its request.
        login.view<CheckBox>(R.id.cb_agree).isChecked = true
        login.view<View>(R.id.iv_wechat_login).performClick()
        // ShadowWXApi recorded the request in place of WeChat; single() requires exactly one,
        // which setUp's clear makes possible.
        val request = PlatformPayTest.ShadowWXApi.sent.single() as SendAuth.Req
        assertEquals("snsapi_userinfo", request.scope)

        // A valid code paired with a state the request never carried: after 500 ms of looper time
        // there is still no result broadcast and the screen stays open.
        answerFromWeChat("jz_forged", stub.wechat.authorize(WeChatSdk.appId(app), request.scope, "wechat-user"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(0, weChatResults())
        assertFalse(login.isFinishing)

        // Echoing the request's own state makes the answer match, and a fresh code is authorized
        // for it.
        answerFromWeChat(request.state, stub.wechat.authorize(WeChatSdk.appId(app), request.scope, "wechat-user"))
        waitFor { login.isFinishing }
        assertEquals(1, weChatResults())
        assertLoggedInAsTheServerSays()
    }

    @Test
    fun qqLoginReachesTheServerAndSavesTheUser() {
        val login = openLogin()
        login.view<CheckBox>(R.id.cb_agree).isChecked = true
        login.view<View>(R.id.iv_qq_login).performClick()
        // The QQ button leads to a finished login with no answer supplied by the test.
        waitFor { login.isFinishing }
        // A QQ login saves no mobile number.
        assertNull(UserManager.getCurrentUser()!!.mobile)
        assertLoggedInAsTheServerSays()
    }
}
