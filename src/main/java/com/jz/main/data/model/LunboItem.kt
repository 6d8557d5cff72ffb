/*
 * One entry with an item_type code plus image, detail, title and name strings.
 */
package com.jz.main.data.model

data class LunboItem(
    val item_type: Int,
    val image: String,
    val detail: String,
    val title: String,
    val name: String
)
