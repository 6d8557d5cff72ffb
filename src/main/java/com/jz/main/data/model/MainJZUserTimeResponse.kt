/*
 * Implements BaseResponse with a UserTimeBalance payload; data may be null, and detail defaults to
 * an empty string.
 */
package com.jz.main.data.model

import com.jz.common.base.model.BaseResponse

data class MainJZUserTimeResponse(
    override val code: Int,
    override val data: UserTimeBalance?,
    override val msg: String,
    override val detail: String = ""
) : BaseResponse<UserTimeBalance>
