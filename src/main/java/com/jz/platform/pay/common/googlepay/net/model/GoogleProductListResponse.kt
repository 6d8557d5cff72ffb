/*
 * Holds a Google product list response: the BaseResponse code, msg and detail fields, with
 * GoogleProductListData as the payload.
 */
package com.jz.platform.pay.common.googlepay.net.model

import com.jz.common.base.model.BaseResponse

/**
 * Only code and msg must be given, because detail defaults to an empty string and data to null.
 */
data class GoogleProductListResponse(
    override val code: Int,
    override val msg: String,
    override val detail: String = "",
    override val data: GoogleProductListData? = null,
) : BaseResponse<GoogleProductListData>
