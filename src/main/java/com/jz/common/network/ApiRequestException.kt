package com.jz.common.network

/**
 * 携带 HTTP 状态码的异常。
 */
class ApiRequestException(
    message: String,
    val httpCode: Int? = null,
    cause: Throwable? = null
) : Exception(message, cause)
