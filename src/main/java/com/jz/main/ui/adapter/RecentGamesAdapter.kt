/*
 * Lists the games the user played recently, showing each one's name, icon and a formatted play
 * time. updateGames copies the new games into the adapter's own list and redraws. A tap sends the
 * game's id, as a string, to onGameClick. Views are found by id once per holder rather than
 * through a binding class.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.common.utils.DateUtils
import com.jz.common.utils.GlideUtils
import com.jz.main.R
import com.jz.main.data.model.GameHistoryItem

class RecentGamesAdapter(
    private val onGameClick: (String) -> Unit
) : RecyclerView.Adapter<RecentGamesAdapter.GameViewHolder>() {

    /**
     * The adapter keeps its own list, so changes to the list a caller passes in do not reach it
     * after updateGames.
     */
    private val games = mutableListOf<GameHistoryItem>()

    fun updateGames(newGames: List<GameHistoryItem>) {
        // Clearing before adding replaces the data rather than appending to it.
        games.clear()
        games.addAll(newGames)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recent_game, parent, false)
        return GameViewHolder(view)
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        holder.bind(games[position])
    }

    override fun getItemCount(): Int = games.size

    inner class GameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once when the holder is made and reused on every bind.
         */
        private val ivGameIcon: ImageView = itemView.findViewById(R.id.iv_game_icon)
        private val tvGameName: TextView = itemView.findViewById(R.id.tv_game_name)
        private val tvPlayTime: TextView = itemView.findViewById(R.id.tv_play_time)

        fun bind(gameHistory: GameHistoryItem) {
            tvGameName.text = gameHistory.name

            // 使用 position_type == 3 的图片作为游戏图标
            val iconUrl = gameHistory.pics
                ?.find { pic -> pic.position_type == 3 }
                ?.url ?: ""
            GlideUtils.loadGameCover(itemView.context, ivGameIcon, iconUrl)

            // 格式化游玩时间
            tvPlayTime.text = DateUtils.formatPlayTime(itemView.context, gameHistory.time)

            itemView.setOnClickListener {
                // The numeric id is turned into a string before being passed on; for example, id
                // 42 is sent as "42".
                onGameClick(gameHistory.id.toString())
            }
        }
    }
}
