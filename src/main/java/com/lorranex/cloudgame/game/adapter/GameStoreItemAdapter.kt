/*
 * Shows each GameProductItem as a single image loaded through ComGlideLoader and reports taps on
 * it, with the tapped view and its position, to one registered OnItemClickListener. productItems
 * is assigned from outside and read directly by the row count, so a null list shows no rows.
 */
package com.lorranex.cloudgame.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.common.Imageloader.ComGlideLoader
import com.lorranex.cloudgame.game.net.model.game.GameProductItem

class GameStoreItemAdapter(val context: Context) :
    RecyclerView.Adapter<GameStoreItemAdapter.ViewHolder>() {
    var productItems: List<GameProductItem>? = null
    private var mOnItemClickListener: OnItemClickListener? = null
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! holds because getItemCount returns 0 while productItems is null, so no row is
        // bound then.
        val item = productItems!![position]
        // Only the first image is used; a null or empty images list passes a null URL along with
        // the jiaozhi_holder placeholder.
        val imageUrl = item.images?.firstOrNull()
        ComGlideLoader.comLoadImageByUrl(context, imageUrl, holder.itemProduct, R.drawable.jiaozhi_holder)
        //点击事件
        holder.itemProduct.setOnClickListener { v ->
            mOnItemClickListener?.onItemClick(
                v,
                position
            )
        }
    }

    override fun getItemCount(): Int {
        return if (productItems == null) 0 else productItems!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.game_setting_store_item, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemProduct: ImageView = itemView.findViewById(R.id.item_product)

    }

    /**
     * 设置监听的方法
     */
    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    /**
     * RecyclerView的点击事件回调接口
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
