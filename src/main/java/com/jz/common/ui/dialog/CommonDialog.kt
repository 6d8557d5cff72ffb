/*
 * Shows one app-wide confirmation dialog with a title, body text, a confirm button and an optional
 * cancel button. Callers use the companion's show, which keeps at most one instance in a shared
 * static field. It builds a new dialog only when none is showing or its owner activity is
 * destroyed. onCreate styles the window, inflates the layout and wires the buttons. Every path
 * that closes the dialog runs through dismiss, which clears the shared field so the next show can
 * create a fresh dialog.
 */
package com.jz.common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jz.common.R

class CommonDialog private constructor(
    context: Context,
    private val title: String,
    private val content: String,
    private val confirmText: String = "确认",
    private val cancelText: String = "取消",
    private val onConfirm: (() -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null,
    private val showCancelButton: Boolean = true
) : Dialog(context) {

    companion object {
        /**
         * Shared by all callers; show sets it, and both hide and dismiss reset it to null.
         */
        private var instance: CommonDialog? = null

        /**
         * Does nothing when context is not an AppCompatActivity or a dialog is already showing over
         * a live activity; the new arguments are then dropped.
         */
        fun show(
            context: Context,
            title: String,
            content: String,
            confirmText: String = "确认",
            cancelText: String = "取消",
            onConfirm: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null,
            showCancelButton: Boolean = true
        ) {
            // 确保context是AppCompatActivity类型
            if (context is AppCompatActivity) {
                // 如果实例为空或当前不显示，则创建新实例
                if (instance?.isShowing != true || instance?.ownerActivity?.isDestroyed == true) {
                    // 创建新实例
                    instance = CommonDialog(context, title, content, confirmText, cancelText, onConfirm, onCancel, showCancelButton)
                    // Recording the owner lets a later show see that this activity was destroyed
                    // and replace the dialog.
                    instance?.setOwnerActivity(context)
                    instance?.show()
                }
            }
        }

        /**
         * With no dialog present this only resets the already-null field.
         */
        fun hide() {
            // 先关闭实例
            instance?.dismiss()
            // 将实例设置为null
            instance = null
        }

        fun isShowing(): Boolean {
            return instance?.isShowing == true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before setContentView, which must come after any window feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The transparent background and wrap-content size let the layout's own shape and
            // dimensions define what is visible.
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 设置窗口类型为普通应用窗口
            setType(WindowManager.LayoutParams.TYPE_APPLICATION)
        }
        setContentView(R.layout.dialog_common)
        initViews()
        // Back press or an outside touch cancels without running onCancel, but cancelling still
        // calls dismiss and so clears the shared instance.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    private fun initViews() {
        val tvTitle = findViewById<TextView>(R.id.tv_dialog_title)
        val tvContent = findViewById<TextView>(R.id.tv_dialog_content)
        val btnConfirm = findViewById<Button>(R.id.btn_dialog_confirm)
        val btnCancel = findViewById<Button>(R.id.btn_dialog_cancel)

        tvTitle.text = title
        tvContent.text = content
        btnConfirm.text = confirmText
        btnCancel.text = cancelText

        // 根据参数决定是否显示取消按钮
        btnCancel.visibility = if (showCancelButton) View.VISIBLE else View.GONE

        btnConfirm.setOnClickListener {
            onConfirm?.invoke()
            // The callback runs first, so it still sees the dialog showing and the companion's
            // isShowing returning true.
            dismiss()
        }

        btnCancel.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
    }

    override fun dismiss() {
        // The window closes first, and then the shared reference is dropped.
        super.dismiss()
        // 当对话框关闭时，清除实例引用
        instance = null
    }
}
