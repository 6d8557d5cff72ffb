/*
 * Shows the feedback survey in a WebView under a toolbar, loading the URL from client config, or a
 * built-in default when none is set.
 */
package com.jz.main.ui.activity

import android.os.Bundle
import android.webkit.WebViewClient
import com.jz.common.base.activity.BaseActivity
import com.jz.main.databinding.ActivityWebviewBinding
import com.jz.main.utils.ClientConfigManager

class FeedbackWebViewActivity : BaseActivity() {

    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters here: the toolbar needs the inflated binding, and the WebView must be
        // configured before loadContent so the first page already runs with JavaScript and DOM
        // storage enabled.
        setupUI()
        setupWebView()
        loadContent()
    }

    private fun setupUI() {
        setupStatusBar(
            extendToStatusBar = true,
            statusBarTransparent = false,
            statusBarDark = true
        )
        binding.toolbar.title = "意见反馈"
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun setupWebView() {
        binding.webView.apply {
            // A plain WebViewClient keeps link navigation inside this WebView rather than handing
            // it to an external browser.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
        }
    }

    private fun loadContent() {
        val url = getSurvey()

        binding.webView.loadUrl(url)
    }

    private fun getSurvey(): String {
        // A null, empty or whitespace-only value such as "  " falls back to DEFAULT_FEEDBACK_URL.
        return ClientConfigManager.getSurvey().takeIf {
            !it.isNullOrBlank()
        } ?: DEFAULT_FEEDBACK_URL
    }

    companion object {
        private const val DEFAULT_FEEDBACK_URL =
            "https://survey.example/feedback/"
    }
}
