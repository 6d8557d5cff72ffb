/*
 * Shows a non-cancelable version update prompt with an optional version label, release notes and
 * an update button, plus a later button when the update is not forced. newInstance stores all
 * values and callbacks in fields. onStart sizes the window, and onViewCreated fills the views and
 * wires both buttons. The update button passes the URL to its callback and then closes the dialog.
 * The exception is a forced update whose URL UpdateUrlUtils does not treat as an APK download,
 * where the dialog stays on screen.
 */
package com.jz.main.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.jz.common.utils.UpdateUrlUtils
import com.jz.main.R

/**
 * 版本更新弹框
 * 支持强制更新
 */
class VersionUpdateDialog : DialogFragment() {

    private var versionName: String? = null
    private var description: String? = null
    private var updateUrl: String? = null
    private var isForceUpdate: Boolean = false
    private var onUpdateClick: ((String) -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null

    companion object {
        fun newInstance(
            description: String? = "",
            versionName: String? = null,
            updateUrl: String,
            isForceUpdate: Boolean,
            onUpdateClick: ((String) -> Unit)? = null,
            onCancelClick: (() -> Unit)? = null
        ): VersionUpdateDialog {
            return VersionUpdateDialog().apply {
                this.description = description
                this.versionName = versionName
                this.updateUrl = updateUrl
                this.isForceUpdate = isForceUpdate
                this.onUpdateClick = onUpdateClick
                this.onCancelClick = onCancelClick
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 不允许点击外部或返回键取消（DialogFragment 建好 Dialog 后会以自身的 cancelable 覆盖 Dialog 的设置）
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onStart() {
        super.onStart()
        // 设置弹框宽度为屏幕宽度的 90%
        dialog?.window?.let { window ->
            val displayMetrics = resources.displayMetrics
            val layoutParams = window.attributes
            // Runs on each start, once the dialog window exists; for example, a 1080-pixel-wide
            // screen gives 1080 × 0.9 = 972 pixels after toInt truncation.
            layoutParams.width = (displayMetrics.widthPixels * 0.9).toInt()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_version_update, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored after its activity was recreated, it has lost its version and listeners: it
        // closes, and the recreated main screen checks the version again.
        if (savedInstanceState != null) {
            // dismissAllowingStateLoss closes the dialog without throwing even if the activity
            // state has already been saved.
            dismissAllowingStateLoss()
            return
        }

        val tvVersionName = view.findViewById<TextView>(R.id.tv_version_name)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val btnUpdate = view.findViewById<Button>(R.id.btn_update)
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)

        // 设置版本号
        val resolvedVersionName = versionName?.takeIf { it.isNotBlank() }
        // Blank names count as missing: a name of "  " becomes null, and the label is hidden
        // rather than showing an empty version.
        tvVersionName.isVisible = !resolvedVersionName.isNullOrEmpty()
        resolvedVersionName?.let {
            tvVersionName.text = getString(R.string.version_update_new_version, it)
        }

        // 设置更新内容（未提供时显示空内容提示）
        tvContent.text = description?.takeIf { it.isNotBlank() }
            ?: getString(R.string.version_update_content_empty)

        // 设置按钮显示
        // 如果强制更新，隐藏取消按钮；否则显示（表示可以选择稍后更新）
        val showCancelButton = !isForceUpdate
        // For a forced update the later button is hidden and the dialog cannot be cancelled, so
        // the update button is the only control left.
        btnCancel.isVisible = showCancelButton

        btnUpdate.setOnClickListener {
            // A null updateUrl is passed on as an empty string, so the callback always receives a
            // non-null value.
            val urlToUse = updateUrl.orEmpty()
            onUpdateClick?.invoke(urlToUse)
            // 强制更新且不是 APK 下载地址时保持弹窗；其余情况关闭
            if (isForceUpdate && !UpdateUrlUtils.isApkDownloadUrl(urlToUse)) {
                // Example: when isForceUpdate is false, the check fails on its first operand and
                // the dialog closes whatever the URL is; UpdateUrlUtils is consulted only for
                // forced updates.
                return@setOnClickListener
            }
            dismissAllowingStateLoss()
        }

        // 取消按钮（仅在需要显示时使用）
        btnCancel.setOnClickListener {
            // The later button is visible only when the update is not forced.
            onCancelClick?.invoke()
            dismissAllowingStateLoss()
        }
    }
}
