/*
 * Keeps the parsed client configuration in a memory cache backed by a private SharedPreferences
 * file, so the values survive restarts. init binds the preferences and rebuilds the cache from
 * whatever keys are stored. Before init, preferences is null, so saveConfig only updates memory
 * and the getters see only the cache. saveConfig replaces the cache and writes each non-null field
 * under its own key, storing the two nested objects as Gson JSON. Each getter reads the cached
 * field first and falls back to its stored key only when that field is null; clearConfig empties
 * both the cache and the file.
 */
package com.jz.main.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.jz.common.utils.ComLoggerUtils
import com.jz.main.data.model.DlMultiConfig
import com.jz.main.data.model.FullPackageConfig
import com.jz.main.data.model.ParsedConfigData

/**
 * 客户端配置管理器
 * 用于存储和管理配置接口返回的解析数据
 */
object ClientConfigManager {
    /**
     * Each key below stores one field of ParsedConfigData. A key must appear in
     * saveConfigToPreferences, loadConfigFromPreferences and its getter, or the value is written
     * but never read back, or read but never written.
     */
    private const val PREF_NAME = "client_config_preferences"
    private const val KEY_CONFIG_DATA = "config_data"
    private const val KEY_QQ = "qq"
    private const val KEY_SURVEY = "survey" // 问卷
    private const val KEY_FULL_PACKAGE = "full_package"
    private const val KEY_DL_MULTI = "dl_multi"
    private const val KEY_QQ_GROUP_KEY = "qq_group_key"
    private const val KEY_NO_SAVE = "no_save"
    private const val KEY_QUICK_AD = "quick_ad" // 快捷广告位URL
    private const val KEY_LOGIN_SERVICE_PROTOCOL = "login_service_protocol" // 服务协议URL
    private const val KEY_LOGIN_PRIVACY_POLICY = "login_privacy_policy" // 隐私政策URL
    private const val KEY_COUPON_EXPLAIN = "coupon_explain" // 代金券说明URL
    private const val KEY_MEMBER_PROTOCOL = "vip_user_agreement" // 会员用户协议URL
    private const val KEY_HYBIRD_RNC_URL = "hybird_rnc_url"
    private const val KEY_HYBIRD_YM_URL = "hybird_ym_url"
    private const val FREE_START_GAME = "free_start_game"


    private const val TAG = "ClientConfigManager"
    private var context: Context? = null
    /**
     * Every access goes through a safe call, so calls made before init yield null (or 0 for
     * noSave) instead of throwing.
     */
    private var preferences: SharedPreferences? = null

    // 内存缓存
    private var configData: ParsedConfigData? = null

    fun init(context: Context) {
        // The application context is kept rather than the caller's context, so this singleton
        // never holds on to an Activity.
        this.context = context.applicationContext
        this.preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // The load runs synchronously, so hasConfig and getConfigData reflect persisted values as
        // soon as init returns.
        loadConfigFromPreferences()
    }

    /**
     * 保存配置数据到内存和SharedPreferences
     */
    fun saveConfig(configData: ParsedConfigData) {
        this.configData = configData
        // Only non-null fields are written, and nothing is removed. A field that is null in the
        // new object therefore keeps its old stored value, and its getter falls back to that
        // value.
        saveConfigToPreferences(configData)
        ComLoggerUtils.dShort(TAG, "配置数据已保存")
    }

    /**
     * 获取配置数据
     */
    fun getConfigData(): ParsedConfigData? = configData

    /**
     * 获取QQ号（优先使用内存缓存，如果没有则从SharedPreferences读取）
     */
    fun getQQ(): String? {
        // Returns null only when both the cached field and the stored key are missing. It also
        // returns null when configData is null and init has not run.
        return configData?.qq ?: preferences?.getString(KEY_QQ, null)
    }

    /**
     * 获取问卷URL（优先使用内存缓存，如果没有则从SharedPreferences读取）
     */
    fun getSurvey(): String? {
        return configData?.survey ?: preferences?.getString(KEY_SURVEY, null)
    }

    /**
     * 获取fullPackage配置（优先使用内存缓存，如果没有则从SharedPreferences读取）
     */
    fun getFullPackageConfig(): FullPackageConfig? {
        // 优先从内存缓存读取
        configData?.fullPackage?.let { return it }

        // 从SharedPreferences读取并解析
        val fullPackageJson = preferences?.getString(KEY_FULL_PACKAGE, null)
        // When the cache lacks the object, the stored JSON is parsed again on every call. A
        // malformed string is logged and yields null instead of an exception.
        return if (fullPackageJson != null) {
            try {
                Gson().fromJson(fullPackageJson, FullPackageConfig::class.java)
            } catch (e: Exception) {
                ComLoggerUtils.e(TAG, "解析fullPackage失败: ${e.message}")
                null
            }
        } else {
            null
        }
    }

    /**
     * 获取dlMulti配置（优先使用内存缓存，如果没有则从SharedPreferences读取）
     */
    fun getDlMultiConfig(): DlMultiConfig? {
        // 优先从内存缓存读取
        configData?.dlMulti?.let { return it }

        // 从SharedPreferences读取并解析
        val dlMultiJson = preferences?.getString(KEY_DL_MULTI, null)
        // Same rule as getFullPackageConfig: the JSON is parsed on each call, and a parse failure
        // returns null.
        return if (dlMultiJson != null) {
            try {
                Gson().fromJson(dlMultiJson, DlMultiConfig::class.java)
            } catch (e: Exception) {
                ComLoggerUtils.e(TAG, "解析dlMulti失败: ${e.message}")
                null
            }
        } else {
            null
        }
    }

    /**
     * 获取QQ群key（优先使用内存缓存，如果没有则从SharedPreferences读取）
     */
    fun getQQGroupKey(): String? {
        return configData?.qqGroupKey ?: preferences?.getString(KEY_QQ_GROUP_KEY, null)
    }

    /**
     * 获取noSave配置，未配置时返回0
     */
    fun getNoSaveTime(): Int {
        // getInt cannot report a missing key, so an absent value reads as its default 0. The last
        // fallback covers preferences being null before init. Example: cache noSave null, stored
        // 30, result 30. With nothing stored, the result is 0.
        return configData?.noSave ?: preferences?.getInt(KEY_NO_SAVE, 0) ?: 0
    }

    /**
     * 获取快捷广告位URL（优先使用内存缓存，如果没有则从SharedPreferences读取）
     */
    fun getQuickAdConfig(): String? {
        return configData?.quickAd ?: preferences?.getString(KEY_QUICK_AD, null)
    }

    /**
     * 获取服务协议URL（优先使用内存缓存，如果没有则从SharedPreferences读取）
     */
    fun getLoginServiceProtocol(): String? {
        return configData?.loginServiceProtocol ?: preferences?.getString(KEY_LOGIN_SERVICE_PROTOCOL, null)
    }

    /**
     * 获取隐私政策URL（优先使用内存缓存，如果没有则从SharedPreferences读取）
     */
    fun getLoginPrivacyPolicy(): String? {
        return configData?.loginPrivacyPolicy ?: preferences?.getString(KEY_LOGIN_PRIVACY_POLICY, null)
    }

    /**
     * 获取代金券说明URL（优先使用内存缓存，如果没有则从SharedPreferences读取）
     */
    fun getCouponExplain(): String? {
        return configData?.couponExplain ?: preferences?.getString(KEY_COUPON_EXPLAIN, null)
    }

    /**
     * Checks only the memory cache. After init it is true only if the load found at least one
     * stored value; otherwise it becomes true after saveConfig.
     */
    fun hasConfig(): Boolean = configData != null


    /**
     * 是否免费启动游戏
     */
    fun getFreeStartGame(): String? {
        return configData?.freeStartGame ?: preferences?.getString(FREE_START_GAME, null)
    }

    /**
     * 获取会员协议URL（优先使用内存缓存，如果没有则从SharedPreferences读取）
     */
    fun getMemberProtocol(): String? {
        return configData?.memberProtocol ?: preferences?.getString(KEY_MEMBER_PROTOCOL, null)
    }
    
    /**
     * 获取hybirdRncUrl（优先使用内存缓存，如果没有则从SharedPreferences读取）
     */
    fun getHybirdRncUrl(): String? {
        return configData?.hybirdRncUrl ?: preferences?.getString(KEY_HYBIRD_RNC_URL, null)
    }
    
    /**
     * 获取hybirdYmUrl（优先使用内存缓存，如果没有则从SharedPreferences读取）
     */
    fun getHybirdYmUrl(): String? {
        return configData?.hybirdYmUrl ?: preferences?.getString(KEY_HYBIRD_YM_URL, null)
    }

    /**
     * 清除所有配置数据
     */
    fun clearConfig() {
        configData = null
        // Wipes every key in the client_config_preferences file, not just the cached fields.
        preferences?.edit()?.clear()?.apply()
        ComLoggerUtils.dShort(TAG, "配置数据已清除")
    }

    // 私有方法：保存配置到SharedPreferences
    private fun saveConfigToPreferences(configData: ParsedConfigData) {
        // All puts share one editor. apply() commits them together and writes to disk
        // asynchronously, while the memory cache has already been updated.
        preferences?.edit()?.apply {
            configData.qq?.let { putString(KEY_QQ, it) }
            configData.survey?.let { putString(KEY_SURVEY, it) }
            configData.fullPackage?.let { putString(KEY_FULL_PACKAGE, Gson().toJson(it)) }
            configData.dlMulti?.let { putString(KEY_DL_MULTI, Gson().toJson(it)) }
            configData.qqGroupKey?.let { putString(KEY_QQ_GROUP_KEY, it) }
            configData.noSave?.let { putInt(KEY_NO_SAVE, it) }
            configData.quickAd?.let { putString(KEY_QUICK_AD, it) }
            configData.loginServiceProtocol?.let { putString(KEY_LOGIN_SERVICE_PROTOCOL, it) }
            configData.loginPrivacyPolicy?.let { putString(KEY_LOGIN_PRIVACY_POLICY, it) }
            configData.couponExplain?.let { putString(KEY_COUPON_EXPLAIN, it) }
            configData.freeStartGame?.let {
                putString(FREE_START_GAME, it)
            }
            configData.memberProtocol?.let {
                putString(KEY_MEMBER_PROTOCOL, it)
            }
            configData.hybirdRncUrl?.let {
                putString(KEY_HYBIRD_RNC_URL, it)
            }
            configData.hybirdYmUrl?.let {
                putString(KEY_HYBIRD_YM_URL, it)
            }

            apply()
        }
    }

    // 私有方法：从SharedPreferences加载配置到内存
    private fun loadConfigFromPreferences() {
        val qq = preferences?.getString(KEY_QQ, null)
        val survey = preferences?.getString(KEY_SURVEY, null)
        val fullPackageJson = preferences?.getString(KEY_FULL_PACKAGE, null)
        val dlMultiJson = preferences?.getString(KEY_DL_MULTI, null)
        val qqGroupKey = preferences?.getString(KEY_QQ_GROUP_KEY, null)
        val noSave = preferences?.getInt(KEY_NO_SAVE, 0)
        val quickAd = preferences?.getString(KEY_QUICK_AD, null)
        val loginServiceProtocol = preferences?.getString(KEY_LOGIN_SERVICE_PROTOCOL, null)
        val loginPrivacyPolicy = preferences?.getString(KEY_LOGIN_PRIVACY_POLICY, null)
        val couponExplain = preferences?.getString(KEY_COUPON_EXPLAIN, null)
        val freeStartGame = preferences?.getString(FREE_START_GAME, null)
        val memberProtocol = preferences?.getString(KEY_MEMBER_PROTOCOL, null)
        val hybirdRncUrl = preferences?.getString(KEY_HYBIRD_RNC_URL, null)
        val hybirdYmUrl = preferences?.getString(KEY_HYBIRD_YM_URL, null)

        // A cache object is built only if at least one key holds a value. noSave is compared with
        // 0 because getInt returns 0 for a missing key, so 0 is treated as "not stored".
        if (qq != null || survey != null || fullPackageJson != null || dlMultiJson != null ||
            qqGroupKey != null || noSave != 0 || quickAd != null ||
            loginServiceProtocol != null || loginPrivacyPolicy != null || couponExplain != null ||
            freeStartGame != null ||
            memberProtocol != null ||
            hybirdRncUrl != null ||
            hybirdYmUrl != null
            ) {
            // A corrupt JSON string leaves only that field null; the remaining fields still load.
            val fullPackage = if (fullPackageJson != null) {
                try {
                    Gson().fromJson(fullPackageJson, FullPackageConfig::class.java)
                } catch (e: Exception) {
                    ComLoggerUtils.e(TAG, "加载fullPackage失败: ${e.message}")
                    null
                }
            } else null

            val dlMulti = if (dlMultiJson != null) {
                try {
                    Gson().fromJson(dlMultiJson, DlMultiConfig::class.java)
                } catch (e: Exception) {
                    ComLoggerUtils.e(TAG, "加载dlMulti失败: ${e.message}")
                    null
                }
            } else null

            // takeIf maps 0 back to null, so a stored 0 counts as unset. getNoSaveTime still
            // returns 0 in that case through its preferences fallback.
            configData = ParsedConfigData(
                qq = qq,
                survey = survey,
                fullPackage = fullPackage,
                dlMulti = dlMulti,
                qqGroupKey = qqGroupKey,
                noSave = noSave.takeIf { it != 0 },
                quickAd = quickAd,
                loginServiceProtocol = loginServiceProtocol,
                loginPrivacyPolicy = loginPrivacyPolicy,
                couponExplain = couponExplain,
                freeStartGame = freeStartGame,
                memberProtocol = memberProtocol,
                hybirdRncUrl = hybirdRncUrl,
                hybirdYmUrl = hybirdYmUrl
            )
            ComLoggerUtils.dShort(TAG, "从SharedPreferences加载配置成功")
        }
    }
}
