/*
 * Turns timestamps and date strings into display text, decides VIP expiry and spells out play
 * time. Numeric input goes through formatTimestamp, which tells seconds from milliseconds by size.
 * Other text is parsed with SimpleDateFormat through formatDateString or parseDate, and the
 * business methods try the numeric reading first and fall back to parsing. Each call builds its
 * own SimpleDateFormat, so no formatter state is shared between calls or threads. Most methods
 * catch exceptions, log them and return an empty string, the original text, null or true instead
 * of throwing.
 */
package com.jz.common.utils

import android.content.Context
import com.jz.common.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 时间格式化工具类
 *
 * 提供统一的时间格式化方法，支持多种时间戳格式转换，
 * 处理 VIP 到期时间、评论时间、发布日期等各种场景。
 * 自动处理秒级和毫秒级时间戳，提供统一的日期格式化方法。
 */
object DateUtils {
    
    /**
     * 日期格式常量：yyyy-MM-dd
     */
    const val FORMAT_DATE = "yyyy-MM-dd"
    
    /**
     * 日期时间格式常量：yyyy-MM-dd HH:mm:ss
     */
    const val FORMAT_DATETIME = "yyyy-MM-dd HH:mm:ss"
    
    /**
     * 日期时间（精确到分钟）格式常量：yyyy-MM-dd HH:mm
     */
    const val FORMAT_DATETIME_MINUTE = "yyyy-MM-dd HH:mm"
    
    /**
     * 时间格式常量：HH:mm:ss
     */
    const val FORMAT_TIME = "HH:mm:ss"
    
    /**
     * 日期格式常量（中文）：yyyy年MM月dd日
     */
    const val FORMAT_DATE_CN = "yyyy年MM月dd日"
    
    /**
     * 将时间戳格式化为指定格式的日期字符串
     *
     * 自动识别秒级（10位）和毫秒级（13位）时间戳，进行相应的转换。
     * 秒级时间戳会自动转换为毫秒级。
     *
     * @param timestamp 时间戳，秒或毫秒均可识别
     * @param format 目标日期格式字符串
     * @return 格式化后的日期字符串，失败返回空字符串
     */
    @JvmStatic
    fun formatTimestamp(timestamp: Long, format: String = FORMAT_DATE): String {
        return try {
            // Values above one trillion are read as milliseconds. Everything else, including zero
            // and negatives, is read as seconds, so a 10-digit seconds value is multiplied by 1000
            // before formatting.
            val date = if (timestamp > 1000000000000L) {
                java.util.Date(timestamp)
            } else {
                java.util.Date(timestamp * 1000)
            }
            // Formatting uses the default locale and time zone, so the same timestamp can render
            // differently on different devices.
            SimpleDateFormat(format, Locale.getDefault()).format(date)
        } catch (e: Exception) {
            ComLoggerUtils.e("DateUtils", "格式化时间戳失败: ${e.message}, timestamp: $timestamp")
            ""
        }
    }
    
    /**
     * 将时间戳字符串格式化为指定格式的日期字符串
     *
     * 支持字符串格式的时间戳，会先转换为 Long 类型再进行格式化。
     * 空字符串返回空字符串；无法解析为正数时间戳的字符串原样返回。
     *
     * @param timestampStr 时间戳字符串
     * @param format 目标日期格式字符串
     * @return 格式化后的日期字符串，无法格式化时返回原字符串
     */
    @JvmStatic
    fun formatTimestampString(timestampStr: String?, format: String = FORMAT_DATE): String {
        return try {
            if (timestampStr.isNullOrEmpty()) {
                ""
            } else {
                val timestamp = timestampStr.toLongOrNull()
                // Non-numeric text and non-positive numbers are returned unchanged, so "abc" stays
                // "abc" and "0" stays "0".
                if (timestamp == null || timestamp <= 0L) {
                    timestampStr
                } else {
                    formatTimestamp(timestamp, format)
                }
            }
        } catch (e: Exception) {
            ComLoggerUtils.e("DateUtils", "格式化时间戳字符串失败: ${e.message}, timestampStr: $timestampStr")
            // On failure the input is returned, with null mapped to an empty string.
            timestampStr ?: ""
        }
    }
    
    /**
     * 格式化日期字符串（从输入格式转换到输出格式）
     *
     * 支持在不同日期格式之间转换，处理常见的日期格式字符串。
     *
     * @param dateStr 输入的日期字符串
     * @param inputFormat 输入日期字符串的格式
     * @param outputFormat 输出日期字符串的格式
     * @return 格式化后的日期字符串，空输入返回空字符串，失败返回原字符串
     */
    @JvmStatic
    fun formatDateString(dateStr: String?, inputFormat: String = FORMAT_DATETIME, outputFormat: String = FORMAT_DATE): String {
        return try {
            if (dateStr.isNullOrEmpty()) {
                ""
            } else {
                val inputSdf = SimpleDateFormat(inputFormat, Locale.getDefault())
                val outputSdf = SimpleDateFormat(outputFormat, Locale.getDefault())
                // SimpleDateFormat.parse throws ParseException for unparseable text, and the catch
                // turns that into the original string.
                val date = inputSdf.parse(dateStr)
                if (date != null) {
                    outputSdf.format(date)
                } else {
                    dateStr
                }
            }
        } catch (e: Exception) {
            ComLoggerUtils.e("DateUtils", "格式化日期字符串失败: ${e.message}, dateStr: $dateStr")
            dateStr ?: ""
        }
    }
    
    /**
     * 解析日期字符串为 Date 对象
     *
     * @param dateStr 日期字符串
     * @param format 日期格式
     * @return 解析成功返回 Date 对象，失败返回 null
     */
    @JvmStatic
    fun parseDate(dateStr: String?, format: String = FORMAT_DATETIME): java.util.Date? {
        return try {
            if (dateStr.isNullOrEmpty()) {
                null
            } else {
                // Parse failures are caught and logged here and become null, which lets callers
                // such as isExpired chain fallbacks with the elvis operator.
                SimpleDateFormat(format, Locale.getDefault()).parse(dateStr)
            }
        } catch (e: Exception) {
            ComLoggerUtils.e("DateUtils", "解析日期字符串失败: ${e.message}, dateStr: $dateStr")
            null
        }
    }
    
    // ==================== 业务相关方法 ====================
    
    /**
     * 格式化 VIP 到期时间
     *
     * 支持时间戳和日期字符串两种格式，统一转换为中文格式（YYYY年MM月DD日）。
     * 自动识别输入格式，进行相应的转换。
     *
     * @param expireTime VIP 到期时间，可以是时间戳字符串或日期字符串
     * @return 格式化后的日期字符串（YYYY年MM月DD日），失败返回空字符串
     */
    @JvmStatic
    fun formatVipExpireTime(expireTime: String?): String {
        return try {
            if (expireTime.isNullOrEmpty()) {
                ""
            } else {
                val timestamp = expireTime.toLongOrNull()
                // Positive numeric text is treated as a timestamp. Anything else must match
                // yyyy-MM-dd HH:mm:ss; if it does not, formatDateString hands back the input
                // unchanged rather than an empty string.
                if (timestamp != null && timestamp > 0) {
                    formatTimestamp(timestamp, FORMAT_DATE_CN)
                } else {
                    formatDateString(expireTime, FORMAT_DATETIME, FORMAT_DATE_CN)
                }
            }
        } catch (e: Exception) {
            ComLoggerUtils.e("DateUtils", "格式化VIP到期时间失败: ${e.message}, expireTime: $expireTime")
            ""
        }
    }
    
    /**
     * 判断 VIP 是否过期
     *
     * 支持时间戳和日期字符串两种格式进行判断。
     * 按天的粒度进行比较，忽略具体时间。
     *
     * @param expireTime VIP 到期时间，可以是时间戳字符串或日期字符串
     * @return 是否已过期（true:已过期，false:未过期）
     */
    @JvmStatic
    fun isExpired(expireTime: String?): Boolean {
        return try {
            if (expireTime.isNullOrEmpty()) {
                // Missing or unparseable expiry data counts as expired, as does any exception
                // reaching the outer catch.
                true
            } else {
                val expireDate = try {
                    val timestamp = expireTime.toLongOrNull()
                    if (timestamp != null && timestamp > 0) {
                        // Uses the same seconds-versus-milliseconds threshold as formatTimestamp,
                        // but builds a Date directly because a Date is needed for the comparison
                        // below.
                        if (timestamp > 1000000000000L) {
                            java.util.Date(timestamp)
                        } else {
                            java.util.Date(timestamp * 1000)
                        }
                    } else {
                        // Tries the full date-time pattern first and then a bare date. Each
                        // failing parseDate call logs its own error before returning null.
                        parseDate(expireTime, FORMAT_DATETIME) ?: parseDate(expireTime, FORMAT_DATE)
                    }
                } catch (e: Exception) {
                    null
                }
                
                if (expireDate == null) {
                    true
                } else {
                    // Both dates are reduced to yyyy-MM-dd text, so the time of day is ignored.
                    // For four-digit years these zero-padded strings sort in date order, so a
                    // string comparison works. An expiry on the current day compares as 0 and is
                    // not expired; only a day strictly before today returns true.
                    val today = SimpleDateFormat(FORMAT_DATE, Locale.getDefault()).format(java.util.Date())
                    val expireDateStr = SimpleDateFormat(FORMAT_DATE, Locale.getDefault()).format(expireDate)
                    expireDateStr.compareTo(today) < 0
                }
            }
        } catch (e: Exception) {
            ComLoggerUtils.e("DateUtils", "检查日期是否过期失败: ${e.message}, expireTime: $expireTime")
            true
        }
    }
    
    /**
     * 格式化评论时间
     *
     * 将时间戳格式化为 YYYY-MM-DD HH:mm 格式，精确到分钟。
     *
     * @param timestamp 时间戳
     * @return 格式化后的时间字符串（YYYY-MM-DD HH:mm）
     */
    @JvmStatic
    fun formatCommentTime(timestamp: Long): String {
        return formatTimestamp(timestamp, FORMAT_DATETIME_MINUTE)
    }
    
    /**
     * 格式化评论时间字符串
     *
     * 将时间戳字符串格式化为 YYYY-MM-DD HH:mm 格式，精确到分钟。
     *
     * @param timestampStr 时间戳字符串
     * @return 格式化后的时间字符串（YYYY-MM-DD HH:mm）
     */
    @JvmStatic
    fun formatCommentTimeString(timestampStr: String?): String {
        // A null input becomes "0", which formatTimestampString returns as the text "0" because it
        // is not positive.
        return formatTimestampString(timestampStr ?: "0", FORMAT_DATETIME_MINUTE)
    }
    
    /**
     * 格式化发布日期
     *
     * 支持时间戳和日期字符串两种格式，统一转换为 YYYY-MM-DD 格式。
     * 只保留日期部分，去除时间信息。
     *
     * @param publishDate 发布日期，可以是时间戳字符串或日期字符串
     * @param outputFormat 输出日期格式，默认为 YYYY-MM-DD
     * @return 格式化后的日期字符串，失败返回原日期（去除时间部分）
     */
    @JvmStatic
    fun formatPublishDate(publishDate: String?, outputFormat: String = FORMAT_DATE): String {
        return try {
            if (publishDate.isNullOrEmpty()) {
                ""
            } else {
                val timestamp = publishDate.toLongOrNull()
                if (timestamp != null && timestamp > 0) {
                    formatTimestamp(timestamp, outputFormat)
                } else {
                    val formatted = formatDateString(publishDate, FORMAT_DATETIME, outputFormat)
                    // An unchanged result means parsing failed. In that case the text before the
                    // first space is kept, so "x y" becomes "x", and input without a space is
                    // returned whole.
                    if (formatted == publishDate) {
                        publishDate.substringBefore(" ")
                    } else {
                        formatted
                    }
                }
            }
        } catch (e: Exception) {
            ComLoggerUtils.e("DateUtils", "格式化发布日期失败: ${e.message}, publishDate: $publishDate")
            // The catch applies the same fallback, cutting at the first space or returning an
            // empty string for null.
            publishDate?.substringBefore(" ") ?: ""
        }
    }
    
    /**
     * 格式化游玩时长
     *
     * 将传入值取整后按总分钟数换算为小时和分钟，拼接本地化的单位文本。
     * 为空或不大于 0 时返回"未开始"文本，不足一分钟时返回对应文本。
     *
     * @param context 上下文，用于读取字符串资源
     * @param playTimeHours 游玩时长数值
     * @return 格式化后的时长字符串
     */
    @JvmStatic
    fun formatPlayTime(context: Context, playTimeHours: Double?): String {
        if (playTimeHours == null || playTimeHours <= 0) {
            return context.getString(R.string.play_time_not_started)
        }
        
        // The value is truncated and treated as a count of minutes. For example, 125.7 becomes
        // 125, which is 2 hours 5 minutes; 0.5 passes the check above but truncates to 0 and
        // yields the less-than-one-minute text.
        val totalMinutes = playTimeHours.toInt()
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        
        return when {
            hours > 0 -> {
                // Singular and plural unit strings are chosen separately for hours and minutes.
                // Numbers and units are joined without spaces, so 1 hour gives "1" followed by the
                // singular hour string.
                val hourText = if (hours == 1) context.getString(R.string.play_time_hour) else context.getString(R.string.play_time_hours)
                if (minutes > 0) {
                    val minuteText = if (minutes == 1) context.getString(R.string.play_time_minute) else context.getString(R.string.play_time_minutes)
                    "$hours$hourText$minutes$minuteText"
                } else {
                    "$hours$hourText"
                }
            }
            minutes > 0 -> {
                val minuteText = if (minutes == 1) context.getString(R.string.play_time_minute) else context.getString(R.string.play_time_minutes)
                "$minutes$minuteText"
            }
            else -> context.getString(R.string.play_time_less_than_one_minute)
        }
    }
}
