/*
 * Checks the main screen's home tab against the stub backend's seeded content: banner and
 * indicator dots, section titles and adapters, paging with load-more and pull-to-refresh,
 * subscribing, and the member banner. `homeTab` opens the main screen through `MainScreen` and
 * returns the single `HomeFragment`'s view once at least one section exists. Sections are found by
 * title inside `dynamic_game_sections_container`. Helpers such as `list` and `subscribeButton`
 * look them up again on every call, because load-more and refresh replace the section views. Tests
 * that sign in do it through `logIn`, and `tearDown` logs out.
 */
package com.jz.main

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.jz.common.model.user.UserInfo
import com.jz.common.sp.UserManager
import com.jz.main.ui.activity.GameDetailActivity
import com.jz.main.ui.activity.MainActivity
import com.jz.main.ui.activity.MemberActivity
import com.jz.main.ui.fragment.HomeFragment
import com.jz.platform.StubBackend
import com.jz.platform.jz.login.ui.activity.PlatformJZLoginActivity
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.StubState
import java.time.Duration

/** The home tab of the main screen, from the app's launcher, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so it always reads the stub from the latest `StubBackend.init`.
     */
    private val stub get() = StubBackend.stub

    @Before
    fun setUp() = StubBackend.init(app)

    @After
    fun tearDown() = UserManager.logout()

    private fun logIn(): StubState.User {
        // Uses the seeded user 10001, whose subscriptions the subscribe test checks on the server
        // by game id.
        val user = stub.state.login(stub.state.userById(10001))
        // Only id, names and token are filled in; the rest are null.
        UserManager.saveUserInfo(UserInfo(user.id, user.username, user.nickname, null, null, user.token, null, null, null, null, null))
        return user
    }

    /** The main screen from the launcher, and its first tab. */
    private fun homeTab(): Pair<MainActivity, View> {
        val main = MainScreen.open()
        // Fails early if the home content has not been built by the time the screen is returned.
        assertTrue(sections(main).childCount > 0)
        return main to main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView()
    }

    private fun sections(main: MainActivity): LinearLayout = main.findViewById(R.id.dynamic_game_sections_container)

    /**
     * Section titles in on-screen order, read from each child of the container.
     */
    private fun titles(main: MainActivity) = (0 until sections(main).childCount).map {
        sections(main).getChildAt(it).findViewById<TextView>(R.id.tv_section_title).text.toString()
    }

    /** The list of the section of that title, laid out. */
    private fun list(main: MainActivity, title: String): RecyclerView {
        // `first` throws if no section has that title, so a missing section fails loudly instead
        // of returning a wrong list.
        val section = (0 until sections(main).childCount).map { sections(main).getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_section_title).text == title }
        return MainScreen.laidOut(section.findViewById(R.id.rv_games))
    }

    private fun startedGameId(main: MainActivity): String? =
        MainScreen.next(main, GameDetailActivity::class.java).getStringExtra("extra_game_id")

    /**
     * Looked up afresh on each call, because rebinding after a subscribe can put a different view
     * at that position.
     */
    private fun subscribeButton(main: MainActivity, position: Int): TextView =
        MainScreen.row(list(main, "即将上线"), position).findViewById(R.id.btn_subscribe)

    @Test
    fun theHomeTabShowsTheBannerAndTheSectionsOfTheServerAndItsGamesOpenTheirDetail() {
        val (main, home) = homeTab()

        val banner = home.findViewById<ViewPager2>(R.id.banner_pager)
        val dots = home.findViewById<LinearLayout>(R.id.banner_indicator_container)
        assertEquals(3, banner.adapter!!.itemCount)
        assertEquals(3, dots.childCount)
        val titles = titles(main)
        // Only the first six titles are pinned; the first page is expected to hold 29 sections in
        // all.
        assertEquals(listOf("为你推荐", "热门大作", "新游上架", "即将上线", "编辑精选", "动作专区"), titles.take(6))
        assertEquals(29, titles.size)
        // Each of the first five sections uses its own adapter class, which shows the server's
        // layout type per section being honoured.
        assertEquals(
            listOf("GameRecommendAdapter", "GameCardAdapter", "GameListCardAdapter", "SubscribeGameAdapter", "GameLargeCardAdapter"),
            titles.take(5).map { list(main, it).adapter!!.javaClass.simpleName }
        )
        // Item counts for the same five sections, e.g. the subscribe section "即将上线" holds 2 games.
        assertEquals(listOf(4, 4, 3, 2, 1), titles.take(5).map { list(main, it).adapter!!.itemCount })

        // Row 1 of the second section opens game "6" through its detail intent.
        MainScreen.row(list(main, "热门大作"), 1).performClick()
        assertEquals("6", startedGameId(main))

        // Three seconds of looper time let the banner's auto-scroll move from page 0 to page 1,
        // and the dots follow the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, banner.currentItem)
        assertTrue(dots.getChildAt(1).isSelected)
        assertFalse(dots.getChildAt(0).isSelected)
        (banner.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("2", startedGameId(main))
    }

    @Test
    fun loadMoreAppendsTheSecondPageUntilThereIsNoMoreAndAPullToRefreshStartsAgainFromTheFirst() {
        val (main, home) = homeTab()
        val refresh = home.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        val first = titles(main)

        // `autoLoadMore` returns true when it starts a load; the wait idles the looper 100 ms per
        // pass until sections were added and the layout is back to `None`.
        assertTrue(refresh.autoLoadMore())
        StubBackend.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            sections(main).childCount > first.size && refresh.state == RefreshState.None
        }

        // The second page appends six sections after the first page's, in this order.
        assertEquals(first + listOf("画面党", "剧情向", "多人联机", "本周新游", "人气飙升", "小编私藏"), titles(main))
        // With no further page the layout refuses to start another load.
        assertFalse(refresh.autoLoadMore())

        assertTrue(refresh.autoRefresh())
        StubBackend.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A refresh is done once the section count is back to the first page's.
            refresh.state == RefreshState.None && sections(main).childCount == first.size
        }
        assertEquals(first, titles(main))
        // After a refresh, load-more works again.
        assertTrue(refresh.autoLoadMore())
    }

    @Test
    fun aLoadMoreTheServerRefusesAsksForTheSamePageAgain() {
        val (main, home) = homeTab()
        val refresh = home.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        val first = titles(main)
        val pages = stub.state.seed.getAsJsonObject("content_pages")
        // Takes the seed's page "1" out, so the server refuses the load-more; `remove` returns the
        // page so it can be put back.
        val homePage = pages.remove("1")
        try {
            assertTrue(refresh.autoLoadMore())
            // Latches on having seen `LoadFinish`, so the wait cannot pass on the `None` state
            // seen before the load started.
            var ended = false
            StubBackend.waitFor {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                ended = ended || refresh.state == RefreshState.LoadFinish
                ended && refresh.state == RefreshState.None
            }
        } finally {
            // Restored in `finally`, so the page is back even when the wait times out.
            pages.add("1", homePage)
        }
        // A refused load must leave the sections unchanged.
        assertEquals(first, titles(main))

        // The next load-more asks for the same page again and now gets the six sections, which
        // shows the page counter did not move on the failure.
        assertTrue(refresh.autoLoadMore())
        StubBackend.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            sections(main).childCount > first.size && refresh.state == RefreshState.None
        }

        assertEquals(first + listOf("画面党", "剧情向", "多人联机", "本周新游", "人气飙升", "小编私藏"), titles(main))
    }

    @Test
    fun subscribingAsALoggedInUserChangesTheGameOnTheServerAndInTheList() {
        // Logged in before the screen opens, so the list loads with this user's subscription
        // state.
        val user = logIn()
        val (main, _) = homeTab()
        assertEquals(app.getString(R.string.subscribe_now), subscribeButton(main, 0).text)

        subscribeButton(main, 0).performClick()
        StubBackend.waitFor { subscribeButton(main, 0).text == app.getString(R.string.unsubscribe_now) }
        // Row 0 is game 11; only that game's subscription changes, not game 12's.
        assertTrue(stub.content.isSubscribed(user, 11))
        assertFalse(stub.content.isSubscribed(user, 12))

        subscribeButton(main, 0).performClick()
        StubBackend.waitFor { subscribeButton(main, 0).text == app.getString(R.string.subscribe_now) }
        assertFalse(stub.content.isSubscribed(user, 11))
    }

    @Test
    fun subscribingWhileLoggedOutAsksForTheLoginAndChangesNothing() {
        val (main, _) = homeTab()
        // BizCodeHandler drops a token-expiry event within 1.5 s of the last one, which another test may have sent.
        Thread.sleep(1_600)

        subscribeButton(main, 0).performClick()
        // The login page must be the next started activity; `next` is given the class to look for.
        MainScreen.next(main, PlatformJZLoginActivity::class.java)
        // The button keeps its text, as nothing was subscribed.
        assertEquals(app.getString(R.string.subscribe_now), subscribeButton(main, 0).text)
        // The token-expiry handling takes no other event for 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun theMemberBannerAsksForTheLoginWhenLoggedOutAndOpensTheMemberPageWhenLoggedIn() {
        val (main, home) = homeTab()
        val memberBanner = home.findViewById<View>(R.id.layout_member_banner)

        memberBanner.performClick()
        MainScreen.next(main, PlatformJZLoginActivity::class.java)

        // Logging in without reopening the screen must change what the same banner view's tap
        // does.
        logIn()
        memberBanner.performClick()
        MainScreen.next(main, MemberActivity::class.java)
    }
}
