/*
 * Models a request as one of three states (Success with data, Error with an exception, or the
 * single Loading object) and offers flags and null-returning accessors to test which state is
 * held.
 */
package com.jz.common.base.model

/**
 * 网络请求结果封装类
 *
 * 用于统一网络请求的返回结果
 */
sealed class ResponseResult<out T> {
    /**
     * 请求成功
     */
    data class Success<T>(val data: T) : ResponseResult<T>()

    /**
     * 请求失败
     */
    data class Error(val exception: Exception) : ResponseResult<Nothing>()

    /**
     * 请求中
     */
    object Loading : ResponseResult<Nothing>()

    /**
     * 是否成功
     */
    val isSuccess: Boolean
        get() = this is Success<*>

    /**
     * 是否失败
     */
    val isError: Boolean
        get() = this is Error

    /**
     * 是否加载中
     */
    val isLoading: Boolean
        get() = this is Loading

    /**
     * 获取数据，如果失败则返回 null
     */
    fun getOrNull(): T? {
        // Error and Loading fail the safe cast and yield null.
        return (this as? Success<T>)?.data
    }

    /**
     * 获取异常，如果成功则返回 null
     */
    fun exceptionOrNull(): Exception? {
        // Success and Loading both give null here.
        return (this as? Error)?.exception
    }
}
