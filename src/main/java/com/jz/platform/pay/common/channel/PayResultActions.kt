package com.jz.platform.pay.common.channel

/**
 * 支付回调 Action 常量
 */
object PayResultActions {

    /** 支付回调广播 Action */
    const val ACTION_PAY_RESULT = "com.jz.platform.pay.result"

    /** 回调 Intent extra key */
    const val EXTRA_RESULT_TYPE = "pay_result_type"
    const val EXTRA_RESULT_VALUE = "pay_result_value"
    const val EXTRA_RESULT_MESSAGE = "pay_result_message"

    /** 支付结果 */
    const val RESULT_SUCCESS = 0
    /**
     * Any code other than 0 or -1 matches neither result constant.
     */
    const val RESULT_FAILED = -1

    /** 回调类型标识 */
    const val TYPE_WECHAT = "wechat"
}
