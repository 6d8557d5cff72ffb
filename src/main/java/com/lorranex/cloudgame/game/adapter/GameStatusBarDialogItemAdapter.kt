/*
 * Lists the settings tabs of a game menu in a RecyclerView, labelling each TextView row by its
 * position and adding a fourth tab only when GameNativeParamsUtils.getGameMenuModifierParams() is
 * true. selectPosition picks the highlighted row, and a tap or select() updates it and passes the
 * index to the one registered OnItemClickListener. Neither path rebinds rows, so the highlight
 * moves only after the caller refreshes the adapter.
 */
package com.lorranex.cloudgame.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorranex.cloudgame.R
import com.jz.common.utils.ComBaseUtils
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils

class GameStatusBarDialogItemAdapter(context: Context) :
    RecyclerView.Adapter<GameStatusBarDialogItemAdapter.ViewHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null
    var selectPosition: Int = 0 //默认选中键控调节的idx

    override fun getItemCount(): Int {
        // The flag is read again here and in onBindViewHolder: 4 rows with the modifier tab,
        // otherwise 3.
        return if (GameNativeParamsUtils.getGameMenuModifierParams()) {
            4
        } else {
            3
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This number is always overwritten below; position 0 and any unlisted position get
        // menu_control.
        holder.optionName.text = position.toString()
        if (GameNativeParamsUtils.getGameMenuModifierParams()) {
            holder.optionName.text = when (position) {
                1 -> {
                    ComBaseUtils.getString(R.string.menu_graphics)
                }

                2 -> {
                    ComBaseUtils.getString(R.string.menu_audio)
                }

                3 -> {
                    ComBaseUtils.getString(R.string.menu_modifier)
                }

                else -> {
                    ComBaseUtils.getString(R.string.menu_control)
                }
            }
        } else {
            holder.optionName.text = when (position) {
                1 -> {
                    ComBaseUtils.getString(R.string.menu_graphics)
                }

                2 -> {
                    ComBaseUtils.getString(R.string.menu_audio)
                }

                else -> {
                    ComBaseUtils.getString(R.string.menu_control)
                }
            }
        }

        // Every other row is reset explicitly, since a recycled holder keeps the background from
        // its last bind.
        if (selectPosition == position) {
            holder.optionName.setBackgroundResource(R.drawable.game_setting_dialog_right_side_item_bg)

        } else {
            holder.optionName.setBackgroundResource(R.color.com_color_00000000)
        }

        holder.optionName.setOnClickListener {
            // position is the index captured when this row was last bound.
            selectPosition = position
            mOnItemClickListener?.onItemClick(position)
        }
    }

    /**
     * Has the same effect as a tap, for selecting a row from code; no view is touched.
     */
    fun select(position: Int) {
        selectPosition = position
        mOnItemClickListener?.onItemClick(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val optionName: TextView = itemView.findViewById(R.id.itemOptionName)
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
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.game_status_bar_dialog_item, parent, false)

        return ViewHolder(view)
    }

}
