/*
 * Fetches the client configuration list through ConfigApi and turns it into one ParsedConfigData
 * object. getClientConfig runs the request through the context's apiCallData helper, and only a
 * Success result is passed on to parseConfigData; Error and Loading results are handed back
 * untouched. parseConfigData walks the key/content pairs once, copying plain strings straight
 * across and converting the numeric and JSON-valued entries, so a bad entry leaves its own field
 * null instead of failing the whole result.
 */
package com.jz.main.data.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.jz.common.base.model.ResponseResult
import com.jz.common.network.RetrofitClientManager
import com.jz.common.network.apiCallData
import com.jz.common.utils.ComLoggerUtils
import com.jz.main.data.api.ConfigApi
import com.jz.main.data.model.ConfigItem
import com.jz.main.data.model.DlMultiConfig
import com.jz.main.data.model.FullPackageConfig
import com.jz.main.data.model.ParsedConfigData

/**
 * 客户端配置仓库
 * 负责调用后端接口获取配置信息，并自动解析为结构化数据
 */
class ConfigRepository(private val context: Context) {

    /**
     * Built on first use and then reused for the life of this repository instance, so the Retrofit
     * client is created at most once per instance.
     */
    private val configApi: ConfigApi by lazy {
        RetrofitClientManager.createRetrofit(context).create(ConfigApi::class.java)
    }

    /**
     * 获取客户端配置
     * 
     * 自动处理：
     * 1. 调用接口获取原始配置列表
     * 2. 根据配置项类型自动解析JSON
     * 3. 返回解析后的结构化数据
     *
     * @return 解析后的配置数据
     */
    suspend fun getClientConfig(): ResponseResult<ParsedConfigData> {
        val result = context.apiCallData {
            configApi.getClientConfig()
        }
        
        // Only Success carries a list to parse; the other states are returned as they are, so
        // callers see the same error or loading value the network helper produced.
        return when (result) {
            is ResponseResult.Success -> {
                // 自动解析配置数据
                val parsedData = parseConfigData(result.data)
                ResponseResult.Success(parsedData)
            }
            is ResponseResult.Error -> {
                result
            }
            is ResponseResult.Loading -> {
                result
            }
        }
    }

    /**
     * 解析配置数据
     * 将配置列表转换为结构化的ParsedConfigData对象
     *
     * @param configItems 原始配置项列表
     * @return 解析后的配置数据
     */
    private fun parseConfigData(configItems: List<ConfigItem>): ParsedConfigData {
        // One Gson instance serves both JSON-valued entries of this call. Each field below starts
        // as null and stays null when its key is missing from the list, so ParsedConfigData can
        // have any subset filled.
        val gson = Gson()
        
        // 初始化所有字段
        var qq: String? = null
        var survey: String? = null
        var qqGroupKey: String? = null
        var nosave: Int? = null
        var quickad: String? = null
        var loginServiceProtocol: String? = null
        var loginPrivacyPolicy: String? = null
        var couponExplain: String? = null
        var freeStartGame: String? = null
        // The vip_user_agreement content ends up in ParsedConfigData.memberProtocol.
        var vipUserAgreement: String? = null
        var hybridRncUrl: String? = null
        var hybridYmUrl: String? = null
        var fullPackageConfig: FullPackageConfig? = null
        var dlMultiConfig: DlMultiConfig? = null

        // 遍历配置列表，解析每个配置项
        configItems.forEach { config ->
            when (config.item) {
                "qq" -> qq = config.content
                "survey" -> survey = config.content
                "qq_group_key" -> qqGroupKey = config.content
                "nosave" -> {
                    // nosave 是字符串，但实际是数字，转换为 Int
                    try {
                        // A later item with the same key overwrites an earlier one, and keys not
                        // listed in the when are skipped. For nosave, content "3" gives 3, while
                        // "abc" or "1.5" throws NumberFormatException; with items nosave="3" then
                        // nosave="abc", the field keeps 3 because the failed parse assigns
                        // nothing.
                        nosave = config.content.toInt()
                    } catch (e: NumberFormatException) {
                        // The failure is only logged, and parsing continues with the next item.
                        ComLoggerUtils.e(TAG,"解析nosave失败: ${e.message}")
                    }
                }
                "quickad" -> quickad = config.content
                "login_service_protocol" -> loginServiceProtocol = config.content
                "login_privacy_plicy" -> loginPrivacyPolicy = config.content
                "coupon_explain" -> couponExplain = config.content
                "free_start_game" -> freeStartGame = config.content
                "vip_user_agreement" -> vipUserAgreement = config.content
                "hybird_rnc_url" -> hybridRncUrl = config.content
                "hybird_ym_url" -> hybridYmUrl = config.content
                "full_package" -> {
                    // 解析JSON字符串
                    try {
                        // Gson maps the JSON text into FullPackageConfig; a JsonSyntaxException
                        // leaves fullPackageConfig at its previous value, which is null unless an
                        // earlier full_package item parsed.
                        fullPackageConfig = gson.fromJson(
                            config.content,
                            FullPackageConfig::class.java
                        )
                    } catch (e: JsonSyntaxException) {
                        ComLoggerUtils.e(TAG,"解析full_package失败: ${e.message}")
                    }
                }
                "dl_multi" -> {
                    // 解析JSON字符串
                    try {
                        // Same handling as full_package, but targeting DlMultiConfig.
                        dlMultiConfig = gson.fromJson(
                            config.content,
                            DlMultiConfig::class.java
                        )
                    } catch (e: JsonSyntaxException) {
                        ComLoggerUtils.e(TAG,"解析dl_multi失败: ${e.message}")
                    }
                }
            }
        }

        // 构建并返回解析后的配置数据对象
        return ParsedConfigData(
            qq = qq,
            survey = survey,
            fullPackage = fullPackageConfig,
            dlMulti = dlMultiConfig,
            qqGroupKey = qqGroupKey,
            noSave = nosave,
            quickAd = quickad,
            loginServiceProtocol = loginServiceProtocol,
            loginPrivacyPolicy = loginPrivacyPolicy,
            couponExplain = couponExplain,
            freeStartGame = freeStartGame,
            memberProtocol = vipUserAgreement,
            hybirdRncUrl = hybridRncUrl,
            hybirdYmUrl = hybridYmUrl
        )
    }

    /**
     * TAG labels every ComLoggerUtils error from the parsing step.
     */
    private companion object {
        const val TAG = "ConfigRepository"
    }
}
