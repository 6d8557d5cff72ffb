/*
 * Runs an in-app APK update for an activity: it checks install permission, downloads with a
 * progress dialog, then hands the file to the installer. startUpdate stores the URL and either
 * downloads at once or shows a dialog that opens the install-permission screen through the
 * caller's launcher. The caller forwards that launcher's result to onInstallPermissionResult,
 * which retries. Download callbacks arrive on the download thread and are moved to the main
 * thread. There a check that the task is still the current downloader drops callbacks from a
 * released task. release cancels the download and clears all state.
 */
package com.jz.common.upgrade

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.jz.common.R
import com.jz.common.ui.dialog.CommonDialog
import com.jz.common.utils.ApkInstallUtils
import com.jz.common.utils.ComLoggerUtils
import com.jz.common.utils.ComToast
import java.io.File
import java.lang.ref.WeakReference

class ApkUpdateManager(
    activity: AppCompatActivity,
    private val installPermissionLauncher: ActivityResultLauncher<Intent>
) {

    /**
     * Held weakly so the manager does not keep a destroyed activity alive, and each entry point
     * returns quietly once it is gone.
     */
    private val activityRef = WeakReference(activity)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var pendingDownloadUrl: String? = null
    private var progressDialog: ApkDownloadProgressDialog? = null
    private var downloader: ApkDownloader? = null
    /**
     * Main-thread flag that blocks a second download; it is cleared by success, error or release.
     */
    private var isDownloading = false

    fun startUpdate(downloadUrl: String) {
        val activity = activityRef.get() ?: return
        if (downloadUrl.isBlank()) {
            ComToast.showShort(activity, activity.getString(R.string.apk_update_url_empty))
            return
        }

        // Stored before the permission check so a download can resume when the settings screen
        // returns.
        pendingDownloadUrl = downloadUrl
        if (ApkInstallUtils.canInstallPackages(activity)) {
            startDownload(downloadUrl)
            return
        }

        showInstallPermissionDialog(activity)
    }

    fun onInstallPermissionResult() {
        val activity = activityRef.get() ?: return
        val downloadUrl = pendingDownloadUrl ?: return
        if (downloadUrl.isBlank()) return

        if (ApkInstallUtils.canInstallPackages(activity)) {
            startDownload(downloadUrl)
        } else {
            ComToast.showShort(activity, activity.getString(R.string.apk_install_permission_denied))
        }
    }

    fun release() {
        // Cancel takes effect at the next read, and nulling downloader makes that task's later
        // callbacks fail the identity check.
        downloader?.cancel()
        downloader = null
        progressDialog?.dismissSafely()
        progressDialog = null
        isDownloading = false
        // With no URL left, a late permission result does nothing.
        pendingDownloadUrl = null
    }

    private fun showInstallPermissionDialog(activity: AppCompatActivity) {
        CommonDialog.show(
            context = activity,
            title = activity.getString(R.string.apk_install_permission_title),
            content = activity.getString(R.string.apk_install_permission_content),
            confirmText = activity.getString(R.string.action_confirm),
            onConfirm = {
                try {
                    // Launching can throw, for example when no activity handles the intent, and
                    // that case is reported as permission denied.
                    installPermissionLauncher.launch(ApkInstallUtils.createInstallPermissionIntent(activity))
                } catch (e: Exception) {
                    ComLoggerUtils.e("ApkUpdateManager", "打开安装权限设置失败: ${e.message}")
                    ComToast.showShort(activity, activity.getString(R.string.apk_install_permission_denied))
                }
            }
        )
    }

    private fun startDownload(downloadUrl: String) {
        val activity = activityRef.get() ?: return
        if (isDownloading) {
            ComLoggerUtils.d("ApkUpdateManager", "已有下载任务进行中，忽略重复请求")
            return
        }
        // Avoids attaching a dialog to an activity that is going away.
        if (activity.isFinishing || activity.isDestroyed) return

        isDownloading = true
        // showSafely posts, so the dialog appears on a later pass of the main loop.
        progressDialog = ApkDownloadProgressDialog(activity).also {
            it.showSafely()
        }

        // The application context keeps the download thread from holding the activity.
        downloader = ApkDownloader(
            context = activity.applicationContext,
            downloadUrl = downloadUrl
        ).also { task ->
            task.download(object : ApkDownloader.Listener {
                override fun onProgress(progress: Int) {
                    // Posted here and again inside updateProgress, and dropped if this task has
                    // been released or replaced.
                    mainHandler.post { if (downloader === task) progressDialog?.updateProgress(progress) }
                }

                override fun onSuccess(apkFile: File) {
                    mainHandler.post {
                        if (downloader === task) {
                            isDownloading = false
                            progressDialog?.dismissSafely()
                        }
                    }
                    // This check runs on the download thread, before the install is posted to the
                    // UI thread.
                    val currentActivity = activityRef.get()
                    if (currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed) {
                        return
                    }
                    currentActivity.runOnUiThread {
                        // Runs whenever the activity is still alive, even if the task is no longer
                        // the current one.
                        val installStarted = ApkInstallUtils.installApk(currentActivity, apkFile)
                        if (!installStarted) {
                            ComToast.showShort(currentActivity, currentActivity.getString(R.string.apk_install_failed))
                        }
                    }
                }

                override fun onError(message: String) {
                    mainHandler.post {
                        if (downloader === task) {
                            isDownloading = false
                            progressDialog?.dismissSafely()
                        }
                    }
                    val currentActivity = activityRef.get()
                    if (currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed) {
                        return
                    }
                    currentActivity.runOnUiThread {
                        // The raw message is only logged; the user sees a generic failure text.
                        ComLoggerUtils.e("ApkUpdateManager", "下载失败: $message")
                        ComToast.showShort(currentActivity, currentActivity.getString(R.string.apk_download_failed))
                    }
                }
            })
        }
    }
}
