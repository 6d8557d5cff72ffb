/*
 * Immutable value holder for one category entry, with colour and image kept as raw strings.
 */
package com.jz.main.data.model

data class CategoryItem(
    val type: Int,
    val name: String,
    val item_id: Int,
    val color: String,
    val image: String
)
