/*
 * Inflates a toolbar layout that holds back, like and share buttons and a TabLayout, exposes them
 * as public properties and forwards click listeners to each button.
 */
package com.jz.main.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import com.google.android.material.tabs.TabLayout
import com.jz.main.R

/**
 * 游戏详情工具栏视图
 * 包含返回按钮、Tab栏、收藏按钮和分享按钮
 */
class GameDetailToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * These are public, so callers can configure the views directly as well as through the setters
     * below.
     */
    val backButton: ImageView
    val tabLayout: TabLayout
    val likeButton: ImageView
    val shareButton: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_game_detail_toolbar, this, true)
        
        backButton = findViewById(R.id.btn_back)
        tabLayout = findViewById(R.id.tab_layout)
        likeButton = findViewById(R.id.btn_like)
        shareButton = findViewById(R.id.btn_share)
    }

    fun setOnBackClickListener(listener: OnClickListener) {
        backButton.setOnClickListener(listener)
    }

    fun setOnShareClickListener(listener: OnClickListener) {
        shareButton.setOnClickListener(listener)
    }

    fun setOnLikeClickListener(listener: OnClickListener) {
        likeButton.setOnClickListener(listener)
    }

    /**
     * Only swaps the icon; no liked state is kept here, so callers must call this again after each
     * toggle.
     */
    fun setLikeState(isLiked: Boolean) {
        val iconRes = if (isLiked) R.drawable.ic_like else R.drawable.ic_favorite_border
        likeButton.setImageResource(iconRes)
    }
}
