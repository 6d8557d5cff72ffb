package com.jz.main.data.model

import com.jz.common.base.model.BaseResponse

/**
 * 客户端配置响应
 * 使用 ConfigItem 作为 data 类型
 */
data class ClientConfigResponse(
    override val code: Int,
    override val data: List<ConfigItem>?,
    override val msg: String,
    override val detail: String = ""
) : BaseResponse<List<ConfigItem>>
