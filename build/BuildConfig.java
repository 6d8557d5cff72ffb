package com.bririlia.platform;

/**
 * The build's settings (written by app/pom.xml from its properties; -Dapp.apiBaseUrl=... and
 * -Dapp.socketUrl=... point the app at another backend).
 */
public final class BuildConfig {
    public static final boolean DEBUG = @app.debug@;
    public static final String APPLICATION_ID = "com.bririlia.platform";
    public static final String APP_NAME = "@app.name@";
    public static final String APP_ID = "@app.id@";
    public static final String APP_PACKAGE = "com.bririlia.platform";
    public static final String VERSION_NAME = "@app.versionName@";
    public static final int VERSION_CODE = @app.versionCode@;
    public static final String BUILD_NUMBER = "@app.buildNumber@";
    public static final String BUILD_TYPE = "@app.buildType@";
    public static final int MIN_SDK_VERSION = 21;
    public static final int TARGET_SDK_VERSION = 34;
    public static final int COMPILE_SDK_VERSION = 35;
    public static final String FLAVOR = "@app.flavor@";
    public static final String API_BASE_URL = "@app.apiBaseUrl@";
    public static final String SOCKET_URL = "@app.socketUrl@";
    public static final String UMENG_KEY = "@app.umengKey@";
    public static final String YIDUN_BUSINESS_ID = "@app.yidunBusinessId@";
    public static final String WECHAT_OAUTH_BASE_URL = "@app.wechatOauthBaseUrl@";
}
