/*
 * Robolectric tests of the common layer against a MockWebServer. They cover UserManager's stored
 * login, the headers the Retrofit client adds, and apiCallData's mapping of the response envelope
 * to a result or an error. setUp starts the server and initializes ComBaseUtils, AppConfig (with
 * the API base URL on the server) and UserManager. tearDown unregisters the test from the event
 * bus, logs out and shuts the server down, so no login or subscription carries over into the next
 * test.
 */
package com.jz.common

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.jz.common.base.model.BaseResponse
import com.jz.common.base.model.ResponseResult
import com.jz.common.config.AppConfig
import com.jz.common.events.EventBustUtils.ComEventBusMessage
import com.jz.common.events.EventBustUtils.ComEventBusUtils
import com.jz.common.model.user.UserInfo
import com.jz.common.model.user.VipInfo
import com.jz.common.network.ApiBusinessException
import com.jz.common.network.RetrofitClientManager
import com.jz.common.network.apiCallData
import com.jz.common.sp.UserManager
import com.jz.common.utils.ComBaseUtils
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class CommonLayerTest {

    data class Profile(val name: String)

    /**
     * Matches the code, data, msg and detail fields of the JSON bodies the tests enqueue. data is
     * nullable so that a body whose data is null can still parse.
     */
    data class ProfileResponse(
        override val code: Int,
        override val data: Profile?,
        override val msg: String,
        override val detail: String
    ) : BaseResponse<Profile>

    interface ProfileApi {
        /**
         * This is a relative path resolved against the base URL from setUp, so requests arrive as
         * /api/v1/client/user/profile.
         */
        @GET("user/profile")
        suspend fun profile(): ProfileResponse
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Collects each ComEventBusMessage delivered while this test object is registered. Only the
     * envelope test registers, so in the other tests this list stays empty.
     */
    private val events = mutableListOf<ComEventBusMessage<*>>()

    @Subscribe
    fun onEvent(event: ComEventBusMessage<*>) {
        events.add(event)
    }

    @Before
    fun setUp() {
        server.start()
        ComBaseUtils.init(app)
        // The base URL comes from the running server, so its port changes from run to run. Its
        // trailing slash lets relative endpoint paths be appended.
        AppConfig.init(
            appName = "test", appId = "app-1", packageName = app.packageName, versionName = "1.0",
            versionCode = 7, buildNumber = "1", buildType = "debug", minSdk = 21, targetSdk = 34,
            compileSdk = 35, channel = "official", apiBaseUrl = server.url("/api/v1/client/").toString(),
            socketUrl = "", umengKey = "", yidunBusinessId = "", isDebug = false
        )
        UserManager.init()
    }

    @After
    fun tearDown() {
        ComEventBusUtils.newInstance().unregister(this)
        UserManager.logout()
        server.shutdown()
    }

    /**
     * A fixed user with a chosen token. Its gender "other" and teenager 0 are the values the
     * restart test sees come back as "unknown" and null.
     */
    private fun user(token: String) = UserInfo(
        id = 42, username = "player", nickname = "Nick", avatar = null, mobile = "13800000000",
        token = token, gender = "other", vip_type = 1, vip = listOf(VipInfo(1, 1, "2099-01-01 00:00:00")),
        is_real_name = 1, teenager = 0
    )

    @Test
    fun userManagerKeepsTheLoginAcrossARestartAndForgetsItOnLogout() {
        UserManager.saveUserInfo(user("token-1"))

        // Running init again acts as an app restart: the assertions below check what it reads back
        // from storage.
        UserManager.init()

        val restored = UserManager.getCurrentUser()!!
        assertTrue(UserManager.isUserLoggedIn())
        assertEquals(42L, restored.id)
        // Not every field comes back as saved: gender becomes "unknown" and teenager becomes null,
        // while the id, the VIP list and the token keep their values.
        assertEquals("unknown", restored.gender)
        assertNull(restored.teenager)
        assertEquals(listOf(VipInfo(1, 1, "2099-01-01 00:00:00")), restored.vip)
        assertEquals("token-1", UserManager.getAccessToken())
        // The VIP entry's far-future expiry counts as active.
        assertTrue(UserManager.isVipActive())

        UserManager.logout()
        UserManager.init()

        assertFalse(UserManager.isUserLoggedIn())
        assertNull(UserManager.getCurrentUser())
        assertNull(UserManager.getAccessToken())
    }

    @Test
    fun theRetrofitClientSendsTheCommonHeadersWithTheCurrentToken() = runBlocking {
        val api = RetrofitClientManager.createRetrofit(app).create(ProfileApi::class.java)
        // Two bodies are queued for the two calls, and MockWebServer answers them in order.
        repeat(2) { server.enqueue(MockResponse().setBody("""{"code":0,"msg":"","detail":"","data":{"name":"a"}}""")) }

        UserManager.saveUserInfo(user("token-1"))
        api.profile()
        // Saving a new user between the calls shows the Authorization header is read on each
        // request, not fixed when the client was built.
        UserManager.saveUserInfo(user("token-2"))
        api.profile()

        // takeRequest returns requests in arrival order, so the first one carries token-1.
        val first = server.takeRequest()
        assertEquals("/api/v1/client/user/profile", first.path)
        assertEquals("token-1", first.getHeader("Authorization"))
        assertEquals("app-1", first.getHeader("App-Id"))
        assertEquals("official", first.getHeader("App-Channel"))
        assertEquals("7", first.getHeader("Version-Code"))
        assertEquals("android", first.getHeader("Device-TYPE"))
        // Only checked to be non-empty, since the test does not fix the device id.
        assertTrue(first.getHeader("Device-Id")!!.isNotEmpty())
        assertEquals("token-2", server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun apiCallTurnsTheEnvelopeIntoItsResultAnErrorCodeIntoAnErrorAndTokenExpiryIntoTheEvent() = runBlocking {
        // Registered only here, so events counts only the bus messages caused by this test's
        // calls.
        ComEventBusUtils.newInstance().register(this@CommonLayerTest)
        val api = RetrofitClientManager.createRetrofit(app).create(ProfileApi::class.java)
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"ok","detail":"","data":{"name":"Ann"}}"""))
        // A success code with null data is still an error, with the status_empty string as its
        // message.
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"ok","detail":"","data":null}"""))
        // For a business error code, the exception carries the code and uses detail, not msg, as
        // its message.
        server.enqueue(MockResponse().setBody("""{"code":40001,"msg":"bad","detail":"no such game","data":null}"""))
        server.enqueue(MockResponse().setBody("""{"code":101018,"msg":"expired","detail":"","data":null}"""))

        assertEquals(ResponseResult.Success(Profile("Ann")), app.apiCallData { api.profile() })
        val empty = app.apiCallData { api.profile() } as ResponseResult.Error
        assertEquals(app.getString(R.string.status_empty), empty.exception.message)
        val error = (app.apiCallData { api.profile() } as ResponseResult.Error).exception as ApiBusinessException
        assertEquals(40001, error.bizCode)
        assertEquals("no such game", error.message)
        // None of the first three outcomes posts a bus event.
        assertTrue(events.isEmpty())

        // BizCodeHandler drops a token-expiry event within 1.5 s of the last one, which another test may have sent.
        Thread.sleep(1_600)
        val expired = (app.apiCallData { api.profile() } as ResponseResult.Error).exception as ApiBusinessException
        // Idling runs whatever was posted to the main looper, so an event delivered that way
        // reaches onEvent before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(101018, expired.bizCode)
        assertEquals(1, events.size)
        // Code 101018 both comes back as the error's bizCode and produces exactly one bus message,
        // tagged TOKEN_EXPIRED_TAG.
        assertEquals("TOKEN_EXPIRED_TAG", events[0].strEventTag)
    }
}
