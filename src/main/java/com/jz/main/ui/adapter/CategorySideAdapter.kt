/*
 * Shows the category list of the side column and highlights one row, the first until a row is
 * tapped or setSelectedPosition is called. The selection is an index, not an item: updateData
 * leaves it as it was, so after a new list is set, the same index stays highlighted. Every bind
 * passes whether the row's position equals that index.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jz.main.data.model.CategoryItem
import com.jz.main.databinding.ItemCategorySideBinding

/**
 * 分类页左侧的分类列表，选中项高亮；点击选中并回调
 */
class CategorySideAdapter(
    private val onItemClick: (CategoryItem) -> Unit
) : RecyclerView.Adapter<CategorySideAdapter.CategoryViewHolder>() {

    private val categories = mutableListOf<CategoryItem>()
    private var selectedPosition = 0

    fun updateData(newCategories: List<CategoryItem>) {
        categories.clear()
        categories.addAll(newCategories)
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemCategorySideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position], position == selectedPosition)
    }

    override fun getItemCount(): Int = categories.size

    inner class CategoryViewHolder(private val binding: ItemCategorySideBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(category: CategoryItem, selected: Boolean) {
            binding.category = category
            binding.isSelected = selected
            binding.root.setOnClickListener {
                // Reads the row's position at tap time rather than bind time, then marks all rows
                // for rebinding so the old highlight clears, and only then reports the category.
                setSelectedPosition(bindingAdapterPosition)
                onItemClick(category)
            }
            binding.executePendingBindings()
        }
    }
}
