/*
 * Binds BaseResponse to UserInfo, so code and msg are required while data may be null and detail
 * is optional.
 */
package com.jz.main.data.model

import com.jz.common.base.model.BaseResponse
import com.jz.common.model.user.UserInfo

data class UserInfoResponse(
    override val code: Int,
    override val data: UserInfo?,
    override val msg: String,
    override val detail: String = "",
) : BaseResponse<UserInfo>
