/*
 * Module-internal pair of a mobile number and an integer code for mobile login.
 */
package com.jz.platform.common.login

internal data class MobileLoginParams(
    val mobile: String,
    val code: Int,
)
