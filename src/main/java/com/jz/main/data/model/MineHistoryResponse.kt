/*
 * Wraps a nullable MineHistoryData payload together with a status code and message, supplying the
 * four properties that BaseResponse requires.
 */
package com.jz.main.data.model

import com.jz.common.base.model.BaseResponse

data class MineHistoryResponse(
    override val code: Int,
    override val data: MineHistoryData?,
    override val msg: String,
    override val detail: String = ""
) : BaseResponse<MineHistoryData>
