/*
 * Shows a WebView page for real-name authentication or teenager mode, chosen by the type extra.
 * onCreate reads the type, sets up the toolbar and WebView, then takes the base URL for that type
 * from ClientConfigManager, adds app, device and token query parameters and loads it. The page
 * calls back through a JavaScript bridge registered on the activity itself: a nonzero result
 * refreshes user info, sets RESULT_OK and finishes, and closedCurrentPage just finishes. Back
 * navigation walks the WebView history before leaving the page.
 */
package com.jz.main.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.jz.common.base.activity.BaseActivity
import com.jz.common.base.model.ResponseResult
import com.jz.common.config.AppConfig
import com.jz.common.sp.UserManager
import com.jz.common.utils.ComDeviceUtils
import com.jz.common.utils.ComLoggerUtils
import com.jz.common.utils.ComToast
import com.jz.main.R
import com.jz.main.data.repository.MineRepository
import com.jz.main.databinding.ActivityWebviewBinding
import com.jz.main.utils.ClientConfigManager
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * 实名认证/青少年模式 WebView 页面
 *
 * 请求 URL:
 *   type=0 → ClientConfigManager.hybirdRncUrl ? appId & deviceId & deviceType=android & versionCode & authorization
 *   type=1 → ClientConfigManager.hybirdYmUrl  ? appId & deviceId & deviceType=android & versionCode & authorization
 *
 * 响应处理:
 *   status != 0 → 刷新用户信息后关闭页面
 *   closedCurrentPage() → 关闭页面
 */
class AuthWebViewActivity : BaseActivity() {

    companion object {
        private const val TAG = "AuthWebViewActivity"
        /**
         * The extra holds a String, "0" or "1", not an int; the checks below test only for
         * TYPE_TEENAGER, so any other value behaves as real-name.
         */
        const val EXTRA_TYPE = "url_type"
        const val TYPE_REAL_NAME = "0"
        const val TYPE_TEENAGER = "1"

        private const val JS_INTERFACE_NAME = "LorraNexInterfaceName"

        /**
         * Starting this way returns no result; callers that need the RESULT_OK set after a
         * successful status should launch createIntent for a result.
         */
        fun start(context: Context, type: String) {
            context.startActivity(createIntent(context, type))
        }

        fun createIntent(context: Context, type: String): Intent {
            return Intent(context, AuthWebViewActivity::class.java).apply {
                putExtra(EXTRA_TYPE, type)
            }
        }
    }

    private lateinit var binding: ActivityWebviewBinding
    private var urlType: String = TYPE_REAL_NAME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra falls back to real-name, and an unknown value also gets the real-name
        // title and URL.
        urlType = intent.getStringExtra(EXTRA_TYPE) ?: TYPE_REAL_NAME

        setupUI()
        setupWebView()
        loadAuthPage()
    }

    private fun setupUI() {
        setupStatusBar(true, false, true)

        binding.toolbar.title = if (urlType == TYPE_TEENAGER) {
            getString(R.string.teenager_mode_title)
        } else {
            getString(R.string.real_name_auth_title)
        }

        // Matches onBackPressed: WebView history first, then close the activity.
        binding.toolbar.setNavigationOnClickListener {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setupWebView() {
        binding.webView.apply {
            // 每次打开都清除缓存，确保加载最新页面
            clearCache(true)
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                // Together with clearCache above, every visit fetches the page from the network
                // rather than from a stored copy.
                cacheMode = WebSettings.LOAD_NO_CACHE
                loadWithOverviewMode = true
                useWideViewPort = true
                // Fixes text at 100 percent so the page layout does not follow the system font
                // scale.
                textZoom = 100
                builtInZoomControls = false
                displayZoomControls = false
            }

            // 添加 JS Bridge
            addJavascriptInterface(this@AuthWebViewActivity, JS_INTERFACE_NAME)

            webChromeClient = WebChromeClient()

            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // A null request returns false and leaves loading to the WebView.
                    val url = request?.url ?: return false
                    val scheme = url.scheme?.lowercase(Locale.ROOT)
                    // Non-http(s) schemes go to the system through ACTION_VIEW and are never
                    // loaded in the WebView; true is returned even when no app can open them, in
                    // which case the exception is only logged.
                    if (scheme != "http" && scheme != "https") {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, url)
                            startActivity(intent)
                        } catch (e: Exception) {
                            ComLoggerUtils.e(TAG, "打开外部链接失败: ${e.message}")
                        }
                        return true
                    }
                    return false
                }
            }
        }
    }

    private fun loadAuthPage() {
        val baseUrl = if (urlType == TYPE_TEENAGER) {
            ClientConfigManager.getHybirdYmUrl()
        } else {
            ClientConfigManager.getHybirdRncUrl()
        }

        // With a null or blank base URL a toast is shown and the page closes without loading
        // anything; the return is needed because finish does not stop the rest of this method.
        if (baseUrl.isNullOrBlank()) {
            ComToast.showShort(this, getString(R.string.auth_url_missing))
            finish()
            return
        }

        val finalUrl = appendAuthParams(baseUrl)
        ComLoggerUtils.d(TAG, "loadAuthPage type=$urlType baseUrl=$baseUrl")
        binding.webView.loadUrl(finalUrl)
    }

    /**
     * 在基础 URL 后追加认证参数
     * 格式: ?appId=xxx&deviceId=xxx&deviceType=android&versionCode=xxx&authorization=xxx
     */
    private fun appendAuthParams(baseUrl: String): String {
        val params = buildList {
            add("appId=${AppConfig.appId}")
            add("deviceId=${ComDeviceUtils.getDeviceId(this@AuthWebViewActivity)}")
            add("deviceType=android")
            add("versionCode=${AppConfig.versionCode}")
            // A missing token gives an empty authorization value, so the parameter is always
            // present.
            add("authorization=${UserManager.getAccessToken() ?: ""}")
        }
        val paramsStr = params.joinToString("&")
        return if (baseUrl.contains("?")) {
            "$baseUrl&$paramsStr"
        } else {
            "$baseUrl?$paramsStr"
        }
    }

    // ======================== JS Bridge 回调 ========================

    /**
     * 认证处理结果回调
     * status: 0=不处理, 其他=刷新用户信息并关闭页面
     */
    @JavascriptInterface
    fun actOnHtmlResult(status: Int) {
        // JavaScript bridge methods are called off the main thread, so the UI work is posted with
        // runOnUiThread.
        ComLoggerUtils.d(TAG, "actOnHtmlResult status=$status")
        runOnUiThread {
            if (status == 0) {
                // status 为 0 时不关闭页面
                return@runOnUiThread
            }
            // 其他状态 → 刷新用户信息，关闭页面
            refreshUserInfoThenFinish()
        }
    }

    /**
     * 关闭当前页面回调
     */
    @JavascriptInterface
    fun closedCurrentPage() {
        // Also called from the bridge thread, so finish is posted to the main thread.
        runOnUiThread {
            finish()
        }
    }

    /**
     * 刷新用户信息后关闭页面
     */
    private fun refreshUserInfoThenFinish() {
        // Scoped to the activity lifecycle: if the activity is destroyed before the request
        // completes, the coroutine is cancelled and setResult and finish are not reached.
        lifecycleScope.launch {
            val mineRepository = MineRepository(applicationContext)
            val result = mineRepository.refreshUserInfo()
            // A failed refresh still sets RESULT_OK and finishes; only the update of the stored
            // user info is skipped.
            if (result is ResponseResult.Success) {
                val userInfo = result.data
                UserManager.updateUserInfo(userInfo)
            }
            // 通知上层页面刷新
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Detaches this activity, the bridge object, from the WebView before the activity is torn
        // down.
        binding.webView.removeJavascriptInterface(JS_INTERFACE_NAME)
        super.onDestroy()
    }
}
