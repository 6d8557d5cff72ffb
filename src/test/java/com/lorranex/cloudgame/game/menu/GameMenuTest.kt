package com.lorranex.cloudgame.game.menu

import android.app.Activity
import android.app.Application
import android.widget.TextView
import com.jz.platform.StubBackend
import com.lorranex.cloudgame.R
import com.lorranex.cloudgame.common.preferences.ComSPUtils
import com.lorranex.cloudgame.game.core.GameController
import com.lorranex.cloudgame.game.jni.JNIGlobalInfo
import com.lorranex.cloudgame.game.menu.setting.GameMenuSettingDialogView
import com.lorranex.cloudgame.game.net.GameApiCallback
import com.lorranex.cloudgame.game.net.GameApikeyLoader
import com.lorranex.cloudgame.game.GameActivity
import com.lorranex.cloudgame.game.view.GameDialogView
import com.lorranex.cloudgame.common.sp.ComSPHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class GameMenuTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val gameServer = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))

    @After
    fun tearDown() {
        GameController.getInstance().stopGame()
        gameServer.close()
        GameActivity.mGameDialog = ""
        ComSPUtils::class.java.getDeclaredField("sSharedPreferences").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun fullScreenFromTheDialogAsksForFullScreen() {
        val changes = mutableListOf<Int>()
        val dialog = GameDialogView(activity, false)
        dialog.setClickListener(object : GameDialogView.OnClickListener {
            override fun onDismiss() {}
            override fun onChange(state: Int) { changes.add(state) }
            override fun onOpenShank() {}
        })
        dialog.show()
        val change = dialog.findViewById<TextView>(R.id.setting_switch_full_screen)!!
        change.text = activity.getString(R.string.setting_fixed_screen)
        change.performClick()
        // 0 is what GameActivityDialogListener turns into setFullScreen.
        assertEquals(listOf(0), changes)
    }
}
