/*
 * One home item with nullable fields; tag defaults to null when omitted.
 */
package com.jz.main.data.model

data class HomeItem(
    val id: String?,
    val name: String?,
    val cover: String?,  // 封面字段
    val tag: String? = null // 可选角标
)
