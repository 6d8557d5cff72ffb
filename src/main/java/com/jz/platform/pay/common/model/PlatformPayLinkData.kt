/*
 * Link entry of three nullable strings, each defaulting to null.
 */
package com.jz.platform.pay.common.model

data class PlatformPayLinkData(
    val href: String? = null,
    val rel: String? = null,
    val method: String? = null
)
