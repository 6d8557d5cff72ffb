/*
 * Response envelope implementing `BaseResponse`; `data` may be null, and `detail` defaults to an
 * empty string when omitted.
 */
package com.jz.platform.common.login

import com.jz.common.base.model.BaseResponse

data class RegisterFastResponse(
    override val code: Int,
    override val data: RegisterFastData?,
    override val msg: String,
    override val detail: String = ""
) : BaseResponse<RegisterFastData>
