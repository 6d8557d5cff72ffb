/*
 * Holds one recommended entry as an immutable data class; equality compares all six fields.
 */
package com.jz.main.data.model

data class RecommendItem(
    val id: Int,
    val name: String,
    val image: String,
    val image_large: String,
    val title: String,
    val corner_mark: Int
)
