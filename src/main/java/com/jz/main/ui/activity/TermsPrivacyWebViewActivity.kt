/*
 * Shows the user agreement or the privacy policy in a WebView. EXTRA_CONTENT_TYPE picks the
 * toolbar title and the fallback page, and a non-empty EXTRA_URL takes priority over that
 * fallback. onCreate reads both extras before setting up the title and loading, because both steps
 * use the stored content type.
 */
package com.jz.main.ui.activity

import android.os.Bundle
import android.webkit.WebViewClient
import com.jz.common.base.activity.BaseActivity
import com.jz.main.R
import com.jz.main.databinding.ActivityWebviewBinding

/**
 * 用户协议/隐私政策 WebView 页面
 * 通过 EXTRA_CONTENT_TYPE 区分"用户协议"与"隐私政策"
 */
class TermsPrivacyWebViewActivity : BaseActivity() {
    
    companion object {
        /**
         * SettingsActivity uses these keys and values to build its intents.
         */
        const val EXTRA_CONTENT_TYPE = "content_type"
        const val EXTRA_URL = "url"
        const val CONTENT_TYPE_AGREEMENT = "agreement"
        const val CONTENT_TYPE_PRIVACY = "privacy"
        
        // 默认 URL
        private const val DEFAULT_TERMS_OF_SERVICE_URL = "http://www.terms-site.example/UserAgreement.html"
        private const val DEFAULT_PRIVACY_POLICY_URL = "http://www.terms-site.example/PrivacyPolicy.html"
    }
    
    private lateinit var binding: ActivityWebviewBinding
    /**
     * Stays empty until onCreate sets it, and a missing extra is read as the agreement type.
     */
    private var contentType: String = ""
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // 获取传入的参数
        contentType = intent.getStringExtra(EXTRA_CONTENT_TYPE) ?: CONTENT_TYPE_AGREEMENT
        val urlFromIntent = intent.getStringExtra(EXTRA_URL)
        
        setupUI()
        setupWebView()
        loadContent(urlFromIntent)
    }
    
    private fun setupUI() {
        // 配置状态栏样式
        setupStatusBar(true, false, true)
        
        // 设置标题
        val title = when (contentType) {
            // Any other type gets the generic web title.
            CONTENT_TYPE_AGREEMENT -> getString(R.string.user_agreement_title)
            CONTENT_TYPE_PRIVACY -> getString(R.string.privacy_policy_title)
            else -> getString(R.string.webview_title)
        }
        binding.toolbar.title = title
        
        // 设置返回按钮
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }
    
    private fun setupWebView() {
        binding.webView.apply {
            // 设置 WebViewClient
            webViewClient = WebViewClient()
            
            // 启用 JavaScript
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Together with useWideViewPort, this zooms the page out to fit the screen width.
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
        }
    }
    
    private fun loadContent(urlFromIntent: String?) {
        // 优先使用传入的url，如果没有则使用默认url
        val urlToLoad = when {
            // A non-empty intent URL always wins. Otherwise privacy with no URL loads the privacy
            // fallback, and an unknown type also loads the terms fallback.
            !urlFromIntent.isNullOrEmpty() -> urlFromIntent
            contentType == CONTENT_TYPE_AGREEMENT -> DEFAULT_TERMS_OF_SERVICE_URL
            contentType == CONTENT_TYPE_PRIVACY -> DEFAULT_PRIVACY_POLICY_URL

            else -> DEFAULT_TERMS_OF_SERVICE_URL
        }
        
        binding.webView.loadUrl(urlToLoad)
    }
}
