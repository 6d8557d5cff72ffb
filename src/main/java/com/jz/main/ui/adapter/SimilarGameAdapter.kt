/*
 * Lists similar games using views looked up by id instead of data binding. Each holder finds its
 * five views once, and onBindViewHolder then writes the name, an optional title tag, the icon and
 * the corner marks into them. items is read-only, and nothing in the class replaces it after
 * construction. Taps go to an optional callback.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.common.utils.GlideUtils
import com.jz.main.R
import com.jz.main.data.model.SimilarGame
import com.jz.main.utils.CornerMarkUtils

class SimilarGameAdapter(
    private val items: List<SimilarGame>,
    private val onItemClick: ((SimilarGame) -> Unit)? = null
) : RecyclerView.Adapter<SimilarGameAdapter.SimilarGameViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarGameViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_similar_game, parent, false)
        return SimilarGameViewHolder(view)
    }

    override fun onBindViewHolder(holder: SimilarGameViewHolder, position: Int) {
        val game = items[position]
        holder.name.text = game.name
        // tags使用title字段，如果title有值则显示，否则隐藏
        if (!game.title.isNullOrBlank()) {
            holder.tags.visibility = View.VISIBLE
            holder.tags.text = game.title
        } else {
            // Both branches set visibility explicitly because holders are reused, so a row hidden
            // for one game must be shown again for the next.
            holder.tags.visibility = View.GONE
        }
        // 加载图标，使用 position_type = 2 的图片
        val iconPic = game.pics.find { it.position_type == 2 }
        if (iconPic != null) {
            GlideUtils.loadGameCover(holder.icon.context, holder.icon, iconPic.url)
        } else {
            // Without this placeholder, a reused icon would keep the previous game's image when
            // this game has no position_type 2 picture.
            holder.icon.setImageResource(R.drawable.card_placeholder)
        }
        
        // 设置角标显示逻辑
        CornerMarkUtils.setVipCornerMark(
            holder.vipCornerMark, 
            game.corner_mark, 
            holder.freeCornerMark
        )
        
        holder.itemView.setOnClickListener {
            // The listener is attached even when no callback was given; the ?. call then makes a
            // tap do nothing.
            onItemClick?.invoke(game)
        }
    }

    override fun getItemCount(): Int = items.size

    inner class SimilarGameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.img_game_icon)
        val name: TextView = itemView.findViewById(R.id.tv_game_name)
        val tags: TextView = itemView.findViewById(R.id.tv_tags)
        val freeCornerMark: TextView = itemView.findViewById(R.id.tv_corner_mark)
        val vipCornerMark: ImageView = itemView.findViewById(R.id.iv_vip_corner_mark)
    }
}
