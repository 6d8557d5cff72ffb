/*
 * Shows the membership plans on offer, each with a badge, a title, a price, a struck-through
 * original price and a buy button. updateData swaps the list and redraws every row. Tapping either
 * the button or the whole card passes the plan to the same onItemClick callback, so the caller
 * gets one event source for both.
 */
package com.jz.main.ui.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jz.main.data.model.MemberPurchaseItem
import com.jz.main.databinding.ItemMemberPurchaseBinding

class MemberPurchaseItemAdapter(
    private val onItemClick: (MemberPurchaseItem) -> Unit
) : RecyclerView.Adapter<MemberPurchaseItemAdapter.VipPurchaseItemViewHolder>() {

    private var items: List<MemberPurchaseItem> = emptyList()

    fun updateData(newItems: List<MemberPurchaseItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipPurchaseItemViewHolder {
        val binding = ItemMemberPurchaseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VipPurchaseItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VipPurchaseItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class VipPurchaseItemViewHolder(
        private val binding: ItemMemberPurchaseBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Label shown on the button when the plan sends a blank button text.
         */
        private val DEFAULT_BUTTON_TEXT = "购买"

        fun bind(item: MemberPurchaseItem) {
            // No binding variables are set in this method, so this only applies whatever was
            // already pending; every field below is set by hand.
            binding.executePendingBindings()

            // Badge
            val tag = item.memberBuyItem.tag
            // An empty tag hides the badge, so recycled rows do not show another plan's badge.
            if (tag.isNotEmpty()) {
                binding.tvTag.text = tag
                binding.tvTag.visibility = View.VISIBLE
            } else {
                binding.tvTag.visibility = View.GONE
            }

            // Title
            binding.tvTitle.text = item.memberBuyItem.title

            // 现价
            binding.tvPrice.text = "¥${item.memberBuyItem.price}"

            // 原价（去掉 < > 符号）
            val subTitle = item.memberBuyItem.sub_title.removePrefix("<").removeSuffix(">").trim()
            if (subTitle.isNotEmpty()) {
                binding.tvOriginalPrice.text = subTitle
                // The strike-through flag is added to the existing paint flags rather than
                // replacing them.
                binding.tvOriginalPrice.paint.flags = binding.tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvOriginalPrice.visibility = View.VISIBLE
            } else {
                binding.tvOriginalPrice.visibility = View.GONE
            }

            // 按钮文本
            val buttonText = item.memberBuyItem.button
            // ifBlank also catches text made only of whitespace, so both "" and "  " show the
            // default label.
            binding.btnSubscribe.text = buttonText.ifBlank { DEFAULT_BUTTON_TEXT }

            // 点击事件
            binding.btnSubscribe.setOnClickListener {
                onItemClick(item)
            }

            // Tapping the card and tapping the button give the caller the same event.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
