package com.jz.common.utils

import android.net.Uri

/**
 * 判断更新链接是否为 APK 下载地址。
 * 若为 true 则走下载+安装流程；否则按网页链接处理。
 */
object UpdateUrlUtils {

    /**
     * 判断给定 URL 是否为 APK 安装包直链。
     * 会检查路径以 .apk 结尾，或 query 中带 .apk 的签名 URL。
     */
    fun isApkDownloadUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        return try {
            val uri = Uri.parse(url.trim())
            val path = uri.path ?: ""
            val pathLower = path.lowercase()
            // 路径以 .apk 结尾，或任一段以 .apk 结尾或包含 .apk.
            if (pathLower.endsWith(".apk") ||
                pathLower.split('/').any { it.endsWith(".apk") || it.contains(".apk.") }) {
                return true
            }
            // 签名 URL query 中可能带 .apk
            uri.queryParameterNames.any { key ->
                uri.getQueryParameter(key)?.lowercase()?.let { value ->
                    value.endsWith(".apk") || value.contains(".apk?")
                } == true
            }
        } catch (e: Exception) {
            ComLoggerUtils.e("UpdateUrlUtils", "解析更新链接失败: ${e.message}")
            // If parsing fails, this falls back to a plain substring test, which is looser than
            // the checks above.
            url.lowercase().contains(".apk")
        }
    }

    /**
     * 判断是否为网页（非 APK 直链）。
     */
    fun isWebUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        // A blank URL is neither a web link nor an APK.
        return !isApkDownloadUrl(url)
    }
}
