package com.jz.main.data.model

/**
 * Lightweight model for grids/lists where only essential fields are needed.
 * - image: preferred thumbnail (position_type = 3), fallback to large if missing.
 * - image_large: large image (position_type = 4), fallback to image if missing.
 */
data class GameListItem(
    val id: Int,
    val name: String,
    val image: String,
    val image_large: String,
    val title: String?,
    val corner_mark: Int
)
