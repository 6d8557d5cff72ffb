package com.jz.common.config

/**
 * 应用全局配置
 *
 * 使用方式：
 * 1. 在 Application 的 onCreate() 中初始化：
 *    ```kotlin
 *    AppConfig.init(
 *        appName = BuildConfig.APP_NAME,
 *        appId = BuildConfig.APP_ID,
 *        packageName = BuildConfig.APP_PACKAGE,
 *        versionName = BuildConfig.VERSION_NAME,
 *        versionCode = BuildConfig.VERSION_CODE,
 *        buildNumber = BuildConfig.BUILD_NUMBER,
 *        buildType = BuildConfig.BUILD_TYPE,
 *        minSdk = BuildConfig.MIN_SDK_VERSION,
 *        targetSdk = BuildConfig.TARGET_SDK_VERSION,
 *        compileSdk = BuildConfig.COMPILE_SDK_VERSION,
 *        channel = BuildConfig.FLAVOR,
 *        apiBaseUrl = BuildConfig.API_BASE_URL,
 *        socketUrl = BuildConfig.SOCKET_URL,
 *        umengKey = BuildConfig.UMENG_KEY,
 *        yidunBusinessId = BuildConfig.YIDUN_BUSINESS_ID,
 *        isDebug = BuildConfig.DEBUG
 *    )
 *    ```
 *
 * 2. 在代码中使用：
 *    ```kotlin
 *    val appName = AppConfig.appName
 *    val appId = AppConfig.appId
 *    ```
 */
object AppConfig {

    // ============ 应用基础配置 ============

    private var _appName: String = ""
    /**
     * These empty and zero defaults never reach callers, because each public getter throws until
     * init() has run.
     */
    private var _appId: String = ""
    private var _packageName: String = ""
    private var _versionName: String = ""
    private var _versionCode: Int = 0
    private var _buildNumber: String = ""
    private var _buildType: String = ""
    private var _minSdk: Int = 0
    private var _targetSdk: Int = 0
    private var _compileSdk: Int = 0
    private var _channel: String = ""

    private var _apiBaseUrl: String = ""
    private var _socketUrl: String = ""
    private var _umengKey: String = ""
    private var _yidunBusinessId: String = ""
    private var _wechatOauthBaseUrl: String = ""
    private var _isDebug: Boolean = false

    /**
     * Only init() sets this, and only to true; nothing resets it.
     */
    private var _isInitialized = false

    /**
     * 初始化配置
     *
     * @param appName 应用名称
     * @param appId 应用 ID
     * @param packageName 包名
     * @param versionName 版本号
     * @param versionCode 版本码
     * @param buildNumber 构建号
     * @param buildType 构建类型（debug/release）
     * @param minSdk 最低支持版本
     * @param targetSdk 目标版本
     * @param compileSdk 编译版本
     * @param channel 渠道
     * @param apiBaseUrl API 基础地址
     * @param socketUrl Socket 地址
     * @param umengKey 友盟 Key
     * @param yidunBusinessId 易盾 Business ID
     * @param isDebug 是否调试模式
     * @param wechatOauthBaseUrl 微信 OAuth 服务地址（用 code 换 access_token）
     */
    fun init(
        appName: String,
        appId: String,
        packageName: String,
        versionName: String,
        versionCode: Int,
        buildNumber: String,
        buildType: String,
        minSdk: Int,
        targetSdk: Int,
        compileSdk: Int,
        channel: String,
        apiBaseUrl: String,
        socketUrl: String,
        umengKey: String,
        yidunBusinessId: String,
        isDebug: Boolean,
        wechatOauthBaseUrl: String = "https://api.weixin.qq.com/"
    ) {
        // Nothing stops a second call; it replaces every value and the flag stays true.
        _appName = appName
        _appId = appId
        _packageName = packageName
        _versionName = versionName
        _versionCode = versionCode
        _buildNumber = buildNumber
        _buildType = buildType
        _minSdk = minSdk
        _targetSdk = targetSdk
        _compileSdk = compileSdk
        _channel = channel
        _apiBaseUrl = apiBaseUrl
        _socketUrl = socketUrl
        _umengKey = umengKey
        _yidunBusinessId = yidunBusinessId
        _isDebug = isDebug
        _wechatOauthBaseUrl = wechatOauthBaseUrl
        // Kept as the last assignment so the flag turns true only after every field holds its
        // passed value.
        _isInitialized = true
    }

    // ============ Getters ============

    /**
     * 应用名称
     */
    val appName: String
        get() = checkInitialized { _appName }

    /**
     * 应用 ID
     */
    val appId: String
        get() = checkInitialized { _appId }

    /**
     * 包名
     */
    val packageName: String
        get() = checkInitialized { _packageName }

    /**
     * 版本号
     */
    val versionName: String
        get() = checkInitialized { _versionName }

    /**
     * 版本码
     */
    val versionCode: Int
        get() = checkInitialized { _versionCode }

    /**
     * 构建号
     */
    val buildNumber: String
        get() = checkInitialized { _buildNumber }

    /**
     * 构建类型
     */
    val buildType: String
        get() = checkInitialized { _buildType }

    /**
     * 最低支持版本
     */
    val minSdk: Int
        get() = checkInitialized { _minSdk }

    /**
     * 目标版本
     */
    val targetSdk: Int
        get() = checkInitialized { _targetSdk }

    /**
     * 编译版本
     */
    val compileSdk: Int
        get() = checkInitialized { _compileSdk }

    /**
     * 渠道
     */
    val channel: String
        get() = checkInitialized { _channel }

    /**
     * API 基础地址
     */
    val apiBaseUrl: String
        get() = checkInitialized { _apiBaseUrl }

    /**
     * Socket 地址
     */
    val socketUrl: String
        get() = checkInitialized { _socketUrl }

    /**
     * 友盟 Key
     */
    val umengKey: String
        get() = checkInitialized { _umengKey }

    /**
     * 易盾 Business ID
     */
    val yidunBusinessId: String
        get() = checkInitialized { _yidunBusinessId }

    /**
     * 微信 OAuth 服务地址
     */
    val wechatOauthBaseUrl: String
        get() = checkInitialized { _wechatOauthBaseUrl }

    /**
     * 是否调试模式
     */
    val isDebug: Boolean
        get() = checkInitialized { _isDebug }

    /**
     * 是否已初始化
     */
    val isInitialized: Boolean
        get() = _isInitialized

    // ============ 内部方法 ============

    private inline fun <T> checkInitialized(block: () -> T): T {
        // All public getters except isInitialized pass through here, so any read before init()
        // throws IllegalStateException instead of returning an empty default.
        if (!_isInitialized) {
            throw IllegalStateException(
                "AppConfig 未初始化，请在 Application.onCreate() 中调用 AppConfig.init()"
            )
        }
        // Because the function is inline, the block runs in place and no lambda object is created
        // per property read.
        return block()
    }

    // ============ 便捷方法 ============

    /**
     * 获取完整的应用信息
     */
    fun getFullAppInfo(): String {
        // This reads through the public getters, so it also throws before init(). socketUrl,
        // umengKey and yidunBusinessId are not included.
        return buildString {
            append("App: $appName ($appId)\n")
            append("Package: $packageName\n")
            append("Version: $versionName ($versionCode)\n")
            // For buildType "release" and buildNumber "42" this line reads "Build: release#42".
            append("Build: $buildType#$buildNumber\n")
            append("Channel: $channel\n")
            append("SDK: Min=$minSdk, Target=$targetSdk, Compile=$compileSdk\n")
            append("API: $apiBaseUrl\n")
            // The last line has no trailing newline, so the string does not end in a line break.
            append("Environment: Debug=$isDebug")
        }
    }

    /**
     * 是否启用日志
     */
    fun shouldEnableLogging(): Boolean = isDebug
}
