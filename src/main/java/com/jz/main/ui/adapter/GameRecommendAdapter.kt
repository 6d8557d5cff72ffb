/*
 * Binds a list of recommended games, given at construction, to cards showing a large cover, the
 * name, an optional title and the corner mark. Taps go to onItemClick. The holder is an inner
 * class so it can use the adapter's callback directly.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jz.common.utils.GlideUtils
import com.jz.main.data.model.RecommendItem
import com.jz.main.databinding.ItemGameRecommendCardBinding
import com.jz.main.utils.CornerMarkUtils

/**
 * 游戏推荐适配器（ItemGameRecommendCardBinding）
 */
class GameRecommendAdapter(
    private val games: List<RecommendItem>,
    private val onItemClick: (RecommendItem) -> Unit
) : RecyclerView.Adapter<GameRecommendAdapter.GameRecommendViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameRecommendViewHolder {
        val binding = ItemGameRecommendCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GameRecommendViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameRecommendViewHolder, position: Int) {
        holder.bind(games[position])
    }

    override fun getItemCount(): Int = games.size

    inner class GameRecommendViewHolder(
        private val binding: ItemGameRecommendCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(game: RecommendItem) {
            // 加载封面
            GlideUtils.loadGameCover(binding.root.context, binding.imgCover, game.image_large)

            // 标题
            binding.tvName.text = game.name

            // isNullOrBlank also hides a title made only of whitespace. Both branches set
            // visibility so a recycled card never keeps an earlier game's title.
            if(!game.title.isNullOrBlank()){
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = game.title
            }else{
                binding.tvTitle.visibility = View.GONE
            }

            // 角标
            CornerMarkUtils.setVipCornerMark(binding.ivVipCornerMark, game.corner_mark, binding.tvCornerMark)

            // 点击
            binding.root.setOnClickListener {
                onItemClick(game)
            }

            // The tag row is hidden on every bind, so no recommendation card shows tags, whatever
            // the layout's default is.
            binding.tvTags.visibility = View.GONE
        }
    }
}
