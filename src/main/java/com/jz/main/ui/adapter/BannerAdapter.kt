/*
 * Feeds a looping image carousel from a list of picture entries that updateImages replaces
 * wholesale. With two or more images the item count is Int.MAX_VALUE, and each adapter position is
 * mapped back to an image by modulo, so the same bind code serves every lap. With one image the
 * count is 1 and with none it is 0, so onBindViewHolder never indexes an empty list.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jz.common.utils.GlideUtils
import com.jz.main.R
import com.jz.main.data.model.GamePic

/**
 * 游戏详情轮播图适配器：多于一张图时无限循环（位置对图片数取模），一张或没有时不循环
 */
class BannerAdapter : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    private val images = mutableListOf<GamePic>()

    class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    fun updateImages(newImages: List<GamePic>) {
        images.clear()
        images.addAll(newImages)
        notifyDataSetChanged()
    }

    fun getRealImageCount(): Int = images.size

    /** 适配器位置对应的图片下标，如 3 张图时位置 7 对应第 2 张（下标 1） */
    fun getRealPosition(position: Int): Int = if (images.isEmpty()) 0 else position % images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner_image, parent, false)
        // The cast requires item_banner_image to have an ImageView as its root; any other root
        // throws here.
        return BannerViewHolder(view as ImageView)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        GlideUtils.loadBanner(holder.imageView.context, holder.imageView, images[getRealPosition(position)].url)
    }

    override fun getItemCount(): Int = if (images.size > 1) Int.MAX_VALUE else images.size
}
