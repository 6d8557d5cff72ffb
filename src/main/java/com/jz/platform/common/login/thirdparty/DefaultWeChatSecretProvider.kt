/*
 * Supplies the WeChat AppSecret from a string resource, and throws when the value is blank or
 * still the placeholder.
 */
package com.jz.platform.common.login.thirdparty

import android.content.Context
import com.jz.platform.common.R

/**
 * 默认 AppSecret 提供者（从 string 资源读取）。
 *
 * 说明：
 * - 如需启用需覆盖 `R.string.wechat_app_secret`；未配置或仍为占位值时抛出异常。
 */
object DefaultWeChatSecretProvider : WeChatSecretProvider {
    private const val SECRET_PLACEHOLDER = "wechat_secret_placeholder"

    override fun getAppSecret(context: Context): String {
        // A failed lookup becomes an empty string, so it reaches the blank check below rather than
        // throwing its own exception.
        val secret = runCatching {
            context.getString(R.string.wechat_app_secret)
        }.getOrNull().orEmpty().trim()
        if (secret.isBlank() || secret == SECRET_PLACEHOLDER) {
            throw IllegalStateException("WeChat AppSecret 未配置（请在 module_main 覆盖 string/wechat_app_secret）")
        }
        return secret
    }
}
