/*
 * Downloads a URL into an app-specific external directory on a background thread and reports
 * progress, success or failure through a Listener. download starts a new thread that streams the
 * response body through an 8 KiB buffer. cancel sets a shared flag that the read loop checks
 * before each read and once more after the streams close. Every listener callback runs on that
 * download thread, not the main thread. One lazily built OkHttpClient in the companion serves all
 * instances.
 */
package com.jz.common.upgrade

import android.content.Context
import com.jz.common.config.AppConfig
import com.jz.common.utils.ComLoggerUtils
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request

class ApkDownloader(
    private val context: Context,
    private val downloadUrl: String
) {

    interface Listener {
        fun onProgress(progress: Int)
        fun onSuccess(apkFile: File)
        fun onError(message: String)
    }

    /**
     * Written by cancel on any thread and read by the download thread, so it is atomic.
     */
    private val cancelled = AtomicBoolean(false)

    fun download(listener: Listener) {
        thread(
            name = "ApkDownloader",
            priority = 6
        ) {
            var partialFile: File? = null
            try {
                val targetFile = createTargetFile()
                // Remembered so the catch block can delete a half-written file, and cleared only
                // after a complete download.
                partialFile = targetFile
                val request = Request.Builder()
                    .url(downloadUrl)
                    .get()
                    .build()

                httpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        listener.onError("下载失败: HTTP ${response.code}")
                        // Returning from the thread lambda still closes the response through use.
                        return@thread
                    }

                    val body = response.body ?: run {
                        listener.onError("下载失败: 响应为空")
                        return@thread
                    }
                    // contentLength is -1 when the server does not send it, and then only the
                    // final 100 is reported.
                    val totalBytes = body.contentLength()
                    var downloadedBytes = 0L
                    var lastReportedProgress = -1

                    body.byteStream().use { input ->
                        FileOutputStream(targetFile).use { output ->
                            val buffer = ByteArray(8 * 1024)
                            while (true) {
                                if (cancelled.get()) {
                                    // The streams are closed by use on return, after the partial
                                    // file has been deleted.
                                    targetFile.delete()
                                    listener.onError("下载已取消")
                                    return@thread
                                }
                                val readCount = input.read(buffer)
                                if (readCount == -1) {
                                    break
                                }
                                output.write(buffer, 0, readCount)
                                downloadedBytes += readCount
                                if (totalBytes > 0L) {
                                    // Multiplying before dividing keeps integer precision, and
                                    // Long arithmetic avoids overflow; for example, 5242880 of
                                    // 10485760 bytes gives 524288000 / 10485760 = 50.
                                    val progress = ((downloadedBytes * 100) / totalBytes).toInt()
                                        .coerceIn(0, 100)
                                    // Reports each percentage at most once, so there are at most
                                    // 101 progress calls however many buffers are read.
                                    if (progress != lastReportedProgress) {
                                        lastReportedProgress = progress
                                        listener.onProgress(progress)
                                    }
                                }
                            }
                            output.flush()
                        }
                    }

                    // Catches a cancel that arrived after the last read.
                    if (cancelled.get()) {
                        targetFile.delete()
                        listener.onError("下载已取消")
                        return@thread
                    }

                    partialFile = null
                    // May repeat 100, which also gives unknown-length downloads a final progress
                    // value.
                    listener.onProgress(100)
                    listener.onSuccess(targetFile)
                }
            } catch (e: Exception) {
                ComLoggerUtils.e("ApkDownloader", "下载异常: ${e.message}")
                // Deletes the file only if the download did not finish.
                partialFile?.delete()
                listener.onError(e.message ?: "下载失败")
            }
        }
    }

    fun cancel() {
        cancelled.set(true)
    }

    private fun createTargetFile(): File {
        val directory = File(context.getExternalFilesDir(null), UPGRADE_DIR)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        // The name joins the package name, the version name (or "unknown" if reading it throws)
        // and currentTimeMillis % 99 + 1, a suffix from 1 to 99; for example, a millis value of
        // 1234 gives 1234 % 99 + 1 = 47.
        val apkName = "${context.packageName}_${runCatching { AppConfig.versionName }.getOrDefault("unknown")}_${System.currentTimeMillis() % 99 + 1}.apk"
        return File(directory, apkName).also {
            // Removes a leftover file with the same name so the download starts from an empty
            // file.
            if (it.exists()) {
                it.delete()
            }
        }
    }

    companion object {
        private const val UPGRADE_DIR = "upgrade_app"
        /**
         * Built on the first download and shared by every instance; the read timeout limits each
         * stall between reads, not the whole transfer.
         */
        private val httpClient: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build()
        }
    }
}
