package com.jz.main.data.model

import androidx.annotation.DrawableRes

/**
 * 首页轮播项：detail 是点击后打开的游戏 ID，title 是显示的标题（也作游戏名传给详情页）。
 * imageUrl 为空时显示 imageResId（0 表示占位图）。
 */
data class BannerItem(
    val id: String,
    val title: String,
    val imageUrl: String?,
    val link: Int = 0,
    val detail: String? = null,
    @DrawableRes val imageResId: Int = 0
)
