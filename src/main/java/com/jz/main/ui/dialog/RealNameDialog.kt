package com.jz.main.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.jz.main.R

class RealNameDialog : DialogFragment() {

    private var dialogType: Int = TYPE_NEED_AUTH
    private var isPlay: Int = 2

    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var layoutUnable: View? = null
    private var layoutEnable: View? = null

    private var onGoAuth: (() -> Unit)? = null
    private var onNextTime: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // type and isPlay come from arguments, so they survive recreation, but the callbacks do
        // not. A missing key reads as 0, which shows the need-auth page.
        dialogType = arguments?.getInt(ARG_TYPE) ?: TYPE_NEED_AUTH
        isPlay = arguments?.getInt(ARG_IS_PLAY) ?: 2
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 外部不可关闭
        dialog.setCancelable(false)
        // The dialog can only be left through its buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_real_name, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleView = view.findViewById(R.id.tv_realname_title)
        contentView = view.findViewById(R.id.tv_realname_content)
        layoutUnable = view.findViewById(R.id.layout_unable)
        layoutEnable = view.findViewById(R.id.layout_enable)

        val btnUnableOk = view.findViewById<TextView>(R.id.btn_unable_ok)
        val btnGoAuth = view.findViewById<TextView>(R.id.btn_go_auth)
        val btnNextTime = view.findViewById<TextView>(R.id.btn_next_time)

        // “我知道了”：关闭弹框并回调
        btnUnableOk.setOnClickListener {
            // Allowing state loss avoids an exception when clicked after state is saved. Dismiss
            // happens before the callback.
            dismissAllowingStateLoss()
            onBlockedConfirm?.invoke()
        }

        // “去实名”：关闭弹框并回调
        btnGoAuth.setOnClickListener {
            dismissAllowingStateLoss()
            onGoAuth?.invoke()
        }

        // “暂不实名”
        btnNextTime.setOnClickListener {
            // isPlay 为 1 时关闭并回调，否则切换到“不可用”页面
            if (isPlay == 1){
                dismissAllowingStateLoss()
                onNextTime?.invoke()
            }else{
                // From here only "我知道了" closes the dialog, and it calls onBlockedConfirm, not
                // onNextTime.
                showBlockedUi()
            }

        }

        applyTypeUi(dialogType)
    }

    private fun applyTypeUi(type: Int) {
        // Any type other than TYPE_BLOCKED shows the need-auth page.
        if (type == TYPE_BLOCKED) {
            showBlockedUi()
        } else {
            showNeedAuthUi()
        }
    }

    /** 不可用页面 */
    private fun showBlockedUi() {
        layoutUnable?.visibility = View.VISIBLE
        layoutEnable?.visibility = View.GONE
        titleView?.text = getString(R.string.real_name_blocked_title)
        contentView?.text = getString(R.string.real_name_blocked_content)
    }

    /** 未实名页面 */
    private fun showNeedAuthUi() {
        layoutUnable?.visibility = View.GONE
        layoutEnable?.visibility = View.VISIBLE
        titleView?.text = getString(R.string.real_name_need_title)
        contentView?.text = getString(R.string.real_name_need_content)

    }

    private var onBlockedConfirm: (() -> Unit)? = null

    companion object {
        private const val ARG_TYPE = "type"
        const val TYPE_BLOCKED = 1
        const val TYPE_NEED_AUTH = 2
        private const val ARG_IS_PLAY = "is_play"
        fun newInstance(
            type: Int,
            isPlay: Int,
            onGoAuth: (() -> Unit)? = null,
            onNextTime: (() -> Unit)? = null,
            onBlockedConfirm: (() -> Unit)? = null,
        ): RealNameDialog {
            return RealNameDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TYPE, type)
                    putInt(ARG_IS_PLAY, isPlay)
                }
                this.onGoAuth = onGoAuth
                this.onNextTime = onNextTime
                this.onBlockedConfirm = onBlockedConfirm
            }


        }
    }
}
