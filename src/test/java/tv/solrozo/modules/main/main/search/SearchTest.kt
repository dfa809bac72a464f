/*
 * Robolectric tests of search and its history. One test builds a DefaultScreenActivity that hosts
 * SearchMainFragment through the root-fragment extra, stubs the three search paths, types a word
 * and taps search, then checks the requests, the shown user and the shared history. The other test
 * drives a fresh SearchHistory directly. The activity controller is kept in a field so close can
 * idle the looper and tear the activity down after either test.
 */
package tv.solrozo.modules.main.main.search

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.solrozo.AppTestRunner
import tv.solrozo.ShellScreens
import tv.solrozo.TestApp
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.account.AccountManager
import tv.solrozo.modules.main.R

/** Search: one word searched for karaoke works, works and users, and the search history. */
@RunWith(AppTestRunner::class)
class SearchTest {

    /**
     * Stays null in the history test, which builds no activity; the safe calls in close then do
     * nothing.
     */
    private var screen: ActivityController<DefaultScreenActivity>? = null

    @Before
    fun reset() {
        AccountManager.login(7, "token-7", false, false, false)
    }

    @After
    fun close() {
        // Runs pending main-looper tasks before the lifecycle is wound down.
        shadowOf(Looper.getMainLooper()).idle()
        screen?.pause()?.stop()?.destroy()
    }

    @Test
    fun searchAsksForWorksAndUsersAndShowsTheUsers() {
        TestApp.answer("api/solrozo/search/user", "main/search-users.json")
        // The video and work searches both get the same no-results file, so only the user search
        // yields rows.
        TestApp.answer("api/solrozo/search/tuttimv", "main/search-videos-none.json")
        TestApp.answer("api/solrozo/search/work", "main/search-videos-none.json")
        val intent = Intent(RuntimeEnvironment.getApplication(), DefaultScreenActivity::class.java)
            .putExtra(DefaultScreenActivity.ROOT_FRAGMENT_CLASS_KEY, SearchMainFragment::class.java)
        // The controller is stored before setup() runs, so close can tear it down even if a later
        // step fails.
        val activity = Robolectric.buildActivity(DefaultScreenActivity::class.java, intent).also { screen = it }.setup().get()
        // The result pages must be added before typing, or the search would have nowhere to show.
        TestApp.awaitMain("result pages") { activity.supportFragmentManager.fragments.isNotEmpty() }

        activity.findViewById<EditText>(R.id.search_edit_text).setText("spring")
        activity.findViewById<android.view.View>(R.id.search_button).performClick()
        val paths = listOf("api/solrozo/search/user", "api/solrozo/search/tuttimv", "api/solrozo/search/work")
        TestApp.awaitMain("three searches") { paths.all { TestApp.requestsTo(it).isNotEmpty() } }
        // distinct() collapsing to one element shows that all three paths were sent the same
        // query.
        assertEquals(listOf("query=spring"), paths.map { TestApp.requestsTo(it).first().query() }.distinct())
        TestApp.awaitMain("user shown") { "Spring fan" in ShellScreens.texts(activity.window.decorView) }
        // The shared SearchHistory.instance records the searched word, newest first.
        assertEquals("spring", SearchHistory.instance.words.first())
    }

    @Test
    fun historyKeepsTheFiftyNewestWordsOnceEach() {
        // A fresh instance, so words left in the shared history by other tests cannot affect the
        // counts.
        val history = SearchHistory()
        history.addHistory("rain")
        history.addHistory("sun")
        history.addHistory("rain")
        // Re-adding rain moves it to the front instead of adding a second copy.
        assertEquals(listOf("rain", "sun"), history.words)
        (1..60).forEach { history.addHistory("w$it") }
        // 2 words plus 60 new ones make 62 distinct words, trimmed to 50 with w60 the newest.
        assertEquals(50, history.words.size)
        assertEquals("w60", history.words.first())
    }
}
