/*
 * Nullable VIP title, VIP privileges, advert, advert image and menu item list.
 */
package com.jz.main.data.model

data class HomeMyData(
    val vip_title: String?,// 顶部栏 vip标题
    val vip_privilege: List<VipPrivilege>?,
    val advert: Advert?,
    val advert_image: String?,
    val items: List<MenuItem>?// menu 列表
)
