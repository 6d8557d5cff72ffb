/*
 * Mutable reminder record whose every field has a default, so it can be built with no arguments.
 */
package com.jz.main.data.model

data class Reminder(
    var message: String = "",
    var category: Int = 0,
    var sub_message: String = "",
    var time_left: String = ""
)
