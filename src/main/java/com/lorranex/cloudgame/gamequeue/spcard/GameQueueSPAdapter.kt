/*
 * Shows GameQueueSPModel cards as RecyclerView rows. setUpdateSPCardData replaces the adapter's
 * own list and redraws it, and onBindViewHolder fills each row's count, name, description, icon
 * and buttons. A tap on either button sends the row position to the GameQueueSPCardCallback
 * through gameLineCardUse or gameLineCardExChange.
 */
package com.lorranex.cloudgame.gamequeue.spcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.common.Imageloader.ComGlideLoader
import com.lorranex.cloudgame.gamequeue.spcard.mode.GameQueueSPModel

class GameQueueSPAdapter(private val context: Context, val callback: GameQueueSPCardCallback)
    : RecyclerView.Adapter<GameQueueSPAdapter.MyViewHolder>() {


    private var mListSPCardData: MutableList<GameQueueSPModel> = mutableListOf()

    /**
     * The list is cleared first, so a null or empty argument leaves no rows; notifyDataSetChanged
     * then rebinds every visible row.
     */
    fun setUpdateSPCardData(data : ArrayList<GameQueueSPModel>?) {
        mListSPCardData.clear()
        if(!data.isNullOrEmpty()){
            mListSPCardData.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(R.layout.game_queue_spcard_item_layout, parent, false)
        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return if (mListSPCardData.isNotEmpty()) mListSPCardData.size else 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val model =  mListSPCardData[position]

        // A count of zero or less hides the label with INVISIBLE, so the label still takes up its
        // space in the layout.
        if(model.num<=0){
            holder.mTV_sp_card_count.visibility = View.INVISIBLE
        }else{
            holder.mTV_sp_card_count.visibility = View.VISIBLE
            holder.mTV_sp_card_count.text = context.getString(R.string.gq_ui_quantity_format,model.num)
        }


        holder.mTV_sp_card_name.text = model.name
        holder.mTV_sp_card_des.text = model.description

        // The images list is asserted non-null with !!, and each entry whose type is "1" starts a
        // load into the same icon view.
        for (imageModel in model.images!!) {
            if ("1" == imageModel.type) {
                ComGlideLoader.comLoadImageByUrl(context, imageModel.url, holder.mIV_sp_card_icon,R.drawable.icon_place_1)

            }
        }

        // For "mjk_1" only the first button shows. For "mjk" the second button shows when num is
        // 0, otherwise the first. Other values leave visibility unchanged here.
        if("mjk_1" == model.product_type){
            holder.mBtn_sp_card_1.visibility = View.VISIBLE
            holder.mBtn_sp_card_2.visibility = View.GONE
        }else if("mjk" == model.product_type){
            if(model.num==0){
                holder.mBtn_sp_card_1.visibility = View.GONE
                holder.mBtn_sp_card_2.visibility = View.VISIBLE
            }else{
                holder.mBtn_sp_card_1.visibility = View.VISIBLE
                holder.mBtn_sp_card_2.visibility = View.GONE
            }
        }

        // The listener keeps the position it was bound with.
        holder.mBtn_sp_card_1.setOnClickListener{
            callback.gameLineCardUse(position)
        }

        holder.mBtn_sp_card_2.setOnClickListener{
            callback.gameLineCardExChange(position)
        }

    }




    /**
     * Each child view is looked up once, when the holder is created; a cast fails if the layout
     * has no such view or the view has another type.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTV_sp_card_layout = itemView.findViewById(R.id.rl_sp_card_layout) as RelativeLayout
        val mIV_sp_card_icon = itemView.findViewById(R.id.iv_sp_card_icon) as ImageView
        val mTV_sp_card_count = itemView.findViewById(R.id.tv_sp_card_count) as TextView
        val mTV_sp_card_name = itemView.findViewById(R.id.tv_sp_card_name) as TextView
        val mTV_sp_card_des = itemView.findViewById(R.id.tv_sp_card_name_des) as TextView
        val mBtn_sp_card_1 = itemView.findViewById(R.id.btn_sp_card_1) as Button
        val mBtn_sp_card_2 = itemView.findViewById(R.id.btn_sp_card_2) as Button



    }
}
