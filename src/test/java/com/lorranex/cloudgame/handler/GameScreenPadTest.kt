package com.lorranex.cloudgame.handler

import CG.PROTO.GSCLIENT
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.children
import com.jz.common.utils.ComGsonUtils
import com.jz.main.game.CloudGameCallbackManager
import com.jz.platform.StubBackend
import com.lorranex.cloudgame.CloudGameHost
import com.lorranex.cloudgame.CloudGameHost.waitFor
import com.lorranex.cloudgame.JZCloudGame
import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.common.preferences.ComSPUtils
import com.lorranex.cloudgame.game.GameLandscapeActivity
import com.lorranex.cloudgame.game.sp.GameNativeParamsUtils
import com.lorranex.cloudgame.game.view.surface.GameGLSurfaceView
import com.lorranex.cloudgame.handler.model.HandlerDataModel
import com.lorranex.cloudgame.handler.view.modify.HandlerModifyButtonsDialog
import com.lorranex.cloudgame.handler.view.HandlerGameMouseRollerView
import com.lorranex.cloudgame.handler.view.HandlerGameMouseView
import com.lorranex.cloudgame.handler.view.mouse.HandlerMouseTouchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stub.server.GameServer

/**
 * The on-screen pad in the running game screen, on a landscape screen of the video's shape: the server's pad is shown
 * and what it sends reaches the game server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h450dp-land")
class GameScreenPadTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val stub get() = StubBackend.stub
    private var screen: ActivityController<GameLandscapeActivity>? = null

    @Before
    fun setUp() {
        StubBackend.init(app)
        JZCloudGame.init(app)
        JZCloudGame.getInstance().setGameQueueCallback(CloudGameCallbackManager.queueCallback)
        JZCloudGame.getInstance().setGameCallback(CloudGameCallbackManager.gameCallback)
    }

    @After
    fun tearDown() {
        if (JZCloudGame.getInstance().isInGame()) JZCloudGame.getInstance().exitGame()
        screen?.close()
        Thread.sleep(300)
        CloudGameHost.stopHeartbeat(app)
        ComSPUtils::class.java.getDeclaredField("sSharedPreferences").apply { isAccessible = true }.set(null, null)
    }

    /** Queues for the game until let in, enters from the queue's alert and waits for the game to start. */
    private fun play(gameId: Int): GameLandscapeActivity {
        val user = CloudGameHost.loginAndConnect(app)
        screen = Robolectric.buildActivity(GameLandscapeActivity::class.java, CloudGameHost.queueAndEnter(app, user, gameId)).setup()
        waitFor { GameNativeParamsUtils.getGameStartStatus() }
        return screen!!.get()
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /** The keys pressed and released in the messages (1,0) the server got (mouse moves carry no state): (key, down). */
    private fun keys(server: GameServer): List<Pair<Int, Boolean>> = server.received(1, 0)
        .flatMap { GSCLIENT.InputOPData.parseFrom(it.body).opListList }
        .filter { it.inputState != GSCLIENT.OneInputOPData.InputState.OP_STATE_DEFAULT }
        .map { it.inputOp to (it.inputState == GSCLIENT.OneInputOPData.InputState.OP_STATE_DOWN) }

    @Test
    fun theServersPadIsShownAndItsButtonsStickAndAHardwareKeyReachTheGameServer() {
        // Game 9 is played with the keyboard (control type 1).
        val game = play(9)
        val server = stub.gameServers.last()
        val pad = game.findViewById<HandlerShowButtonsView>(R.id.handler_view)
        waitFor { pad.gamePadContent!!.findViewWithTag<View>("SPACE") != null }
        val control = { name: String -> pad.gamePadContent!!.findViewWithTag<View>(name) }
        // With key descriptions on, a key shows its description over its name.
        assertEquals("跳跃\n空格", (control("SPACE") as TextView).text.toString())

        touch(control("SPACE"), MotionEvent.ACTION_DOWN, 5f, 5f)
        touch(control("SPACE"), MotionEvent.ACTION_UP, 5f, 5f)
        waitFor { keys(server).size == 2 }
        assertEquals(listOf(32 to true, 32 to false), keys(server))

        touch(control("GAMEPAD_A"), MotionEvent.ACTION_DOWN, 5f, 5f)
        waitFor { server.received(1, 2).isNotEmpty() }
        assertEquals(0x1000, GSCLIENT.GamePadInputOPData.parseFrom(server.received(1, 2)[0].body).getOpList(0).wButtons)

        // The WASD stick pushed up holds W, and lets it go when released. It takes its centre when first drawn, which a
        // device does before a touch and Robolectric never does: the test draws it.
        val stick = control("OP_KEY_VK_STICK")
        stick.draw(Canvas(Bitmap.createBitmap(stick.width, stick.height, Bitmap.Config.ARGB_8888)))
        touch(stick, MotionEvent.ACTION_DOWN, stick.width / 2f, 0f)
        waitFor { keys(server).size == 3 }
        touch(stick, MotionEvent.ACTION_UP, stick.width / 2f, 0f)
        waitFor { keys(server).size == 4 }
        assertEquals(listOf(87 to true, 87 to false), keys(server).drop(2))
        // A touch that a parent takes over ends in a cancel, which lets W go too.
        touch(stick, MotionEvent.ACTION_DOWN, stick.width / 2f, 0f)
        waitFor { keys(server).size == 5 }
        touch(stick, MotionEvent.ACTION_CANCEL, stick.width / 2f, 0f)
        waitFor { keys(server).size == 6 }
        assertEquals(listOf(87 to true, 87 to false), keys(server).drop(4))

        // A hardware keyboard's key goes out with its Android key code.
        val key = { action: Int -> KeyEvent(0, 0, action, KeyEvent.KEYCODE_SPACE, 0, 0, 0, 0, 0, InputDevice.SOURCE_KEYBOARD) }
        game.onKeyDown(KeyEvent.KEYCODE_SPACE, key(KeyEvent.ACTION_DOWN))
        game.onKeyUp(KeyEvent.KEYCODE_SPACE, key(KeyEvent.ACTION_UP))
        waitFor { keys(server).size == 8 }
        assertEquals(listOf(KeyEvent.KEYCODE_SPACE to true, KeyEvent.KEYCODE_SPACE to false), keys(server).drop(6))
    }

    @Test
    fun theStatusBarHidesAndShowsThePadAndItsKeyboardSendsText() {
        val game = play(9)
        val server = stub.gameServers.last()
        val pad = game.findViewById<View>(R.id.handler_view)
        assertEquals(View.VISIBLE, pad.visibility)
        game.findViewById<View>(R.id.hint_buttons).performClick()
        assertEquals(View.GONE, pad.visibility)
        game.findViewById<View>(R.id.hint_buttons).performClick()
        assertEquals(View.VISIBLE, pad.visibility)

        // What is typed on the keyboard the status bar opens goes out as text (1,1).
        game.findViewById<View>(R.id.input_keyboard).performClick()
        game.findViewById<EditText>(R.id.keycode_input).setText("go中")
        waitFor { server.received(1, 1).isNotEmpty() }
        assertEquals("go中", GSCLIENT.InputMethodChData.parseFrom(server.received(1, 1).single().body).inputBuf.toStringUtf8())
    }

    @Test
    fun inTouchModeTheScreensTouchesReachTheGameServer() {
        // Game 10 is played by touch (control type 3).
        val game = play(10)
        val server = stub.gameServers.last()
        val pad = game.findViewById<HandlerShowButtonsView>(R.id.handler_view)
        waitFor { pad.gamePadContent!!.childCount == 1 }
        val area = pad.gamePadContent!!.getChildAt(0)

        touch(area, MotionEvent.ACTION_DOWN, 100f, 80f)
        touch(area, MotionEvent.ACTION_MOVE, 120f, 90f)
        touch(area, MotionEvent.ACTION_UP, 120f, 90f)
        waitFor { server.received(1, 3).size == 3 }
        val touches = server.received(1, 3).map { GSCLIENT.GameInputTouchData.parseFrom(it.body).getOpList(0) }
        assertEquals(listOf(0, 2, 1), touches.map { it.action })
        assertEquals(listOf(100, 120, 120), touches.map { it.touchPos.x })
        assertEquals(listOf(80, 90, 90), touches.map { it.touchPos.y })
        assertEquals(1280, touches[0].videoSize.x)
    }

    @Test
    @Config(qualifiers = "w780dp-h360dp-land")
    fun inTheFixedPictureATouchReachesTheGameAtItsPointOfThePicture() {
        // The fixed picture (the default) of the 1280x720 video stands 640x360 in the middle of the 780x360 screen, from
        // x 70: a touch at x 100 is at x 30 of the picture.
        val game = play(10)
        val server = stub.gameServers.last()
        val pad = game.findViewById<HandlerShowButtonsView>(R.id.handler_view)
        val picture = game.findViewById<GameGLSurfaceView>(R.id.surface_view).surfaceView
        waitFor { pad.gamePadContent!!.childCount == 1 && picture.left == 70 }
        val area = pad.gamePadContent!!.getChildAt(0)

        touch(area, MotionEvent.ACTION_DOWN, 100f, 80f)
        touch(area, MotionEvent.ACTION_UP, 100f, 80f)
        waitFor { server.received(1, 3).size == 2 }
        val touch = GSCLIENT.GameInputTouchData.parseFrom(server.received(1, 3)[0].body).getOpList(0)
        assertEquals(listOf(30, 80), listOf(touch.touchPos.x, touch.touchPos.y))
        assertEquals(listOf(640, 360), listOf(touch.screenSize.x, touch.screenSize.y))
    }

    @Test
    fun theVirtualMousesTapAndThePadsMouseButtonAndWheelReachTheGameServer() {
        // Game 4 is played with the keyboard and mouse (control type 2), its mouse in touch mode (default_mouse 1).
        val game = play(4)
        val server = stub.gameServers.last()
        val pad = game.findViewById<HandlerShowButtonsView>(R.id.handler_view)
        waitFor { pad.gamePadContent!!.childCount > 0 }
        val area = pad.gamePadContent!!.getChildAt(0) as HandlerMouseTouchView

        // A tap at (200, 100) of the 800x450 screen clicks the left button at (320, 160) of the 1280x720 video.
        touch(area, MotionEvent.ACTION_DOWN, 200f, 100f)
        touch(area, MotionEvent.ACTION_UP, 200f, 100f)
        waitFor { keys(server).size == 2 }
        assertEquals(listOf(512 to true, 512 to false), keys(server))
        val click = server.received(1, 0).map { GSCLIENT.InputOPData.parseFrom(it.body).getOpList(0) }.first { it.inputOp == 512 }
        assertEquals(listOf(320, 160), listOf(click.cursorPos.x, click.cursorPos.y))

        // The pad's right button clicks the right button; its wheel turns the wheel a step up.
        val controls = { pad.gamePadContent!!.children.toList() }
        val right = controls().filterIsInstance<HandlerGameMouseView>().single { it.getHandlerButtonDataParam()?.style == 8 }
        touch(right, MotionEvent.ACTION_DOWN, 5f, 5f)
        touch(right, MotionEvent.ACTION_UP, 5f, 5f)
        touch(controls().filterIsInstance<HandlerGameMouseRollerView>().single(), MotionEvent.ACTION_DOWN, 5f, 5f)
        waitFor { keys(server).size == 5 }
        assertEquals(listOf(514 to true, 514 to false), keys(server).subList(2, 4))
        val wheel = server.received(1, 0).map { GSCLIENT.InputOPData.parseFrom(it.body).getOpList(0) }.single { it.inputOp == 515 }
        assertEquals(1, wheel.value)
    }

    @Test
    fun theDragModePickedInTheControlPanelMovesTheMouseWithoutPressingItsButton() {
        // Game 4's mouse starts in click mode (1) and offers click, drag and simulated touch (mouse_mode "1,2,3").
        val game = play(4)
        val server = stub.gameServers.last()
        val pad = game.findViewById<HandlerShowButtonsView>(R.id.handler_view)
        waitFor { pad.gamePadContent!!.childCount > 0 }
        val moves = { server.received(1, 0).flatMap { GSCLIENT.InputOPData.parseFrom(it.body).opListList }.count { it.inputOp == 516 } }
        // A drag on the mouse area, its moves apart by more than the 50 ms the pad keeps between two; a drag's end is
        // reported 300 ms after the finger lifts.
        val drag = {
            val area = pad.gamePadContent!!.children.filterIsInstance<HandlerMouseTouchView>().single()
            touch(area, MotionEvent.ACTION_DOWN, 200f, 100f)
            for (step in 1..3) { Thread.sleep(60); touch(area, MotionEvent.ACTION_MOVE, 200f + 40 * step, 100f) }
            touch(area, MotionEvent.ACTION_UP, 320f, 100f)
        }
        // In click mode a drag holds the left button down as it moves and lets it go at its end.
        drag()
        waitFor { keys(server).size == 2 }
        assertEquals(listOf(512 to true, 512 to false), keys(server))

        val menu = CloudGameHost.openSettingsPanel(game, R.string.menu_control)
        val dragMode = menu.findViewById<View>(R.id.tv_menu_control_drag)
        assertTrue(dragMode.isEnabled)
        dragMode.performClick()
        // The settings keep the control choices when they close.
        menu.findViewById<View>(R.id.setting_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // In drag mode the drag only moves the mouse: no press, and no release when it ends (a tap after it still clicks).
        val before = moves()
        drag()
        Thread.sleep(400)
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { moves() >= before + 3 }
        val area = pad.gamePadContent!!.children.filterIsInstance<HandlerMouseTouchView>().single()
        touch(area, MotionEvent.ACTION_DOWN, 200f, 100f)
        touch(area, MotionEvent.ACTION_UP, 200f, 100f)
        waitFor { keys(server).size >= 4 }
        assertEquals(listOf(512 to true, 512 to false), keys(server).drop(2))
    }

    @Test
    fun aKeyDeletedInTheEditorIsSavedAndShownAndResetBringsItBack() {
        val game = play(9)
        val pad = game.findViewById<HandlerShowButtonsView>(R.id.handler_view)
        waitFor { pad.gamePadContent!!.findViewWithTag<View>("SPACE") != null }

        edit(game, R.id.rl_menu_control_vh_setting) { editor ->
            editor.findViewById<ViewGroup>(R.id.buttonPanel).findViewWithTag<View>("SPACE").performClick()
            editor.findViewById<View>(R.id.delete).performClick()
        }
        waitFor { saved()?.id?.let { it != 0 } == true }
        assertEquals(2, saved()!!.buttons.first { it.name == "SPACE" }.visible)
        // The pad shown is the one the server gave back, without the deleted key.
        assertEquals(View.GONE, pad.gamePadContent!!.findViewWithTag<View>("SPACE").visibility)

        edit(game, R.id.rl_menu_control_vh_setting) { editor -> editor.findViewById<View>(R.id.reset).performClick() }
        waitFor { saved()!!.buttons.first { it.name == "SPACE" }.visible == 1 }
        assertEquals(View.VISIBLE, pad.gamePadContent!!.findViewWithTag<View>("SPACE").visibility)
    }

    @Test
    fun theAlphaSetForOneKeyInTheEditorStaysWhenAnotherKeyIsPicked() {
        // Game 2, a pad game too, whose pad no other test saves.
        val game = play(2)
        val pad = game.findViewById<HandlerShowButtonsView>(R.id.handler_view)
        waitFor { pad.gamePadContent!!.findViewWithTag<View>("SPACE") != null }

        edit(game, R.id.rl_menu_control_vh_setting) { editor ->
            val keys = editor.findViewById<ViewGroup>(R.id.buttonPanel)
            keys.findViewWithTag<View>("SPACE").performClick()
            // The pad's keys stand at 80 %: the arrow key brings SPACE down to 50 %.
            val alpha = editor.findViewById<SeekBar>(R.id.seekBarAlpha)
            while (alpha.progress > 50) alpha.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
            assertEquals(0.5f, keys.findViewWithTag<View>("SPACE").alpha)
            keys.findViewWithTag<View>("GAMEPAD_A").performClick()
            assertEquals(0.5f, keys.findViewWithTag<View>("SPACE").alpha)
        }
        waitFor { saved()?.id?.let { it != 0 } == true }
        assertEquals(0.5f, saved()!!.buttons.first { it.name == "SPACE" }.alpha)
        assertEquals(0.8f, saved()!!.buttons.first { it.name == "GAMEPAD_A" }.alpha)
    }

    @Test
    fun theFirstAddKeyShowsThePadsHiddenKeysWithASizeAndOneTappedIsAdded() {
        // Game 3, a pad game too, as the pad saved here stays on the server for game 9's tests.
        val game = play(3)
        val pad = game.findViewById<HandlerShowButtonsView>(R.id.handler_view)
        waitFor { pad.gamePadContent!!.findViewWithTag<View>("SPACE") != null }

        edit(game, R.id.rl_menu_control_vh_setting) { editor ->
            val space = editor.findViewById<ViewGroup>(R.id.buttonPanel).findViewWithTag<View>("SPACE")
            space.performClick()
            editor.findViewById<View>(R.id.delete).performClick()
            editor.findViewById<View>(R.id.userDefine).performClick()
            val hidden = { editor.findViewById<ViewGroup>(R.id.userDefineView).findViewWithTag<View>("SPACE") }
            waitFor { hidden()?.let { it.width > 0 && it.height > 0 } == true }
            hidden().performClick()
            assertEquals(View.VISIBLE, space.visibility)
        }
        waitFor { saved()?.id?.let { it != 0 } == true }
        assertEquals(1, saved()!!.buttons.first { it.name == "SPACE" }.visible)
    }

    @Test
    fun aKeyAddedFromTheEditorsKeyboardIsSavedAndShown() {
        val game = play(4)
        val pad = game.findViewById<HandlerShowButtonsView>(R.id.handler_view)
        waitFor { pad.gamePadContent!!.childCount > 0 }

        // The keyboard and mouse pad's editor offers the server's basic keys.
        edit(game, R.id.rl_menu_control_vkm_setting) { editor ->
            editor.findViewById<View>(R.id.userDefine).performClick()
            editor.findViewById<View>(R.id.tv_keyboard_r).performClick()
        }
        waitFor { saved()?.id?.let { it != 0 } == true }
        assertEquals(listOf("MOUSE_LEFT", "MOUSE_RIGHT", "MOUSE_WHEEL", "R"), saved()!!.buttons.map { it.name })
        assertEquals(View.VISIBLE, pad.gamePadContent!!.findViewWithTag<View>("R").visibility)
    }

    /**
     * Opens the editor from the control panel's settings button of the game's mode ([setting]), lays out the pad in it,
     * runs [change] and saves.
     */
    private fun edit(game: GameLandscapeActivity, setting: Int, change: (HandlerModifyButtonsDialog) -> Unit) {
        val menu = CloudGameHost.openSettingsPanel(game, R.string.menu_control)
        menu.findViewById<View>(setting).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(menu.isShowing)
        val editor = ShadowDialog.getLatestDialog() as HandlerModifyButtonsDialog
        // The window manager gives the shown dialog focus, which Robolectric does not.
        editor.onWindowFocusChanged(true)
        waitFor { editor.findViewById<ViewGroup>(R.id.buttonPanel).childCount > 0 }
        change(editor)
        editor.findViewById<View>(R.id.save).performClick()
    }

    private fun saved(): HandlerDataModel? =
        GameNativeParamsUtils.getCustomGamaPad().takeIf { it.isNotEmpty() }?.let { ComGsonUtils.GsonToBean(it, HandlerDataModel::class.java) }
}
