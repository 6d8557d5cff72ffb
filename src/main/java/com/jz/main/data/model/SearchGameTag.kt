/*
 * Immutable tag on a searched game, with its colors kept as one string.
 */
package com.jz.main.data.model

data class SearchGameTag(
    val tag_id: Int,
    val tag_name: String,
    val tag_colors: String
)
