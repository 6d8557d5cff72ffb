/*
 * Wraps a ViewPager2 and a page-count TextView inflated from one layout. New images go to this
 * view's own BannerAdapter, and the counter is reset to the first image. Page changes are not
 * wired to the counter here, so callers must pass the position to show.
 */
package com.jz.main.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.jz.main.R
import com.jz.main.data.model.GamePic
import com.jz.main.ui.adapter.BannerAdapter

/**
 * 游戏详情轮播图视图
 * 包含banner和图片指示器两个独立元素
 */
class GameDetailBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bannerViewPager: ViewPager2
    private val indicatorTextView: TextView
    private val bannerAdapter: BannerAdapter

    init {
        LayoutInflater.from(context).inflate(R.layout.view_game_detail_banner, this, true)
        
        bannerViewPager = findViewById(R.id.banner_pager)
        indicatorTextView = findViewById(R.id.tv_banner_indicator)
        
        bannerViewPager.isUserInputEnabled = true
        
        // 创建完全独立的adapter实例
        bannerAdapter = BannerAdapter()
        bannerViewPager.adapter = bannerAdapter
    }

    fun getViewPager(): ViewPager2 {
        return bannerViewPager
    }

    fun getAdapter(): BannerAdapter {
        return bannerAdapter
    }

    fun updateImages(images: List<GamePic>) {
        bannerAdapter.updateImages(images)
        
        // 立即更新指示器显示
        val realImageCount = bannerAdapter.getRealImageCount()
        updateIndicator(0, realImageCount)
    }

    fun updateIndicator(currentPosition: Int, totalCount: Int) {
        // Zero or one image hides the counter; otherwise it shows a 1-based position, so position
        // 2 of 5 becomes "3/5".
        if (totalCount <= 1) {
            indicatorTextView.visibility = GONE
        } else {
            indicatorTextView.visibility = VISIBLE
            indicatorTextView.text = "${currentPosition + 1}/$totalCount"
        }
    }

    fun setCurrentItem(item: Int, smoothScroll: Boolean = false) {
        bannerViewPager.setCurrentItem(item, smoothScroll)
    }

    fun setToMiddlePosition() {
        // Jumps without animation; ViewPager2 clamps the index to the adapter's last item, so the
        // pager lands here only when the adapter reports that many items.
        bannerViewPager.setCurrentItem(Int.MAX_VALUE / 2, false)
    }
}
