/*
 * Shows a fixed list of member games as recommendation cards, opening the game's card when tapped.
 * The list is taken once in the constructor and there is no update method, so new data needs a new
 * adapter. Each row is built in onCreateViewHolder from the card binding, and bind fills in the
 * name, VIP corner mark, cover image and click handler.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jz.common.utils.GlideUtils
import com.jz.main.R
import com.jz.main.data.model.MemberGame
import com.jz.main.databinding.ItemGameRecommendCardBinding
import com.jz.main.utils.CornerMarkUtils

/**
 * The click callback may be null, in which case tapping a card does nothing.
 */
class MemberGameAdapter(
    private val games: List<MemberGame>,
    private val onItemClick: ((MemberGame) -> Unit)? = null
) : RecyclerView.Adapter<MemberGameAdapter.MemberGameViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberGameViewHolder {
        val binding = ItemGameRecommendCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MemberGameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MemberGameViewHolder, position: Int) {
        holder.bind(games[position])
    }

    override fun getItemCount(): Int = games.size

    inner class MemberGameViewHolder(
        private val binding: ItemGameRecommendCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view is set in both branches on each bind, so a recycled card never keeps the
         * title, image or listener of an earlier game.
         */
        fun bind(game: MemberGame) {
            binding.tvName.text = game.name
            // 隐藏标题TextView
            binding.tvTitle.visibility = View.GONE
            // 设置VIP标记
            CornerMarkUtils.setVipCornerMark(binding.ivVipCornerMark, 1, binding.tvCornerMark)

            // 加载游戏图片
            if (game.image.isNotEmpty()) {
                GlideUtils.loadGameCover(binding.root.context, binding.imgCover, game.image)
            } else {
                // An empty image string shows the bundled placeholder, so a recycled card never
                // keeps another game's cover.
                binding.imgCover.setImageResource(R.drawable.card_placeholder)
            }

            // 设置点击监听
            binding.root.setOnClickListener {
                onItemClick?.invoke(game)
            }
        }
    }
}
