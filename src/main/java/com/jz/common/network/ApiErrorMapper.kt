/*
 * Turns any throwable from a network call into an ApiRequestException with a localized message,
 * keeping the original throwable as its cause. Non-HTTP failures are matched by type, in order.
 * HTTP failures pick a base message from the status code and add text parsed from the error body's
 * detail and msg fields. They also log the request method and URL and keep the status code in
 * httpCode.
 */
package com.jz.common.network

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.jz.common.R
import com.jz.common.utils.ComLoggerUtils
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * 将异常映射为对用户友好的本地化错误信息。
 */
fun Context.mapApiThrowable(throwable: Throwable): Exception {
    return when (throwable) {
        is HttpException -> {
            mapHttpException(this, throwable)
        }
        is SocketTimeoutException -> {
            ApiRequestException(getString(R.string.status_timeout), cause = throwable)
        }
        is JsonParseException, is JsonIOException -> {
            ApiRequestException(getString(R.string.status_parse_error), cause = throwable)
        }
        is IOException -> {
            ApiRequestException(getString(R.string.status_network_error), cause = throwable)
        }
        else -> {
            // A null or blank message falls back to the generic error string.
            val fallbackMessage = throwable.message?.takeIf { it.isNotBlank() }
                ?: getString(R.string.status_error)
            ApiRequestException(fallbackMessage, cause = throwable)
        }
    }
}

/**
 * Built when the first error body is parsed, then shared by every later call.
 */
private val gsonForErrorBody: Gson by lazy { Gson() }

private fun mapHttpException(context: Context, httpException: HttpException): ApiRequestException {
    val code = httpException.code()
    val serverMsg = parseErrorBodyMessage(httpException)
    val baseMsg = getMessageForHttpCode(context, code)
    val fullMessage = buildHttpErrorMessage(baseMsg, serverMsg)

    val requestUrl = httpException.response()?.raw()?.request?.url
    val requestMethod = httpException.response()?.raw()?.request?.method
    ComLoggerUtils.dShort(
        "ApiErrorMapper",
        "HTTP $code $requestMethod $requestUrl serverMsg=$serverMsg"
    )
    return ApiRequestException(fullMessage, httpCode = code, cause = httpException)
}

/**
 * The trimmed server text is added in parentheses unless it is empty, equal to the base text or
 * already inside it. For example, base "Not found" with " gone " gives "Not found (gone)", while "
 * Not found " gives "Not found".
 */
private fun buildHttpErrorMessage(baseMsg: String, serverMsg: String?): String {
    val trimmed = serverMsg?.trim().takeUnless { it.isNullOrEmpty() }
    return when {
        trimmed.isNullOrEmpty() -> baseMsg
        trimmed == baseMsg -> trimmed
        baseMsg.contains(trimmed) -> baseMsg
        else -> "$baseMsg ($trimmed)"
    }
}

private fun parseErrorBodyMessage(httpException: HttpException): String? {
    return try {
        // string() consumes the error body, so it can be read only once. Any failure, including a
        // body that is not a JSON object or fields that are not primitives, ends in the catch and
        // yields null.
        val body = httpException.response()?.errorBody()?.string() ?: return null
        if (body.isBlank()) return null
        val json = gsonForErrorBody.fromJson(body, JsonObject::class.java) ?: return null
        val detail = json.get("detail")?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
        val msg = json.get("msg")?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
        when {
            // When both fields are present and differ they are joined with a space, e.g. "Invalid"
            // and "token" give "Invalid token".
            detail.isNotEmpty() && msg.isNotEmpty() && detail != msg -> "$detail $msg"
            detail.isNotEmpty() -> detail
            msg.isNotEmpty() -> msg
            else -> null
        }
    } catch (e: Exception) {
        ComLoggerUtils.dShort("ApiErrorMapper", "parseErrorBodyMessage failed: ${e.message}")
        null
    }
}

/**
 * 408 reuses the socket-timeout text, every 5xx shares one server message, and other codes have
 * their number formatted into the generic text.
 */
private fun getMessageForHttpCode(context: Context, code: Int): String {
    return when (code) {
        400 -> context.getString(R.string.http_error_400)
        401 -> context.getString(R.string.http_error_401)
        403 -> context.getString(R.string.http_error_403)
        404 -> context.getString(R.string.http_error_404)
        408 -> context.getString(R.string.status_timeout)
        429 -> context.getString(R.string.http_error_429)
        in 500..599 -> context.getString(R.string.status_server_error)
        else -> context.getString(R.string.http_error_generic, code)
    }
}
