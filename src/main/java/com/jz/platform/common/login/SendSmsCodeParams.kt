/*
 * Module-internal data class holding three required strings, `mobile`, `validate` and `user`, for
 * the send-SMS-code request.
 */
package com.jz.platform.common.login

internal data class SendSmsCodeParams(
    val mobile: String,
    val validate: String,
    val user: String,
)
