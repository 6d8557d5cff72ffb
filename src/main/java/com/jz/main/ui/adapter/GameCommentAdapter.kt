/*
 * Shows a list of game comments in a RecyclerView, one inflated item_game_comment row per entry.
 * For each row, the holder fills in the avatar, name, time, text, vote counts and reply count. It
 * also shows play time when there is one and picks a background from is_recommend. updateComments
 * swaps in a whole new list and redraws every row.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jz.common.utils.DateUtils
import com.jz.common.utils.GlideUtils
import com.jz.main.R
import com.jz.main.data.model.GameComment

/**
 * The adapter keeps the passed list reference as it is and only ever replaces it, in
 * updateComments.
 */
class GameCommentAdapter(private var comments: List<GameComment>) :
    RecyclerView.Adapter<GameCommentAdapter.CommentViewHolder>() {

    fun updateComments(newComments: List<GameComment>) {
        comments = newComments
        // This is a full refresh: no per-item change is worked out, so every visible row is
        // rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_game_comment, parent, false)
        return CommentViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bind(comments[position])
    }

    override fun getItemCount(): Int = comments.size

    /**
     * Each child view is looked up once per inflated row, and a recycled row reuses these
     * references on every later bind.
     */
    class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivAvatar: ImageView = itemView.findViewById(R.id.iv_avatar)
        private val tvUserName: TextView = itemView.findViewById(R.id.tv_user_name)
        private val tvCommentTime: TextView = itemView.findViewById(R.id.tv_comment_time)
        private val tvContent: TextView = itemView.findViewById(R.id.tv_content)
        private val tvLikeCount: TextView = itemView.findViewById(R.id.tv_like_count)
        private val tvDislikeCount: TextView = itemView.findViewById(R.id.tv_dislike_count)
        private val tvReplyCount: TextView = itemView.findViewById(R.id.tv_reply_count)
        private val tvPlayTime: TextView = itemView.findViewById(R.id.tv_play_time)

        /**
         * Each field is set on every call, down both branches of each if, because the holder is
         * reused for other comments and would otherwise keep old values. A comment_time that is
         * not a number, such as "abc", is formatted as 0L.
         */
        fun bind(comment: GameComment) {
            // 加载用户头像
            if (comment.user_avatar.isNotEmpty()) {
                GlideUtils.loadCircleImage(
                    itemView.context,
                    ivAvatar,
                    comment.user_avatar
                )
            } else {
                // An empty avatar URL gets the placeholder, which also replaces the image left
                // from the row's previous comment.
                ivAvatar.setImageResource(R.drawable.avatar_placeholder)
            }
            // This is the reply label: reply_num 5 shows "5" followed by it, while 0 or less shows
            // the label alone.
            val string = itemView.context.getString(R.string.reply )

            // 设置用户名
            tvUserName.text = comment.user_name

            // 设置评论时间
            tvCommentTime.text =
                DateUtils.formatCommentTime(comment.comment_time.toLongOrNull() ?: 0L)

            // 设置评论内容
            tvContent.text = comment.content

            // 设置点赞数
            tvLikeCount.text = comment.like_num.toString()

            // 设置踩数
            tvDislikeCount.text = comment.dislike_num.toString()

            // 设置回复数
            tvReplyCount.text = if (comment.reply_num > 0)  comment.reply_num.toString() + string else string

            // 设置游玩时长（可选显示）
            if (comment.play_time > 0) {
                // The play time row appears only for a positive value, which is filled into
                // play_time_format.
                tvPlayTime.visibility = View.VISIBLE
                tvPlayTime.text = itemView.context.getString(R.string.play_time_format, comment.play_time)
            } else {
                tvPlayTime.visibility = View.GONE
            }

            // 根据是否推荐设置不同的背景
            when (comment.is_recommend) {
                // is_recommend 1 picks the recommended background and 2 picks the not-recommended
                // one; any other value, such as 0, gets the normal one.
                1 -> itemView.setBackgroundResource(R.drawable.comment_recommended_bg)
                2 -> itemView.setBackgroundResource(R.drawable.comment_not_recommended_bg)
                else -> itemView.setBackgroundResource(R.drawable.comment_normal_bg)
            }
        }
    }
}
