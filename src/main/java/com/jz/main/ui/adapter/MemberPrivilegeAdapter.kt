/*
 * Lists member privileges, each with a title bound through data binding and an icon loaded from
 * its image string. Callers push a new list through updateData, which redraws every row.
 * onBindViewHolder passes each privilege to its holder's bind.
 */
package com.jz.main.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jz.common.utils.GlideUtils
import com.jz.main.R
import com.jz.main.data.model.MemberPrivilege
import com.jz.main.databinding.ItemPrivilegeBinding

class MemberPrivilegeAdapter : RecyclerView.Adapter<MemberPrivilegeAdapter.PrivilegeViewHolder>() {

    private var privileges: List<MemberPrivilege> = emptyList()

    /**
     * Only the list reference is replaced, so later changes to the caller's list show up in the
     * adapter and are drawn only on the next notify.
     */
    fun updateData(newPrivileges: List<MemberPrivilege>) {
        privileges = newPrivileges
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrivilegeViewHolder {
        val binding = ItemPrivilegeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PrivilegeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PrivilegeViewHolder, position: Int) {
        holder.bind(privileges[position])
    }

    override fun getItemCount(): Int = privileges.size

    inner class PrivilegeViewHolder(
        private val binding: ItemPrivilegeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(privilege: MemberPrivilege) {
            binding.privilege = privilege
            // Applies the new privilege to the layout at once rather than on the next frame, so a
            // recycled row never briefly shows the old text.
            binding.executePendingBindings()

            // 加载特权图标
            if (privilege.image.isNotEmpty()) {
                GlideUtils.loadCircleImage(binding.root.context, binding.ivPrivilegeIcon, privilege.image)
            } else {
                // With no image, the default avatar drawable is used as the icon.
                binding.ivPrivilegeIcon.setImageResource(R.drawable.ic_default_avatar)
            }
        }
    }
}
