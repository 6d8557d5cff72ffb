package com.jz.platform.jz.pay.net.model

/**
 * All four fields are required, and none has a default or accepts null.
 */
data class ShopOrderPaymentRequest(
    val pay_client: Int,//支付途径
    val order_sn: String,// 订单编号
    val pay_type:Int,//支付方式
    val attach:String,//透传数据
)
