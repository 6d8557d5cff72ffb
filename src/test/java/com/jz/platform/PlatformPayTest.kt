/*
 * Checks that buying a one-time product through PlatformPayManager first places an order on the
 * StubBackend server and then hands a WeChat Pay request to the WeChat SDK, whose API ShadowWXApi
 * replaces. setUp creates a fresh server user, signs it in and saves it in UserManager, then
 * initializes the pay manager and registers a local receiver that collects every pay-result
 * broadcast; tearDown unregisters the receiver and logs out. A placed order sends no result
 * broadcast, while a refused order arrives as exactly one.
 */
package com.jz.platform

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jz.common.model.user.UserInfo
import com.jz.common.sp.UserManager
import com.jz.platform.main.PlatformPayManager
import com.jz.platform.main.model.PaymentInfo
import com.jz.platform.main.model.PaymentRequest
import com.jz.platform.main.model.ProductInfo
import com.jz.platform.pay.common.R
import com.jz.platform.pay.common.channel.PayClientType
import com.jz.platform.pay.common.channel.PayResultActions
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelpay.PayReq
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * instrumentedPackages lets Robolectric instrument the SDK's classes, which ShadowWXApi needs in
 * order to replace BaseWXApiImplV10's methods.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlatformPayTest.ShadowWXApi::class], instrumentedPackages = ["com.tencent.mm.opensdk"])
class PlatformPayTest {

    /** The WeChat SDK's API with WeChat installed on the device: the requests it would hand WeChat stop here. */
    @Implements(className = "com.tencent.mm.opensdk.openapi.BaseWXApiImplV10", isInAndroidSdk = false)
    class ShadowWXApi {
        @Implementation
        fun registerApp(appId: String) = true

        @Implementation
        fun isWXAppInstalled() = true

        @Implementation
        fun sendReq(req: BaseReq): Boolean {
            // Keeps every request in order of sending; the tests read it with single() or its
            // size, so it has to be cleared before each test.
            sent.add(req)
            return true
        }

        companion object {
            /**
             * Held in the companion so that it is static and shared with PlatformLoginTest, which
             * clears the same list.
             */
            val sent = mutableListOf<BaseReq>()
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val stub = StubBackend.stub
    private val results = mutableListOf<Intent>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            results.add(intent)
        }
    }
    /**
     * The server is shared across tests and classes, so orders are picked out by this test's user
     * id.
     */
    private var userId = 0L
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        StubBackend.init(app)
        // addUser(null) makes a new server user and login gives it a token, which is then saved in
        // the app as a login would save it.
        val account = stub.state.login(stub.state.addUser(null))
        userId = account.id
        UserManager.saveUserInfo(
            UserInfo(account.id, account.username, account.nickname, null, null, account.token, null, null, null, null, null)
        )
        PlatformPayManager.getInstance().initPayManager(app)
        // Registered before any purchase, so that no result broadcast can be missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter(PayResultActions.ACTION_PAY_RESULT))
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Cleared last, so only requests made by the test itself remain.
        ShadowWXApi.sent.clear()
    }

    @After
    fun tearDown() {
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver)
        UserManager.logout()
    }

    /**
     * The price fills both price fields of the product, and WECHAT routes the payment through the
     * WeChat SDK.
     */
    private fun buy(productId: Long, price: Double) = PlatformPayManager.getInstance().actPayOneTimeProduct(
        PaymentRequest(
            activity,
            ProductInfo(productId, "VIP", "", "vip", price, price),
            PaymentInfo(payClientType = PayClientType.WECHAT)
        )
    )

    @Test
    fun buyingAProductPlacesAnOrderThenSendsItsWeChatPayRequest() {
        buy(1, 30.0)
        // StubBackend.waitFor runs the looper without moving its clock, until the order's request
        // has reached the SDK.
        StubBackend.waitFor { ShadowWXApi.sent.isNotEmpty() }

        val order = stub.state.orders().single { it.user_id == userId }
        assertEquals("1", order.product_id)
        assertEquals(30.0, order.amount, 0.0)
        // The order stays pending, since nothing in the test pays it.
        assertEquals("pending", order.status)
        val req = ShadowWXApi.sent.single() as PayReq
        // The request carries the server's app and partner ids, the order's own prepay id, and the
        // fixed package value.
        assertEquals("wx0123456789abcdef", req.appId)
        assertEquals("1900000109", req.partnerId)
        assertEquals(order.prepay_id, req.prepayId)
        assertEquals("Sign=WXPay", req.packageValue)
        // Placing the order and sending the request broadcast no result.
        assertTrue(results.isEmpty())
    }

    @Test
    fun aSecondOrderForTheSameProductIsRefusedWhileTheFirstIsPending() {
        buy(2, 78.0)
        // The second buy comes while the first order is still pending; the wait below needs both
        // its refusal and the first order's request.
        buy(2, 78.0)
        StubBackend.waitFor { results.isNotEmpty() && ShadowWXApi.sent.isNotEmpty() }

        val refusal = results.single()
        // The refusal carries value -1, type "place_order" and the duplicate-order message.
        assertEquals(-1, refusal.getIntExtra(PayResultActions.EXTRA_RESULT_VALUE, 0))
        assertEquals("place_order", refusal.getStringExtra(PayResultActions.EXTRA_RESULT_TYPE))
        assertEquals(app.getString(R.string.payment_error_duplicate_order_request), refusal.getStringExtra(PayResultActions.EXTRA_RESULT_MESSAGE))
        assertEquals(1, stub.state.orders().count { it.user_id == userId })
        // Only the first order exists on the server and only its request reached WeChat.
        assertEquals(1, ShadowWXApi.sent.size)
    }
}
