/*
 * Starts the system package installer for an APK file and handles the unknown-sources install
 * permission that Android O and later require. canInstallPackages reports whether that permission
 * is held. openInstallPermissionSettings opens the settings screen built by
 * createInstallPermissionIntent, so the user can grant it before installApk is called. installApk
 * shares the file through a FileProvider whose authority is the package name plus a fixed suffix,
 * and that authority must match a provider declared for the app.
 */
package com.jz.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import java.io.File

/**
 * APK 安装工具类
 */
object ApkInstallUtils {

    private const val FILE_PROVIDER_SUFFIX = ".apk.fileprovider"

    /**
     * 检查是否允许安装未知来源应用
     */
    @JvmStatic
    fun canInstallPackages(context: Context): Boolean {
        // Below API 26 there is no per-app install permission to check, so true is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.packageManager.canRequestPackageInstalls()
        } else {
            true
        }
    }

    /**
     * 创建安装权限请求 Intent
     */
    fun createInstallPermissionIntent(context: Context): Intent {
        val uri = Uri.parse("package:${context.packageName}")
        // The package: URI points the settings screen at this app's own entry.
        return Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri)
    }

    /**
     * 安装 APK 文件
     * @param context 上下文，用于启动安装界面
     * @param apkFile 要安装的 APK 文件
     * @return 是否成功启动安装流程
     */
    fun installApk(context: Context, apkFile: File): Boolean {
        if (!apkFile.exists()) {
            ComLoggerUtils.e("ApkInstallUtils", "APK 文件不存在: ${apkFile.absolutePath}")
            return false
        }

        try {
            // 确保文件可读
            if (!apkFile.canRead()) {
                // The second argument, false, makes the file readable by every user, not only by
                // its owner.
                apkFile.setReadable(true, false)
            }

            // 创建安装 Intent
            val installIntent = Intent(Intent.ACTION_VIEW).apply {
                // NEW_TASK lets the installer start from a non-Activity context, and the read
                // grant lets the installer open the content URI.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // 使用 FileProvider 获取 URI
            val apkUri = FileProvider.getUriForFile(
                context,
                context.packageName + FILE_PROVIDER_SUFFIX,
                apkFile
            )

            // 设置数据和类型
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive")

            // 启动安装
            context.startActivity(installIntent)
            return true

        } catch (e: Exception) {
            // Any exception is logged here and turns into false, such as getUriForFile rejecting a
            // file outside the provider's configured paths or no activity handling the intent.
            ComLoggerUtils.e("ApkInstallUtils", "安装 APK 失败: ${e.message}")
            return false
        }
    }

    /**
     * 引导用户去开启安装权限
     * @param activity 当前 Activity 实例
     * @param requestCode 回调请求码
     */
    @JvmStatic
    fun openInstallPermissionSettings(activity: Activity, requestCode: Int) {
        val intent = createInstallPermissionIntent(activity)
        // The result arrives in the activity's onActivityResult with this requestCode, where
        // canInstallPackages can be checked again.
        activity.startActivityForResult(intent, requestCode)
    }
}
