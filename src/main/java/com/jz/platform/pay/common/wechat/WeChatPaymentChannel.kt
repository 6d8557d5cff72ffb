/*
 * Starts a WeChat payment from PaymentChannelParams and identifies itself by key "wechat" and
 * client type 2. pay runs its checks in order: app id configured, pay_info parses and is valid,
 * server app id matches the local one, and WeChat is installed. It stops at the first failure with
 * a -1 broadcast and returns false. Only when every check passes does it build a PayReq and send
 * it. true means the request was handed to WeChat, not that payment succeeded, and pay never
 * broadcasts a success.
 */
package com.jz.platform.pay.common.wechat

import android.app.Activity
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.jz.common.utils.ComLoggerUtils
import com.jz.platform.common.login.thirdparty.WeChatSdk
import com.jz.platform.pay.common.channel.PaymentChannel
import com.jz.platform.pay.common.channel.PaymentChannelParams
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * 微信支付渠道 (pay_client = 2)
 *
 * 支付失败时通过本地广播 com.jz.platform.pay.result 发出结果。
 */
class WeChatPaymentChannel : PaymentChannel {

    companion object {
        private const val TAG = "WeChatPaymentChannel"

        /**
         * Public, so other code can post results on the same action; the type extra is always
         * "wechat" and the message may be null.
         */
        fun sendPayResult(activity: Activity, result: Int, message: String?) {
            val intent = Intent("com.jz.platform.pay.result").apply {
                putExtra("pay_result_value", result)
                putExtra("pay_result_type", "wechat")
                putExtra("pay_result_message", message)
            }
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
        }
    }

    override val channelKey: String = "wechat"

    override val payClientType: Int = 2

    override fun pay(activity: Activity, params: PaymentChannelParams): Boolean {
        return try {
            if (!WeChatSdk.isAppIdConfigured(activity)) {
                sendPayResult(activity, -1, "微信 APPID 未配置")
                return false
            }

            val payInfo = WeChatPayInfo.parse(params.payInfo)
            if (payInfo == null || !payInfo.isValid()) {
                ComLoggerUtils.e(TAG, "微信 pay_info 解析失败: ${params.payInfo}")
                sendPayResult(activity, -1, "微信支付参数无效")
                return false
            }

            val localAppId = WeChatSdk.appId(activity)
            // A blank or missing server appId falls back to the local one, while a non-blank one
            // must equal the local value exactly. For example, server "A" with local "B" fails as
            // a mismatch, and server "" uses "B".
            val appId = payInfo.appId?.takeIf { it.isNotBlank() } ?: localAppId
            if (!payInfo.appId.isNullOrBlank() && payInfo.appId != localAppId) {
                ComLoggerUtils.e(TAG, "微信 appId 与本地配置不一致: payInfo=${payInfo.appId}, local=$localAppId")
                sendPayResult(activity, -1, "微信支付配置不匹配")
                return false
            }

            val api = WeChatSdk.api(activity)
            if (!api.isWXAppInstalled) {
                sendPayResult(activity, -1, "未安装微信")
                return false
            }

            val req = PayReq().apply {
                this.appId = appId
                partnerId = payInfo.partnerId
                prepayId = payInfo.prepayId
                nonceStr = payInfo.nonceStr
                timeStamp = payInfo.timeStamp
                // Blank or missing packageValue defaults to "Sign=WXPay", which is the fixed value
                // in WeChat's own format.
                packageValue = payInfo.packageValue?.takeIf { it.isNotBlank() } ?: "Sign=WXPay"
                sign = payInfo.sign
            }

            // false means the SDK did not dispatch the request and is reported as a failure; true
            // leads to no broadcast here.
            val ok = api.sendReq(req)
            if (!ok) {
                sendPayResult(activity, -1, "调起微信支付失败")
            }
            ok
        } catch (e: Exception) {
            ComLoggerUtils.e(TAG, "微信支付异常: ${e.message}")
            sendPayResult(activity, -1, e.message ?: "微信支付异常")
            false
        }
    }
}
