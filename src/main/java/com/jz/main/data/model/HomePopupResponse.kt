/*
 * Implements BaseResponse around a nullable HomePopupData payload, with detail defaulting to an
 * empty string.
 */
package com.jz.main.data.model

import com.jz.common.base.model.BaseResponse

data class HomePopupResponse(
    override val code: Int,
    override val data: HomePopupData?,
    override val msg: String,
    override val detail: String = ""
): BaseResponse<HomePopupData>
