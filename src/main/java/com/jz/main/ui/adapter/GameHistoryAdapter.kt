/*
 * Lists play-history entries, one row per game with its name, an icon chosen from its pics, and a
 * formatted play time. Tapping a row passes the game's id, turned into text, to onGameClick.
 * updateGames copies new entries into the adapter's own list and redraws all rows.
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

class GameHistoryAdapter(
    private val onGameClick: (String) -> Unit
) : RecyclerView.Adapter<GameHistoryAdapter.GameHistoryViewHolder>() {

    /**
     * The adapter owns this list, so later changes to a list passed in earlier don't show until
     * the next updateGames call.
     */
    private val games = mutableListOf<GameHistoryItem>()

    fun updateGames(newGames: List<GameHistoryItem>) {
        games.clear()
        games.addAll(newGames)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHistoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_game_history, parent, false)
        return GameHistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: GameHistoryViewHolder, position: Int) {
        holder.bind(games[position])
    }

    override fun getItemCount(): Int = games.size

    /**
     * This is an inner class so that each row's click listener can reach the adapter's
     * onGameClick.
     */
    inner class GameHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivGameIcon: ImageView = itemView.findViewById(R.id.iv_game_icon)
        private val tvGameName: TextView = itemView.findViewById(R.id.tv_game_name)
        private val tvPlayTime: TextView = itemView.findViewById(R.id.tv_play_time)
        private val tvGameStatus: TextView = itemView.findViewById(R.id.tv_game_status)

        fun bind(gameHistory: GameHistoryItem) {
            tvGameName.text = gameHistory.name
            // Only pictures with position_type 3 count as the icon. If pics is null or nothing
            // matches, an empty URL goes to the loader.
            val pics = gameHistory.pics?.filter { it.position_type == 3 }

            val relatedGameIconUrl = pics?.firstOrNull()?.url ?: ""
            GlideUtils.loadGameCover(itemView.context, ivGameIcon, relatedGameIconUrl)

            tvPlayTime.text = DateUtils.formatPlayTime(itemView.context, gameHistory.time)
            // The listener is set again on each bind so it captures this row's current game and
            // not one shown before recycling.
            itemView.setOnClickListener {
                onGameClick(gameHistory.id.toString())
            }
        }

        // 游戏状态 (1:已游玩, 2:游玩中, 3:通关)
        private fun getGameStatusText(status: Int): String {
            // Any status outside 1 to 3 falls back to the unknown text.
            return when (status) {
                1 -> itemView.context.getString(R.string.game_status_played)
                2 -> itemView.context.getString(R.string.game_status_playing)
                3 -> itemView.context.getString(R.string.game_status_completed)
                else -> itemView.context.getString(R.string.game_status_unknown)
            }
        }
    }
}
