/*
 * Receives the result of a WeChat login request and rebroadcasts its code and state to receivers
 * inside this app's package. Both onCreate and onNewIntent pass the launching intent to
 * WeChatSdk.api(this).handleIntent, which calls back onReq or onResp. onResp acts only on auth
 * responses. On success it checks the state with WeChatAuthStateStore, drops a code and state pair
 * it has already seen, and marks the pair handled before broadcasting. Every call to onResp ends
 * by finishing the activity.
 */
package com.bririlia.platform.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jz.platform.common.login.thirdparty.WeChatAuthStateStore
import com.jz.platform.common.login.thirdparty.WeChatSdk
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 用途: 微信授权响应处理，向当前应用广播 auth code
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatSdk.api(this).handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes getIntent() return this newer intent instead of the one that first started the
        // activity.
        setIntent(intent)
        WeChatSdk.api(this).handleIntent(intent, this)
    }

    /**
     * Requests coming from the WeChat side are ignored, and the activity is not finished here.
     */
    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            // If the response is not a SendAuth.Resp, code and state stay null, and those nulls
            // are still put in the broadcast.
            val authResp = resp as? SendAuth.Resp
            val code = authResp?.code
            val state = authResp?.state
            // Only successful responses go through the state and duplicate checks. Failed or
            // cancelled responses are broadcast straight away with their error code.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // A state that the store does not accept ends the activity without sending any
                // broadcast.
                if (!WeChatAuthStateStore.isExpectedStateValid(this, state)) {
                    finish()
                    return
                }
                // A code and state pair that was already processed finishes the activity silently,
                // so it never produces a second broadcast.
                if (WeChatAuthStateStore.isDuplicateHandled(this, code, state)) {
                    finish()
                    return
                }
                // The pair is marked before broadcasting, so a later repeat is rejected by the
                // duplicate check above.
                WeChatAuthStateStore.markHandled(this, code, state)
            }
            val intent = Intent("com.jz.platform.common.login.ACTION_WECHAT_AUTH_RESULT").apply {
                // Limits this implicit broadcast to receivers in this app's own package.
                setPackage(packageName)
                putExtra("extra_wechat_code", code)
                putExtra("extra_wechat_state", state)
                putExtra("extra_wechat_err_code", resp.errCode)
                putExtra("extra_wechat_err_str", resp.errStr)
            }
            sendBroadcast(intent)
        }
        // Also reached for response types other than auth, so the activity closes after any
        // response.
        finish()
    }
}
