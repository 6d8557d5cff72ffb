/*
 * RecyclerView adapter for the recharge product list that tracks a single selected row by itself.
 * Tapping a row stores its position in selectPosition and redraws every row, so only that row gets
 * the selected background and orange text. Then it tells the listener. productItems is assigned
 * directly, so callers must notify the adapter themselves after changing it.
 */
package com.lorranex.cloudgame.game.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.game.net.model.game.GameProductItem

/**
 * 类名   GameRechargeItemAdapter
 *
 * 描述   充值商品列表适配器
 *
 */
class GameRechargeItemAdapter(val context: Context): RecyclerView.Adapter<GameRechargeItemAdapter.ViewHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null
    public var productItems: List<GameProductItem>? = null
    /**
     * Defaults to the first row, so row 0 shows as selected before any tap. A value outside the
     * list highlights no row.
     */
    public var selectPosition = 0


    override fun getItemCount(): Int {
        return productItems?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The selected row uses the checked shape with #FFAD50 name and price; the other rows use
        // the unchecked shape with white text.
        if (selectPosition == position){
            holder.itemCharge.setBackgroundResource(R.drawable.game_icon_select_pay_type_check_shape)
            holder.chargeName.setTextColor(Color.parseColor("#FFAD50"))
            holder.chargePrice.setTextColor(Color.parseColor("#FFAD50"))
        }else{
            holder.itemCharge.setBackgroundResource(R.drawable.game_icon_select_pay_type_un_check_shape)
            holder.chargeName.setTextColor(Color.parseColor("#FFFFFF"))
            holder.chargePrice.setTextColor(Color.parseColor("#FFFFFF"))
        }
        holder.chargeName.text = productItems!![position].name
        // The price is inserted into the game_recharge_price_format string resource.
        holder.chargePrice.setText(holder.itemView.context.getString(R.string.game_recharge_price_format, productItems!![position].price))
        holder.itemCharge.setOnClickListener {
            // Selection is updated and all rows are rebound before the listener runs, so the
            // listener already sees the new selectPosition.
            selectPosition = position
            notifyDataSetChanged()
            mOnItemClickListener?.onItemClick(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.game_setting_recharge_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    public fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }


     inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val itemCharge: LinearLayout = itemView.findViewById(R.id.item_charge)
        val chargeName: TextView = itemView.findViewById(R.id.charge_name)
        val chargePrice: TextView = itemView.findViewById(R.id.charge_price)
    }
}
