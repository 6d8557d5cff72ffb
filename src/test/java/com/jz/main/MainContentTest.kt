package com.jz.main

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.ViewDataBinding
import com.jz.common.config.AppConfig
import com.jz.common.sp.UserManager
import com.jz.common.utils.ComBaseUtils
import com.jz.main.viewmodel.HomeUiState
import com.jz.main.viewmodel.HomeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MainContentTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val stub = StubServer.create().start(0)

    @Before
    fun setUp() {
        ComBaseUtils.init(app)
        AppConfig.init(
            appName = "test", appId = "app-1", packageName = app.packageName, versionName = "1.0",
            versionCode = 7, buildNumber = "1", buildType = "debug", minSdk = 21, targetSdk = 34,
            compileSdk = 35, channel = "official", apiBaseUrl = stub.baseUrl(),
            socketUrl = stub.socketUrl(), umengKey = "", yidunBusinessId = "", isDebug = false
        )
        UserManager.init()
    }

    @After
    fun tearDown() {
        stub.close()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }

    @Test
    fun theHomeTabLoadsItsBannerAndSectionsFromTheServer() {
        val viewModel = HomeViewModel(app)

        idleUntil { viewModel.uiState.value is HomeUiState.Success }

        val banners = viewModel.bannerData.value!!
        assertEquals(listOf("1", "2", "8"), banners.map { it.detail })
        assertEquals("太空策略冒险", banners[0].title)
        assertTrue(banners.all { it.imageUrl!!.startsWith(stub.baseUrl() + "img/") })
        val sections = viewModel.homeSections.value!!
        assertEquals(
            listOf("lunbo", "recommend", "games", "game_list_1", "subscribe_game", "games"),
            sections.map { it.item_type }
        )
        assertEquals(listOf("深海探秘", "节奏大师"), sections[4].subscribe_game!!.map { it.name })
        assertEquals(listOf(0, 0), sections[4].subscribe_game!!.map { it.subcribe })
        assertEquals(4, sections[1].recommend!!.size)
    }

    /**
     * Each binding class of com.jz.main inflates its hand-written layout: the view bindings find every view by id,
     * and the data-binding ones get their *BindingImpl from the app's mapper by the root's layout tag.
     */
    @Test
    fun everyBindingOfComJzMainInflatesItsLayout() {
        val context = ContextThemeWrapper(app, R.style.Theme_Common)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        val names = javaClass.classLoader!!.getResource("com/jz/main/databinding")!!.let { url ->
            java.io.File(url.toURI()).list()!!.filter { it.endsWith("Binding.class") && it != "PlainDataBinding.class" }.map { it.removeSuffix(".class") }
        }
        assertTrue(names.size > 40)
        for (name in names) {
            val cls = Class.forName("com.jz.main.databinding.$name")
            val binding = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, parent, false)
            if (binding is ViewDataBinding && !java.lang.reflect.Modifier.isFinal(cls.modifiers)) {
                assertEquals(name, "${name}Impl", binding.javaClass.simpleName)
            }
        }
    }
}
