/*
 * Binds a fixed list of GameListItem entries to game cards: name, an optional title line, a VIP
 * corner mark and a cover image. The cover is rounded by 8f on its two top corners only, leaving
 * the bottom square. The holder keeps direct references to the binding's views, and a tap on a
 * card passes its item to onItemClick.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jz.common.utils.CornerPosition
import com.jz.common.utils.GlideUtils
import com.jz.main.data.model.GameListItem
import com.jz.main.databinding.ItemGameCardBinding
import com.jz.main.utils.CornerMarkUtils

class GameListCardAdapter(
    private val games: List<GameListItem>,
    private val onItemClick: (GameListItem) -> Unit
) : RecyclerView.Adapter<GameListCardAdapter.GameListCardViewHolder>() {

    class GameListCardViewHolder(val binding: ItemGameCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val cover: ImageView = binding.imgCover
        val name: TextView = binding.tvName
        val title: TextView = binding.tvTitle
        val cornerMark: TextView = binding.tvCornerMark
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameListCardViewHolder {
        val binding =
            ItemGameCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameListCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameListCardViewHolder, position: Int) {
        val game = games[position]
        
        holder.name.text = game.name
        // Only a null or empty title hides the line. Unlike the blank check used for large cards,
        // a title of only spaces still shows here.
        if (!game.title.isNullOrEmpty()) {
            holder.title.visibility = View.VISIBLE
            holder.title.text = game.title
        } else {
            holder.title.visibility = View.GONE
        }

        // 设置VIP角标
        CornerMarkUtils.setVipCornerMark(
            holder.binding.ivVipCornerMark, 
            game.corner_mark, 
            holder.binding.tvCornerMark
        )

        // 游戏图片
        GlideUtils.loadRoundedImage(
            holder.cover.context,
            holder.cover,
            game.image,
            8f,
            setOf(
                CornerPosition.TOP_LEFT,
                CornerPosition.TOP_RIGHT
                // 底部不设置圆角
            )
        )

        // The listener is set on every bind, so it captures this position's game rather than the
        // one a recycled card showed before.
        holder.itemView.setOnClickListener { onItemClick(game) }
    }

    override fun getItemCount(): Int = games.size
}
