/*
 * Models payment failures as a closed set of subtypes, each passing a display message and a
 * numeric code to the sealed base. Every subtype uses formattedMessage when it is non-null;
 * otherwise it builds a Chinese default, usually by prefixing errorMessage. UserCanceled fixes
 * code 0. ProductQueryFailed and UnknownError fix -1. The other subtypes take errorCode, which
 * defaults to -1. The companion functions return localized strings from Android resources, which
 * can be passed in as formattedMessage to replace those defaults.
 */
package com.jz.platform.pay.common.model

import android.content.Context
import com.jz.platform.pay.common.R

/**
 * 支付错误类型
 */
sealed class PaymentError(
    val message: String,
    val code: Int = -1
) {
    /**
     * 用户取消支付
     */
    data class UserCanceled(val formattedMessage: String? = null) : PaymentError(
        formattedMessage ?: "用户取消支付",
        0
    )

    /**
     * 支付失败
     */
    data class PaymentFailed(
        val errorMessage: String,
        val errorCode: Int = -1,
        val formattedMessage: String? = null
    ) : PaymentError(
        formattedMessage ?: "支付失败: $errorMessage",
        errorCode
    )

    /**
     * 商品查询失败
     */
    data class ProductQueryFailed(
        val errorMessage: String? = null,
        val formattedMessage: String? = null
    ) : PaymentError(
        formattedMessage ?: errorMessage ?: "商品查询失败",
        -1
    )

    /**
     * 订单创建失败
     */
    data class OrderCreationFailed(
        val errorMessage: String,
        val errorCode: Int = -1,
        val formattedMessage: String? = null
    ) : PaymentError(
        formattedMessage ?: "订单创建失败: $errorMessage",
        errorCode
    )

    /**
     * 支付接口调用失败
     */
    data class PaymentApiFailed(
        val errorMessage: String,
        val errorCode: Int = -1,
        val formattedMessage: String? = null
    ) : PaymentError(
        formattedMessage ?: "支付接口调用失败: $errorMessage",
        errorCode
    )

    /**
     * 网络错误
     */
    data class NetworkError(
        val errorMessage: String,
        val errorCode: Int = -1,
        val formattedMessage: String? = null
    ) : PaymentError(
        formattedMessage ?: "网络错误: $errorMessage",
        errorCode
    )

    /**
     * 未知错误
     */
    data class UnknownError(
        val errorMessage: String,
        val throwable: Throwable? = null,
        val formattedMessage: String? = null
    ) : PaymentError(
        formattedMessage ?: "未知错误: $errorMessage",
        -1
    )

    /**
     * These helpers only look up strings through the given Context and never construct
     * PaymentError instances.
     */
    companion object {
        /**
         * 从Context获取格式化后的错误信息
         */
        fun getUserCanceledMessage(context: Context): String {
            // No format argument is given, so the resource text is returned as stored.
            return context.getString(R.string.payment_error_user_cancelled)
        }

        fun getPaymentFailedMessage(context: Context, errorMessage: String): String {
            // errorMessage is passed to getString as a format argument, so it is inserted wherever
            // the resource has a placeholder.
            return context.getString(R.string.payment_error_payment_failed, errorMessage)
        }

        fun getProductQueryFailedMessage(context: Context): String {
            // Unlike ProductQueryFailed, this takes no errorMessage. That constructor also
            // differs: ProductQueryFailed(errorMessage = "timeout") yields the message "timeout"
            // with no prefix.
            return context.getString(R.string.payment_error_product_query_failed)
        }

        fun getOrderCreationFailedMessage(context: Context, errorMessage: String): String {
            // The resource receives errorMessage as its format argument, like the other
            // detail-carrying helpers.
            return context.getString(R.string.payment_error_order_creation_failed, errorMessage)
        }

        fun getPaymentApiFailedMessage(context: Context, errorMessage: String): String {
            return context.getString(R.string.payment_error_payment_api_failed, errorMessage)
        }

        fun getNetworkErrorMessage(context: Context, errorMessage: String): String {
            return context.getString(R.string.payment_error_network, errorMessage)
        }

        fun getUnknownErrorMessage(context: Context, errorMessage: String): String {
            // The Throwable that UnknownError may hold plays no part in this message.
            return context.getString(R.string.payment_error_unknown, errorMessage)
        }
    }
}
