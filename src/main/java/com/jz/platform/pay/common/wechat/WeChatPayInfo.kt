/*
 * Turns a server pay_info JSON string into WeChat pay fields, and Gson's SerializedName alternates
 * accept several spellings of each key. parse reads the whole string as a JsonObject and then
 * picks the object to map. If the root carries an app id or prepay id key, the root is used;
 * otherwise a nested "data" object is used when one exists. The WeChat channel calls isValid on
 * the result before building a request.
 */
package com.jz.platform.pay.common.wechat

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * 微信支付参数（兼容新旧键名）
 *
 * 微信格式(复制官方 SDK 的)：
 * {"appid":"***","noncestr":"***","package":"Sign=WXPay","partnerid":"***","prepayid":"***","timestamp":***,"sign":"****"}
 *
 * 本地自定义格式：
 * {"appId":"***","packageValue":"Sign=WXPay","partnerId":"***","prepayId":"***","nonceStr":"***","timeStamp":***,"sign":"****"}
 */
data class WeChatPayInfo(
    @SerializedName(value = "appId", alternate = ["appid", "app_id"])
    val appId: String? = null,
    @SerializedName(value = "partnerId", alternate = ["partnerid", "partner_id", "mch_id"])
    val partnerId: String? = null,
    @SerializedName(value = "prepayId", alternate = ["prepayid", "prepay_id"])
    val prepayId: String? = null,
    @SerializedName(value = "nonceStr", alternate = ["noncestr", "nonce_str"])
    val nonceStr: String? = null,
    @SerializedName(value = "timeStamp", alternate = ["timestamp", "time_stamp"])
    val timeStamp: String? = null,
    @SerializedName(value = "packageValue", alternate = ["package", "package_value"])
    val packageValue: String? = null,
    @SerializedName(value = "sign", alternate = ["paySign", "pay_sign"])
    val sign: String? = null
) {
    /**
     * appId and packageValue are not required here because the channel falls back to the locally
     * configured app id and to "Sign=WXPay" when they are blank.
     */
    fun isValid(): Boolean {
        return !partnerId.isNullOrBlank()
                && !prepayId.isNullOrBlank()
                && !nonceStr.isNullOrBlank()
                && !timeStamp.isNullOrBlank()
                && !sign.isNullOrBlank()
    }

    companion object {
        private val gson = Gson()

        fun parse(payInfo: String): WeChatPayInfo? {
            if (payInfo.isBlank()) return null
            return try {
                // A literal JSON null makes fromJson return null, which is handled here; malformed
                // JSON or a non-object root throws and is caught below.
                val root = gson.fromJson(payInfo, JsonObject::class.java) ?: return null
                val payObj =
                    if (!root.has("appId") && !root.has("appid") && !root.has("prepayId") && !root.has("prepayid") && !root.has("prepay_id")) {
                        // For example, {"data":{"prepayid":"x"}} has no id key at the root, so the
                        // inner object is mapped. If "data" is missing or is not an object, the
                        // root is mapped as it is and may yield all-null fields.
                        if (root.has("data") && root.get("data").isJsonObject) root.getAsJsonObject("data") else root
                    } else root
                gson.fromJson(payObj, WeChatPayInfo::class.java)
            } catch (e: Exception) {
                // Every parse error becomes null, so callers cannot tell malformed JSON apart from
                // blank input.
                null
            }
        }
    }
}
