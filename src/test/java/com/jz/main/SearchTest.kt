/*
 * Tests SearchActivity in Robolectric against StubBackend. searchScreen goes through MainScreen
 * from launch to the discover tab and opens the search screen from its search bar. Each search
 * sets the SearchView query with submit, then MainScreen.settle waits until the app's HTTP calls
 * are done and idles the looper. Lists are read by laying them out at a 1080 px width and
 * collecting one TextView per row, so the checks compare whole ordered lists of titles or
 * keywords.
 */
package com.jz.main

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jz.main.ui.activity.GameDetailActivity
import com.jz.main.ui.activity.SearchActivity
import com.jz.main.viewmodel.SearchViewModel
import com.jz.platform.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The search screen, opened from the discover tab's search bar, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = StubBackend.init(app)

    private fun searchScreen(): SearchActivity {
        val main = MainScreen.open()
        main.findViewById<View>(R.id.btn_discover).performClick()
        // Gives the discover tab 500 ms of main-looper time to show its search bar before it is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        main.findViewById<View>(R.id.search_text_view).performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, MainScreen.next(main, SearchActivity::class.java)).setup().get()
        MainScreen.settle()
        return search
    }

    private fun search(screen: SearchActivity, keyword: String) {
        // Passing submit = true runs the search as if the user pressed enter.
        screen.findViewById<SearchView>(R.id.search_view).setQuery(keyword, true)
        MainScreen.settle()
    }

    private fun texts(screen: SearchActivity, listId: Int, textId: Int): List<String> {
        val list = MainScreen.laidOut(screen.findViewById<RecyclerView>(listId))
        // Reads every adapter position. MainScreen.row throws if a position was not laid out.
        return (0 until list.adapter!!.itemCount).map { MainScreen.row(list, it).findViewById<TextView>(textId).text.toString() }
    }

    private fun history(screen: SearchActivity) = texts(screen, R.id.rv_search_history, R.id.tv_keyword)

    private fun results(screen: SearchActivity) = texts(screen, R.id.recycler_view, R.id.tv_game_name)

    @Test
    fun aKeywordListsTheGamesWhoseNameHoldsItAndLandsFirstInTheHistory() {
        val screen = searchScreen()
        assertEquals(listOf("剑影江湖", "末日求生", "龙之谷传说", "星海远征"), texts(screen, R.id.rv_recommend, R.id.tv_game_name))

        search(screen, "剑")
        search(screen, "海")

        // Only the last keyword's results are listed, and the history lists the newest keyword
        // first.
        assertEquals(listOf("星海远征", "深海探秘"), results(screen))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.recycler_view).visibility)
        assertEquals(listOf("海", "剑"), history(screen))
        // Tapping the second result opens its detail page, and the intent carries game id 11.
        MainScreen.row(screen.findViewById(R.id.recycler_view), 1).performClick()
        assertEquals("11", MainScreen.next(screen, GameDetailActivity::class.java).getStringExtra("extra_game_id"))
    }

    @Test
    fun anEmptyKeywordIsRefusedAndChangesNoHistory() {
        val screen = searchScreen()
        search(screen, "海")

        // Goes straight to the view model with a blank keyword, bypassing the SearchView.
        ViewModelProvider(screen)[SearchViewModel::class.java].searchGames("  ")
        MainScreen.settle()

        assertEquals(listOf("海"), history(screen))
        assertEquals(emptyList<String>(), results(screen))
        // The history container is shown again and the result list is hidden.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.search_history_container).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.recycler_view).visibility)
    }

    @Test
    fun theHistoryKeepsTheTenNewestAndATapSearchesAgainWhileDeleteAndClearRemoveThem() {
        val screen = searchScreen()
        val keywords = listOf("星", "剑", "极", "幻", "王", "末", "萌", "龙", "机", "三", "深")
        keywords.forEach { search(screen, it) }
        // Eleven searches leave only the ten newest, newest first, so the first keyword is
        // dropped.
        assertEquals(keywords.reversed().take(10), history(screen))

        // Position 2 holds 机 in the newest-first order 深, 三, 机. Tapping it searches again and
        // moves it to the front.
        MainScreen.row(screen.findViewById(R.id.rv_search_history), 2).performClick()
        MainScreen.settle()
        assertEquals(listOf("机甲风暴"), results(screen))
        assertEquals(listOf("机", "深", "三", "龙", "萌", "末", "王", "幻", "极", "剑"), history(screen))

        // Row 1 of the new order is 深, so only that keyword is removed.
        MainScreen.row(screen.findViewById(R.id.rv_search_history), 1).findViewById<View>(R.id.btn_delete).performClick()
        assertEquals(listOf("机", "三", "龙", "萌", "末", "王", "幻", "极", "剑"), history(screen))

        // The screen's own delete button, unlike the per-row one, clears the whole history.
        screen.findViewById<View>(R.id.btn_delete).performClick()
        assertEquals(emptyList<String>(), history(screen))
    }
}
