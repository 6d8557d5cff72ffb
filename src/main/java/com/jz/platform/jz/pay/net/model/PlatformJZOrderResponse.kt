/*
 * Response envelope for order placement, typing BaseResponse data as PlatformJZOrderData.
 */
package com.jz.platform.jz.pay.net.model

import com.jz.common.base.model.BaseResponse

data class PlatformJZOrderResponse(
    override val code: Int = 0,
    override val msg: String,
    override val detail: String = "",
    override val data: PlatformJZOrderData? = null
) : BaseResponse<PlatformJZOrderData>
