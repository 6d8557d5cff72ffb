/*
 * Response envelope typing BaseResponse to MemberSubModels; data may be null, and detail defaults
 * to empty.
 */
package com.jz.main.data.model

import com.jz.common.base.model.BaseResponse

data class MemberSubResponse(
    override val code: Int,
    override val data: MemberSubModels?,
    override val msg: String,
    override val detail: String = ""
) : BaseResponse<MemberSubModels>
