package com.jz.platform.pay.common.channel

import android.app.Activity

/**
 * 支付渠道适配器接口。
 *
 * 每个支付渠道（微信、PayerMax 等）实现此接口，然后通过 [PaymentChannelRegistry] 注册。
 */
interface PaymentChannel {

    /**
     * 渠道唯一标识，例如 "wechat"、"payermax"、"alipay"。
     * 用于通过 channelKey 查找渠道。
     */
    val channelKey: String

    /**
     * 渠道对应的 payClient 类型整数。
     * 例如 [PayClientType.WECHAT]、[PayClientType.PAYERMAX] 等。
     */
    val payClientType: Int

    /**
     * 执行支付操作。
     *
     * @param activity 当前 Activity
     * @param params   交易参数
     * @return true: 已发起支付, false: 无法发起
     */
    fun pay(activity: Activity, params: PaymentChannelParams): Boolean
}
