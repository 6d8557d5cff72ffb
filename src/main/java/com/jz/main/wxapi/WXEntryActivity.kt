/*
 * Receives WeChat SDK callbacks and relays authorization results to this app as a broadcast.
 * `onCreate` and `onNewIntent` hand the intent to the SDK, which calls back into `onResp`. For a
 * successful response of type 1, the state must pass the stored expectation and the code/state
 * pair must be new; otherwise the activity closes without broadcasting. Every path ends with
 * `finish()`.
 */
package com.jz.main.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jz.platform.common.login.thirdparty.WeChatAuthStateStore
import com.jz.platform.common.login.thirdparty.WeChatSdk
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信授权回调页（用于微信开放平台 Android SDK）
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatSdk.api(this).handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later `getIntent` calls see the newest delivery, not the
        // one that created the activity.
        setIntent(intent)
        WeChatSdk.api(this).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) = Unit

    override fun onResp(resp: BaseResp) {
        // only handle SendAuth resp
        if (resp.type == 1) {
            // If a type-1 response is not a `SendAuth.Resp`, `code` and `state` become null and
            // are carried as null from here on.
            val sendAuthResp = resp as? SendAuth.Resp
            val code = sendAuthResp?.code
            val state = sendAuthResp?.state

            // 基本校验：成功时必须命中“我们预期的 state”，且 state/code 维度去重（幂等）
            if (resp.errCode == 0) {
                if (!WeChatAuthStateStore.isExpectedStateValid(this, state)) {
                    // 预期外回包：直接忽略（不广播）
                    finish()
                    return
                }
                if (WeChatAuthStateStore.isDuplicateHandled(this, code, state)) {
                    // 重复回包：直接忽略（不广播）
                    finish()
                    return
                }
                // The pair is marked before broadcasting, so a repeated delivery of the same code
                // and state is dropped by the check above.
                WeChatAuthStateStore.markHandled(this, code, state)
            }

            // Reached for any non-zero `errCode` without the state checks, and for successful
            // responses after marking.
            val intent = Intent("com.jz.platform.common.login.ACTION_WECHAT_AUTH_RESULT").apply {
                // `setPackage` limits delivery to receivers inside this app's package.
                setPackage(packageName)
                putExtra("extra_wechat_code", code)
                putExtra("extra_wechat_state", state)
                putExtra("extra_wechat_err_code", resp.errCode)
                putExtra("extra_wechat_err_str", resp.errStr)
            }
            sendBroadcast(intent)
        }
        // Also runs for responses of any other type, which are ignored.
        finish()
    }
}
