/*
 * Shows recommended GameListItem entries as data-bound rows, each with a rounded cover, a corner
 * mark and a tap that hands the item back to the caller. RecyclerView inflates rows in
 * onCreateViewHolder and fills them from the current gameList in onBindViewHolder. updateData
 * swaps in a whole new list and redraws every row, since no per-item difference is computed.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jz.common.utils.GlideUtils
import com.jz.main.data.model.GameListItem
import com.jz.main.databinding.ItemSearchRecommendBinding
import com.jz.main.utils.CornerMarkUtils

/**
 * 推荐游戏Adapter
 */
class SearchRecommendAdapter(
    private var gameList: List<GameListItem>,
    private val onItemClick: (GameListItem) -> Unit
) : RecyclerView.Adapter<SearchRecommendAdapter.ViewHolder>() {
    
    class ViewHolder(val binding: ItemSearchRecommendBinding) : RecyclerView.ViewHolder(binding.root)
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSearchRecommendBinding.inflate(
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
            // Applies the bound game now rather than on the next frame, so a reused row never
            // briefly shows the previous item's data.
            executePendingBindings()
            
            // 加载游戏封面
            val coverUrl = game.image
            if (!coverUrl.isNullOrEmpty()) {
                GlideUtils.loadRoundedImage(root.context,ivGameCover, coverUrl, 8f)
            } else {
                // Cancels any earlier load on this view so that a reused row with no cover URL
                // doesn't keep the previous game's image.
                Glide.with(root.context).clear(ivGameCover)
            }
            
            // 设置角标
            CornerMarkUtils.setVipCornerMark(
                ivCornerMark,
                game.corner_mark,
                tvCornerMark
            )
            
            // 点击事件
            root.setOnClickListener {
                onItemClick(game)
            }
        }
    }
    
    override fun getItemCount(): Int = gameList.size
    
    fun updateData(newList: List<GameListItem>) {
        gameList = newList
        notifyDataSetChanged()
    }
}
