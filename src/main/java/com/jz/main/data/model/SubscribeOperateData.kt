/*
 * Wraps an optional Long id that defaults to null, allowing no-argument construction.
 */
package com.jz.main.data.model

data class SubscribeOperateData(
    val id: Long? = null
)
