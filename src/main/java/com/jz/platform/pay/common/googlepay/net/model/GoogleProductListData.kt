/*
 * Holds the shop entries; the repository logs their count after fetching.
 */
package com.jz.platform.pay.common.googlepay.net.model

data class GoogleProductListData(
    val list: List<GoogleProduct>,
)
