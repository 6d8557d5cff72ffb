/*
 * Describes one picture of a searched game; only desc is optional, defaulting to null.
 */
package com.jz.main.data.model

data class SearchGamePic(
    val id: Int,
    val img_type: Int,
    val url: String,
    val position_type: Int,
    val desc: String? = null
)
