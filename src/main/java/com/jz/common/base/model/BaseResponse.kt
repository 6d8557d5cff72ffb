package com.jz.common.base.model

/**
 * 统一响应基类
 *
 * 用于封装 HTTP 请求的响应结果
 *
 * @param T 响应数据类型
 *
 * 注意：这是一个接口，子类可以自行实现 data 字段
 */
interface BaseResponse<T> {
    /**
     * 状态码，0 表示成功，其他值表示失败
     */
    val code: Int

    /**
     * 响应数据
     */
    val data: T?

    /**
     * 响应消息
     */
    val msg: String

    /**
     * 详细信息
     */
    val detail: String

    /**
     * 是否成功
     */
    fun isSuccess(): Boolean = code == 0

    /**
     * 是否失败
     */
    fun isError(): Boolean = !isSuccess()

    /**
     * 获取错误信息（优先使用 detail，如果为空则使用 msg）
     */
    fun getErrorMessage(): String = detail.ifEmpty { msg }

    /**
     * 获取数据，如果响应失败则返回 null
     */
    fun getDataOrNull(): T? = if (isSuccess()) data else null

    /**
     * 获取数据，如果响应失败则抛出异常
     */
    fun getDataOrThrow(): T {
        if (!isSuccess()) {
            // The exception text uses msg only, so a non-empty detail, which getErrorMessage()
            // would prefer, is left out.
            throw IllegalStateException("Response failed: $msg")
        }
        // A success with null data also throws; use getDataOrThrowAllowNull() when null data is
        // valid.
        return data ?: throw IllegalStateException("Response is successful but data is null")
    }

    /**
     * 获取数据（允许为 null），如果响应失败则抛出异常
     * @see getDataOrThrow
     * @see getDataOrNull
     */
    fun getDataOrThrowAllowNull(): T? {
        if (!isSuccess()) {
            throw IllegalStateException("Response failed: $msg")
        }
        return data
    }
}
