/*
 * Lists past search keywords, each with a tap to search again and a delete button. Both actions
 * hand the keyword string itself to the caller's callback, and the caller is expected to push a
 * new list through updateData afterward.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jz.main.databinding.ItemSearchHistoryBinding

class SearchHistoryAdapter(
    private var historyList: List<String>,
    private val onItemClick: (String) -> Unit,
    private val onDeleteClick: (String) -> Unit
) : RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder>() {

    /**
     * A plain nested holder that exposes its binding, so all row setup happens in
     * onBindViewHolder.
     */
    class ViewHolder(val binding: ItemSearchHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSearchHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val history = historyList[position]

        with(holder.binding) {
            tvKeyword.text = history

            // Each listener captures the keyword, not the position, so a later change to the list
            // cannot send a different keyword.
            root.setOnClickListener {
                onItemClick(history)
            }

            btnDelete.setOnClickListener {
                onDeleteClick(history)
            }
        }
    }

    override fun getItemCount(): Int = historyList.size

    fun updateData(newList: List<String>) {
        // The list reference is replaced and all rows are redrawn.
        historyList = newList
        notifyDataSetChanged()
    }
}
