/*
 * Gathers device, app and screen facts from Build, DisplayMetrics, PackageManager and
 * TelephonyManager, and returns them as single values, a map, a readable text block or a
 * JSON-style string. getDeviceId uses the ANDROID_ID setting when it is usable. Otherwise it falls
 * back to a UUID derived from build fields and screen metrics through an MD5 hex digest.
 * getDeviceInfo gathers the values into a map, which getDeviceInfoJson then walks, while
 * getDeviceInfoString calls the getters itself. The object keeps no state, so each call reads the
 * system afresh.
 */
package com.jz.common.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest
import java.util.UUID

object ComDeviceUtils {

    /**
     * Returns ANDROID_ID unless it is null or equals the one excluded literal. In either of those
     * cases, or if the settings lookup throws, it returns the value built by generateDeviceUUID
     * instead.
     */
    fun getDeviceId(context: Context): String {
        return try {
            var androidId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )

            when {
                androidId != null && androidId != "9774d56d682e549c" -> androidId
                else -> generateDeviceUUID(context)
            }
        } catch (e: Exception) {
            generateDeviceUUID(context)
        }
    }

    /**
     * Appends the build fields and the screen width, height and densityDpi with no separators,
     * then hashes the text. The result therefore depends on the current display metrics as well as
     * on the build, and stays the same only while all of those inputs do.
     */
    private fun generateDeviceUUID(context: Context): String {
        val sb = StringBuilder()
        sb.append(Build.BOARD)
        sb.append(Build.BRAND)
        sb.append(Build.DEVICE)
        sb.append(Build.HARDWARE)
        sb.append(Build.ID)
        sb.append(Build.MANUFACTURER)
        sb.append(Build.MODEL)
        sb.append(Build.PRODUCT)
        sb.append(Build.SERIAL)

        val metrics = context.resources.displayMetrics
        sb.append(metrics.widthPixels)
        sb.append(metrics.heightPixels)
        sb.append(metrics.densityDpi)

        val deviceInfo = sb.toString()
        val md5 = md5(deviceInfo)
        // nameUUIDFromBytes hashes the 32 hex characters' bytes again with MD5 and sets the
        // version-3 bits. The result is a 36-character UUID string such as
        // xxxxxxxx-xxxx-3xxx-xxxx-xxxxxxxxxxxx.
        return UUID.nameUUIDFromBytes(md5.toByteArray()).toString()
    }

    @JvmStatic
    fun getDeviceModel(): String {
        return Build.MODEL
    }

    fun getDeviceBrand(): String {
        return Build.BRAND
    }

    @JvmStatic
    fun getDeviceManufacturer(): String {
        return Build.MANUFACTURER
    }

    @JvmStatic
    fun getAndroidVersion(): String {
        return Build.VERSION.RELEASE
    }

    @JvmStatic
    fun getApiLevel(): Int {
        return Build.VERSION.SDK_INT
    }

    @JvmStatic
    fun getAppVersionName(context: Context): String {
        return try {
            // A null versionName and a missing package both give the same "unknown" string, so
            // callers cannot tell the two apart.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "unknown"
        } catch (e: PackageManager.NameNotFoundException) {
            "unknown"
        }
    }

    @JvmStatic
    fun getAppVersionCode(context: Context): Long {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // longVersionCode exists only from API 28 and carries the major version in its high 32
            // bits. Older releases only have the int versionCode, which is widened to Long here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // 0 is returned only when the package lookup fails.
            0L
        }
    }

    fun getPackageName(context: Context): String {
        return context.packageName
    }

    /**
     * Returns true if any single check matches. The only exception is brand and device, which
     * count only when both start with "generic".
     */
    fun isEmulator(): Boolean {
        return Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for x86") ||
                Build.MANUFACTURER.contains("Genymotion") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                "google_sdk" == Build.PRODUCT
    }

    @JvmStatic
    fun getCPUCores(): Int = Runtime.getRuntime().availableProcessors()

    /** Converts dp to whole pixels, rounded to the nearest. */
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    /** The screen's width and height in pixels. */
    @JvmStatic
    fun getScreenWH(context: Context): IntArray =
        intArrayOf(getScreenWidth(context), getScreenHeight(context))

    fun getScreenDensity(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /**
     * Takes the diagonal in inches from the physical width and height. Example: 1080x2400 at xdpi
     * = ydpi = 400 gives 2.7 and 6.0 inches, and sqrt(7.29 + 36) ≈ 6.58.
     */
    fun getScreenSizeInches(context: Context): Double {
        val metrics = context.resources.displayMetrics
        val width = metrics.widthPixels.toFloat()
        val height = metrics.heightPixels.toFloat()

        val widthInches = width / metrics.xdpi
        val heightInches = height / metrics.ydpi

        return kotlin.math.sqrt((widthInches * widthInches + heightInches * heightInches).toDouble())
    }

    /**
     * True unless phoneType is PHONE_TYPE_NONE. Unlike getIMEI, this has no try/catch, so any
     * exception from the lookup reaches the caller, including callers of getDeviceInfo.
     */
    fun hasTelephony(context: Context): Boolean {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE)
                as android.telephony.TelephonyManager
        return telephonyManager.phoneType != android.telephony.TelephonyManager.PHONE_TYPE_NONE
    }

    /**
     * Uses imei from API 26 and the older deviceId before that. Any exception, such as a
     * SecurityException when the permission is missing, is turned into null.
     */
    fun getIMEI(context: Context): String? {
        return try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE)
                    as android.telephony.TelephonyManager

            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    telephonyManager.imei
                }
                else -> {
                    @Suppress("DEPRECATION")
                    telephonyManager.deviceId
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Kotlin's toByteArray encodes as UTF-8. "%02x" writes each of MD5's 16 bytes as two lowercase
     * hex digits, so the result is always 32 characters long.
     */
    private fun md5(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        val bytes = md.digest(input.toByteArray())
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * Values are String, Int, Boolean, Float or Double. mapOf keeps insertion order, which
     * getDeviceInfoJson relies on to order its fields. Each call recomputes the device ID and all
     * screen values.
     */
    fun getDeviceInfo(context: Context): Map<String, Any> {
        return mapOf(
            "deviceId" to getDeviceId(context),
            "deviceModel" to getDeviceModel(),
            "deviceBrand" to getDeviceBrand(),
            "deviceManufacturer" to getDeviceManufacturer(),
            "androidVersion" to getAndroidVersion(),
            "apiLevel" to getApiLevel(),
            "isEmulator" to isEmulator(),
            "screenWidth" to getScreenWidth(context),
            "screenHeight" to getScreenHeight(context),
            "screenDensity" to getScreenDensity(context),
            "screenSize" to getScreenSizeInches(context),
            "hasTelephony" to hasTelephony(context)
        )
    }

    fun getDeviceInfoString(context: Context): String {
        val sb = StringBuilder()
        sb.append("设备信息:\n")
        sb.append("设备ID: ${getDeviceId(context)}\n")
        sb.append("品牌: ${getDeviceBrand()}\n")
        sb.append("制造商: ${getDeviceManufacturer()}\n")
        sb.append("型号: ${getDeviceModel()}\n")
        sb.append("Android版本: ${getAndroidVersion()} (API ${getApiLevel()})\n")
        // String.format uses the default locale, so the decimal separator may be a comma; the
        // escaped quote after it stands for inches.
        sb.append("屏幕: ${getScreenWidth(context)}x${getScreenHeight(context)}, ${
            String.format("%.2f", getScreenSizeInches(context))
        }\"\n")
        sb.append("密度: ${getScreenDensity(context)}\n")
        sb.append("模拟器: ${if (isEmulator()) "是" else "否"}\n")
        sb.append("电话功能: ${if (hasTelephony(context)) "支持" else "不支持"}")

        return sb.toString()
    }

    /**
     * Builds a flat object by hand, where the first flag suppresses the comma before the first
     * pair. Boolean, Int, Float and Double are written bare, and Strings and any other type are
     * quoted via toString, e.g. {"deviceId":"…","apiLevel":33,"isEmulator":false,…}.
     */
    fun getDeviceInfoJson(context: Context): String {
        val map = getDeviceInfo(context)
        val sb = StringBuilder()
        sb.append("{")
        var first = true

        map.forEach { (key, value) ->
            if (!first) sb.append(",")
            sb.append("\"$key\":")

            when (value) {
                is String -> sb.append("\"$value\"")
                is Boolean -> sb.append(value)
                is Int -> sb.append(value)
                is Float -> sb.append(value)
                is Double -> sb.append(value)
                else -> sb.append("\"$value\"")
            }
            first = false
        }
        sb.append("}")

        return sb.toString()
    }
}
