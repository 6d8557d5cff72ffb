/*
 * Reads the WeChat appId from string resources and builds a registered IWXAPI from it.
 * requireAppId and api reject a blank appId or the placeholder constant, and isAppIdConfigured
 * applies the same check as a boolean for callers that must not throw.
 */
package com.jz.platform.common.login.thirdparty

import android.content.Context
import com.jz.platform.common.R
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信 SDK 统一入口（appId 从资源中读取）
 */
object WeChatSdk {
    private const val APP_ID_PLACEHOLDER = "wx_your_app_id_here"

    /**
     * Trimmed, so a whitespace-only resource counts as blank.
     */
    fun appId(context: Context): String = context.getString(R.string.wechat_app_id).trim()

    fun isAppIdConfigured(context: Context): Boolean {
        val appId = appId(context)
        return appId.isNotBlank() && appId != APP_ID_PLACEHOLDER
    }

    fun requireAppId(context: Context): String {
        val appId = appId(context)
        if (appId.isBlank() || appId == APP_ID_PLACEHOLDER) {
            error("WeChat appId 未配置（请在 module_main 覆盖 string/wechat_app_id）")
        }
        return appId
    }

    fun api(context: Context): IWXAPI {
        val appId = requireAppId(context)
        // Each call creates a new IWXAPI instance and registers the appId on it.
        return WXAPIFactory.createWXAPI(context.applicationContext, appId, true).also {
            it.registerApp(appId)
        }
    }
}
