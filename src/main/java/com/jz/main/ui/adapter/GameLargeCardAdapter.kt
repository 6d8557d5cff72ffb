/*
 * Binds a fixed list of games to large cards through a generated view binding. Each card shows a
 * name, an optional description, a VIP corner mark, a background image and a rounded icon. The
 * last two are each the first picture of a given position_type. A tap hands the item to the
 * optional onItemClick.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jz.common.utils.GlideUtils
import com.jz.main.data.model.GameItem
import com.jz.main.databinding.ItemGameLargeCardBinding
import com.jz.main.utils.CornerMarkUtils

/**
 * The items are set once at construction and no method here replaces them. onItemClick defaults to
 * null.
 */
class GameLargeCardAdapter(
    private val items: List<GameItem>,
    private val onItemClick:  ((GameItem) -> Unit)? = null
) : RecyclerView.Adapter<GameLargeCardAdapter.GameLargeCardViewHolder>() {

    // 持有 Binding 实例的 ViewHolder
    inner class GameLargeCardViewHolder(val binding: ItemGameLargeCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameLargeCardViewHolder {
        val binding =
            ItemGameLargeCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameLargeCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameLargeCardViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            // 名称
            tvName.text = item.name

            // A title that is null, empty or only whitespace hides the description, and both
            // branches run so a reused card doesn't keep the previous state.
            if (item.title.isNullOrBlank()) {
                tvDes.visibility = View.GONE
            } else {
                tvDes.visibility = View.VISIBLE
                tvDes.text = item.title
            }
            
            // 设置VIP角标
            CornerMarkUtils.setVipCornerMark(ivVipCornerMark, item.corner_mark, tvCornerMark)

            // The background uses the first picture with position_type 4, and the icon below uses
            // the first with position_type 2. A missing picture gives an empty URL.
            val tagValue = item.pics?.filter { it.position_type == 4 }
            // 背景图
            GlideUtils.loadBanner(holder.binding.root.context, imgBackground, tagValue?.firstOrNull()?.url ?: "")

            val iconValue = item.pics?.filter { it.position_type == 2 }
            // 图标
            GlideUtils.loadRoundedImage(holder.binding.root.context, imgIcon, iconValue?.firstOrNull()?.url ?: "", 8F)


            // 点击事件
            root.setOnClickListener {
                // If no listener was given, the tap does nothing.
                onItemClick?.invoke(item)
            }
        }
    }

    override fun getItemCount(): Int = items.size

}
