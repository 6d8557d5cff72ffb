/*
 * Routes a payment request to a channel looked up by the order's pay_client key, and reports an
 * unknown key as a failed payment through a local broadcast. A lazily created singleton is
 * obtained through getInstance. actLianYunPayCommon resolves the channel from
 * PaymentChannelRegistry, copies order and product fields into PaymentChannelParams and hands them
 * to the channel's pay method, which does its own result reporting from then on. The failure
 * broadcast uses the same action and extra keys as the WeChat channel, so one receiver can handle
 * both.
 */
package com.jz.platform.pay.common.utils

import android.app.Activity
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.jz.common.utils.ComLoggerUtils
import com.jz.platform.pay.common.channel.PaymentChannelParams
import com.jz.platform.pay.common.channel.PaymentChannelRegistry
import com.jz.platform.pay.common.model.PlatformPaymentData

/**
 * 综合支付工具类 - 使用单例模式
 */
class PlatformPayComUtils private constructor() {
    
    companion object {
        private const val TAG = "PlatformPayComUtils"
        
        @Volatile
        private var instance: PlatformPayComUtils? = null
        
        /**
         * Double-checked locking: the volatile field lets later calls skip the lock once the
         * instance is set, and the second check inside synchronized stops two threads that both
         * saw null from creating two instances.
         */
        fun getInstance(): PlatformPayComUtils {
            return instance ?: synchronized(this) {
                instance ?: PlatformPayComUtils().also { instance = it }
            }
        }
    }

    /**
     * 统一发起系统支付（按渠道 key 分发）
     */
    fun actLianYunPayCommon(
        activity: Activity,
        productName: String,
        productDetails: String,
        paymentModel: PlatformPaymentData,
        jzProductType: String,
        jzProductId: String,
        jzProductAmount: Double,
        oriProductAmount: Double
    ) {
        // pay_client is used as the registry key; a value that matches no registered channel leads
        // to a failure broadcast rather than an exception.
        val channel = PaymentChannelRegistry.getByKey(paymentModel.pay_client)
        if (channel == null) {
            ComLoggerUtils.e(TAG, "未注册的支付渠道: ${paymentModel.pay_client}")
            sendPayFailed(activity, paymentModel.pay_client, "不支持的支付方式")
            return
        }
        val params = PaymentChannelParams(
            orderSn = paymentModel.pay_jz_order,
            payInfo = paymentModel.pay_info,
            productName = productName,
            productDetails = productDetails,
            jzProductType = jzProductType,
            jzProductId = jzProductId,
            jzProductAmount = jzProductAmount,
            oriProductAmount = oriProductAmount,
            isSubs = paymentModel.isSubs
        )
        // The started flag is only logged, because the channel broadcasts its own failures and
        // nothing more is sent from here.
        val started = channel.pay(activity, params)
        ComLoggerUtils.d(TAG, "渠道支付发起: key=${channel.channelKey}, started=$started, order=${paymentModel.pay_jz_order}")
    }

    /**
     * Result value -1 marks failure, and a blank pay type is sent as "unknown" so receivers never
     * get an empty type; for example, pay_client "" yields type "unknown".
     */
    private fun sendPayFailed(activity: Activity, payType: String, message: String) {
        val broadcastIntent = Intent("com.jz.platform.pay.result")
        broadcastIntent.putExtra("pay_result_value", -1)
        broadcastIntent.putExtra("pay_result_type", if (payType.isBlank()) "unknown" else payType)
        broadcastIntent.putExtra("pay_result_message", message)
        LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcastIntent)
    }
}
