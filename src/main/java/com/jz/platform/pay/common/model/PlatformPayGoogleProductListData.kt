package com.jz.platform.pay.common.model

/**
 * 商品列表 数据
 */
data class PlatformPayGoogleProductListData(
    val list:List<Any>?= null
)
