/*
 * Receives WeChat Pay results and turns the SDK's error code into a success flag and a message.
 * That result is sent as a LocalBroadcastManager broadcast within this process. As with the login
 * entry, onCreate and onNewIntent pass the intent to the SDK handler, which calls back onResp. The
 * activity finishes after any response, whether or not it is a pay response.
 */
package com.bririlia.platform.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jz.common.utils.ComLoggerUtils
import com.jz.platform.common.login.thirdparty.WeChatSdk
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信支付回调处理 Activity
 * 微信支付完成后会跳转到此Activity，此处理支付结果并返回应用
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        private const val TAG = "WXPayEntryActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatSdk.api(this).handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent() in step with the newest intent delivered to this activity.
        setIntent(intent)
        WeChatSdk.api(this).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only errCode 0 counts as success. A user cancel (-2) is reported as a failure, the
            // same as an error.
            val isSuccess = resp.errCode == 0
            // For example, -2 always gives the fixed cancel text and ignores errStr. For -1 or any
            // other code, errStr is used when it is non-null, otherwise the fixed failure text.
            val msgCode = when (resp.errCode) {
                0 -> "success"
                -1 -> resp.errStr ?: "微信支付失败"
                -2 -> "用户取消支付"
                else -> resp.errStr ?: "微信支付失败"
            }

            ComLoggerUtils.d(TAG, "微信支付回调: errCode=${resp.errCode}, msg=$msgCode")

            // 发送广播通知支付结果
            val intent = android.content.Intent("com.jz.platform.pay.result")
            // Receivers see only 0 or -1 plus the message text. The raw errCode is not forwarded.
            intent.putExtra("pay_result_value", if (isSuccess) 0 else -1)
            intent.putExtra("pay_result_type", "wechat")
            intent.putExtra("pay_result_message", msgCode)
            // Delivered only to receivers registered through LocalBroadcastManager in this
            // process. Receivers registered with Context.registerReceiver, as used for the login
            // broadcast, will not get it.
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
        
        // 关闭支付页面
        finish()
    }
}
