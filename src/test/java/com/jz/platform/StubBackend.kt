package com.jz.platform

import android.app.Application
import android.os.Looper
import com.jz.common.config.AppConfig
import com.jz.common.sp.UserManager
import com.jz.common.utils.ActivityManager
import com.jz.common.utils.ComBaseUtils
import com.lorranex.cloudgame.gamequeue.manager.GameQueueManager
import com.lorranex.cloudgame.JZCloudGameConfig
import com.lorranex.cloudgame.JZCloudGameInitializer
import org.robolectric.Shadows.shadowOf
import com.google.gson.Gson
import com.jz.common.model.user.UserInfo
import stub.server.StubState
import stub.server.StubServer

/**
 * The stand-in backend of the platform tests, one for the test run: the pay manager is a singleton that keeps the
 * Retrofit of the first base address it is given.
 */
object StubBackend {
    val stub: StubServer by lazy { StubServer.create().start(0) }

    /**
     * The common layer and the cloud-game SDK as the app starts them, pointed at the stand-in (with CommonLayerTest's values: the shared OkHttp
     * client keeps the headers of the first configuration it is built with).
     */
    fun init(app: Application) {
        // A device starts each run in a new process; Robolectric gives each test a new Application but keeps the
        // statics of the last one: the activity trackers follow this one.
        ActivityManager.cleanup()
        ActivityManager.initialize(app)
        com.lorranex.cloudgame.gamequeue.utils.ActivityManager.cleanup()
        GameQueueManager.getInstance().init(app)
        ComBaseUtils.init(app)
        AppConfig.init(
            appName = "test", appId = "app-1", packageName = app.packageName, versionName = "1.0",
            versionCode = 7, buildNumber = "1", buildType = "debug", minSdk = 21, targetSdk = 34,
            compileSdk = 35, channel = "official", apiBaseUrl = stub.baseUrl(),
            socketUrl = stub.socketUrl(), umengKey = "", yidunBusinessId = "stub-quicklogin", isDebug = false,
            wechatOauthBaseUrl = stub.baseUrl()
        )
        UserManager.init()
        JZCloudGameInitializer.initializeConfig(
            app, "app-1", false, false,
            JZCloudGameConfig.builder().setBaseUrl(stub.baseUrl()).setSocketUrl(stub.socketUrl())
                .setAppId("cloudgame").setChannelId("official").setVersionCode("100").build()
        )
    }

    /** Signs the user in on the server and keeps the answer in the app as a login does. */
    fun signIn(user: StubState.User): UserInfo {
        val info = Gson().fromJson(Gson().toJson(stub.state.login(user)), UserInfo::class.java)
        UserManager.saveUserInfo(info)
        return info
    }

    /** Runs the main looper until [done] holds: answers come in on OkHttp's threads and go on through it. */
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
