/*
 * Shows the account and password from a fast guest registration and lets the user copy them, save
 * the account card as a PNG image, or log in with them. The start helper puts a RegisterFastData
 * extra into the launch Intent. initDataBinding reads it back, fills the views and wires the
 * listeners and LiveData observers. Login goes through JZLoginViewModel, whose loading and state
 * LiveData drive a loading dialog, toasts and closing the screen. Saving the image turns the
 * laid-out card view into a Bitmap and writes it through MediaStore or, on older systems, a public
 * file, with a storage permission round trip first where needed.
 */
package com.jz.platform.jz.login.ui.activity

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.jz.common.base.activity.DataBindingActivity
import com.jz.common.base.dialog.LoadingDialog
import com.jz.common.utils.ComToast
import com.jz.platform.common.login.RegisterFastData
import com.jz.platform.jz.R
import com.jz.platform.jz.databinding.PlatformJzActivityGuestRegisterResultBinding
import com.jz.platform.jz.login.ui.viewmodel.JZLoginViewModel
import com.jz.platform.jz.login.ui.viewmodel.LoginUiState
import com.jz.platform.jz.login.ui.viewmodel.PlatformJZLoginViewModelFactory

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class GuestRegisterResultActivity :
    DataBindingActivity<PlatformJzActivityGuestRegisterResultBinding, JZLoginViewModel>() {

    /**
     * Set once in initDataBinding before any other setup runs; setupUI and the saved image's file
     * name both read it, so touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var registerData: RegisterFastData

    override fun createBinding(): PlatformJzActivityGuestRegisterResultBinding = PlatformJzActivityGuestRegisterResultBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<JZLoginViewModel> = JZLoginViewModel::class.java
    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return PlatformJZLoginViewModelFactory(this)
    }

    override fun initDataBinding() {
        super.initDataBinding()

        // From API 33 the typed getParcelableExtra overload is used; older versions fall back to
        // the deprecated untyped call with the same key.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_REGISTER_DATA, RegisterFastData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<RegisterFastData>(EXTRA_REGISTER_DATA)
        }

        // A launch without the extra crashes here, so callers should go through start, which
        // always puts it.
        registerData = data ?: throw IllegalArgumentException("RegisterFastData is required")

        // setupUI sets the button's starting look before setupClickListeners attaches the checkbox
        // listener that updates it afterwards.
        setupUI()
        setupClickListeners()
        setupObservers()
    }

    private fun setupUI() {
        // 显示注册信息
        binding.tvAccount.setText(registerData.username)
        binding.tvPassword.setText(registerData.password)
        // The dimmed look is only a starting state; from then on it changes only through the
        // checkbox listener.
        updateLoginButtonUi(isAgreementChecked = false)

        // 设置协议文本：分别把“用户协议”和“隐私政策”高亮并可点击
        setupAgreementText()
    }

    private fun setupObservers() {
        // The same LoadingDialog is also shown and hidden directly by the save-to-album path,
        // independent of this LiveData.
        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) {
                LoadingDialog.show(this)
            } else {
                LoadingDialog.hide()
            }
        }

        // Only AccountLoginSuccess, which toasts and closes the screen, and Error, which toasts
        // the message, act; the other states are received and ignored.
        viewModel.uiState.observe(this) { state ->
            when (state) {
                is LoginUiState.AccountLoginSuccess -> {
                    // 登录成功，直接关闭当前页面
                    ComToast.showShort(this, getString(R.string.login_success))
                    finish()
                }
                is LoginUiState.ThirdPartyLoginSuccess -> {
                }
                is LoginUiState.Error -> {
                    ComToast.showShort(this, getString(R.string.login_failed, state.message))
                }

                is LoginUiState.FastRegistSuccess -> {
                }
                is LoginUiState.Loading -> {
                    // 加载状态已经通过 isLoading 处理
                }
                else -> {}
            }
        }
    }

    private fun setupClickListeners() {
        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.btnCopy.setOnClickListener {
            copyToClipboard()
        }

        binding.btnSaveToAlbum.setOnClickListener {
            saveToAlbum()
        }

        binding.btnLogin.setOnClickListener {
            // The button is never disabled, so a tap without consent reaches this check and
            // explains why nothing happens instead of being silently swallowed.
            if (!binding.cbAgreement.isChecked) {
                ComToast.showShort(this, getString(R.string.please_agree_terms), Gravity.CENTER)
                return@setOnClickListener
            }

            // 使用注册数据登录（同意协议后允许点击）
            val account = binding.tvAccount.text.toString().trim()
            val password = binding.tvPassword.text.toString().trim()
            if (account.isNotEmpty() && password.isNotEmpty()) {
                viewModel.accountLogin(account, password)
            } else {
                ComToast.showShort(this, getString(R.string.please_enter_valid_account))
            }
        }

        binding.cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            updateLoginButtonUi(isChecked)
        }

        // 点击协议文本区域切换勾选（文本内的链接仍可点击）
        binding.layoutAgreement.setOnClickListener {
            // Setting isChecked fires the checked-change listener above, so the login button's
            // look follows this toggle as well.
            binding.cbAgreement.isChecked = !binding.cbAgreement.isChecked
        }
    }

    private fun setupAgreementText() {
        val fullText = getString(R.string.guest_register_agreement_text)
        val termsOfServiceText = getString(R.string.user_agreement_bracket)
        val privacyPolicyText = getString(R.string.privacy_policy_bracket)

        val spannable = SpannableString(fullText)
        // Both link texts get the same color and the same styling; only the page each one opens
        // differs.
        val linkColor = ContextCompat.getColor(this, com.jz.common.R.color.color_primary)

        applyAllSpans(fullText, spannable, linkColor, termsOfServiceText) {
            openTermsPrivacyWebView(
                contentType = "agreement",
                url = getString(R.string.user_agreement_url)
            )
        }

        applyAllSpans(fullText, spannable, linkColor, privacyPolicyText) {
            openTermsPrivacyWebView(
                contentType = "privacy",
                url = getString(R.string.privacy_policy_url)
            )
        }

        binding.tvAgreement.text = spannable
        // LinkMovementMethod is what makes ClickableSpan taps register; the transparent highlight
        // hides the colored block the TextView would otherwise draw while a link is pressed.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor = Color.TRANSPARENT
    }

    /**
     * Marks every occurrence of target in fullText with an underline and a click handler. Each
     * search resumes at the end of the last match, so matches never overlap: for fullText "a [X] b
     * [X]" and target "[X]", spans cover 2..5 and then 8..11, after which start reaches the length
     * and the loop stops.
     */
    private fun applyAllSpans(
        fullText: String,
        spannable: SpannableString,
        linkColor: Int,
        target: String,
        onClick: (View) -> Unit
    ) {
        // An empty target would be found at start with end equal to index, so start would never
        // advance and the loop would never end; returning early avoids that.
        if (target.isEmpty()) return
        var start = 0
        while (start < fullText.length) {
            val index = fullText.indexOf(target, start)
            if (index < 0) break
            val end = index + target.length
            spannable.setSpan(UnderlineSpan(), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClick.invoke(widget)
                    }

                    // The ClickableSpan's default draw state is overridden so the link takes
                    // linkColor instead of the theme's link color, with the underline kept on.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = linkColor
                        ds.isUnderlineText = true
                    }
                },
                index,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start = end
        }
    }

    /**
     * Only transparency and background change between the two states; enabled and clickable are
     * reset to true each time so the consent check in the click listener keeps running.
     */
    private fun updateLoginButtonUi(isAgreementChecked: Boolean) {
        // 不 disable 按钮，只调整 UI
        binding.btnLogin.isEnabled = true
        binding.btnLogin.isClickable = true
        if (isAgreementChecked) {
            binding.btnLogin.alpha = 1f
            binding.btnLogin.setBackgroundResource(com.jz.platform.jz.R.drawable.bg_button_primary)
        } else {
            binding.btnLogin.alpha = 0.6f
            binding.btnLogin.setBackgroundResource(com.jz.platform.jz.R.drawable.bg_button_primary_light)
        }
    }

    /**
     * Any Throwable from starting the view intent, such as no app able to handle the URL, becomes
     * a toast with its message.
     */
    private fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (t: Throwable) {
            ComToast.showShort(this, t.message ?: "")
        }
    }

    /**
     * The target activity is looked up by class name at runtime, so this module needs no
     * compile-time link to it; if the class cannot be loaded or started, the same URL goes to
     * openUrl instead.
     */
    private fun openTermsPrivacyWebView(contentType: String, url: String) {
        try {
            val cls = Class.forName("com.jz.main.ui.activity.TermsPrivacyWebViewActivity")
            val intent = Intent(this, cls).apply {
                putExtra("content_type", contentType)
                putExtra("url", url)
            }
            startActivity(intent)
        } catch (t: Throwable) {
            // 兜底：跳转浏览器
            openUrl(url)
        }
    }

    private fun copyToClipboard() {
        val account = binding.tvAccount.text.toString().trim()
        val password = binding.tvPassword.text.toString().trim()
        val copyText = getString(R.string.copy_text_format, account, password)

        // The clip holds the formatted account and password as plain text, labelled with the
        // account-and-password string.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip =
            ClipData.newPlainText(getString(R.string.account_and_password), copyText)
        clipboard.setPrimaryClip(clip)

        ComToast.showShort(this, getString(R.string.copied_to_clipboard))
    }

    /**
     * On API 28 and below without the write permission, the request is made and the method
     * returns; onRequestPermissionsResult calls it again once the permission is granted.
     */
    private fun saveToAlbum() {
        // Up to Android 9 the album's folder is written directly, which needs the storage permission.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQ_SAVE_TO_ALBUM)
            return
        }
        try {

            // 显示加载状态
            LoadingDialog.show(this)

            // 确保布局已经完成测量
            val view = binding.cardAccountInfo
            // A card with zero size would make createAccountInfoBitmap throw, so the work is
            // posted to run after the next layout pass instead.
            if (view.width > 0 && view.height > 0) {
                // 在主线程中执行生成和保存
                createAndSaveBitmap()
            } else {
                // 如果布局还没完成，延迟执行
                view.post {
                    createAndSaveBitmap()
                }
            }
        } catch (e: Exception) {
            // This catch covers only the synchronous part; a posted run reports its own failures
            // inside createAndSaveBitmap.
            LoadingDialog.hide()
            ComToast.showShort(this, getString(R.string.failed_to_save, e.message ?: ""))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQ_SAVE_TO_ALBUM) return
        // A cancelled request gives an empty grantResults and counts as a denial, as does any
        // result that is not granted.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            saveToAlbum()
        } else {
            ComToast.showShort(this, getString(R.string.permission_denied))
        }
    }

    /**
     * Runs on the main thread, either directly or through view.post, and hides the loading dialog
     * on both success and failure.
     */
    private fun createAndSaveBitmap() {
        try {
            // 生成账号信息卡片的 Bitmap
            val bitmap = createAccountInfoBitmap()

            // 保存到系统相册
            saveBitmapToGallery(bitmap)

            // 隐藏加载状态
            LoadingDialog.hide()
            ComToast.showShort(this, getString(R.string.saved_to_album))
        } catch (e: Exception) {
            LoadingDialog.hide()
            ComToast.showShort(this, getString(R.string.failed_to_save, e.message ?: ""))
        }
    }

    /**
     * The bitmap has the card's pixel size at 4 bytes per pixel, so a 1000 by 600 card takes about
     * 2.4 MB. White is painted first so areas the card leaves transparent come out white in the
     * PNG.
     */
    private fun createAccountInfoBitmap(): Bitmap {
        val view = binding.cardAccountInfo

        // 确保视图已经完成布局
        val viewWidth = view.width
        val viewHeight = view.height

        if (viewWidth <= 0 || viewHeight <= 0) {
            throw IllegalStateException("View has not been laid out yet")
        }

        // 创建 Bitmap
        val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 设置白色背景
        canvas.drawColor(android.graphics.Color.WHITE)

        // 保存当前画布状态
        canvas.save()

        // 卡片视图在自身坐标系中绘制，画布无需平移

        // 绘制卡片视图（包括背景和内容）
        view.draw(canvas)

        // 恢复画布状态
        canvas.restore()

        return bitmap
    }

    private fun dpToPx(dp: Int): Int {
        // Truncates toward zero: 10 dp at density 2.75 gives 27.5, returned as 27.
        val density = resources.displayMetrics.density
        return (dp * density).toInt()
    }

    @Throws(FileNotFoundException::class)
    private fun saveBitmapToGallery(bitmap: Bitmap) {
        // The millisecond timestamp gives each save a distinct name, even when the same user saves
        // several times.
        val fileName = "HyFun_Account_${registerData.username}_${System.currentTimeMillis()}.png"

        // From API 29 the image is inserted through MediaStore under Pictures/HyFun. Older
        // versions write into the shared Pictures/HyFun folder and have the media scanner add it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用 MediaStore
            val contentValues = ContentValues().apply {
                // DISPLAY_NAME, MIME_TYPE and RELATIVE_PATH together make MediaStore place the new
                // image under its folder in Pictures.
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/HyFun")
            }

            val uri =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    ?: throw FileNotFoundException("MediaStore insert returned null")
            // If insert or openOutputStream returns null, a FileNotFoundException is thrown and
            // the caller reports a failed save.
            uri.let {
                // use closes the stream after compressing; the quality value of 100 has no effect
                // on PNG, which is lossless.
                contentResolver.openOutputStream(it)?.use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                } ?: throw FileNotFoundException("Cannot open output stream")
            }
        } else {
            // Android 9 及以下使用传统方式
            val picturesDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "HyFun")
            if (!picturesDir.exists()) {
                // mkdirs' result is not checked; if the folder still does not exist, the
                // FileOutputStream below throws FileNotFoundException, which the caller reports as
                // a failed save.
                picturesDir.mkdirs()
            }

            val imageFile = File(picturesDir, fileName)
            FileOutputStream(imageFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }

            // 通知系统扫描新文件
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            // The scanner takes the file's own address.
            intent.data = Uri.fromFile(imageFile)
            // The broadcast asks the media scanner to index the new file so that gallery apps list
            // it.
            sendBroadcast(intent)
        }
    }

    companion object {
        private const val EXTRA_REGISTER_DATA = "extra_register_data"
        private const val TAG = "GuestRegisterResultActivity"
        /**
         * Matched in onRequestPermissionsResult so that results of other permission requests are
         * ignored there.
         */
        private const val REQ_SAVE_TO_ALBUM = 1002

        /**
         * The only place that puts EXTRA_REGISTER_DATA, which initDataBinding requires.
         */
        fun start(context: Context, registerData: RegisterFastData) {
            val intent = Intent(context, GuestRegisterResultActivity::class.java).apply {
                putExtra(EXTRA_REGISTER_DATA, registerData)
            }
            context.startActivity(intent)
        }
    }
}
