/*
 * Immutable menu entry: a type, an image, and a url with its url_type.
 */
package com.jz.main.data.model

data class MenuItem(
    val type: String,
    val image: String,
    val url_type: String,
    val url: String
)
