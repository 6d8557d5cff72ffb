/*
 * Binds a fixed list of GameItem objects to ItemGameCardBinding cards in a RecyclerView. Each card
 * gets its name, an optional title, a corner mark and a cover image, and taps are forwarded to the
 * optional onItemClick callback.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jz.common.utils.GlideUtils
import com.jz.main.data.model.GameItem
import com.jz.main.databinding.ItemGameCardBinding
import com.jz.main.utils.CornerMarkUtils

/**
 * 游戏卡片 Adapter，封装与 ItemGameCardBinding 相关的绑定逻辑。
 */
class GameCardAdapter(
    private val items: List<GameItem>,
    private val onItemClick: ((GameItem) -> Unit)? = null
) : RecyclerView.Adapter<GameCardAdapter.GameCardViewHolder>() {

    inner class GameCardViewHolder(val binding: ItemGameCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameCardViewHolder {
        val binding = ItemGameCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GameCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameCardViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding

        binding.tvName.text = item.name
        // The title is hidden with GONE rather than INVISIBLE so the row collapses. Visibility is
        // set in both branches because a recycled holder may still carry the previous item's
        // state.
        if (!item.title.isNullOrBlank()) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = item.title
        } else {
            binding.tvTitle.visibility = View.GONE
        }

        // 角标
        CornerMarkUtils.setVipCornerMark(binding.ivVipCornerMark, item.corner_mark, binding.tvCornerMark)

        // 封面：取 position_type == 3 的 pics
        val cover = item.pics?.firstOrNull { it.position_type == 3 }?.url.orEmpty()
        // The cover URL is the first pic with position_type 3. If pics is null or none match, an
        // empty string is passed to loadGameCover.
        GlideUtils.loadGameCover(binding.root.context, binding.imgCover, cover)

        // The listener is replaced on every bind, so a recycled card reports its current item; a
        // null onItemClick makes taps do nothing.
        binding.root.setOnClickListener {
            onItemClick?.invoke(item)
        }
    }

    override fun getItemCount(): Int = items.size
}
