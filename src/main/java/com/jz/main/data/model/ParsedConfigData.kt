/*
 * Groups optional configuration values that are each nullable and default to null, so an instance
 * can be built by naming only the fields that are present. Two fields hold nested config objects,
 * one holds an integer, and the rest hold strings.
 */
package com.jz.main.data.model

data class ParsedConfigData(
    val qq: String? = null,
    val survey: String? = null,
    val fullPackage: FullPackageConfig? = null,
    val dlMulti: DlMultiConfig? = null,
    val qqGroupKey: String? = null,
    val noSave: Int? = null,
    val quickAd: String? = null,
    val loginServiceProtocol: String? = null,
    val loginPrivacyPolicy: String? = null,
    val couponExplain: String? = null,
    val freeStartGame: String? = null,
    val memberProtocol: String? = null,
    val hybirdRncUrl: String? = null,
    val hybirdYmUrl: String? = null
)
