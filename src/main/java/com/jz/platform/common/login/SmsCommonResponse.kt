/*
 * Carries a server reply with an untyped data payload, fitting the shared BaseResponse contract.
 */
package com.jz.platform.common.login

import com.jz.common.base.model.BaseResponse

data class SmsCommonResponse(
    override val code: Int,
    override val data: Any?,
    override val msg: String,
    override val detail: String
) : BaseResponse<Any>
