/*
 * Implements BaseResponse for payment replies; msg is required, while code, detail and data
 * default to 0, empty and null.
 */
package com.jz.platform.jz.pay.net.model

import com.jz.common.base.model.BaseResponse

data class PlatformJZPaymentResponse(
    override val code: Int = 0,
    override val msg: String,
    override val detail: String = "",
    override val data: PlatformJZPaymentData? = null,
):BaseResponse<PlatformJZPaymentData>
