/*
 * Runs an order-then-pay flow for one-time products, subscriptions and subscription changes, and
 * reports results as local broadcasts. Each public act method builds a PlaceOrderRequest and uses
 * pendingRequests to refuse a second in-flight order for the same product id. It then calls
 * PlatformJZPayRepository.placeOrder in managerScope and passes the returned order_sn to a private
 * payment step, which calls shopOrderPayment. After that call succeeds, pay_client 4 ends in a
 * success broadcast, while other clients go on to a native step that, for one-time products, hands
 * off to PlatformPayComUtils. Order-step failures are broadcast with type "place_order" and
 * payment-call failures with "payment_api".
 */
package com.jz.platform.jz.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jz.common.base.model.ResponseResult
import com.jz.platform.jz.pay.net.PlatformJZPayRepository
import com.jz.platform.jz.pay.net.model.PlaceOrderRequest
import com.jz.platform.jz.pay.net.model.ShopOrderPaymentRequest
import com.jz.platform.pay.common.R
import com.jz.platform.pay.common.channel.PayClientType
import com.jz.platform.pay.common.channel.PaymentChannelRegistry
import com.jz.platform.pay.common.model.PaymentError
import com.jz.platform.pay.common.model.PlatformPaymentData
import com.jz.platform.pay.common.utils.PlatformPayComUtils
import com.jz.platform.pay.common.wechat.WeChatPaymentChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Jizozhi Payment Manager
 * Single static instance manager that provides ACT_PLATFORM_* interface methods
 * Order and payment requests run asynchronously in coroutines
 */
class PlatformJZPayManager private constructor(private val context: Context) {
    
    /**
     * Holds the one process-wide instance; the context given to the first successful getInstance
     * call is the one the manager keeps for its whole life.
     */
    companion object {
        /**
         * Volatile so that a thread reading instance outside the lock sees a fully constructed
         * object, which the double-checked lock in getInstance depends on.
         */
        @Volatile
        private var instance: PlatformJZPayManager? = null
        
        /**
         * Get single static instance
         */
        fun getInstance(context: Context): PlatformJZPayManager {
            // Double-checked locking: once the instance exists, the unlocked read returns it
            // without synchronizing. The second null check inside synchronized stops two threads
            // that both saw null from each building a manager. Calls after the first ignore their
            // context argument.
            return instance ?: synchronized(this) {
                // applicationContext is stored rather than the caller's context, so passing an
                // Activity here does not keep that Activity reachable from the singleton. The
                // repository, resource lookups and broadcasts below all use this stored context.
                instance ?: PlatformJZPayManager(context.applicationContext).also {
                    // The assignment happens inside the lock through also, so the object returned
                    // to this caller is the same one every later caller reads.
                    instance = it
                }
            }
        }
    }
    
    /**
     * Created once per manager with the application context and exposed as a public property;
     * every placeOrder and shopOrderPayment call in this class goes through this single
     * repository.
     */
    val repository = PlatformJZPayRepository(context)
    
    // Coroutine scope for background tasks
    private val managerScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    
    // Track pending order requests to prevent duplicates
    // Key format: "productId" or "productId_userId"
    private val pendingRequests = mutableSetOf<String>()
    
    /**
     * Initialize/activate Jizozhi Payment
     */
    fun initPlatformJZPay() {
        // Each call constructs a new WeChatPaymentChannel and registers it; whether a repeated
        // call adds a second entry or replaces the first is decided by PaymentChannelRegistry.
        PaymentChannelRegistry.register(WeChatPaymentChannel())
    }
    
    /**
     * Lifecycle onResume
     * Called when the app is restored to foreground
     */
    fun lifecycleOnResume() {
    }
    
    /**
     * Generate request key for deduplication
     */
    private fun generateRequestKey(productId: Long, userId: String? = null): String {
        // With a user id the key joins both parts, e.g. productId 1024 and userId "u7" give
        // "1024_u7". Every caller in this class passes only productId, so in practice the set
        // holds the plain form.
        return if (userId != null) {
            "${productId}_${userId}"
        } else {
            // Without a user id the key is just the number, so 1024 becomes "1024". That key is
            // shared by one-time, subscription and subscription-update orders, so a pending order
            // of one kind blocks the others for the same product.
            productId.toString()
        }
    }
    
    /**
     * Check if request is pending and add to pending set
     * @return true if request can proceed, false if duplicate
     */
    private fun checkAndMarkRequest(requestKey: String): Boolean {
        // Check-then-add on the set: a key stays marked from here until clearRequest runs in one
        // of the placeOrder outcome branches or the catch block.
        if (pendingRequests.contains(requestKey)) {
            // A duplicate is refused without changing the set, so the first request keeps its mark
            // and remains the one that will clear it.
            return false
        }
        // Marking happens on the calling thread before launch, so a second call made before the
        // coroutine runs is already seen as a duplicate.
        pendingRequests.add(requestKey)
        return true
    }
    
    /**
     * Clear pending request from set
     */
    private fun clearRequest(requestKey: String) {
        // Removing an absent key from a MutableSet does nothing, so the catch block clearing a key
        // the success branch already cleared has no further effect.
        pendingRequests.remove(requestKey)
    }
    
    /**
     * One-time product payment
     * Asynchronously sends create order request
     */
    fun actPlatformOrderOneTimeProduct(
        activity: Activity,
        product_name: String,
        product_details: String,
        attach: String,
        product_id: Long,
        mMallBuyCount: Int,
        account_type: Int,
        mPayClienType: Int,
        mMallCouponId: Long,
        product_amount: Double,
        remark: String,
        jzProductType: String,
        oriProductAmount: Double
    ) {
        // Generate request key for deduplication
        val requestKey = generateRequestKey(product_id)
        
        // Check if already in pending set
        if (!checkAndMarkRequest(requestKey)) {
            // A refused duplicate is still reported: the caller receives a place_order broadcast
            // with the duplicate-order text while the first request carries on unaffected.
            val errorMessage = context.resources.getString(R.string.payment_error_duplicate_order_request)
            // The same localized text fills both message arguments here, unlike the later branches
            // that wrap their text in the order-creation-failed format string.
            val error = PaymentError.OrderCreationFailed(errorMessage, -1, errorMessage)
            handlePaymentError(error, "place_order")
            // Returning before launch keeps the duplicate from reaching placeOrder and from
            // clearing the first request's key.
            return
        }
        
        // Construct create order request object
        val request = PlaceOrderRequest(
            product_id = product_id,
            product_num = mMallBuyCount,
            account_type = account_type,
            pay_client = mPayClienType,
            coupon = mMallCouponId,
            amount = product_amount,
            remark = remark
        )
        
        // Asynchronously execute request
        managerScope.launch {
            // Launched on managerScope: its SupervisorJob keeps one failed order coroutine from
            // cancelling the others, and its Main dispatcher runs this body and the broadcasts it
            // sends on the main thread.
            try {
                // placeOrder suspends here; whichever of the three ResponseResult cases comes
                // back, its branch clears the key before moving on or reporting.
                when (val result = repository.placeOrder(request)) {
                    is ResponseResult.Success -> {
                        val orderData = result.data
                        // order_sn may be null; the !! below then throws NullPointerException, and
                        // the catch block clears the key again and reports it as an order-creation
                        // failure.
                        val orderSn = orderData.order_sn
                        
                        // Order created successfully, clear pending request before calling payment
                        clearRequest(requestKey)
                        // The key is already cleared at this point, so a new order for the same
                        // product can start while payment is in progress. This call builds the
                        // payment request, launches its own coroutine and returns immediately.
                        actPlatformOrderPaymentOneTimeProduct(
                            activity,
                            product_name,
                            product_details,
                            orderSn!!,
                            attach,
                            mPayClienType,
                            jzProductType,
                            product_id.toString(),
                            product_amount,
                            oriProductAmount
                        )
                    }
                    is ResponseResult.Error -> {
                        // Clear pending request on error
                        clearRequest(requestKey)
                        val exception = result.exception
                        // With exception message "timeout", errorMsg is "timeout" and fullErrorMsg
                        // is the order-creation-failed format filled with "timeout". With no
                        // message, errorMsg is that format filled with an empty string, and
                        // fullErrorMsg nests that result inside the format again.
                        val errorMsg = exception.message ?: context.resources.getString(R.string.payment_error_order_creation_failed, "")
                        val fullErrorMsg = context.resources.getString(R.string.payment_error_order_creation_failed, errorMsg)
                        
                        // Both texts are stored in the error, but handlePaymentError broadcasts
                        // only error.code and error.message.
                        val error = PaymentError.OrderCreationFailed(errorMsg, -1, fullErrorMsg)
                        handlePaymentError(error, "place_order")
                    }
                    is ResponseResult.Loading -> {
                        // Clear pending request on loading state
                        clearRequest(requestKey)
                        // Receiving Loading from a completed placeOrder call is handled as a
                        // failure and reported as UnknownError with the status-abnormal text.
                        val errorMessage = context.resources.getString(R.string.payment_error_order_creation_status_abnormal)
                        val error = PaymentError.UnknownError(errorMessage, null, errorMessage)
                        handlePaymentError(error, "place_order")
                    }
                }
            } catch (e: Exception) {
                // Clear pending request on exception
                clearRequest(requestKey)
                // This block also catches exceptions thrown inside the branches above, such as the
                // null order_sn case or an exception from the payment step's setup, and reports
                // all of them as order-creation failures.
                val errorMessage = e.message ?: context.resources.getString(R.string.payment_error_order_creation_exception)
                // Unlike the Error branch, the fallback text here is the separate
                // creation-exception string, which is then wrapped in the order-creation-failed
                // format.
                val fullErrorMsg = context.resources.getString(R.string.payment_error_order_creation_failed, errorMessage)
                
                val error = PaymentError.OrderCreationFailed(errorMessage, -1, fullErrorMsg)
                handlePaymentError(error, "place_order")
            }
        }
    }
    
    /**
     * Subscription purchase
     * Asynchronously sends create order request
     */
    fun actPlatformOrderSubscription(
        activity: Activity,
        product_name: String,
        product_details: String,
        attach: String,
        product_id: Long,
        mMallBuyCount: Int,
        account_type: Int,
        mPayClienType: Int,
        mMallCouponId: Long,
        product_amount: Double,
        remark: String,
        jzProductType: String,
        oriProductAmount: Double,
        basePlanId: String? = null
    ) {
        // Generate request key for deduplication
        val requestKey = generateRequestKey(product_id)
        
        // Check if already in pending set
        if (!checkAndMarkRequest(requestKey)) {
            // The duplicate check is the same as in the one-time flow, and because both flows use
            // the bare product id as the key, a pending one-time order for this product also
            // refuses this subscription order.
            val errorMessage = context.resources.getString(R.string.payment_error_duplicate_order_request)
            val error = PaymentError.OrderCreationFailed(errorMessage, -1, errorMessage)
            handlePaymentError(error, "place_order")
            return
        }
        
        // Construct create order request object
        val request = PlaceOrderRequest(
            product_id = product_id,
            product_num = mMallBuyCount,
            account_type = account_type,
            pay_client = mPayClienType,
            coupon = mMallCouponId,
            amount = product_amount,
            remark = remark
        )
        
        // Asynchronously execute request
        managerScope.launch {
            // The order step is the same as in the one-time method; only the success path differs,
            // forwarding basePlanId to the subscription payment step.
            try {
                when (val result = repository.placeOrder(request)) {
                    is ResponseResult.Success -> {
                        val orderData = result.data
                        val orderSn = orderData.order_sn

                        // Order created successfully, clear pending request before calling payment
                        clearRequest(requestKey)
                        // basePlanId is passed only to the payment steps; the PlaceOrderRequest
                        // built above does not include it.
                        actPlatformOrderPaymentSubscription(
                            activity,
                            product_name,
                            product_details,
                            orderSn!!,
                            attach,
                            mPayClienType,
                            jzProductType,
                            product_id.toString(),
                            product_amount,
                            oriProductAmount,
                            basePlanId
                        )
                    }
                    is ResponseResult.Error -> {
                        // Clear pending request on error
                        clearRequest(requestKey)
                        val exception = result.exception
                        val errorMsg = exception.message ?: context.resources.getString(R.string.payment_error_order_creation_failed, "")
                        val fullErrorMsg = context.resources.getString(R.string.payment_error_order_creation_failed, errorMsg)
                        
                        val error = PaymentError.OrderCreationFailed(errorMsg, -1, fullErrorMsg)
                        // The tag is "place_order", the same as in the one-time flow, so receivers
                        // cannot tell from the type alone which order kind failed.
                        handlePaymentError(error, "place_order")
                    }
                    is ResponseResult.Loading -> {
                        // Clear pending request on loading state
                        clearRequest(requestKey)
                        val errorMessage = context.resources.getString(R.string.payment_error_order_creation_status_abnormal)
                        val error = PaymentError.UnknownError(errorMessage, null, errorMessage)
                        handlePaymentError(error, "place_order")
                    }
                }
            } catch (e: Exception) {
                // Clear pending request on exception
                clearRequest(requestKey)
                val errorMessage = e.message ?: context.resources.getString(R.string.payment_error_order_creation_exception)
                val fullErrorMsg = context.resources.getString(R.string.payment_error_order_creation_failed, errorMessage)
                
                val error = PaymentError.OrderCreationFailed(errorMessage, -1, fullErrorMsg)
                handlePaymentError(error, "place_order")
            }
        }
    }
    
    /**
     * Subscription update (upgrade/downgrade subscription)
     * Asynchronously sends create order request, then requests payment for the created order
     * 
     * @param activity Activity instance
     * @param product_name Product name
     * @param product_details Product details
     * @param attach Attachment
     * @param product_id New product ID
     * @param mMallBuyCount Purchase quantity
     * @param account_type Account type
     * @param mPayClienType Payment client type
     * @param mMallCouponId Coupon ID
     * @param product_amount Product amount
     * @param remark Remark
     * @param jzProductType Product type
     * @param oriProductAmount Original product amount
     * @param currentPurchaseToken Current subscription's purchaseToken
     * @param prorationMode Proration mode
     * @param basePlanId Base plan ID for the new product (optional)
     */
    fun actPlatformOrderSubscriptionUpdate(
        activity: Activity,
        product_name: String,
        product_details: String,
        attach: String,
        product_id: Long,
        mMallBuyCount: Int,
        account_type: Int,
        mPayClienType: Int,
        mMallCouponId: Long,
        product_amount: Double,
        remark: String,
        jzProductType: String,
        oriProductAmount: Double,
        currentPurchaseToken: String,
        prorationMode: Int = 0,
        basePlanId: String? = null
    ) {
        // Generate request key for deduplication
        val requestKey = generateRequestKey(product_id)
        
        // Check if already in pending set
        if (!checkAndMarkRequest(requestKey)) {
            // The same bare-id key applies here as well, so a pending one-time or subscription
            // order for the same product id refuses this update.
            val errorMessage = context.resources.getString(R.string.payment_error_duplicate_order_request)
            val error = PaymentError.OrderCreationFailed(errorMessage, -1, errorMessage)
            handlePaymentError(error, "place_order")
            return
        }
        
        // Construct create order request object
        val request = PlaceOrderRequest(
            product_id = product_id,
            product_num = mMallBuyCount,
            account_type = account_type,
            pay_client = mPayClienType,
            coupon = mMallCouponId,
            amount = product_amount,
            remark = remark
        )
        
        // Asynchronously execute request
        managerScope.launch {
            try {
                // currentPurchaseToken and prorationMode, like basePlanId, are not sent to
                // placeOrder; they are only carried through to the payment steps below.
                when (val result = repository.placeOrder(request)) {
                    is ResponseResult.Success -> {
                        val orderData = result.data
                        val orderSn = orderData.order_sn
                        
                        // Order created successfully, clear pending request before calling payment
                        clearRequest(requestKey)
                        // prorationMode defaults to 0 when the caller omits it, and that value is
                        // forwarded unchanged through both payment steps.
                        actPlatformOrderPaymentSubscriptionUpdate(
                            activity,
                            product_name,
                            product_details,
                            orderSn!!,
                            attach,
                            mPayClienType,
                            jzProductType,
                            product_id.toString(),
                            product_amount,
                            oriProductAmount,
                            currentPurchaseToken,
                            prorationMode,
                            basePlanId
                        )
                    }
                    is ResponseResult.Error -> {
                        // Clear pending request on error
                        clearRequest(requestKey)
                        val exception = result.exception
                        // Unlike the other two order flows, this branch uses fixed fallback
                        // literals and the two-argument OrderCreationFailed constructor rather
                        // than localized format strings, so when the exception has a message the
                        // broadcast carries that raw message.
                        handlePaymentError(PaymentError.OrderCreationFailed(exception.message ?: "订单创建失败", -1), "place_order")
                    }
                    is ResponseResult.Loading -> {
                        // Clear pending request on loading state
                        clearRequest(requestKey)
                        // The Loading case here uses the localized status-abnormal text, the same
                        // as the other flows.
                        val errorMessage = context.resources.getString(R.string.payment_error_order_creation_status_abnormal)
                        val error = PaymentError.UnknownError(errorMessage, null, errorMessage)
                        handlePaymentError(error, "place_order")
                    }
                }
            } catch (e: Exception) {
                // Clear pending request on exception
                clearRequest(requestKey)
                // Uses the same literal-fallback style and two-argument constructor as the Error
                // branch above, so a thrown message is broadcast without the localized wrapper.
                handlePaymentError(PaymentError.OrderCreationFailed(e.message ?: "订单创建异常", -1), "place_order")
            }
        }
    }
    
    /**
     * Payment for one-time product order (sub-method)
     * Asynchronously sends payment API request
     */
    private fun actPlatformOrderPaymentOneTimeProduct(
        activity: Activity,
        product_name: String,
        product_details: String,
        order_sn: String,
        attach: String,
        pay_client: Int,
        jzProductType: String,
        jzProductId: String,
        jzProductAmount: Double,
        oriProductAdmount: Double
    ) {
        // Determine payment mode based on pay_client
        val paymentMode = if (PayClientType.isNativeApp(pay_client)) {
            // Native app: 4
            4
        } else {
            // Otherwise: 3
            3
        }
        
        // Construct payment request object
        val request = ShopOrderPaymentRequest(
            pay_client = pay_client,
            order_sn = order_sn,
            pay_type = paymentMode,
            attach = attach
        )
        
        // Asynchronously execute request
        CoroutineScope(Dispatchers.Main).launch {
            // Starts on a new CoroutineScope on the main dispatcher rather than on managerScope,
            // so release() does not cancel this payment call, and the job has no SupervisorJob
            // parent.
            try {
                // The request sent here carries pay_client, the order_sn returned by placeOrder,
                // pay_type 4 or 3 depending on PayClientType.isNativeApp, and attach.
                when (val result = repository.shopOrderPayment(request)) {
                    is ResponseResult.Success -> {
                        // pay_client is compared directly with 4, independent of the isNativeApp
                        // check that set pay_type. For 4 the flow ends with a 0 / "jifen_type" /
                        // "success" broadcast and skips the native payment step.
                        if (pay_client == 4) {
                            // Jifen payment - Send success broadcast
                            sendJizozhiPayResultBroadcast(0, "jifen_type", "success")
                        } else {
                            // Other payment methods - Call common payment utility
                            val paymentData = result.data.pay_info ?: ""

                            // A null pay_info becomes an empty string first, so the native step
                            // always receives a non-null String even when the server returned no
                            // payment data.
                            actPlatformPaymentOneTimeProduct(
                                activity,
                                product_name,
                                product_details,
                                pay_client,
                                paymentData,
                                order_sn,
                                jzProductType,
                                jzProductId,
                                jzProductAmount,
                                oriProductAdmount
                            )
                        }
                    }
                    is ResponseResult.Error -> {
                        // The fallback and wrapping follow the order-step pattern, but with the
                        // payment-API format string; the result is tagged "payment_api", so
                        // receivers can tell it apart from order-creation failures.
                        val errorMessage = result.exception.message ?: context.resources.getString(R.string.payment_error_payment_api_failed, "")
                        val fullErrorMsg = context.resources.getString(R.string.payment_error_payment_api_failed, errorMessage)
                        
                        val error = PaymentError.PaymentApiFailed(errorMessage, -1, fullErrorMsg)
                        handlePaymentError(error, "payment_api")
                    }
                    is ResponseResult.Loading -> {
                        // A Loading result from a completed shopOrderPayment call counts as a
                        // failure with the payment-status-abnormal text.
                        val errorMessage = context.resources.getString(R.string.payment_error_payment_api_status_abnormal)
                        val error = PaymentError.UnknownError(errorMessage, null, errorMessage)
                        handlePaymentError(error, "payment_api")
                    }
                }
            } catch (e: Exception) {
                // Catches exceptions from the payment call and from
                // actPlatformPaymentOneTimeProduct, including anything thrown by
                // actLianYunPayCommon, and reports them as payment-API failures.
                val errorMessage = e.message ?: context.resources.getString(R.string.payment_error_payment_api_exception)
                val fullErrorMsg = context.resources.getString(R.string.payment_error_payment_api_failed, errorMessage)
                
                val error = PaymentError.PaymentApiFailed(errorMessage, -1, fullErrorMsg)
                handlePaymentError(error, "payment_api")
            }
        }
    }
    
    /**
     * Payment for subscription order (sub-method)
     * Asynchronously sends payment API request
     */
    private fun actPlatformOrderPaymentSubscription(
        activity: Activity,
        product_name: String,
        product_details: String,
        order_sn: String,
        attach: String,
        pay_client: Int,
        jzProductType: String,
        jzProductId: String,
        jzProductAmount: Double,
        oriProductAdmount: Double,
        basePlanId: String? = null
    ) {
        // Determine payment mode based on pay_client
        val paymentMode = if (PayClientType.isNativeApp(pay_client)) {
            // Native app: 4
            4
        } else {
            // Otherwise: 3
            3
        }
        
        // Construct payment request object
        val request = ShopOrderPaymentRequest(
            pay_client = pay_client,
            order_sn = order_sn,
            pay_type = paymentMode,
            attach = attach
        )
        
        // Asynchronously execute request
        CoroutineScope(Dispatchers.Main).launch {
            // This is also a separate main-dispatcher scope outside managerScope, so release() has
            // no effect on it.
            try {
                when (val result = repository.shopOrderPayment(request)) {
                    is ResponseResult.Success -> {
                        // The same direct comparison with 4 decides between the success broadcast
                        // and the subscription native step, which receives basePlanId.
                        if (pay_client == 4) {
                            // Jifen payment - Send success broadcast
                            sendJizozhiPayResultBroadcast(0, "jifen_type", "success")
                        } else {
                            // Other payment methods - Call subscription payment
                            val paymentData = result.data.pay_info ?: ""

                            actPlatformPaymentSubscription(
                                activity,
                                product_name,
                                product_details,
                                pay_client,
                                paymentData,
                                order_sn,
                                jzProductType,
                                jzProductId,
                                jzProductAmount,
                                oriProductAdmount,
                                basePlanId
                            )
                        }
                    }
                    is ResponseResult.Error -> {
                        // Error reporting matches the one-time payment step, including the
                        // "payment_api" tag.
                        val errorMessage = result.exception.message ?: context.resources.getString(R.string.payment_error_payment_api_failed, "")
                        val fullErrorMsg = context.resources.getString(R.string.payment_error_payment_api_failed, errorMessage)
                        
                        val error = PaymentError.PaymentApiFailed(errorMessage, -1, fullErrorMsg)
                        handlePaymentError(error, "payment_api")
                    }
                    is ResponseResult.Loading -> {
                        val errorMessage = context.resources.getString(R.string.payment_error_payment_api_status_abnormal)
                        val error = PaymentError.UnknownError(errorMessage, null, errorMessage)
                        handlePaymentError(error, "payment_api")
                    }
                }
            } catch (e: Exception) {
                // The exception fallback also matches the one-time payment step.
                val errorMessage = e.message ?: context.resources.getString(R.string.payment_error_payment_api_exception)
                val fullErrorMsg = context.resources.getString(R.string.payment_error_payment_api_failed, errorMessage)
                
                val error = PaymentError.PaymentApiFailed(errorMessage, -1, fullErrorMsg)
                handlePaymentError(error, "payment_api")
            }
        }
    }
    
    /**
     * Payment for subscription update order (sub-method)
     * Asynchronously sends payment API request
     */
    private fun actPlatformOrderPaymentSubscriptionUpdate(
        activity: Activity,
        product_name: String,
        product_details: String,
        order_sn: String,
        attach: String,
        pay_client: Int,
        jzProductType: String,
        jzProductId: String,
        jzProductAmount: Double,
        oriProductAdmount: Double,
        currentPurchaseToken: String,
        prorationMode: Int = 0,
        basePlanId: String? = null
    ) {
        // Determine payment mode based on pay_client
        val paymentMode = if (PayClientType.isNativeApp(pay_client)) {
            // Native app: 4
            4
        } else {
            // Otherwise: 3
            3
        }
        
        // Construct payment request object
        val request = ShopOrderPaymentRequest(
            pay_client = pay_client,
            order_sn = order_sn,
            pay_type = paymentMode,
            attach = attach
        )
        
        // Asynchronously execute request
        CoroutineScope(Dispatchers.Main).launch {
            // A third independent main-dispatcher scope; like the two above, it is not cancelled
            // by release().
            try {
                when (val result = repository.shopOrderPayment(request)) {
                    is ResponseResult.Success -> {
                        // The same pay_client 4 shortcut applies here; other clients pass
                        // currentPurchaseToken, prorationMode and basePlanId on to the update
                        // native step.
                        if (pay_client == 4) {
                            // Jifen payment - Send success broadcast
                            sendJizozhiPayResultBroadcast(0, "jifen_type", "success")
                        } else {
                            // Other payment methods - Call subscription update payment
                            val paymentData = result.data.pay_info ?: ""

                            actPlatformPaymentSubscriptionUpdate(
                                activity,
                                product_name,
                                product_details,
                                pay_client,
                                paymentData,
                                order_sn,
                                jzProductType,
                                jzProductId,
                                jzProductAmount,
                                oriProductAdmount,
                                currentPurchaseToken,
                                prorationMode,
                                basePlanId
                            )
                        }
                    }
                    is ResponseResult.Error -> {
                        // Error reporting matches the other two payment steps, so all three send
                        // identical "payment_api" broadcasts for the same failure.
                        val errorMessage = result.exception.message ?: context.resources.getString(R.string.payment_error_payment_api_failed, "")
                        val fullErrorMsg = context.resources.getString(R.string.payment_error_payment_api_failed, errorMessage)
                        
                        val error = PaymentError.PaymentApiFailed(errorMessage, -1, fullErrorMsg)
                        handlePaymentError(error, "payment_api")
                    }
                    is ResponseResult.Loading -> {
                        val errorMessage = context.resources.getString(R.string.payment_error_payment_api_status_abnormal)
                        val error = PaymentError.UnknownError(errorMessage, null, errorMessage)
                        handlePaymentError(error, "payment_api")
                    }
                }
            } catch (e: Exception) {
                // The exception fallback matches the other payment steps as well.
                val errorMessage = e.message ?: context.resources.getString(R.string.payment_error_payment_api_exception)
                val fullErrorMsg = context.resources.getString(R.string.payment_error_payment_api_failed, errorMessage)
                
                val error = PaymentError.PaymentApiFailed(errorMessage, -1, fullErrorMsg)
                handlePaymentError(error, "payment_api")
            }
        }
    }
    
    /**
     * One-time product payment (native payment method)
     * Calls PlatformPayComUtils.actLianYunPayCommon
     */
    private fun actPlatformPaymentOneTimeProduct(
        activity: Activity,
        product_name: String,
        product_details: String,
        pay_client: Int,
        pay_info: String,
        order_sn: String,
        jzProductType: String,
        jzProductId: String,
        jzProductAmount: Double,
        oriProductAmount: Double
    ) {

        // Combines the server's pay_info with a channel key from PayClientType.toChannelKey and
        // the order_sn. pay_type here is the literal "android", separate from the numeric pay_type
        // sent in ShopOrderPaymentRequest, and isSubs is false on this path.
        val paymentData = PlatformPaymentData(
            type = "payment",
            pay_info = pay_info,
            pay_client = PayClientType.toChannelKey(pay_client),
            pay_type = "android",
            pay_jz_order = order_sn,
            isSubs = false
        )
        
        // Call PlatformPayComUtils to execute native payment
        PlatformPayComUtils.getInstance().actLianYunPayCommon(
            activity,
            product_name,
            product_details,
            paymentData,
            jzProductType = jzProductType,
            jzProductId = jzProductId,
            jzProductAmount = jzProductAmount,
            oriProductAmount = oriProductAmount
        )
    }
    
    /**
     * Subscription payment (native payment method)
     * Currently performs no action
     */
    private fun actPlatformPaymentSubscription(
        activity: Activity,
        product_name: String,
        product_details: String,
        pay_client: Int,
        pay_info: String,
        order_sn: String,
        jzProductType: String,
        jzProductId: String,
        jzProductAmount: Double,
        oriProductAmount: Double,
        basePlanId: String? = null
    ) {
    }
    
    /**
     * Subscription update payment (upgrade/downgrade subscription)
     * Currently performs no action
     */
    private fun actPlatformPaymentSubscriptionUpdate(
        activity: Activity,
        product_name: String,
        product_details: String,
        pay_client: Int,
        pay_info: String,
        order_sn: String,
        jzProductType: String,
        jzProductId: String,
        jzProductAmount: Double,
        oriProductAmount: Double,
        currentPurchaseToken: String,
        prorationMode: Int = 0,
        basePlanId: String? = null
    ) {
    }
    
    /**
     * Unified payment error handling
     * Sends payment failure broadcast with error code and message
     */
    private fun handlePaymentError(error: PaymentError, type: String) {
        // Send failure broadcast with error information
        val pay_result = error.code
        // Every failure path in this class reports through this method: the broadcast value comes
        // from error.code, the message from error.message, and the type is "place_order" or
        // "payment_api".
        sendJizozhiPayResultBroadcast(pay_result, type, error.message)
    }
    
    /**
     * Send payment result broadcast
     * @param pay_result Payment result code (0 for success, or error code)
     * @param pay_type Payment type identifier
     * @param error_message Result message
     */
    private fun sendJizozhiPayResultBroadcast(pay_result: Int, pay_type: String, error_message: String?) {
        // Receivers match on this action string and read the three extras; success from the
        // pay_client 4 path sends value 0 with type "jifen_type" and message "success".
        val intent = Intent().apply {
            action = "com.jz.platform.pay.result"
            putExtra("pay_result_value", pay_result)
            putExtra("pay_result_type", pay_type)
            putExtra("pay_result_message", error_message)
        }
        // LocalBroadcastManager delivers only to receivers registered within this process, and it
        // is obtained from the stored application context.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
    
    /**
     * Release resources
     * Can be called when payment manager needs to be released
     */
    fun release() {
        // Cancel all coroutines in the manager scope
        try {
            // Cancels the SupervisorJob in managerScope, and with it every order coroutine still
            // running there; payment coroutines on their own scopes keep running. The instance
            // stays cached with its scope cancelled, so coroutines launched there afterwards are
            // cancelled before their body starts.
            managerScope.coroutineContext.cancel()
        } catch (e: Exception) {
            // Ignore exception
        }
    }
}
