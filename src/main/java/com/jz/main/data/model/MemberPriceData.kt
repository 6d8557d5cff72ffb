/*
 * Pairs a mutable list of MemberTypeData entries with three string fields.
 */
package com.jz.main.data.model

data class MemberPriceData(
val permanent_play_time : String,
val point : String,
val jiao_zi_bi : String,
val list     : MutableList<MemberTypeData>
)
