/*
 * Shows game cards from an internal list that callers fill through submitList or appendList. Each
 * bind pushes the item into the data-binding layout, passes the corner mark to CornerMarkUtils and
 * loads a cover rounded only on the top corners. Taps go back through onItemClick.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jz.common.utils.CornerPosition
import com.jz.common.utils.GlideUtils
import com.jz.main.data.model.GameListItem
import com.jz.main.databinding.ItemGameCardAdaptiveBinding
import com.jz.main.utils.CornerMarkUtils

/**
 * 游戏列表适配卡片适配器
 */
class GameListCardAdaptiveAdapter(
    private val onItemClick: (GameListItem) -> Unit
) : RecyclerView.Adapter<GameListCardAdaptiveAdapter.GameViewHolder>() {

    private val gameList = mutableListOf<GameListItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val binding = ItemGameCardAdaptiveBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        holder.bind(gameList[position], onItemClick)
    }

    override fun getItemCount(): Int = gameList.size

    fun submitList(items: List<GameListItem>) {
        gameList.clear()
        gameList.addAll(items)
        notifyDataSetChanged()
    }

    fun appendList(items: List<GameListItem>) {
        // An empty page returns early, so no zero-length insert is reported.
        if (items.isEmpty()) return
        // Read before adding. With 10 items and 5 appended, rows 10 to 14 are reported as inserted
        // and existing rows are not rebound.
        val startPosition = gameList.size
        gameList.addAll(items)
        notifyItemRangeInserted(startPosition, items.size)
    }

    class GameViewHolder(
        private val binding: ItemGameCardAdaptiveBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(game: GameListItem, onItemClick: (GameListItem) -> Unit) {
            binding.game = game
            // Runs the binding expressions now, so the view holds this game's values before layout
            // instead of on the next frame.
            binding.executePendingBindings()

            // 显示 VIP/免费角标
            CornerMarkUtils.setVipCornerMark(binding.ivVipCornerMark, game.corner_mark, binding.tvCornerMark)

            // 使用 Glide 加载图片，只有左上和右上圆角
            Glide.with(binding.root.context).clear(binding.imgCover)
            // The clear above matters for recycled holders. When image is null or empty no load
            // starts here, so without the clear the previous game's cover or its pending request
            // would stay on this card.
            game.image?.let { imageUrl ->
                if (imageUrl.isNotEmpty()) {
                    GlideUtils.loadRoundedImage(binding.root.context, binding.imgCover, imageUrl, 8f,
                        setOf(CornerPosition.TOP_LEFT, CornerPosition.TOP_RIGHT))
                }
            }

            binding.root.setOnClickListener {
                onItemClick(game)
            }
        }
    }
}
