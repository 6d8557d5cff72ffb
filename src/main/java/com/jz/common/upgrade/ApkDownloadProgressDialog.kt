/*
 * Shows an untitled progress dialog for an APK download that the user cannot cancel, and updates
 * it from any thread. Every public method posts its work to the main looper, so callers on
 * background threads can show, update and dismiss it. Posted updates are dropped while the dialog
 * is not showing, and reaching 100 dismisses it.
 */
package com.jz.common.upgrade

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import com.jz.common.R

class ApkDownloadProgressDialog(
    context: Context
) : Dialog(context) {

    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature must be requested before setContentView, or the dialog throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        window?.setLayout(
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setContentView(R.layout.dialog_apk_download_progress)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        progressBar = findViewById(R.id.progress_download)
        progressText = findViewById(R.id.tv_download_progress)
    }

    fun updateProgress(progress: Int) {
        // Clamps before posting, so 130 shows as 100% and closes the dialog, and -5 shows as 0%.
        val safeProgress = progress.coerceIn(0, 100)
        mainHandler.post {
            // Updates that arrive after dismissal, or before a posted show has run, are ignored.
            if (!isShowing) return@post
            progressBar?.progress = safeProgress
            progressText?.text = "$safeProgress%"
            if (safeProgress >= 100) {
                dismiss()
            }
        }
    }

    fun showSafely() {
        mainHandler.post {
            if (!isShowing) {
                show()
            }
        }
    }

    fun dismissSafely() {
        mainHandler.post {
            if (isShowing) {
                dismiss()
            }
        }
    }
}
