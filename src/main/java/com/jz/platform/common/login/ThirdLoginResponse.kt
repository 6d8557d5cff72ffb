package com.jz.platform.common.login

import com.jz.common.base.model.BaseResponse
import com.jz.common.model.user.UserInfo

/**
 * 登录响应
 */
data class ThirdLoginResponse(
    override val code: Int,
    override val data: UserInfo?,
    override val msg: String,
    override val detail: String
) : BaseResponse<UserInfo>
