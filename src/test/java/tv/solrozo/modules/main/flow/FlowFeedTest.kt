/*
 * Runs the Flow tab end to end through FeedScreens for the recommend and friends tabs. It also
 * builds bare FlowWorkViewPagerPresenter instances, one per tab, to test paging: cursor
 * forwarding, stopping after an empty page, showing the cached last work first, and loading
 * nothing while logged out. Every test starts logged out with no cached last work. Every test ends
 * by closing all activities FeedScreens built.
 */
package tv.solrozo.modules.main.flow

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.widget.TextView
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.BaseModel
import tv.solrozo.base.io.ModelWriter
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.custom.FlowTabDataManager
import tv.solrozo.components.R

/**
 * The video feed: the Flow tab of the main screen showing the server's works, then the
 * paging rules on the pager presenter of a tab, with the arguments MainModule gave the tab.
 */
@RunWith(AppTestRunner::class)
class FlowFeedTest {

    @Before
    fun reset() {
        // Logging out and deleting the FlowWorkCache model give each test no account and no last
        // work to show first; the cached-work test relies on this cache being empty when it
        // starts.
        AccountManager.logout()
        ModelWriter.deleteModelCache(FlowWorkCache::class)
    }

    /** The presenter of the Flow tab named [tabName], as FlowWorkViewPagerFragment creates it. */
    private fun tab(tabName: String) = FlowWorkViewPagerPresenter().apply {
        // single throws unless exactly one tab has this name, and extra!! throws if that tab has
        // no extra JSON; that JSON becomes the view model's arguments, as the fragment would
        // receive them.
        val extra = FlowTabDataManager.getTabs().single { it.name == tabName }.extra!!
        viewModel = FlowWorkViewPagerViewModel().apply { arguments = BaseModel.fromJsonClass(FlowWorkViewPagerArguments::class, extra) }
    }

    private fun feedRequests() = TestApp.requestsTo("api/solrozo/recommend/list")

    /**
     * Used where a test checks that nothing happened, so there is no event to await: it waits 200
     * ms of real time for background work, then runs every main-looper task queued meanwhile.
     */
    private fun idleAWhile() {
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun close() = FeedScreens.close()

    @Test
    fun theFlowTabShowsTheRecommendedWorks() {
        FeedScreens.openFeed()

        // A null query means the first feed request had no query string, so no seq cursor was
        // sent.
        assertNull("the first page has no cursor", feedRequests().first().query())
        val page = FeedScreens.page()!!
        assertEquals(1001, page.viewModel.arguments.work.id)
        assertEquals("拍同款", page.requireView().findViewById<TextView>(tv.solrozo.modules.main.R.id.bottom_button).text.toString())
        // like, comment and flower counts of the server's work
        val counts = listOf(R.id.like_count_text_View, R.id.comment_count_text_View, R.id.flower_count_text_view)
        val player = FeedScreens.player()!!
        // Order follows the ids list above: likes 3, comments 4, flowers 2.
        assertEquals(listOf("3", "4", "2"), counts.map { player.requireView().findViewById<TextView>(it).text.toString() })
        TestApp.awaitMain("the first comments") { TestApp.requestsTo("api/solrozo/getComments/one").isNotEmpty() }
    }

    @Test
    fun theFriendsTabShowsTheFollowedUsersWorksAfterLogin() {
        AppScreens.login()
        TestApp.answer("api/solrozo/hold/v3", "feed/friends.json")
        FeedScreens.openFeed()
        FeedScreens.viewWithText(FeedScreens.activity.window.decorView, "朋友").performClick()

        // Waits until the shown page belongs to the tab named follow; before the switch, page()
        // returns the recommend tab's page.
        val page = AppScreens.await("the friends' work") { FeedScreens.page()?.takeIf { it.viewModel.arguments.tabName == "follow" } }
        assertEquals(1003, page.viewModel.arguments.work.id)
        assertNull("the first page", TestApp.requestsTo("api/solrozo/hold/v3").first().query())
    }

    @Test
    fun nextPageSendsTheCursorAndAnEmptyPageEndsLoading() {
        TestApp.answer("api/solrozo/recommend/list", "main/feed-page.json")
        val feed = tab("recommend")
        feed.loadMore()
        TestApp.awaitMain("first page") { feed.viewModel.flowWorks.value.orEmpty().size == 2 }
        // With two works loaded, position 0 already counts as near the end.
        assertTrue("near the end of two works", feed.isNearEnd(0))

        TestApp.answer("api/solrozo/recommend/list", "main/feed-end.json")
        feed.loadMore()
        // Waits both for the second request and for autoRefresh to turn false; the size check
        // below shows the empty page added no works.
        TestApp.awaitMain("second page") { feedRequests().size == 2 && !feed.viewModel.autoRefresh }
        // seq=p2 is the cursor the first page gave back, sent as the second request's whole query.
        assertEquals("seq=p2", feedRequests()[1].query())
        assertEquals(2, feed.viewModel.flowWorks.value!!.size)
        feed.loadMore()
        idleAWhile()
        // A third loadMore after the empty page sends nothing, so the count stays at the two
        // earlier requests.
        assertEquals("no request once the server had nothing more", 2, feedRequests().size)
    }

    @Test
    fun theLastWorkOfAPageIsShownFirstOnTheNextVisitWithoutARequest() {
        TestApp.answer("api/solrozo/recommend/list", "main/feed-page.json")
        val feed = tab("recommend")
        feed.loadMore()
        TestApp.awaitMain("first page") { feed.viewModel.flowWorks.value.orEmpty().size == 2 }

        // A new presenter on the same tab reads the cached last work of the first page (1002, the
        // second of its two) and shows it alone, so the request count stays at 1.
        val again = tab("recommend")
        again.loadMore()
        TestApp.awaitMain("cached work") { again.viewModel.flowWorks.value.orEmpty().isNotEmpty() }
        assertEquals(listOf(1002), again.viewModel.flowWorks.value!!.map { it.id })
        assertEquals(1, feedRequests().size)
    }

    @Test
    fun friendsTabLoadsNothingWhileLoggedOut() {
        val friends = tab("follow")
        // Logged out, the friends tab reports that it cannot load.
        assertFalse(friends.canLoad())
        // Index 2 becomes the current tab before loadIfEmpty, so the logged-out state is what
        // keeps the request from being sent.
        FlowTabDataManager.selectTabAt(2)
        friends.loadIfEmpty()
        idleAWhile()
        assertTrue(TestApp.requestsTo("api/solrozo/hold/v3").isEmpty())
        // Selection goes back to index 1 at the end, so later tests do not start on the friends
        // tab.
        FlowTabDataManager.selectTabAt(1)
    }
}
