/*
 * Wraps a paged server reply carrying a PageData of items and paging info; code 0 alone means
 * success, and getErrorMessage uses msg only when detail is empty.
 */
package com.jz.common.base.model

/**
 * 分页响应基类
 *
 * 封装分页数据的响应结构
 */
data class BasePageResponse<T>(
    /**
     * 状态码，0 表示成功
     */
    val code: Int,

    /**
     * 分页数据
     */
    val data: PageData<T>?,

    /**
     * 消息
     */
    val msg: String,

    /**
     * 详细信息
     */
    val detail: String
) {
    /**
     * 是否成功
     */
    val isSuccess: Boolean
        get() = code == 0

    /**
     * 是否失败
     */
    val isError: Boolean
        get() = !isSuccess

    /**
     * 获取错误信息
     */
    fun getErrorMessage(): String = if (detail.isEmpty()) msg else detail

    /**
     * 获取数据列表，失败返回 null
     */
    fun getDataOrNull(): PageData<T>? {
        // A failed reply yields null even if data was sent.
        return if (isSuccess) data else null
    }
}
