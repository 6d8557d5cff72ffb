package com.jz.common.base.model

/**
 * 分页信息
 */
data class PageInfo(
    /**
     * 当前页
     */
    val current: Int,

    /**
     * 每页数量
     */
    val size: Int,

    /**
     * 总数
     */
    val total: Long,

    /**
     * 总页数
     */
    val pages: Int
)
