/*
 * Exception that carries a business error code next to its message.
 */
package com.jz.common.network

class ApiBusinessException(
    val bizCode: Int,
    message: String
) : Exception(message)
