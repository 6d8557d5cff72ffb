/*
 * Shows the terms and privacy notice as a dialog that back presses and outside taps cannot close,
 * leaving its Agree and Disagree buttons as the way out; each button runs its callback and then
 * dismisses. newInstance keeps both callbacks in fields. onViewCreated turns every occurrence of
 * the service agreement and privacy policy phrases in the content string into an underlined,
 * tappable span. Tapping a span starts TermsPrivacyWebViewActivity with a content type, plus a URL
 * when ClientConfigManager supplies one.
 */
package com.jz.main.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.jz.common.R.color
import com.jz.main.R
import com.jz.main.ui.activity.TermsPrivacyWebViewActivity
import com.jz.main.utils.ClientConfigManager

/**
 * 用户协议和隐私政策对话框
 * 展示协议内容和两个按钮：同意、不同意
 */
class TermsAndPrivacyDialog : DialogFragment() {

    /**
     * Invoked from the agree button just before the dialog dismisses; with a null listener the
     * button only closes the dialog.
     */
    private var onAgreeListener: (() -> Unit)? = null
    private var onDisagreeListener: (() -> Unit)? = null

    companion object {
        fun newInstance(
            onAgree: (() -> Unit)? = null,
            onDisagree: (() -> Unit)? = null
        ): TermsAndPrivacyDialog {
            return TermsAndPrivacyDialog().apply {
                onAgreeListener = onAgree
                onDisagreeListener = onDisagree
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false // 不允许点击外部或返回键取消（DialogFragment 会以自身的 cancelable 覆盖 Dialog 的设置）
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_terms_privacy, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog restored after its activity was recreated has lost its listeners: it closes, and
        // the recreated splash asks again with a new one.
        if (savedInstanceState != null) {
            dismiss()
            return
        }

        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val btnAgree = view.findViewById<Button>(R.id.btn_agree)
        val btnDisagree = view.findViewById<Button>(R.id.btn_disagree)

        // 设置可点击链接文本
        setupClickableLinks(tvContent)

        // 同意按钮点击事件
        btnAgree.setOnClickListener {
            onAgreeListener?.invoke()
            dismiss()
        }

        // 不同意按钮点击事件
        btnDisagree.setOnClickListener {
            onDisagreeListener?.invoke()
            dismiss()
        }
    }

    /**
     * 设置可点击的链接文本
     * 处理服务协议和隐私政策文本的点击事件，跳转到内置 WebView
     */
    private fun setupClickableLinks(textView: TextView) {
        // The phrases are found by searching this content string, so a phrase must appear in it
        // verbatim to become a link; one that does not appear stays plain text.
        val fullText = getString(R.string.terms_privacy_dialog_content)
        val spannableString = SpannableString(fullText)
        val serviceAgreementText = getString(R.string.service_agreement_text)
        val privacyPolicyText = getString(R.string.privacy_policy_text)

        // 获取主题色（使用 color 模块中的颜色资源）
        val primaryColor = ContextCompat.getColor(requireContext(), color.color_primary)

        // 直接在原文本上添加可点击的服务协议和隐私政策
        setSpannableText(fullText, spannableString, primaryColor,
            serviceAgreementText,) {
            // The URL is looked up when the link is tapped, not when the dialog is built.
            openWebView("agreement", ClientConfigManager.getLoginServiceProtocol())
        }
        setSpannableText(fullText, spannableString, primaryColor,
            privacyPolicyText) {
            openWebView("privacy", ClientConfigManager.getLoginPrivacyPolicy())
        }
        textView.text = spannableString
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan
        // objects, and the links would not respond.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 通用设置超链接和下划线的方法
     * 支持在同一文本中有多个相同的协议文本
     */
    private fun setSpannableText(fullText: String,
        spannableString: SpannableString,
        primaryColor: Int,
        targetText: String,
        onClickAction: (View) -> Unit) {
        // 目标文本为空时不处理
        if (targetText.isEmpty()) return
        
        // The empty check above matters: indexOf with an empty target returns searchIndex itself,
        // the match would end where it starts, and the loop would never advance.
        var searchIndex = 0
        while (searchIndex < fullText.length) {
            // Worked case: with fullText "a X b X" and target "X", matches are found at 2 (span 2
            // to 3) and at 6 (span 6 to 7); searchIndex then equals the length 7 and the loop
            // stops.
            val targetIndex = fullText.indexOf(targetText, searchIndex)
            if (targetIndex < 0) break
            val targetEndIndex = targetIndex + targetText.length
            
            // 设置下划线
            spannableString.setSpan(
                UnderlineSpan(),
                targetIndex,
                targetEndIndex,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            
            // 设置点击事件
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClickAction(widget)
                    }

                    // super applies the paint's default link color and underline; the color is
                    // then replaced by the theme color, and the underline is kept.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = primaryColor
                        ds.isUnderlineText = true
                    }
                },
                targetIndex,
                targetEndIndex,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The search resumes after the match, so occurrences never overlap and each gets one
            // pair of spans.
            searchIndex = targetEndIndex
        }
    }

    /**
     * 打开 WebView 显示协议内容
     * @param contentType 内容类型
     * @param url 可选的 URL 地址，如果提供且不为空，则直接加载该 URL
     */
    private fun openWebView(contentType: String, url: String? = null) {
        // content_type is always sent, but url is added only when it is non-empty, so the activity
        // gets no url extra at all when the configuration returns null or an empty string.
        val intent = Intent(requireContext(), TermsPrivacyWebViewActivity::class.java).apply {
            putExtra("content_type", contentType)
            if (!url.isNullOrEmpty()) {
                putExtra("url", url)
            }
        }
        startActivity(intent)
    }
}
