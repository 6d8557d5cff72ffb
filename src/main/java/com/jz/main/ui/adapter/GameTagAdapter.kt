/*
 * Shows game tags through data binding. updateTags replaces the internal list and redraws every
 * row. Each bind assigns the tag to the layout variable, leaving what is displayed to the layout's
 * expressions.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jz.main.data.model.GameTag
import com.jz.main.databinding.ItemGameTagBinding

class GameTagAdapter : RecyclerView.Adapter<GameTagAdapter.GameTagViewHolder>() {

    private val tags = mutableListOf<GameTag>()

    fun updateTags(newTags: List<GameTag>) {
        tags.clear()
        tags.addAll(newTags)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameTagViewHolder {
        val binding = ItemGameTagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GameTagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameTagViewHolder, position: Int) {
        holder.bind(tags[position])
    }

    override fun getItemCount(): Int = tags.size

    inner class GameTagViewHolder(
        private val binding: ItemGameTagBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tag: GameTag) {
            binding.tag = tag
            // Applies the new tag immediately so a recycled row does not draw the old one for a
            // frame.
            binding.executePendingBindings()
        }
    }
}
