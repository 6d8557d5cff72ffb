/*
 * Starts WeChat authorization. It debounces repeated calls, requires WeChat to be installed,
 * stores a fresh expected state through WeChatAuthStateStore, and sends a SendAuth request
 * carrying that state.
 */
package com.jz.platform.common.login.thirdparty

import android.app.Activity
import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.util.concurrent.atomic.AtomicLong

/**
 * 微信登录/授权发起入口。
 */
object WeChatAuth {
    private val lastStartAtMs: AtomicLong = AtomicLong(0L)

    /**
     * 发起微信登录授权。
     *
     * @param state 备用 state；实际下发的是 [WeChatAuthStateStore] 生成的 state。
     */
    fun startLogin(
        activity: Activity,
        scope: String = "snsapi_userinfo",
        state: String = "jz_wechat_login",
    ) {
        val now = System.currentTimeMillis()
        val last = lastStartAtMs.get()
        // A call within 800 ms of the last accepted one returns silently; for example, last=1000
        // and now=1500 give 500 < 800, so nothing is sent.
        if (now - last < 800L) return
        lastStartAtMs.set(now)

        val api = WeChatSdk.api(activity)
        if (!api.isWXAppInstalled) {
            throw IllegalStateException("未安装微信")
        }

        val expectedState = WeChatAuthStateStore.generateAndStoreExpectedState(activity)

        // The caller's state is used only if the stored one is blank, which its "jz_" prefix rules
        // out.
        val req = SendAuth.Req().apply {
            this.scope = scope
            // state 用于回调时的 CSRF 校验
            this.state = expectedState.ifBlank { state }
        }
        val ok = api.sendReq(req)
        if (!ok) {
            throw IllegalStateException("微信授权发起失败")
        }
    }
}
