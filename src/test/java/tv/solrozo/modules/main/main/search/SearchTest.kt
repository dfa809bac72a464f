package tv.solrozo.modules.main.main.search

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.account.AccountManager
import tv.solrozo.modules.main.HostScreen
import tv.solrozo.modules.main.MainServer
import tv.solrozo.modules.main.MainTestApplication
import tv.solrozo.modules.main.R

/** Search (job C13): one word searched for karaoke works, works and users, and the search history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainTestApplication::class)
class SearchTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            MainServer.server
        }
    }

    private var screen: ActivityController<DefaultScreenActivity>? = null

    @Before
    fun reset() {
        MainServer.reset()
        AccountManager.login(7, "token-7", false, false, false)
    }

    @After
    fun close() {
        shadowOf(Looper.getMainLooper()).idle()
        screen?.pause()?.stop()?.destroy()
    }

    @Test
    fun searchAsksForWorksAndUsersAndShowsTheUsers() {
        MainServer.answer("api/solrozo/search/user", "search-users.json")
        MainServer.answer("api/solrozo/search/tuttimv", "search-videos-none.json")
        MainServer.answer("api/solrozo/search/work", "search-videos-none.json")
        val intent = Intent(RuntimeEnvironment.getApplication(), DefaultScreenActivity::class.java)
            .putExtra(DefaultScreenActivity.ROOT_FRAGMENT_CLASS_KEY, SearchMainFragment::class.java)
        val activity = Robolectric.buildActivity(DefaultScreenActivity::class.java, intent).also { screen = it }.setup().get()
        MainServer.awaitMain("result pages") { activity.supportFragmentManager.fragments.isNotEmpty() }

        activity.findViewById<EditText>(R.id.search_edit_text).setText("spring")
        activity.findViewById<android.view.View>(R.id.search_button).performClick()
        val paths = listOf("api/solrozo/search/user", "api/solrozo/search/tuttimv", "api/solrozo/search/work")
        MainServer.awaitMain("three searches") { paths.all { MainServer.requestsTo(it).isNotEmpty() } }
        assertEquals(listOf("query=spring"), paths.map { MainServer.requestsTo(it).first().query() }.distinct())
        MainServer.awaitMain("user shown") { "Spring fan" in HostScreen.texts(activity.window.decorView) }
        assertEquals("spring", SearchHistory.instance.words.first())
    }

    @Test
    fun historyKeepsTheFiftyNewestWordsOnceEach() {
        val history = SearchHistory()
        history.addHistory("rain")
        history.addHistory("sun")
        history.addHistory("rain")
        assertEquals(listOf("rain", "sun"), history.words)
        (1..60).forEach { history.addHistory("w$it") }
        assertEquals(50, history.words.size)
        assertEquals("w60", history.words.first())
    }
}
