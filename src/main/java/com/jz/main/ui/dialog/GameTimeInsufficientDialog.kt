package com.jz.main.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.DialogFragment
import com.jz.main.R
import com.jz.main.ui.activity.MemberActivity

/**
 * 次数不足弹框
 * 提醒用户开通VIP会员
 */
class GameTimeInsufficientDialog : DialogFragment() {

    companion object {
        /**
         * 创建次数不足弹框实例
         * @param onVipButtonClick VIP按钮点击回调
         * @param onCancelClick 关闭按钮点击回调
         */
        fun newInstance(
            onVipButtonClick: (() -> Unit)? = null,
            onCancelClick: (() -> Unit)? = null
        ): GameTimeInsufficientDialog {
            // The callbacks are held in fields only, so they are lost if the fragment is
            // recreated.
            return GameTimeInsufficientDialog().apply {
                this.onVipButtonClick = onVipButtonClick
                this.onCancelClick = onCancelClick
            }
        }
    }

    private var onVipButtonClick: (() -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        
        // 设置透明背景
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // 设置弹框宽度为屏幕宽度
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val displayMetrics = resources.displayMetrics
                val layoutParams = window.attributes
                layoutParams.width = displayMetrics.widthPixels
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = layoutParams
                // setLayout replaces the pixel width set above with MATCH_PARENT, and keeps the
                // height at WRAP_CONTENT.
                window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_game_time_insufficient, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnVip = view.findViewById<Button>(R.id.btn_go_to_vip)
        val btnClose = view.findViewById<ImageButton>(R.id.btn_close)

        // VIP按钮点击事件
        btnVip?.setOnClickListener {
            // 跳转到会员页面
            startActivity(Intent(requireContext(), MemberActivity::class.java))
            // The member page is started before the callback runs and before the dialog is
            // dismissed.
            onVipButtonClick?.invoke()
            dismiss()
        }

        // 关闭按钮点击事件
        btnClose?.setOnClickListener {
            onCancelClick?.invoke()
            dismiss()
        }
    }
}
