/*
 * Captures the activity's window into a screen-sized bitmap and writes it as a low-quality JPEG
 * into an app output folder, returning the file path. saveBitmap calls eventTrackingScreen itself,
 * so every save takes a fresh capture.
 */
package com.lorranex.cloudgame.game.error

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

import androidx.appcompat.app.AppCompatActivity

import com.jz.common.utils.ComDeviceUtils
import com.lorranex.cloudgame.common.utils.ComFileStoreByOutUtil

import java.io.File
import java.io.FileOutputStream

/**
 * 游戏事件追踪
 */

fun eventTrackingScreen(activity: AppCompatActivity): Bitmap {
    // RGB_565 has no alpha channel and uses two bytes per pixel, half the memory of ARGB_8888.
    val screenshotsBitmap = Bitmap.createBitmap(
        ComDeviceUtils.getScreenWH(activity)[0],
        ComDeviceUtils.getScreenWH(activity)[1],
        Bitmap.Config.RGB_565
    )
    val canvas = Canvas(screenshotsBitmap)
    val paint = Paint()
    // A saturation of 1 is the identity matrix, so this paint's filter does not change colours.
    val saturation = 1f
    val colorMatrix = ColorMatrix()
    colorMatrix.setSaturation(saturation)
    //设置颜色
    val colorMatrixFilter = ColorMatrixColorFilter(colorMatrix)
    paint.colorFilter = colorMatrixFilter
    //获取window的装饰图
    activity.window.decorView.refreshDrawableState()
    activity.window.decorView.draw(canvas)
    //把图画到画布上
    canvas.drawBitmap(screenshotsBitmap, 0f, 0f, paint)
    return screenshotsBitmap
}

/**
 *   保存当前图片
 */
fun saveBitmap(activity: AppCompatActivity): String {
    val screenshotsBitmap = eventTrackingScreen(activity)
    val picsDir = ComFileStoreByOutUtil.crateAppOutFileDir(activity, "app_error_pic")
    if (!File(picsDir).exists()) {
        // mkdir creates only the last folder level, so the parent path must already exist.
        File(picsDir).mkdir() // 创建文件夹
    }
    return try {
        // The fixed name means each save overwrites the previous screenshot. JPEG quality 20 of
        // 100 keeps the file small, and on any failure the stack trace is printed and an empty
        // path is returned.
        val picFile = File(picsDir, "error_image.jpg")
        FileOutputStream(picFile).use { fos ->
            screenshotsBitmap.compress(Bitmap.CompressFormat.JPEG, 20, fos)
            fos.flush()
        }
        picFile.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}


fun eventTrackingUpload(compatActivity: AppCompatActivity, gameId: String, gameDecode: String, errMsg: String) {
}
