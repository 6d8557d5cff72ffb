/*
 * Sets up the process once, in onCreate, before any screen runs. The build constants are copied
 * into AppConfig and into the cloud-game config, then each SDK or manager is initialized in a
 * fixed order. Every value handed over comes from BuildConfig, so a backend chosen at build time
 * reaches AppConfig and the cloud-game SDK alike.
 */
package com.bririlia.platform

import android.app.Application
import com.jz.common.config.AppConfig
import com.jz.common.sp.UserManager
import com.jz.common.utils.ActivityManager
import com.jz.common.utils.ComBaseUtils
import com.jz.main.game.CloudGameCallbackManager
import com.jz.main.thirdsdk.UmengInitializer
import com.jz.platform.jz.login.yidun.YidunQuickLoginInitializer
import com.jz.platform.main.PlatformPayManager
import com.lorranex.cloudgame.JZCloudGame
import com.lorranex.cloudgame.JZCloudGameConfig
import com.lorranex.cloudgame.JZCloudGameInitializer

/**
 * The app's start: the build's settings, the common layer, the user, the cloud-game SDK with its callbacks, the
 * third-party SDKs that may start before the privacy agreement, and the payment channels.
 */
class CloudGameApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Each of the seventeen named arguments takes one BuildConfig constant, and FLAVOR is
        // passed as the channel.
        AppConfig.init(
            appName = BuildConfig.APP_NAME,
            appId = BuildConfig.APP_ID,
            packageName = BuildConfig.APP_PACKAGE,
            versionName = BuildConfig.VERSION_NAME,
            versionCode = BuildConfig.VERSION_CODE,
            buildNumber = BuildConfig.BUILD_NUMBER,
            buildType = BuildConfig.BUILD_TYPE,
            minSdk = BuildConfig.MIN_SDK_VERSION,
            targetSdk = BuildConfig.TARGET_SDK_VERSION,
            compileSdk = BuildConfig.COMPILE_SDK_VERSION,
            channel = BuildConfig.FLAVOR,
            apiBaseUrl = BuildConfig.API_BASE_URL,
            socketUrl = BuildConfig.SOCKET_URL,
            umengKey = BuildConfig.UMENG_KEY,
            yidunBusinessId = BuildConfig.YIDUN_BUSINESS_ID,
            isDebug = BuildConfig.DEBUG,
            wechatOauthBaseUrl = BuildConfig.WECHAT_OAUTH_BASE_URL
        )
        // ComBaseUtils.init comes before UserManager.init. ComSpUtils names ComBaseUtils.init as
        // the caller of its own init, which has to run before any preferences file is opened.
        ComBaseUtils.init(this)
        ComBaseUtils.initApplication(this)
        UserManager.init()
        ActivityManager.initialize(this)

        // The two flags are opposites: a debug build passes false then true, and a release build
        // passes true then false. The version code goes in as text, so 12 becomes "12".
        JZCloudGameInitializer.initializeConfig(
            this, BuildConfig.APP_ID, !BuildConfig.DEBUG, BuildConfig.DEBUG,
            JZCloudGameConfig.builder()
                .setBaseUrl(BuildConfig.API_BASE_URL)
                .setSocketUrl(BuildConfig.SOCKET_URL)
                .setAppId(BuildConfig.APP_ID)
                .setChannelId(BuildConfig.FLAVOR)
                .setVersionCode(BuildConfig.VERSION_CODE.toString())
                .build()
        )
        JZCloudGame.init(this)
        CloudGameCallbackManager.initialize()

        UmengInitializer.preInitIfNeeded(this)
        UmengInitializer.initIfAgreed(this)
        YidunQuickLoginInitializer.initIfAgreed(this)

        PlatformPayManager.getInstance().initPayManager(this)
    }
}
