/*
 * Shows a cancelable reminder before a game starts, with a "don't remind again" toggle whose state
 * goes back to the caller. newInstance puts the description into the fragment arguments and the
 * two callbacks into fields. onCreate reads the description back, and onViewCreated binds the
 * views and wires the toggle and confirm button. Confirm passes the current toggle state to its
 * callback and dismisses. A back press or outside tap goes through onCancel to the cancel callback
 * instead.
 */
package com.jz.main.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.jz.main.R

/**
 * 开始游戏提醒弹框组件
 * 通过 DialogFragment 实现，用于在启动游戏时显示提醒。
 * 支持“不再提醒”功能，并提供确认与取消回调。
 */
class StartGameRemindDialog : DialogFragment() {

    private var descriptionText: String? = null  // 弹框提示文本内容（可动态设置）
    /**
     * Starts false on each new instance; only the checkbox row changes it, and only the confirm
     * button reads it.
     */
    private var isChecked = false  // “不再提醒”复选框状态
    private var onConfirmListener: ((Boolean) -> Unit)? = null  // 点击确认回调：返回是否勾选“不再提醒”
    /**
     * Fired only from onCancel; the dismiss after confirm does not reach it, because dismissing a
     * dialog is not a cancel.
     */
    private var onCancelListener: (() -> Unit)? = null  // 取消（点击灰色区域或返回键）回调

    // 静态伴生对象，提供创建实例的工厂方法
    companion object {
        private const val ARG_DESCRIPTION = "description"  // 参数键名：提示文本
        /**
         * 创建并返回 StartGameRemindDialog 实例
         * @param description 提示文本（可选）
         * @param onConfirm 确认回调（可选）
         * @param onCancel 取消回调（可选）
         */
        fun newInstance(
            description: String? = null,
            onConfirm: ((Boolean) -> Unit)? = null,
            onCancel: (() -> Unit)? = null,
        ): StartGameRemindDialog {
            return StartGameRemindDialog().apply {
                arguments = Bundle().apply {
                    // The description travels in the arguments Bundle so that onCreate can read it
                    // back; a null description is stored as null.
                    putString(ARG_DESCRIPTION, description)
                }
                this.onConfirmListener = onConfirm
                this.onCancelListener = onCancel
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 从参数中获取提示文本
        arguments?.let {
            descriptionText = it.getString(ARG_DESCRIPTION)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(true)  // 允许点击外部或返回键取消
            setCanceledOnTouchOutside(true)  // 点击外部可关闭
            window?.setBackgroundDrawableResource(android.R.color.transparent) // 设置窗口背景透明
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_start_game_remind, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 绑定界面组件
        val tvDesc = view.findViewById<TextView>(R.id.dialog_desc)
        val rlCheckbox = view.findViewById<View>(R.id.alert_choose_back)
        val ivCheckbox = view.findViewById<ImageView>(R.id.alert_choose_btn)
        val tvCheckboxText = view.findViewById<TextView>(R.id.archives_time)
        val btnConfirm = view.findViewById<TextView>(R.id.dialog_confirm)
        
        // 设置描述文本
        descriptionText?.takeIf { it.isNotEmpty() }?.let {
            // An empty string is treated the same as null, and the text from the layout stays.
            tvDesc.text = it
        }

        // 复选框点击事件
        rlCheckbox.setOnClickListener {
            isChecked = !isChecked
            updateCheckboxState(ivCheckbox, tvCheckboxText)
        }
        // Initial call so the icon matches isChecked before the first tap.
        updateCheckboxState(ivCheckbox, tvCheckboxText)

        // 确认按钮点击事件
        btnConfirm.setOnClickListener {
            // The callback runs before dismiss and gets true only if the row was tapped an odd
            // number of times.
            onConfirmListener?.invoke(isChecked)
            dismiss()
        }
    }

    /**
     * 更新复选框及文字颜色状态
     * - 根据 isChecked 值更新复选框图标与字体颜色
     */
    private fun updateCheckboxState(ivCheckbox: ImageView, tvCheckboxText: TextView) {
        // Swaps the checkbox drawable between the selected and normal images; the label color is
        // set in both branches.
        if (isChecked) {
            ivCheckbox.setImageResource(R.drawable.alert_choose_selected)
            tvCheckboxText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.darker_gray
                )
            )
        } else {
            ivCheckbox.setImageResource(R.drawable.alert_choose_normal)
            tvCheckboxText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.darker_gray
                )
            )
        }
    }

    /**
     * 点击外部或按返回键时触发取消回调
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Reached on a back press or an outside tap, which onCreateDialog allows; the confirm path
        // dismisses instead and does not come here.
        onCancelListener?.invoke()
    }
}
