package com.bririlia.platform

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import stub.server.StubServer
import java.io.File
import java.net.URI
import java.time.Duration

/**
 * The README's start: the stand-in backend on the address the build gave the app, then the app as a user starts it
 * (the real Application, then the manifest's launcher activity), following the screens it opens for a while. Each
 * screen in front, with the dialogs over it, is saved as target/screens/NN-Name.png, and its name printed.
 * Not part of the test run (surefire takes *Test classes): `mvn -B test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {

    private val screens = File("target/screens").apply { mkdirs() }
    private var shot = 0

    @Test
    fun startTheApp() {
        val stub = StubServer.create().start(URI(BuildConfig.API_BASE_URL).port)
        stub.queues.startClock()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className) as Class<Activity>, launch
        ).setup().get()
        for (screen in 1..SCREENS) {
            run(activity, Duration.ofMillis(2_500))
            save(activity)
            val next = shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
                .setup().get()
        }
        stub.close()
    }

    /**
     * Runs the main looper and its clock for [time], letting answers from the backend come in, and draws the screen
     * every step as a display would, so that its animations run.
     */
    private fun run(activity: Activity, time: Duration) {
        val end = System.currentTimeMillis() + time.toMillis()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            bitmap(activity.window.decorView)
            Thread.sleep(20)
        }
    }

    private fun save(activity: Activity) {
        val name = activity.javaClass.simpleName
        println("in front: ${activity.javaClass.name}")
        val views = mutableListOf(activity.window.decorView)
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .mapNotNull { it.dialog?.window?.decorView }.forEach { views.add(it) }
        }
        views.forEachIndexed { i, view ->
            val file = File(screens, "%02d-%s%s.png".format(++shot, name, if (i == 0) "" else "-dialog$i"))
            file.outputStream().use { bitmap(view).compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("saved ${file.path}")
        }
    }

    /** Draws the view at the clock's time, as a display's frame does (the time drives its animations). */
    private fun bitmap(view: View): Bitmap {
        ReflectionHelpers.getField<Any?>(view, "mAttachInfo")?.let {
            ReflectionHelpers.setField(it, "mDrawingTime", SystemClock.uptimeMillis())
        }
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    private companion object {
        /** How many screens to follow. */
        const val SCREENS = 3
    }
}
