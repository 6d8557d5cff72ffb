/*
 * Binds a list of games, given at construction, to large cards showing the name, an optional
 * description, a background image, a rounded icon and the corner mark. A tap hands the game to
 * onItemClick. The adapter has no method to replace the list or report changes.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jz.common.utils.GlideUtils
import com.jz.main.data.model.GameListItem
import com.jz.main.databinding.ItemGameLargeCardBinding
import com.jz.main.utils.CornerMarkUtils

/**
 * ## 游戏列表大卡片适配器
 */
class GameListLargeCardAdapter(
    private val games: List<GameListItem>,
    private val onItemClick: (GameListItem) -> Unit
) : RecyclerView.Adapter<GameListLargeCardAdapter.GameListLargeCardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameListLargeCardViewHolder {
        val binding = ItemGameLargeCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GameListLargeCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameListLargeCardViewHolder, position: Int) {
        holder.bind(games[position], onItemClick)
    }

    override fun getItemCount(): Int = games.size

    class GameListLargeCardViewHolder(
        private val binding: ItemGameLargeCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(game: GameListItem, onItemClick: (GameListItem) -> Unit) {
            binding.tvName.text = game.name
            // Both branches set visibility because holders are recycled; otherwise a description
            // from an earlier game could stay visible. A title of only spaces is not empty, so it
            // is still shown.
            if(!game.title.isNullOrEmpty()){
                binding.tvDes.visibility = View.VISIBLE
                binding.tvDes.text = game.title
            }else{
                binding.tvDes.visibility = View.GONE
            }

            // 显示 VIP/免费角标
            CornerMarkUtils.setVipCornerMark(binding.ivVipCornerMark, game.corner_mark, binding.tvCornerMark)

            // 使用 Glide 加载大图背景
            GlideUtils.loadBanner(binding.root.context, binding.imgBackground, game.image_large)

            // 游戏图标圆角
            GlideUtils.loadRoundedImage(binding.root.context, binding.imgIcon, game.image, 8f)

            // Set again on every bind so the listener captures this game, not the one the recycled
            // view showed before.
            binding.root.setOnClickListener {
                onItemClick(game)
            }
        }
    }
}
