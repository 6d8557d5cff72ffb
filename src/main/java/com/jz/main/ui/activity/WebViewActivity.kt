/*
 * Shows one web page under a toolbar whose back arrow closes the screen. The page and title come
 * from the intent extras named by the companion constants; a missing title falls back to the
 * webview_title string, and a missing or blank URL leaves the page empty. The back key first walks
 * back through the page history and closes the screen only when none is left.
 */
package com.jz.main.ui.activity

import android.os.Bundle
import android.webkit.WebViewClient
import com.jz.common.base.activity.BaseActivity
import com.jz.main.R
import com.jz.main.databinding.ActivityWebviewBinding

/**
 * 通用网页页面：打开 extra "url"，标题取 extra "title"（没有时用默认标题）
 */
class WebViewActivity : BaseActivity() {

    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupStatusBar(true, false, true)
        binding.toolbar.title = intent.getStringExtra(EXTRA_TITLE) ?: getString(R.string.webview_title)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.webView.apply {
            // A WebViewClient keeps followed links loading inside this view instead of handing
            // them to another app.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
        }
        intent.getStringExtra(EXTRA_URL)?.takeIf { it.isNotBlank() }?.let { binding.webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
    }
}
