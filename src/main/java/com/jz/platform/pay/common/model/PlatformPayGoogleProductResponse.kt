package com.jz.platform.pay.common.model

import com.jz.common.base.model.BaseResponse

/**
 * 商品《列表接口响应模型》
 * 特点
 * 1. 继承BaseResponse接口
 * 2. data属性使用PlatformPayGoogleProductListData类型
 */
data class PlatformPayGoogleProductResponse(
    override val code: Int,
    override val msg: String,
    override val detail: String = "",
    override val data: PlatformPayGoogleProductListData? = null
): BaseResponse<PlatformPayGoogleProductListData>
