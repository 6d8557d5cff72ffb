package com.jz.main.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.jz.main.R
import com.jz.main.ui.activity.TermsPrivacyWebViewActivity
import com.jz.main.utils.ClientConfigManager

/**
 * 不同意弹框
 */
class DisagreeDialog : DialogFragment() {

    companion object {
        /**
         * 创建不同意弹框实例
         * @param onExit 退出回调，点击"退出"按钮时调用
         * @param onAgree 同意回调，点击"同意"按钮时调用
         */
        fun newInstance(onExit: (() -> Unit)? = null, onAgree: (() -> Unit)? = null): DisagreeDialog {
            // The listeners are kept only in fields and not in arguments. A fragment recreated
            // without them closes itself in onViewCreated.
            return DisagreeDialog().apply {
                this.onExitListener = onExit
                this.onAgreeListener = onAgree
            }
        }
    }

    private var onExitListener: (() -> Unit)? = null
    private var onAgreeListener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back and outside taps cannot close it, so the user has to press exit or agree.
        isCancelable = false // 禁止返回键关闭（DialogFragment 会以自身的 cancelable 覆盖 Dialog 的设置）
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false) // 禁止点击外部关闭
        
        // 设置透明背景
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_disagree, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored after its activity was recreated, it has no listeners: it closes, and the
        // recreated splash asks for the agreement again.
        if (savedInstanceState != null) {
            dismiss()
            return
        }

        val tvMessage = view.findViewById<TextView>(R.id.tv_message)
        val btnExit = view.findViewById<Button>(R.id.btn_exit)
        val btnAgree = view.findViewById<Button>(R.id.btn_agree)

        // 初始化 ClientConfigManager（确保已初始化）
        ClientConfigManager.init(requireContext())

        // 设置可点击的链接
        setupClickableLinks(tvMessage)

        // 退出按钮点击事件
        btnExit.setOnClickListener {
            onExitListener?.invoke()
            dismiss()
        }

        // 同意按钮点击事件
        btnAgree.setOnClickListener {
            onAgreeListener?.invoke()
            dismiss()
        }
    }

    /**
     * 设置可点击的链接（服务协议和隐私政策）
     */
    private fun setupClickableLinks(textView: TextView) {
        val messageText =getString(com.jz.main.R.string.disagree_dialog_message)
        val spannableString = SpannableString(messageText)

        // 服务协议
        val agreementText = getString(com.jz.main.R.string.service_agreement_text)
        // 隐私政策
        val privacyText = getString(com.jz.main.R.string.privacy_policy_text)

        // 设置服务协议的样式和点击事件
        val primaryColor = ContextCompat.getColor(requireContext(), com.jz.common.R.color.color_primary)
        // The URL is read when the link is clicked, not when the span is built.
        applyAllSpans(messageText, spannableString, primaryColor, agreementText) {
            openWebView("agreement", ClientConfigManager.getLoginServiceProtocol())
        }

        // 设置隐私政策的样式和点击事件
        applyAllSpans(messageText, spannableString, primaryColor, privacyText) {
            openWebView("privacy", ClientConfigManager.getLoginPrivacyPolicy())
        }

        textView.text = spannableString
        // Without LinkMovementMethod, the ClickableSpans never receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 给所有出现的文本片段都加上 ForegroundColorSpan 和 ClickableSpan
     */
    private fun applyAllSpans(
        fullText: String,
        spannable: SpannableString,
        color: Int,
        target: String,
        onClick: (View) -> Unit
    ) {
        // indexOf with an empty target returns startIndex, so end would equal start and the loop
        // would never advance.
        if (target.isEmpty()) return
        var startIndex = 0
        while (startIndex < fullText.length) {
            val start = fullText.indexOf(target, startIndex)
            if (start < 0) break
            val end = start + target.length
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick(widget)
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The search resumes after the match, so overlapping occurrences are not styled twice.
            // For example, "ab" in "abab" gets spans 0-2 and 2-4.
            startIndex = end
        }
    }

    /**
     * 打开WebView显示服务协议或隐私政策
     * @param contentType 内容类型："agreement"（服务协议）或 "privacy"（隐私政策）
     * @param url 可选的URL，非空时一并传给页面
     */
    private fun openWebView(contentType: String, url: String? = null) {
        val intent = Intent(requireContext(), TermsPrivacyWebViewActivity::class.java).apply {
            putExtra("content_type", contentType)
            // A null or empty URL omits the extra, so the activity then receives only
            // content_type.
            url?.let {
                if (it.isNotEmpty()) {
                    putExtra("url", it)
                }
            }
        }
        startActivity(intent)
    }
}
