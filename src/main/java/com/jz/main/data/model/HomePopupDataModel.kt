/*
 * Mutable popup record; every field has a default (-1, empty string or null position), so it can
 * be built with no arguments.
 */
package com.jz.main.data.model

data class HomePopupDataModel(
    var delay: Int = -1,
    var id: Long = -1,
    var image: String = "",
    var item_id: Long = -1,
    var type: Int = -1,
    var url: String = "",
    var position: List<String>? = null
)
