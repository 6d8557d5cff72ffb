package com.jz.platform.pay.common.model

import com.jz.common.base.model.BaseResponse

/**
 * 商品《谷歌支付接口响应模型》
 * 特点
 * 1. 继承BaseResponse接口
 */
data class PlatformPayGooglePayResponse(
    override val code: Int,
    override val msg: String,
    override val detail: String = "",
    override val data: Any? = null
): BaseResponse<Any>
