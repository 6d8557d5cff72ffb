/*
 * Shows a list of games, each row bound from a GameItem and reporting a tap through the
 * constructor's callback. updateData replaces the whole list and redraws every row. Binding sets
 * the game on the data-binding layout, then fills in the parts that need code: the cover through
 * GlideUtils, the VIP corner mark through CornerMarkUtils, and the click listener.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jz.common.utils.GlideUtils
import com.jz.main.data.model.GameItem
import com.jz.main.databinding.ItemCategoryGameListBinding
import com.jz.main.utils.CornerMarkUtils

/**
 * 分类页右侧（及分区列表）的游戏列表：封面、名称、标题与角标，点击回调
 */
class CategoryGameListAdapter(
    private val onItemClick: (GameItem) -> Unit
) : RecyclerView.Adapter<CategoryGameListAdapter.GameViewHolder>() {

    private val games = mutableListOf<GameItem>()

    fun updateData(newGames: List<GameItem>) {
        games.clear()
        games.addAll(newGames)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val binding = ItemCategoryGameListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        holder.bind(games[position])
    }

    override fun getItemCount(): Int = games.size

    inner class GameViewHolder(private val binding: ItemCategoryGameListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(game: GameItem) {
            binding.game = game
            // Applies the layout's data expressions now rather than on the next frame, so a reused
            // row does not show the previous game's text for a frame.
            binding.executePendingBindings()
            // Prefers the first picture whose position_type is 3, then the first picture of any
            // type; with no pictures or a null list, loadGameCover is given null.
            val cover = game.pics?.firstOrNull { it.position_type == 3 }?.url ?: game.pics?.firstOrNull()?.url
            GlideUtils.loadGameCover(binding.root.context, binding.ivCategoryIcon, cover)
            CornerMarkUtils.setVipCornerMark(binding.ivVipCornerMark, game.corner_mark, binding.tvCornerMark)
            binding.root.setOnClickListener { onItemClick(game) }
        }
    }
}
