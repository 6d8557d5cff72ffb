package com.jz.main.data.model

/**
 * 客户端配置项：item 是配置键，content 是它的值（JSON 配置也以字符串给出）
 */
data class ConfigItem(
    val item: String,
    val content: String
)
