/*
 * Fixes BaseResponse to game detail data, whose payload may be null.
 */
package com.jz.main.data.model

import com.jz.common.base.model.BaseResponse

/**
 * Only detail has a default; code, data and msg must be given.
 */
data class GameDetailResponse(
    override val code: Int,
    override val data: GameDetailData?,
    override val msg: String,
    override val detail: String = ""
) : BaseResponse<GameDetailData>
