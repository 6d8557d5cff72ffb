/*
 * RecyclerView adapter that shows feedback labels as text chips, styles each one by its isChecked
 * flag and reports taps by position to a single listener. The adapter only displays state. setData
 * replaces the list and redraws every row, so a change to isChecked made by the listener shows up
 * only after another setData or notify call.
 */
package com.lorranex.cloudgame.game.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.game.model.GameFeedbackLabelModel

class GameFeedbackLabelItemAdapter(val context: Context): RecyclerView.Adapter<GameFeedbackLabelItemAdapter.ViewHolder>() {
    /**
     * Null until setData is called. getItemCount then reports 0, so the !! in onBindViewHolder is
     * never reached.
     */
    var labels: List<GameFeedbackLabelModel>? = null
    private var mOnItemClickListener: GameFeedbackLabelItemAdapter.OnItemClickListener? = null

    public fun setData(data: List<GameFeedbackLabelModel>) {
        this.labels = data
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return labels?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Checked labels get the selected background with #2CCEAE text; all others get the
        // unselected background with white text.
        if (labels!!.get(position).isChecked) {
            holder.tv_label.setBackgroundResource(R.drawable.game_feedback_label_bg_select)
            holder.tv_label.setTextColor(Color.parseColor("#2CCEAE"))
        } else {
            holder.tv_label.setBackgroundResource(R.drawable.game_feedback_label_bg_unselect)
            holder.tv_label.setTextColor(Color.parseColor("#FFFFFF"))
        }
        holder.tv_label.text = labels!!.get(position).title
        // Passes the position captured at bind time; every row is rebound on a full refresh, so it
        // matches the list from the last setData.
        holder.itemView.setOnClickListener {
            mOnItemClickListener?.onItemClick(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.game_feedback_label_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    public fun setOnItemClickListener(mOnItemClickListener: GameFeedbackLabelItemAdapter.OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)

    }


     inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val tv_label: TextView = itemView.findViewById(R.id.tv_label)
    }
}
