/*
 * Renders search hits as data-bound SearchGameItem rows with a rounded cover chosen from the
 * item's pics, and sends taps to onItemClick. updateData replaces the list and clearData empties
 * it, and each is followed by a full redraw. getItemCount reads whichever list is current.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jz.common.utils.GlideUtils
import com.jz.main.data.model.SearchGameItem
import com.jz.main.databinding.ItemSearchResultBinding

/**
 * 搜索结果适配器
 */
class SearchResultAdapter(
    private var gameList: List<SearchGameItem>,
    private val onItemClick: (SearchGameItem) -> Unit
) : RecyclerView.Adapter<SearchResultAdapter.ViewHolder>() {
    
    class ViewHolder(val binding: ItemSearchResultBinding) : RecyclerView.ViewHolder(binding.root)
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSearchResultBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val game = gameList[position]
        holder.binding.apply {
            this.game = game
            executePendingBindings()
            
            // 优先使用position_type = 3的图片，其次position_type = 1的图片，最后使用第一个图片
            val imageUrl = game.pics?.find { it.position_type == 3 }?.url
                ?: (game.pics?.find { it.position_type == 1 } ?: game.pics?.firstOrNull())?.url

            // 加载游戏封面
            if (!imageUrl.isNullOrEmpty()) {
                // Example: pics with position_type 2, 1 and 3 give the type-3 URL; types 2 and 1
                // give type 1; types 2 and 4 give the first picture; null pics give a null URL and
                // the clear branch. A type-3 entry whose url is null also falls through to the
                // later choices.
                GlideUtils.loadRoundedImage(root.context,ivGameCover, imageUrl, 12f)
            } else {
                Glide.with(root.context).clear(ivGameCover)
            }
            
            // 点击事件
            root.setOnClickListener {
                onItemClick(game)
            }
        }
    }
    
    override fun getItemCount(): Int = gameList.size
    
    fun updateData(newList: List<SearchGameItem>) {
        gameList = newList
        notifyDataSetChanged()
    }
    
    fun clearData() {
        gameList = emptyList()
        notifyDataSetChanged()
    }
}
