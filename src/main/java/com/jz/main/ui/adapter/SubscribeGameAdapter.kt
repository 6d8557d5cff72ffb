/*
 * Shows games that can be reserved. Each row has a name, optional title and keyword tags, corner
 * marks, a banner cover, an icon and a button whose label and background follow the subcribe flag.
 * The adapter owns a mutable list: updateData replaces its contents and redraws every row, while
 * updateSubscribeStateById changes one item's flag and redraws only that row. Row taps go to
 * onItemClick, and button taps go to onSubscribeToggle with the item and its current position.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jz.common.utils.GlideUtils
import com.jz.main.R
import com.jz.main.data.model.SubscribeGameItem
import com.jz.main.databinding.ItemSubscribeGameBinding
import com.jz.main.utils.CornerMarkUtils

/**
 * 预约游戏适配器
 */
class SubscribeGameAdapter(
    private val items: MutableList<SubscribeGameItem> = mutableListOf(),
    private val onItemClick: ((SubscribeGameItem) -> Unit)? = null,
    private val onSubscribeToggle: ((SubscribeGameItem, Int) -> Unit)? = null
) : RecyclerView.Adapter<SubscribeGameAdapter.SubscribeGameViewHolder>() {

    inner class SubscribeGameViewHolder(
        val binding: ItemSubscribeGameBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscribeGameViewHolder {
        val binding = ItemSubscribeGameBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SubscribeGameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubscribeGameViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // 设置游戏名
            tvName.text = item.name

            // 设置游戏标题，仅当title有值且不为空时显示
            if (!item.title.isNullOrBlank()) {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = item.title
            } else {
                tvTitle.visibility = View.GONE
            }

            // 设置角标显示逻辑
            CornerMarkUtils.setVipCornerMark(
                ivVipCornerMark,
                item.corner_mark,
                tvCornerMark
            )

            // 加载封面图片，position_type = 4
            val coverUrl = item.pics?.find { it.position_type == 4 }?.url ?: ""
            GlideUtils.loadBanner(root.context, imgCover, coverUrl)

            // 加载小图标图片，position_type = 2
            val iconUrl = item.pics?.find { it.position_type == 2 }?.url ?: ""
            GlideUtils.loadRoundedImage(root.context, imgIcon, iconUrl, 8f)

            // 设置标签，仅当keywords有值且不为空时显示
            if (!item.keywords.isNullOrBlank()) {
                tvTags.visibility = View.VISIBLE
                tvTags.text = item.keywords
            } else {
                tvTags.visibility = View.GONE
            }

            // 设置预约状态
            val isSubscribed = item.subcribe == 1
            // Only a subcribe of exactly 1 counts as reserved; 0 or any other value shows the
            // subscribe label and the primary background.
            btnSubscribe.text = root.context.getString(
                if (isSubscribed) R.string.unsubscribe_now else R.string.subscribe_now
            )

            // 根据订阅状态设置按钮样式
            if (isSubscribed) {
                // 预约状态：灰色按钮
                btnSubscribe.setTextColor(ContextCompat.getColor(root.context, R.color.black))
                btnSubscribe.setBackgroundResource(R.drawable.bg_subscribe_button_gray)
            } else {
                // 未预约状态：主色按钮
                btnSubscribe.setTextColor(ContextCompat.getColor(root.context, R.color.black))
                btnSubscribe.setBackgroundResource(R.drawable.bg_subscribe_button_primary)
            }

            // 点击事件
            root.setOnClickListener {
                onItemClick?.invoke(item)
            }

            btnSubscribe.setOnClickListener {
                // Reads the position at click time because the position seen at bind time can be
                // stale after inserts or removals; it is NO_POSITION (-1) while the row is being
                // removed.
                onSubscribeToggle?.invoke(item, holder.bindingAdapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * 更新数据
     */
    fun updateData(newItems: List<SubscribeGameItem>) {
        // Copies first, so that passing items itself, or a view of it, doesn't get emptied by the
        // clear below before it is read.
        val snapshot = newItems.toList()
        items.clear()
        items.addAll(snapshot)
        notifyDataSetChanged()
    }

    /**
     * 根据ID更新订阅状态
     * 找到对应id的item，将subcribe字段替换为新的状态，然后刷新数据
     */
    fun updateSubscribeStateById(gameId: Int, subcribe: Int) {
        val position = items.indexOfFirst { it.id == gameId }
        if (position >= 0) {
            // Replaces the element with a copy instead of changing it in place. For example, ids
            // [5, 9, 12] with gameId 9 update index 1 and rebind only that row; an absent id
            // changes nothing, and with duplicate ids only the first match is updated.
            items[position] = items[position].copy(subcribe = subcribe)
            notifyItemChanged(position)
        }
    }
}
