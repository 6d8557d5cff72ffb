/*
 * Pairs a MemberBuyItem with an integer memberType; equality compares both.
 */
package com.jz.main.data.model

data class MemberPurchaseItem(
    val memberBuyItem: MemberBuyItem,
    val memberType : Int,
)
