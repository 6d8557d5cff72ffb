package com.jz.platform.common.login.thirdparty

import android.content.Context

/**
 * WeChat AppSecret 提供者（客户端换 token 用）
 */
interface WeChatSecretProvider {
    fun getAppSecret(context: Context): String
}
