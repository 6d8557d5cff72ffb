/*
 * Plain data holder for a game tag's id, name and colors.
 */
package com.jz.main.data.model

data class GameTag(
    val tag_id: Int,
    val tag_name: String,
    val tag_colors: String
)
