package tv.solrozo.modules.main.flow

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.solrozo.base.BaseModel
import tv.solrozo.base.io.ModelWriter
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.custom.FlowTabDataManager
import tv.solrozo.modules.main.MainServer
import tv.solrozo.modules.main.MainTestApplication

/**
 * The video feed (jobs C1, C2): the pager presenter and view model of a Flow tab, with the
 * arguments MainModule gave the tab, loading its pages from the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainTestApplication::class)
class FlowFeedTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            MainServer.server
        }
    }

    @Before
    fun reset() {
        MainServer.reset()
        AccountManager.logout()
        ModelWriter.deleteModelCache(FlowWorkCache::class)
    }

    /** The presenter of the Flow tab named [tabName], as FlowWorkViewPagerFragment creates it. */
    private fun tab(tabName: String) = FlowWorkViewPagerPresenter().apply {
        val extra = FlowTabDataManager.getTabs().single { it.name == tabName }.extra!!
        viewModel = FlowWorkViewPagerViewModel().apply { arguments = BaseModel.fromJsonClass(FlowWorkViewPagerArguments::class, extra) }
    }

    private fun feedRequests() = MainServer.requestsTo("api/solrozo/recommend/list")

    private fun idleAWhile() {
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun recommendedTabLoadsTheFirstPageOfWorks() {
        MainServer.answer("api/solrozo/recommend/list", "feed-page.json")
        val feed = tab("recommend")
        feed.loadIfEmpty()
        MainServer.awaitMain("first page") { feed.viewModel.flowWorks.value.orEmpty().isNotEmpty() }

        assertNull("the first page has no cursor", feedRequests().single().query())
        val works = feed.viewModel.flowWorks.value!!
        assertEquals(listOf(1001, 1002), works.map { it.id })
        assertEquals(listOf("Spring song", "River night"), works.map { it.video.name })
        assertEquals(listOf("Lan", "Bo"), works.map { it.video.user!!.name })
        val first = works[0].video
        assertEquals(MainServer.server.baseUrl() + "/cdn/1001.mp4", first.cdnUrl)
        assertEquals(listOf(true, 3, 4, 2), listOf(first.liked, first.likeCount, first.commentCount, first.flowerCount))
        assertEquals("#spring", first.tags.single().title)
        assertEquals("Make the same", works[0].operationButton!!.text)
    }

    @Test
    fun nextPageSendsTheCursorAndAnEmptyPageEndsLoading() {
        MainServer.answer("api/solrozo/recommend/list", "feed-page.json")
        val feed = tab("recommend")
        feed.loadMore()
        MainServer.awaitMain("first page") { feed.viewModel.flowWorks.value.orEmpty().size == 2 }
        assertTrue("near the end of two works", feed.isNearEnd(0))

        MainServer.answer("api/solrozo/recommend/list", "feed-end.json")
        feed.loadMore()
        MainServer.awaitMain("second page") { feedRequests().size == 2 && !feed.viewModel.autoRefresh }
        assertEquals("seq=p2", feedRequests()[1].query())
        assertEquals(2, feed.viewModel.flowWorks.value!!.size)
        feed.loadMore()
        idleAWhile()
        assertEquals("no request once the server had nothing more", 2, feedRequests().size)
    }

    @Test
    fun theLastWorkOfAPageIsShownFirstOnTheNextVisitWithoutARequest() {
        MainServer.answer("api/solrozo/recommend/list", "feed-page.json")
        val feed = tab("recommend")
        feed.loadMore()
        MainServer.awaitMain("first page") { feed.viewModel.flowWorks.value.orEmpty().size == 2 }

        val again = tab("recommend")
        again.loadMore()
        MainServer.awaitMain("cached work") { again.viewModel.flowWorks.value.orEmpty().isNotEmpty() }
        assertEquals(listOf(1002), again.viewModel.flowWorks.value!!.map { it.id })
        assertEquals(1, feedRequests().size)
    }

    @Test
    fun friendsTabLoadsNothingWhileLoggedOut() {
        val friends = tab("follow")
        assertFalse(friends.canLoad())
        FlowTabDataManager.selectTabAt(2)
        friends.loadIfEmpty()
        idleAWhile()
        assertTrue(MainServer.requestsTo("api/solrozo/hold/v3").isEmpty())
        FlowTabDataManager.selectTabAt(1)
    }
}
