package com.lorranex.cloudgame.handler

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import com.jz.common.events.EventBustUtils.ComEventBusMessage
import com.jz.platform.StubBackend
import com.jz.platform.StubBackend.stub
import com.jz.platform.StubBackend.waitFor
import com.lorranex.cloudgame.common.preferences.ComSPUtils
import com.lorranex.cloudgame.common.sp.ComSPHelper
import com.lorranex.cloudgame.game.menu.setting.actSendSwitchGameControlPatternEvent
import com.lorranex.cloudgame.game.manager.GameHandlerByKeyMouseManager
import com.lorranex.cloudgame.game.net.model.game.GameDetailsModel
import com.lorranex.cloudgame.handler.event.HandlerEventTag
import com.lorranex.cloudgame.handler.event.sendHandEvent
import com.lorranex.cloudgame.handler.model.HandlerDataModel
import com.jz.common.utils.ComGsonUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The on-screen pad from the stand-in's gamepad routes (its input in the running game: GameScreenPadTest). */
@RunWith(RobolectricTestRunner::class)
class GamePadTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var pad: HandlerShowButtonsView
    private lateinit var manager: GameHandlerByKeyMouseManager

    /** The game screen's part of the bus: hand events and menu events go to its key/mouse manager, as GameActivity does. */
    inner class GameScreenBus {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(message: ComEventBusMessage<Any>) {
            // Messages with any other index are ignored.
            when (message.strEventIndex) {
                "FROM_HAND_TO_GAME" -> manager.acceptHandEventMessage(message)
                "FROM_GAME_TO_GAME_EVENT_INDEXS" -> manager.acceptGameEventMessageByHand(message)
            }
        }
    }

    /**
     * One instance, so that the same object is registered in setUp and unregistered in tearDown.
     */
    private val bus = GameScreenBus()

    @Before
    fun setUp() {
        StubBackend.init(app)
        val user = stub.state.login(stub.state.userById(10001))
        // Saved so that the manager's server calls are made as this user.
        ComSPHelper.saveSPComToken(user.token)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        pad = HandlerShowButtonsView(activity)
        // The 1280x720 layout matches the video size given to the manager below.
        activity.setContentView(pad, ViewGroup.LayoutParams(1280, 720))
        manager = GameHandlerByKeyMouseManager(activity, pad)
        manager.actSetGameInfoParams("GameLandscape", GameDetailsModel().apply {
            id = "1"; control_type = "1"; video_width = "1280"; video_height = "720"
        })
        // Registered only after the manager exists, since onEvent uses it.
        EventBus.getDefault().register(bus)
        // Waits for layout, so the pad has a size before any controls are placed in it.
        waitFor { pad.gamePadContent!!.width > 0 }
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(bus)
        ComSPHelper.saveSPComToken("")
        // Clears the preferences held in a static field, so the next test reads them again.
        ComSPUtils::class.java.getDeclaredField("sSharedPreferences").apply { isAccessible = true }.set(null, null)
    }

    /** The pad type chosen in the menu: the manager fetches gamepad/custom and shows it. */
    private fun showPad(padType: String) {
        actSendSwitchGameControlPatternEvent(padType)
    }

    /**
     * Each control carries its button name as its view tag.
     */
    private fun control(tag: String): View? = pad.gamePadContent!!.findViewWithTag(tag)

    @Test
    fun aSavedPadComesBackFromTheServerAndIsTheOneShown() {
        showPad("1")
        waitFor { control("SPACE") != null }
        val shown = ComGsonUtils.GsonToBean(ComSPHelper.getCustomGamaPad(), HandlerDataModel::class.java)
        // Id 0 marks the pad before this user saves it; the save is later detected by the id
        // changing from 0.
        assertEquals(0, shown.id)
        shown.buttons.removeAll { it.name == "SPACE" }
        shown.buttons.first { it.name == "R" }.position_x = 300f

        // The edited pad, without SPACE and with R at x 300, goes to the manager as JSON through
        // the hand event channel.
        sendHandEvent(HandlerEventTag.HAND_EVENT_TYPE, HandlerEventTag.HANDLER_DIALOG_SAVE_BUTTONS_DATA_PARAMETER, ComGsonUtils.GsonString(shown))
        waitFor { ComSPHelper.getCustomGamaPad().let { it.isNotEmpty() && ComGsonUtils.GsonToBean(it, HandlerDataModel::class.java).id != 0 } }
        val saved = ComGsonUtils.GsonToBean(ComSPHelper.getCustomGamaPad(), HandlerDataModel::class.java)
        // The saved pad keeps the remaining buttons in their order.
        assertEquals(listOf("OP_KEY_VK_STICK", "GAMEPAD_A", "R"), saved.buttons.map { it.name })
        assertEquals(300f, saved.buttons.first { it.name == "R" }.position_x)

        // Shown again from the server, the user's pad is the saved one.
        pad.gamePadContent!!.removeAllViews()
        showPad("1")
        // R appearing shows that the pad was drawn again from the server; only then is the absence
        // of SPACE checked.
        waitFor { control("R") != null }
        assertEquals(null, control("SPACE"))
    }
}
