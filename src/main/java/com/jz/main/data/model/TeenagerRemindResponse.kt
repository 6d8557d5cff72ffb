/*
 * Fits the BaseResponse envelope to TeenagerRemind, so data may be null and detail may be omitted.
 */
package com.jz.main.data.model

import com.jz.common.base.model.BaseResponse

data class TeenagerRemindResponse(
    override val code: Int,
    override val data: TeenagerRemind?,
    override val msg: String,
    override val detail: String = "",
) : BaseResponse<TeenagerRemind>
