package com.jz.main

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jz.common.network.RetrofitClientManager
import com.jz.common.sp.UserManager
import com.jz.common.ui.dialog.CommonDialog
import com.jz.main.ui.activity.MainActivity
import com.jz.main.ui.activity.SplashActivity
import com.jz.platform.StubBackend
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The tests' way into the app: from its launcher to the main screen, against the shared stand-in backend. */
object MainScreen {

    /** The splash (terms agreed before), then the main screen it opens, once the requests it made are answered. */
    fun open(): MainActivity {
        UserManager.setAgreementAccepted()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, next(splash, MainActivity::class.java)).setup().get()
        settle()
        return main
    }

    /** The screen the activity started last (waiting for it), checked to be of [cls]. */
    fun next(from: android.app.Activity, cls: Class<*>): Intent {
        var next: Intent? = null
        StubBackend.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(from).nextStartedActivity
            next != null
        }
        assertEquals(cls.name, next!!.component!!.className)
        return next!!
    }

    /** A signed-in user's main screen shows the server's teenager remind: the user closes it. */
    fun closeTeenagerRemind() {
        StubBackend.waitFor { CommonDialog.isShowing() }
        ShadowDialog.getShownDialogs().filterIsInstance<CommonDialog>().last().findViewById<View>(com.jz.common.R.id.btn_dialog_cancel).performClick()
    }

    /** Runs the main looper until no request of the app is open and their answers have gone through. */
    fun settle() {
        val client = RetrofitClientManager.createOkHttpClient(RuntimeEnvironment.getApplication())
        StubBackend.waitFor { client.dispatcher.runningCallsCount() == 0 }
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The list laid out on a 1080 px wide screen, so its rows exist. */
    fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }

    fun row(list: RecyclerView, position: Int): View = laidOut(list).findViewHolderForAdapterPosition(position)!!.itemView
}
