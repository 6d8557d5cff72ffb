/*
 * Lists the same privilege rows for either the VIP or the SVIP tier. The tier is fixed per adapter
 * instance and passed to each holder, where it goes into data binding and picks the icon. Rows
 * come from updateData, which replaces the list and redraws everything.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jz.main.R
import com.jz.main.data.model.MemberPrivilege
import com.jz.main.databinding.ItemPrivilegeInlineBinding

/**
 * 内联排列的会员特权 adapter
 */
class MemberPrivilegeInlineAdapter(
    private val isSvip: Boolean
) : RecyclerView.Adapter<MemberPrivilegeInlineAdapter.PrivilegeViewHolder>() {

    private var privileges: List<MemberPrivilege> = emptyList()

    fun updateData(newPrivileges: List<MemberPrivilege>) {
        privileges = newPrivileges
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrivilegeViewHolder {
        val binding = ItemPrivilegeInlineBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every holder gets the adapter's own tier flag, so all rows in one list share the same
        // icon style.
        return PrivilegeViewHolder(binding, isSvip)
    }

    override fun onBindViewHolder(holder: PrivilegeViewHolder, position: Int) {
        holder.bind(privileges[position])
    }

    override fun getItemCount(): Int = privileges.size

    inner class PrivilegeViewHolder(
        private val binding: ItemPrivilegeInlineBinding,
        private val isSvip: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(privilege: MemberPrivilege) {
            binding.privilege = privilege
            binding.isSvip = isSvip
            // Applies the privilege and tier flag to the layout at once, before the icon is
            // changed below.
            binding.executePendingBindings()

            // 根据是否是 SVIP 设置不同的图标
            val iconRes = if (isSvip) {
                R.mipmap.icon_star // SVIP 使用星号图标
            } else {
                R.mipmap.icon_duihao // VIP 使用对号图标
            }
            binding.ivPrivilegeIcon.setImageResource(iconRes)
            
            // 如果 title 是 "All VIP Features plus:"，隐藏图标
            if (privilege.title == "All VIP Features plus:") {
                binding.ivPrivilegeIcon.visibility = View.GONE
            } else {
                binding.ivPrivilegeIcon.visibility = View.VISIBLE
            }
        }
    }
}
