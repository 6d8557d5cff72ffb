/*
 * Id and status record that carries a mutable list of PlatformPayLinkData.
 */
package com.jz.platform.pay.common.model

data class PlatformPayInfoData(
    val id: String? = null,
    val status: String? = null,
    val links: MutableList<PlatformPayLinkData>? = null
)
