/*
 * Implements BaseResponse with a nullable String payload; detail defaults to an empty string if
 * not passed.
 */
package com.jz.main.data.model

import com.jz.common.base.model.BaseResponse

data class HomePopupOperateResponse(
    override val code: Int,
    override val data: String?,
    override val msg: String,
    override val detail: String = ""
): BaseResponse<String>
