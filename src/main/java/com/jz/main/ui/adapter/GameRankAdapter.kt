/*
 * Shows ranked games whose order in the internal list is the rank. Bind writes position plus one
 * as the number, then the name, title, cover and corner mark, using views looked up once per
 * holder. updateGames swaps the whole list and redraws every row. The holder is inner so its
 * listener can reach onItemClick.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.common.utils.GlideUtils
import com.jz.main.R
import com.jz.main.data.model.GameRankItem
import com.jz.main.utils.CornerMarkUtils

class GameRankAdapter(
    private val onItemClick: (GameRankItem) -> Unit
) : RecyclerView.Adapter<GameRankAdapter.GameRankViewHolder>() {

    private val games = mutableListOf<GameRankItem>()

    fun updateGames(newGames: List<GameRankItem>) {
        games.clear()
        games.addAll(newGames)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameRankViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_game_rank, parent, false)
        return GameRankViewHolder(view)
    }

    override fun onBindViewHolder(holder: GameRankViewHolder, position: Int) {
        val game = games[position]
        // Rank comes from the position passed here, so rows are renumbered when rebound after
        // updateGames: the first row shows 1 and the tenth shows 10.
        holder.bind(game, position)
    }

    override fun getItemCount(): Int = games.size

    inner class GameRankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once when the holder is created and reused on every bind. Each id must exist
         * in item_game_rank, or assigning the missing view to these non-null fields fails.
         */
        private val rankNumber: TextView = itemView.findViewById(R.id.rank_number)
        private val gameImage: ImageView = itemView.findViewById(R.id.game_image)
        private val gameName: TextView = itemView.findViewById(R.id.game_name)
        private val gameTitle: TextView = itemView.findViewById(R.id.game_title)
        private val cornerMark: ImageView = itemView.findViewById(R.id.corner_mark)
        private val freeCornerMark: TextView = itemView.findViewById(R.id.tv_corner_mark)

        fun bind(game: GameRankItem, position: Int) {
            // 设置排名数字（从1开始）
            rankNumber.text = (position + 1).toString()

            // 设置游戏信息
            gameName.text = game.name
            gameTitle.text = game.title

            // 加载游戏图片
            GlideUtils.loadGameCover(itemView.context, gameImage, game.image)

            // 设置 VIP/免费角标
            CornerMarkUtils.setVipCornerMark(cornerMark, game.corner_mark, freeCornerMark)

            // 点击事件
            itemView.setOnClickListener {
                onItemClick(game)
            }
        }
    }
}
