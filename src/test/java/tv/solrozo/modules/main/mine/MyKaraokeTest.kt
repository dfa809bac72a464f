/*
 * Robolectric tests of the karaoke and activity work lists, opened by route path with JSON
 * arguments. Each test stubs its list with one work built by the works helper, reads the first
 * row, and the karaoke test taps it to open MySingleWorkFragment. Login runs before each test and
 * FeedScreens.close after it.
 */
package tv.solrozo.modules.main.mine

import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.flow.FeedScreens

/**
 * My karaoke works and my activity entries, as the Mine page's K歌 and 活动 tabs open them
 * (/main/my_karaoke, /main/my_activity): the server's works listed, one opened in the player.
 */
@RunWith(AppTestRunner::class)
class MyKaraokeTest {

    @Before
    fun login() = AppScreens.login()

    @After
    fun close() = FeedScreens.close()

    /**
     * One work with the given id, owned by user 321, wrapped as a one-item page.
     */
    private fun works(id: Int) = """{"sum":1,"list":[{"user":${AppScreens.user(321)},"scene":${AppScreens.scene(id, 321)}}]}"""

    @Test
    fun myKaraokeWorksListAndOneOpensInThePlayer() {
        AppScreens.answer("api/solrozo/mytutti", works(7))
        // The arguments are serialized to JSON, since the route takes a string.
        PageNavigator.navigateToPath("/main/my_karaoke", MyKaraokeArguments(1).toJsonString())
        val screen = FeedScreens.follow()
        val row = AppScreens.row(screen.findViewById<RecyclerView>(R.id.list_view), 0)
        assertTrue("Work 7" in AppScreens.texts(row))
        row.performClick()

        val work = AppScreens.await("the work") { FeedScreens.find(screen, MySingleWorkFragment::class.java) }
        // The opened work fragment carries the tapped work, id 7, in its arguments.
        assertEquals(7, work.viewModel.arguments.work.id)
        // Unlike the follow list, this query carries no user_id; only the first page of 50.
        assertEquals("start=1&limit=50", TestApp.requestsTo("api/solrozo/mytutti").first().query())
    }

    @Test
    fun myActivityEntriesList() {
        AppScreens.answer("api/solrozo/myActivity", works(8))
        // Started the same way with different arguments and its own stubbed path.
        PageNavigator.navigateToPath("/main/my_activity", MyActivityArguments(2).toJsonString())
        val row = AppScreens.row(FeedScreens.follow().findViewById<RecyclerView>(R.id.list_view), 0)
        assertTrue("Work 8" in AppScreens.texts(row))
    }
}
