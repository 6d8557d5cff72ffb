/*
 * Public payment facade that turns a PaymentRequest into the long positional argument lists that
 * PlatformJZPayManager expects. Each public purchase entry pulls fields from productInfo and
 * paymentInfo and passes them to a private helper. That helper fetches
 * PlatformJZPayManager.getInstance(activity) and calls the matching one-time, subscription or
 * subscription-update order method. initPayManager and onResumePayManager forward lifecycle events
 * to the manager obtained for the given context. The facade itself holds nothing but its lazily
 * created singleton.
 */
package com.jz.platform.main

import android.app.Activity
import android.content.Context

import com.jz.platform.jz.pay.PlatformJZPayManager
import com.jz.platform.main.model.PaymentRequest

/**
 * @Description 对外提供的支付管理器
 */
class PlatformPayManager private constructor() {
    /**
     * Forwards initialisation to the JZ pay manager obtained for this context.
     */
    fun initPayManager(context: Context) {
        PlatformJZPayManager.getInstance(context).initPlatformJZPay()
    }

    /**
     * Forwards the resume lifecycle event to the JZ pay manager obtained for this context.
     */
    fun onResumePayManager(context: Context) {
        PlatformJZPayManager.getInstance(context).lifecycleOnResume()
    }
    /**
     * The argument order must match actJZPayOneTimeProduct's parameter list exactly. Neighbouring
     * parameters share types: productId and mallCouponId are Long; mallBuyCount, accountType and
     * payClientType are Int; productAmount and oriProductAmount are Double. A swap among them
     * would still compile but would send the wrong values.
     */
    fun actPayOneTimeProduct(request: PaymentRequest){
        actJZPayOneTimeProduct(request.activity,
            request.productInfo.productName,
            request.productInfo.productDetails,
            request.paymentInfo.attach,
            request.productInfo.productId,
            request.productInfo.mallBuyCount,
            request.paymentInfo.accountType,
            request.paymentInfo.payClientType,
            request.paymentInfo.mallCouponId,
            request.productInfo.productAmount,
            request.paymentInfo.remark,
            request.productInfo.jzProductType,
            request.productInfo.oriProductAmount)
    }

    /**
     * Uses the same mapping as the one-time path, plus productInfo.basePlanId as the trailing
     * base_plan_id. Whatever value it holds, including null, is forwarded unchanged.
     */
    fun actPaySubscription(request: PaymentRequest){
        val basePlanId=request.productInfo.basePlanId
        actJZPaySubscription(request.activity,
            request.productInfo.productName,
            request.productInfo.productDetails,
            request.paymentInfo.attach,
            request.productInfo.productId,
            request.productInfo.mallBuyCount,
            request.paymentInfo.accountType,
            request.paymentInfo.payClientType,
            request.paymentInfo.mallCouponId,
            request.productInfo.productAmount,
            request.paymentInfo.remark,
            request.productInfo.jzProductType,
            request.productInfo.oriProductAmount,basePlanId)
    }
    /**
     * Throws IllegalArgumentException before any pay call when updateBasePlanInfo is null, because
     * the update needs its currentPurchaseToken and prorationMode.
     */
    fun actPaySubscriptionUpdate(request: PaymentRequest){
        val updateInfo = request.updateBasePlanInfo
            ?: throw IllegalArgumentException("订阅更新请求必须包含 updateBasePlanInfo")
        val basePlanId=request.productInfo.basePlanId

        // currentPurchaseToken, prorationMode and basePlanId follow oriProductAmount in that
        // order, matching the helper's trailing parameters.
        actJZPaySubscriptionUpdate(request.activity,
            request.productInfo.productName,
            request.productInfo.productDetails,
            request.paymentInfo.attach,
            request.productInfo.productId,
            request.productInfo.mallBuyCount,
            request.paymentInfo.accountType,
            request.paymentInfo.payClientType,
            request.paymentInfo.mallCouponId,
            request.productInfo.productAmount,
            request.paymentInfo.remark,
            request.productInfo.jzProductType,
            request.productInfo.oriProductAmount,updateInfo.currentPurchaseToken,updateInfo.prorationMode,basePlanId)
    }

    /**
     * Positional bridge to the one-time order call; every parameter passes through in the same
     * order without change.
     */
    private fun actJZPayOneTimeProduct(
        activity: Activity,
        product_name: String,//商品名称
        product_details: String,//商品描述
        attach: String,//透传数据
        product_id: Long,//商品ID
        mMallBuyCount: Int,//购买数量
        account_type: Int,//账户类型
        mPayClienType: Int,//支付方式
        mMallCouponId: Long,
        product_amount: Double,//商品价格
        remark: String,//商城备注
        jzProductType: String,//商品类型
        oriProductAmount: Double

    ) {
        // The Activity serves both as the getInstance argument and as the first order argument.
        PlatformJZPayManager.getInstance(activity).actPlatformOrderOneTimeProduct(activity,
            product_name,
            product_details,
            attach,
            product_id,
            mMallBuyCount,
            account_type,
            mPayClienType,
            mMallCouponId,
            product_amount,
            remark,
            jzProductType,oriProductAmount)
    }
    /**
     * Works like the one-time bridge, but adds base_plan_id (default null) and forwards it to
     * actPlatformOrderSubscription.
     */
    private fun actJZPaySubscription(
        activity: Activity,
        product_name: String,//商品名称
        product_details: String,//商品描述
        attach: String,//透传数据
        product_id: Long,//商品ID
        mMallBuyCount: Int,//购买数量
        account_type: Int,//账户类型
        mPayClienType: Int,//支付方式
        mMallCouponId: Long,
        product_amount: Double,//商品价格
        remark: String,//商城备注
        jzProductType: String,//商品类型
        oriProductAmount: Double,
        base_plan_id: String?=null
    ) {
        PlatformJZPayManager.getInstance(activity).actPlatformOrderSubscription(activity,
            product_name,
            product_details,
            attach,
            product_id,
            mMallBuyCount,
            account_type,
            mPayClienType,
            mMallCouponId,
            product_amount,
            remark,
            jzProductType,oriProductAmount,base_plan_id)
    }
    /**
     * prorationMode defaults to 0 and base_plan_id to null, although actPaySubscriptionUpdate
     * always supplies both explicitly.
     */
    private fun actJZPaySubscriptionUpdate(
        activity: Activity,
        product_name: String,//商品名称
        product_details: String,//商品描述
        attach: String,//透传数据
        product_id: Long,//商品ID
        mMallBuyCount: Int,//购买数量
        account_type: Int,//账户类型
        mPayClienType: Int,//支付方式
        mMallCouponId: Long,
        product_amount: Double,//商品价格
        remark: String,//商城备注
        jzProductType: String,//商品类型
        oriProductAmount: Double,
        currentPurchaseToken: String,
        prorationMode: Int=0,
        base_plan_id: String?=null
    ) {
        PlatformJZPayManager.getInstance(activity).actPlatformOrderSubscriptionUpdate(activity,
            product_name,
            product_details,
            attach,
            product_id,
            mMallBuyCount,
            account_type,
            mPayClienType,
            mMallCouponId,
            product_amount,
            remark,
            jzProductType,
            oriProductAmount,
            currentPurchaseToken,
            prorationMode,base_plan_id)
    }
    companion object {
        @Volatile
        private var INSTANCE: PlatformPayManager? = null

        /**
         * 获取单例实例
         */
        fun getInstance(): PlatformPayManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: PlatformPayManager().also { INSTANCE = it }
            }
        }
    }
}
