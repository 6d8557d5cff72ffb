/*
 * Feeds a banner carousel from a list given at construction. Each bind sets the title, picks an
 * image source and forwards taps to onItemClick, which does nothing by default.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jz.common.utils.GlideUtils
import com.jz.main.R
import com.jz.main.data.model.BannerItem
import com.jz.main.databinding.ItemBannerBinding

/**
 * 首页 Banner 轮播适配器
 */
class HomeBannerAdapter(
    private val items: List<BannerItem>,
    private val onItemClick: (BannerItem) -> Unit = {}
) : RecyclerView.Adapter<HomeBannerAdapter.BannerViewHolder>() {

    // Exposes the binding so onBindViewHolder can fill the views directly; the holder has no bind
    // method of its own.
    inner class BannerViewHolder(val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val item = items[position]
        val b = holder.binding
        b.tvBannerTitle.text = item.title

        // 加载图片：imageUrl 为空则用 imageResId，再无则显示 placeholder
        if (!item.imageUrl.isNullOrEmpty()) {
            GlideUtils.loadHomeBanner(b.root.context, b.imgBannerPhoto, item.imageUrl)
        } else if (item.imageResId != 0) {
            b.imgBannerPhoto.setImageResource(item.imageResId)
        } else {
            b.imgBannerPhoto.setImageResource(R.drawable.banner_placeholder)
        }

        // Reset on each bind so the listener holds this position's item.
        b.root.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
