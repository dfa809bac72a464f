package tv.solrozo.modules.main.flow

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.BaseModel
import tv.solrozo.base.io.ModelWriter
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.custom.FlowTabDataManager

/**
 * The video feed (jobs C1, C2): the pager presenter and view model of a Flow tab, with the
 * arguments MainModule gave the tab, loading its pages from the server stand-in.
 */
@RunWith(AppTestRunner::class)
class FlowFeedTest {

    @Before
    fun reset() {
        AccountManager.logout()
        ModelWriter.deleteModelCache(FlowWorkCache::class)
    }

    /** The presenter of the Flow tab named [tabName], as FlowWorkViewPagerFragment creates it. */
    private fun tab(tabName: String) = FlowWorkViewPagerPresenter().apply {
        val extra = FlowTabDataManager.getTabs().single { it.name == tabName }.extra!!
        viewModel = FlowWorkViewPagerViewModel().apply { arguments = BaseModel.fromJsonClass(FlowWorkViewPagerArguments::class, extra) }
    }

    private fun feedRequests() = TestApp.requestsTo("api/solrozo/recommend/list")

    private fun idleAWhile() {
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun recommendedTabLoadsTheFirstPageOfWorks() {
        TestApp.answer("api/solrozo/recommend/list", "main/feed-page.json")
        val feed = tab("recommend")
        feed.loadIfEmpty()
        TestApp.awaitMain("first page") { feed.viewModel.flowWorks.value.orEmpty().isNotEmpty() }

        assertNull("the first page has no cursor", feedRequests().single().query())
        val works = feed.viewModel.flowWorks.value!!
        assertEquals(listOf(1001, 1002), works.map { it.id })
        assertEquals(listOf("Spring song", "River night"), works.map { it.video.name })
        assertEquals(listOf("Lan", "Bo"), works.map { it.video.user!!.name })
        val first = works[0].video
        assertEquals(TestApp.server.baseUrl() + "/cdn/1001.mp4", first.cdnUrl)
        assertEquals(listOf(true, 3, 4, 2), listOf(first.liked, first.likeCount, first.commentCount, first.flowerCount))
        assertEquals("#spring", first.tags.single().title)
        assertEquals("Make the same", works[0].operationButton!!.text)
    }

    @Test
    fun nextPageSendsTheCursorAndAnEmptyPageEndsLoading() {
        TestApp.answer("api/solrozo/recommend/list", "main/feed-page.json")
        val feed = tab("recommend")
        feed.loadMore()
        TestApp.awaitMain("first page") { feed.viewModel.flowWorks.value.orEmpty().size == 2 }
        assertTrue("near the end of two works", feed.isNearEnd(0))

        TestApp.answer("api/solrozo/recommend/list", "main/feed-end.json")
        feed.loadMore()
        TestApp.awaitMain("second page") { feedRequests().size == 2 && !feed.viewModel.autoRefresh }
        assertEquals("seq=p2", feedRequests()[1].query())
        assertEquals(2, feed.viewModel.flowWorks.value!!.size)
        feed.loadMore()
        idleAWhile()
        assertEquals("no request once the server had nothing more", 2, feedRequests().size)
    }

    @Test
    fun theLastWorkOfAPageIsShownFirstOnTheNextVisitWithoutARequest() {
        TestApp.answer("api/solrozo/recommend/list", "main/feed-page.json")
        val feed = tab("recommend")
        feed.loadMore()
        TestApp.awaitMain("first page") { feed.viewModel.flowWorks.value.orEmpty().size == 2 }

        val again = tab("recommend")
        again.loadMore()
        TestApp.awaitMain("cached work") { again.viewModel.flowWorks.value.orEmpty().isNotEmpty() }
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
        assertTrue(TestApp.requestsTo("api/solrozo/hold/v3").isEmpty())
        FlowTabDataManager.selectTabAt(1)
    }
}
