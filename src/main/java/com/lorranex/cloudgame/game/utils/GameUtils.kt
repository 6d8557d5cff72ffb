/*
 * Helpers for the game session: a check for a usable video/hevc decoder, construction of the
 * JNIGlobalInfo record from stored game details, build model and account values, a test for a
 * finishing or destroyed Activity, and a split of a duration into day, hour, minute and second
 * parts. getGlobalInfo reads its inputs from GameNativeParamsUtils, so those stored values must be
 * in place before it is called. The helpers share no state with each other.
 */
package com.lorranex.cloudgame.game.utils

import android.app.Activity
import android.content.Context
import android.media.MediaCodec
import android.os.Build

import com.jz.common.utils.ComGsonUtils
import com.lorranex.cloudgame.common.utils.ComLoggerUtils
import com.lorranex.cloudgame.game.jni.JNIGlobalInfo
import com.lorranex.cloudgame.game.net.model.game.GameDetailsModel
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils

object GameUtils {

    /**
     * Returns true only when a video/hevc decoder can be created, its lower-cased name is not
     * omx.google.hevc.decoder, and one dot-separated part of the name is exactly hevc. For example
     * omx.vendor.hevc.decoder gives true, while c2.vendor.h265.decoder gives false.
     */
    fun isH265EncoderSupport(): Boolean {
        val codec = try {
            MediaCodec.createDecoderByType("video/hevc")
        } catch (e: Exception) {
            return false
        }
        ComLoggerUtils.getInstance()
            .EShort("isH265EncoderSupport", String.format("codec is :%s", codec.name))
        val codecName = codec.name.lowercase()
        // The codec is released right after its name is read, so no return path below leaves it
        // held.
        codec.release()
        if (codecName == "omx.google.hevc.decoder") {
            return false
        } else {
            //如果中间有H265则认为支持，否则不支持。
            val codecNameSection =
                codecName.split("\\.".toRegex()).toTypedArray()
            for (i in codecNameSection.indices) {
                if (codecNameSection[i] == "hevc") {
                    return true
                }
            }
        }
        return false
    }

    fun getGlobalInfo(ctn: Context): JNIGlobalInfo {
        val jniGlobalInfo = JNIGlobalInfo()
        val gameInfo = GameNativeParamsUtils.getGamaInfo()

        // May be null. A null model or null field makes gameDetailsModel?.x give null, and
        // toString() then gives "null", which toInt() rejects with NumberFormatException.
        val gameDetailsModel =
            ComGsonUtils.GsonToBean(gameInfo, GameDetailsModel::class.java)
        ComLoggerUtils.getInstance().EShort("##########", "getGlobalInfo=" + gameInfo)

        val mModel = Build.MODEL.lowercase()
        val mHardWare = Build.HARDWARE.lowercase()
        var isPad = ""
        // Stays "phone" unless a model test matches, and the first match wins. The short names "mi"
        // and "gt" match only a model of just that name: phone models such as redmi or gt-i9300
        // hold those letters too.
        jniGlobalInfo.client_type = "phone"
        if (isPad == "") {
            if (mModel.contains("mibox")) {
                jniGlobalInfo.client_type = "stb_xiaomi"
            } else if (mModel.contains("ec6106") || mModel.contains("ec6108")) {
                jniGlobalInfo.client_type = "stb_huawei"
            } else if (mModel.contains("godbox")) {
                jniGlobalInfo.client_type = "stb_fenghuo"
            } else if (mModel.contains("dm100") || mModel.contains("dm200") || mModel.contains("db2116") || mModel.contains("dm1015") || mModel == "mi" || mModel == "gt" || mModel.contains("shield") || mModel.contains("n5117")
            ) {
                jniGlobalInfo.client_type = "stb_damai"
            } else if (mModel.contains("d55s")) {
                jniGlobalInfo.client_type = "stb_damaitv"
            } else if (mModel.contains("amlogic") || mHardWare.contains("amlogic")) {
                jniGlobalInfo.client_type = "stb_leshi"
            }
        } else {
            jniGlobalInfo.client_type = isPad
        }
        // These decoder and audio switches are fixed and do not depend on the result of
        // isH265EncoderSupport.
        jniGlobalInfo.use_mediacodec = true
        jniGlobalInfo.use_ffmpeg = false
        jniGlobalInfo.use_audio_hard = false
        jniGlobalInfo.op_token = ""
        jniGlobalInfo.gamepack_id = 0
        jniGlobalInfo.payment_type = 0
        jniGlobalInfo.save_id = -1
        jniGlobalInfo.serial_id = -1
        jniGlobalInfo.uuid = GameNativeParamsUtils.getComDeviceId()
        jniGlobalInfo.account_id = GameNativeParamsUtils.getSpComUserAccountId().toInt()
        jniGlobalInfo.login_token = GameNativeParamsUtils.getSPComToken()
        jniGlobalInfo.nickname = "null"
        jniGlobalInfo.left_gift_coin = 0
        jniGlobalInfo.left_bought_coin = 0
        jniGlobalInfo.total_used_coin = 0
        jniGlobalInfo.left_milliseconds = 0
        jniGlobalInfo.deadline_time = 0
        // Each value is turned to text and parsed, so the stored field must print as a plain
        // integer such as 1280.
        jniGlobalInfo.video_width = gameDetailsModel?.video_width.toString().toInt()
        jniGlobalInfo.video_height = gameDetailsModel?.video_height.toString().toInt()
        jniGlobalInfo.video_bitrate = gameDetailsModel?.video_bitrate.toString().toInt()
        jniGlobalInfo.game_fps = 30
        jniGlobalInfo.h264_profile = 0
        jniGlobalInfo.sound_volume = 100
        jniGlobalInfo.speed_limit = 0

        // All three bitrate tiers get the same video_bitrate value.
        jniGlobalInfo.low_bitrate = gameDetailsModel?.video_bitrate.toString().toInt()
        jniGlobalInfo.mid_bitrate = gameDetailsModel?.video_bitrate.toString().toInt()
        jniGlobalInfo.high_bitrate = gameDetailsModel?.video_bitrate.toString().toInt()
        jniGlobalInfo.max_player = gameDetailsModel?.max_player.toString().toInt()
        jniGlobalInfo.is_leftover = 0

        jniGlobalInfo.axis_x = 0
        jniGlobalInfo.axis_y = 0
        jniGlobalInfo.axis_w = 0
        jniGlobalInfo.axis_h = 0

        jniGlobalInfo.gameName = "null"
        jniGlobalInfo.gameName_en = "null"
        jniGlobalInfo.gameType = 0
        jniGlobalInfo.ver = 0
        jniGlobalInfo.streamType = 0

        return jniGlobalInfo
    }

    /**
     * 此Activity 是否正在结束或已执行onDestroy()
     */
    fun checkActivityDestroy(mContext: Context): Boolean {
        // The cast throws ClassCastException when the context is not an Activity, such as an
        // application context.
        val activity = mContext as Activity
        if (activity.isFinishing || activity.isDestroyed) {
            return true
        }
        return false
    }

    /**
     * 时间格式化
     * 默认时间传进来是毫秒
     */
    fun getTimeFormat(time: Long, second: Boolean): Map<String, Int> {
        var temp = time
        val mapTime: MutableMap<String, Int> = LinkedHashMap()
        if (!second) {
            temp /= 1000
        }
        // temp.toInt() narrows to Int before dividing, so second counts above Int.MAX_VALUE wrap,
        // and negative input gives negative parts.
        val days = temp.toInt() / (24 * 60 * 60)
        temp %= (24 * 60 * 60).toLong()
        val hours = temp.toInt() / (60 * 60)
        temp %= (60 * 60).toLong()
        val minutes = temp.toInt() / 60
        temp %= 60
        mapTime["D"] = days
        mapTime["H"] = hours
        mapTime["M"] = minutes
        mapTime["S"] = temp.toInt()
        return mapTime
    }


}
