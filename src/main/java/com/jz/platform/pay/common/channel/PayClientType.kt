/*
 * Maps integer pay-client codes to the string channel keys used for lookup, and says which codes
 * count as native-app payments.
 */
package com.jz.platform.pay.common.channel

/**
 * 支付渠道类型常量
 */
object PayClientType {
    const val ALIPAY = 1
    const val WECHAT = 2
    const val POINTS = 4
    const val QQ = 6
    const val PAYPAL = 10
    const val PAGSMILE = 11
    const val PAYERMAX = 13

    const val KEY_ALIPAY = "alipay"
    const val KEY_WECHAT = "wechat"
    const val KEY_PAGSMILE = "pagsmile"
    const val KEY_PAYERMAX = "payermax"

    /**
     * Only ALIPAY, WECHAT, PAGSMILE and PAYERMAX have keys; QQ (6), PAYPAL (10) and any other code
     * yield "".
     */
    fun toChannelKey(payClient: Int): String {
        return when (payClient) {
            ALIPAY -> KEY_ALIPAY
            WECHAT -> KEY_WECHAT
            PAGSMILE -> KEY_PAGSMILE
            PAYERMAX -> KEY_PAYERMAX
            else -> ""
        }
    }

    /**
     * 判断支付渠道是否为客户端支付（需要唤起原生 App 的渠道）。
     */
    fun isNativeApp(payClient: Int): Boolean {
        // ALIPAY (1) is not in this set.
        return payClient == WECHAT || payClient == PAYERMAX || payClient == PAYPAL || payClient == PAGSMILE
    }
}
