package com.jz.main.data.model

import com.jz.common.base.model.BaseResponse

/**
 * 注销账号的响应，只看 code 与消息。
 */
data class DeleteAccountResponse(
    override val code: Int,
    override val data: String?,
    override val msg: String,
    override val detail: String = ""
) : BaseResponse<String>
