/*
 * One game image; position_type 3 or 4 marks it as cover or large.
 */
package com.jz.main.data.model

data class GamePic(
    val id: Int,
    val img_type: Int,
    val position_type: Int,
    val url: String,
    val desc: String,
    val tag: String
)
