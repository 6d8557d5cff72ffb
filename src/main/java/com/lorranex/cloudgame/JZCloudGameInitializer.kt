/*
 * Sets up the cloud game SDK in one call. It initializes the shared utilities, the log flag and
 * ARouter for the given Application, then writes the secret, server URLs, app identifiers, device
 * ID and an app config value through ComSPHelper. The release flag picks which built-in URL pair
 * is used, and any non-null field of a supplied config takes precedence over it.
 */
package com.lorranex.cloudgame

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.lorranex.cloudgame.common.sp.ComSPHelper
import com.jz.common.utils.ComBaseUtils

import kotlin.jvm.JvmStatic

/**
 * 云游戏SDK初始化工具类
 */
object JZCloudGameInitializer {

    private const val RELEASE_BASE_URL: String = "https://api.release.example"
    private const val RELEASE_SOCKET_URL : String = "ws://ws.release.example:31080/connmanager/ws"
    
    // 测试环境地址配置
    private const val DEBUG_BASE_URL: String = "http://api.debug.example"
    private const val DEBUG_SOCKET_URL : String = "ws://ws.debug.example:31080/connmanager/ws"
    
    // SDK默认配置
    private const val DEFAULT_APP_ID: String = "YOUR_CLIENT_APP_ID"
    private const val DEFAULT_CHANNEL_ID: String = "233SDK"
    private const val DEFAULT_VERSION_CODE: String = "25052801"
    // 默认设备ID
    private const val DEFAULT_DEVICE_ID: String = "dsdsdsdsdsdsds"

    /**
     * 初始化配置（包含环境和URL配置）
     * @param application Application实例
     * @param secretID 客户端密钥
     * @param isRelease 是否为生产环境
     * @param openLog 是否开启调试日志
     * @param config 自定义配置，如为null则使用默认配置
     */
    @JvmStatic
    fun initializeConfig(application: Application, secretID: String, 
                         isRelease: Boolean, openLog: Boolean = false, 
                         config: JZCloudGameConfig? = null) {
        ComBaseUtils.init(application)
        ComBaseUtils.initApplication(application)
        ComSPHelper.saveSPComLogDebug(openLog)
        ARouter.init(application)
        
        ComSPHelper.putSecretID(secretID)

        // A config baseUrl wins in both branches. For example, isRelease=true with a null config
        // stores RELEASE_BASE_URL, while a config with baseUrl set stores that value whatever
        // isRelease is.
        val baseUrl: String = if (isRelease) {
            config?.baseUrl ?: RELEASE_BASE_URL
        } else {
            config?.baseUrl ?: DEBUG_BASE_URL
        }
        
        // Socket URL follows the same rule as the base URL.
        val socketUrl: String = if (isRelease) {
            config?.socketUrl ?: RELEASE_SOCKET_URL
        } else {
            config?.socketUrl ?: DEBUG_SOCKET_URL
        }
        
        ComSPHelper.saveSPComBaseUrl(baseUrl)
        ComSPHelper.saveSPComWebSockeUrl(socketUrl)

        // Each identifier falls back on its own, so a config may set only some fields and keep the
        // defaults for the rest.
        val appId: String = config?.appId ?: DEFAULT_APP_ID
        val channelId: String = config?.channelId ?: DEFAULT_CHANNEL_ID
        val versionCode: String = config?.versionCode ?: DEFAULT_VERSION_CODE
        ComSPHelper.saveSpComClientAppId(appId)
        ComSPHelper.saveChannel(channelId)
        ComSPHelper.saveVersionCode(versionCode)

        // Device ID and app config are always written and cannot be set through config, so every
        // call overwrites the earlier values.
        ComSPHelper.spSaveComDeviceID(DEFAULT_DEVICE_ID)
        ComSPHelper.spSaveComAPPConfig("2")
    }
}
