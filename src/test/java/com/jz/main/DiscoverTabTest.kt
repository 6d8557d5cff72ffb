/*
 * Drives the main screen's discover tab through its real views against the stub backend and checks
 * what the server's data turns into on screen. The `discoverTab` helper opens the main screen,
 * taps the discover button, advances the main looper and returns the single `DiscoverFragment`'s
 * view. The first test walks from the section tabs to the category tab, its side list, its game
 * list and on to a game's detail. The second test points the app's API base URL at a dead port
 * after the main screen has opened, then checks the retry view and its button.
 */
package com.jz.main

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jz.common.config.AppConfig
import com.jz.main.ui.activity.GameDetailActivity
import com.jz.main.ui.activity.MainActivity
import com.jz.main.ui.fragment.CategoryFragment
import com.jz.main.ui.fragment.DiscoverFragment
import com.jz.main.ui.fragment.GameListFragment
import com.jz.platform.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The discover tab of the main screen, from the app's launcher, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTabTest {

    /**
     * The Robolectric application; `StubBackend.init` gets it before each test.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = StubBackend.init(app)

    /**
     * Steps must run in this order: the tap only queues the fragment change, and `idleFor` runs it
     * by moving the main looper's clock on by half a second.
     */
    private fun discoverTab(): Pair<MainActivity, View> {
        val main = MainScreen.open()
        main.findViewById<View>(R.id.btn_discover).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        MainScreen.settle()
        // `single()` throws unless exactly one `DiscoverFragment` is attached, so a second copy of
        // the tab fails the test here.
        return main to main.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single().requireView()
    }

    /**
     * Reads the text of view `id` in the row at each adapter position, taking the item count from
     * the list that `MainScreen.laidOut` returns, and yields them in adapter order.
     */
    private fun names(list: RecyclerView, id: Int) = (0 until MainScreen.laidOut(list).adapter!!.itemCount).map {
        MainScreen.row(list, it).findViewById<TextView>(id).text.toString()
    }

    @Test
    fun theDiscoverTabShowsOneTabPerServerSectionAndTheGamesOfTheCategoryPicked() {
        val (main, discover) = discoverTab()
        val tabs = discover.findViewById<TabLayout>(R.id.tab_layout)

        // The tab titles must match the server's sections one for one and in order.
        assertEquals(listOf("全部游戏", "分类", "即将上线", "今日热门"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val allGames = main.supportFragmentManager.fragments.filterIsInstance<GameListFragment>().single().requireView()
        // The all-games tab is the one shown first; its list is expected to hold 10 games.
        assertEquals(10, MainScreen.laidOut(allGames.findViewById(R.id.recycler_view)).adapter!!.itemCount)

        // Index 1 is the second tab; selecting it attaches the `CategoryFragment` once the looper
        // has run.
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        MainScreen.settle()
        val category = main.supportFragmentManager.fragments.filterIsInstance<CategoryFragment>().single().requireView()
        val side = category.findViewById<RecyclerView>(R.id.category_list)
        val games = category.findViewById<RecyclerView>(R.id.game_list)
        // Three categories in the side list, with the first one's three games shown before any
        // tap.
        assertEquals(3, MainScreen.laidOut(side).adapter!!.itemCount)
        assertEquals(listOf("剑影江湖", "末日求生", "机甲风暴"), names(games, R.id.tv_category_name))

        // Tapping side row 1 swaps the game list to that category's two games in place, so `games`
        // is read again rather than looked up anew.
        MainScreen.row(side, 1).performClick()
        MainScreen.settle()
        assertEquals(listOf("星海远征", "三国战纪"), names(games, R.id.tv_category_name))
        MainScreen.row(games, 1).performClick()
        // Row 1 of the new list is the second game, whose id "10" must reach the detail screen as
        // the `extra_game_id` string extra.
        assertEquals("10", MainScreen.next(main, GameDetailActivity::class.java).getStringExtra("extra_game_id"))
    }

    @Test
    fun aDiscoverPageThatCannotLoadShowsOneRetryViewWithTheReasonAndItsButtonAsksAgain() {
        // The main screen opens while the base URL is still good, so only the discover tab's loads
        // go to the dead address.
        val main = MainScreen.open()
        val dead = StubBackend.stub.baseUrl().replace(Regex(":\\d+/"), ":1/")
        // Calls `init` again with every current value except `apiBaseUrl`, so nothing else about
        // the app changes.
        AppConfig.init(
            appName = AppConfig.appName, appId = AppConfig.appId, packageName = AppConfig.packageName,
            versionName = AppConfig.versionName, versionCode = AppConfig.versionCode,
            buildNumber = AppConfig.buildNumber, buildType = AppConfig.buildType, minSdk = AppConfig.minSdk,
            targetSdk = AppConfig.targetSdk, compileSdk = AppConfig.compileSdk, channel = AppConfig.channel,
            apiBaseUrl = dead, socketUrl = AppConfig.socketUrl, umengKey = AppConfig.umengKey,
            yidunBusinessId = AppConfig.yidunBusinessId, isDebug = AppConfig.isDebug
        )
        main.findViewById<View>(R.id.btn_discover).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        MainScreen.settle()
        val discover = main.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single().requireView() as ViewGroup
        // Counts only the fragment root's direct children that carry the retry id, so a retry view
        // added twice shows up as 2.
        val retries = { (0 until discover.childCount).count { discover.getChildAt(it).id == R.id.layout_retry } }

        assertEquals(1, retries())
        assertEquals(View.VISIBLE, discover.findViewById<View>(R.id.layout_retry).visibility)
        // While the retry view shows, the tab strip is hidden.
        assertEquals(View.GONE, discover.findViewById<View>(R.id.tab_layout).visibility)
        assertEquals(app.getString(R.string.error_network_failed), discover.findViewById<TextView>(R.id.tv_error_message).text)

        discover.findViewById<View>(R.id.btn_retry).performClick()
        MainScreen.settle()
        // After the retry, which fails the same way, there must still be exactly one retry view,
        // not a second one added next to the first.
        assertEquals(1, retries())
        assertEquals(View.VISIBLE, discover.findViewById<View>(R.id.layout_retry).visibility)
    }
}
