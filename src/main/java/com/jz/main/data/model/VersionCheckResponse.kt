package com.jz.main.data.model

import com.jz.common.base.model.BaseResponse

/**
 * 版本检测响应对象
 *
 * @property code 响应码
 * @property data 版本检测数据
 * @property msg 响应消息
 * @property detail 错误详情（默认为空字符串）
 */
data class VersionCheckResponse(
    override val code: Int,
    override val data: VersionCheckData?,
    override val msg: String,
    override val detail: String = ""
) : BaseResponse<VersionCheckData>
