/*
 * Drives the membership page in Robolectric against the StubBackend server state. Each test signs
 * in a freshly added stub user by saving its token into UserManager, opens MemberActivity and
 * waits until the purchase list has items. It then checks the bound rows, the orders stored on the
 * stub server, or the VIP flag. The last test sends a PayResp through the WeChat SDK's
 * MMessageActV2 channel, so the payment result reaches WXPayEntryActivity as an intent started
 * from another package. tearDown logs out and resets the cloud-game session, so no signed-in user
 * carries into the next test.
 */
package com.jz.main

import android.app.Application
import android.content.ContextWrapper
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bririlia.platform.wxapi.WXPayEntryActivity
import com.jz.common.model.user.UserInfo
import com.jz.common.sp.UserManager
import com.jz.main.databinding.ItemPrivilegeBinding
import com.jz.main.game.JZCloudGameSessionManager
import com.jz.main.ui.activity.MemberActivity
import com.jz.platform.StubBackend
import com.lorranex.cloudgame.CloudGameHost.waitFor
import com.lorranex.cloudgame.JZCloudGame
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.server.StubState

/** The member page and buying a membership through the WeChat pay channel, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MemberPurchaseTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so each read goes to StubBackend.stub as it is after
     * init in setUp, not as it was when the test instance was constructed.
     */
    private val stub get() = StubBackend.stub

    @Before
    fun setUp() {
        StubBackend.init(app)
        JZCloudGame.init(app)
    }

    @After
    fun tearDown() {
        UserManager.logout()
        JZCloudGameSessionManager.resetSession()
    }

    /**
     * Creates a user on the stub server and logs it in there to get a token. It saves a matching
     * UserInfo locally so the app sees that user as signed in, and returns the server-side user so
     * tests can match its orders or change its VIP data.
     */
    private fun signIn(): StubState.User {
        val user = stub.state.login(stub.state.addUser(null))
        // Only the id, names and token come from the stub user; every other positional field is a
        // fixed value.
        UserManager.saveUserInfo(
            UserInfo(user.id, user.username, user.nickname, null, null, user.token, null, 0, emptyList(), 1, 0)
        )
        return user
    }

    private fun open(): MemberActivity {
        val member = Robolectric.buildActivity(MemberActivity::class.java).setup().get()
        // Returns only once the purchase list's adapter holds at least one item, because the tests
        // read rows straight after opening.
        waitFor { member.findViewById<RecyclerView>(R.id.rv_purchase_items).adapter!!.itemCount > 0 }
        return member
    }

    /** A list of the page, laid out so that its rows are bound. */
    private fun list(member: MemberActivity, id: Int): RecyclerView {
        val list = member.findViewById<RecyclerView>(id)
        // measure(0, 0) passes an UNSPECIFIED spec. The fixed 1080×2000 layout then makes the
        // RecyclerView create and bind the rows that fit, which findViewHolderForAdapterPosition
        // needs.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        return list
    }

    /**
     * The !! fails the test if the position was not bound by the last layout, for example a row
     * outside the 2000 px area.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun theMemberPageListsTheServersMemberTypesWithTheirItemsPrivilegesAndGames() {
        signIn()
        val member = open()

        val items = list(member, R.id.rv_purchase_items)
        // Two member types are expected, in the order the server returns them, with the second
        // row's price shown as a yen string.
        assertEquals(2, items.adapter!!.itemCount)
        assertEquals("VIP月卡", row(items, 0).findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("SVIP月卡", row(items, 1).findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("¥50", row(items, 1).findViewById<TextView>(R.id.tv_price).text.toString())
        // the SVIP type's privileges, and the member games
        val privileges = list(member, R.id.rv_privileges)
        assertEquals(1, privileges.adapter!!.itemCount)
        // The privilege row is read through its data binding rather than by findViewById.
        assertEquals("无限时长", DataBindingUtil.getBinding<ItemPrivilegeBinding>(row(privileges, 0))!!.tvPrivilegeTitle.text.toString())
        val games = list(member, R.id.rv_member_games)
        assertEquals(1, games.adapter!!.itemCount)
        assertEquals("龙之谷传说", row(games, 0).findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun buyingPlacesOneOrderAndOnePaymentAndWithoutWeChatEndsInItsPayResult() {
        val user = signIn()
        val member = open()

        // Subscribes to the first member type. Any toast ends the wait, since the attempt to pay
        // ends in one.
        row(list(member, R.id.rv_purchase_items), 0).findViewById<TextView>(R.id.btn_subscribe).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        // single() fails on zero or on several orders for this user, so it also proves exactly one
        // order was placed.
        val order = stub.state.orders().single { it.user_id == user.id }
        assertEquals("1", order.product_id)
        // Compared with zero tolerance, so the stored amount must match exactly.
        assertEquals(30.0, order.amount, 0.0)
        assertNotNull(order.prepay_id)
        // The order is still pending and no VIP is active, because the pay step ended in the toast
        // and not in a payment result.
        assertEquals("pending", order.status)
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
        assertFalse(UserManager.isVipActive())
    }

    @Test
    fun aPayRespThatWeChatSendsToWXPayEntryActivityReachesTheMemberPageWhichRefreshesTheUser() {
        val user = signIn()
        open()
        // What the server holds once WeChat's payment notice has come in for the user's order.
        user.vip = listOf(mapOf("vip_type" to 1, "status" to 1, "expire_time" to (System.currentTimeMillis() / 1000 + 86_400).toString()))
        // A context that reports WeChat's package name, so MMessageActV2 sends the message with
        // WeChat as the sender.
        val wechat = object : ContextWrapper(app) {
            override fun getPackageName() = "com.tencent.mm"
        }
        val extras = Bundle().also {
            // PayResp.toBundle writes the response fields into the extras; in the WeChat SDK,
            // errCode 0 means success.
            PayResp().apply { errCode = 0; prepayId = "wx-prepay" }.toBundle(it)
            it.putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        MMessageActV2.send(wechat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            bundle = extras
            content = "weixin://sendresp?appid=wx0123456789abcdef"
        })
        // Robolectric records the started activity instead of launching it, so the intent is read
        // back from the Application's shadow.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WXPayEntryActivity::class.java.name, intent.component!!.className)

        // Building WXPayEntryActivity with that intent lets it handle the PayResp. The wait ends
        // once UserManager reports an active VIP, which depends on the vip entry set on the server
        // user above.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup()
        waitFor { UserManager.isVipActive() }

        assertEquals("success", ShadowToast.getTextOfLatestToast())
    }
}
