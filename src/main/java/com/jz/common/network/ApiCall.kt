/*
 * Runs a suspend request block and turns its outcome into ResponseResult.Success or Error. Thrown
 * failures go through mapApiThrowable. apiCallData and apiCallDataAllowNull also unwrap a
 * BaseResponse, pass a failed code to BizCodeHandler.handleBizCode, then wrap it in
 * ApiBusinessException.
 */
package com.jz.common.network

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import com.jz.common.R
import com.jz.common.base.model.BaseResponse
import com.jz.common.base.model.ResponseResult

suspend fun <T : Any> Context.apiCall(
    block: suspend () -> T
): ResponseResult<T> = try {
    ResponseResult.Success(block())
} catch (e: CancellationException) {
    // Rethrown before the Throwable catch so coroutine cancellation keeps propagating instead of
    // becoming an Error result.
    throw e
} catch (e: Throwable) {
    ResponseResult.Error(mapApiThrowable(e))
}

/**
 * data 为 null 时视为失败，返回空状态提示
 */
suspend fun <T : Any> Context.apiCallData(
    block: suspend () -> BaseResponse<T>
): ResponseResult<T> = try {
    val response = block()
    if (response.isSuccess() && response.data != null) {
        @Suppress("UNCHECKED_CAST")
        ResponseResult.Success(response.data as T)
    } else {
        val code = response.code
        // A successful response with null data becomes an error carrying the empty-status text.
        // Other failures use the server message, or the generic error text if that is blank.
        val msg = when {
            response.isSuccess() && response.data == null -> getString(R.string.status_empty)
            else -> response.getErrorMessage().ifBlank { getString(R.string.status_error) }
        }
        BizCodeHandler.handleBizCode(code)
        ResponseResult.Error(ApiBusinessException(code, msg))
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    ResponseResult.Error(mapApiThrowable(e))
}

/**
 * 允许 data 为 null 的 API 调用扩展函数
 */
suspend fun <T : Any> Context.apiCallDataAllowNull(
    block: suspend () -> BaseResponse<T>
): ResponseResult<T?> = try {
    val response = block()
    if (response.isSuccess()) {
        // Unlike apiCallData, a successful code alone yields Success, even when data is null.
        ResponseResult.Success(response.data)
    } else {
        val code = response.code
        val msg = response.getErrorMessage().ifBlank { getString(R.string.status_error) }
        BizCodeHandler.handleBizCode(code)
        ResponseResult.Error(ApiBusinessException(code, msg))
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    ResponseResult.Error(mapApiThrowable(e))
}
