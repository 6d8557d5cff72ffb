/*
 * Pairs text with an Int status, and both have defaults so either may be omitted.
 */
package com.jz.main.data.model

data class TeenagerRemind(
    val text: String = "",
    val status: Int = 2
)
