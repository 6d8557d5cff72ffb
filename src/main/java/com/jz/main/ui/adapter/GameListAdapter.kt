/*
 * Shows game items through data binding: each row's layout reads its fields from the bound game
 * variable. Tapping a row passes that item to onItemClick. updateData replaces the adapter's own
 * copy of the list and refreshes every row.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jz.main.data.model.GameItem
import com.jz.main.databinding.ItemGameBinding

class GameListAdapter(
    private val onItemClick: (GameItem) -> Unit
) : RecyclerView.Adapter<GameListAdapter.GameViewHolder>() {

    private val games = mutableListOf<GameItem>()

    fun updateData(newGames: List<GameItem>) {
        games.clear()
        games.addAll(newGames)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val binding = ItemGameBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        holder.bind(games[position])
    }

    override fun getItemCount(): Int = games.size

    inner class GameViewHolder(private val binding: ItemGameBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(game: GameItem) {
            binding.game = game
            binding.root.setOnClickListener {
                onItemClick(game)
            }
            // This applies the binding now instead of at the next frame, so a recycled row shows
            // the new game before it is measured and drawn.
            binding.executePendingBindings()
        }
    }
}
