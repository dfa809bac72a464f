package tv.solrozo.modules.main.flow

import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import tv.solrozo.base.io.ModelWriter
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.custom.FlowTabDataManager
import tv.solrozo.modules.main.MainServer
import tv.solrozo.modules.main.MainTestApplication
import tv.solrozo.modules.main.R

/**
 * The video feed (jobs C1, C2): the pager screen of a Flow tab, as MainModule builds the tabs,
 * loading its pages from the server stand-in.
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

    private var screen: ActivityController<DefaultScreenActivity>? = null

    @Before
    fun reset() {
        MainServer.reset()
        AccountManager.logout()
        ModelWriter.deleteModelCache(FlowWorkCache::class)
    }

    @After
    fun close() {
        shadowOf(Looper.getMainLooper()).idle()
        screen?.pause()?.stop()?.destroy()
    }

    /** Opens the pager of the Flow tab named [tabName] with the arguments MainModule gave it. */
    private fun openTab(tabName: String): FlowWorkViewPagerFragment {
        val tab = FlowTabDataManager.getTabs().single { it.name == tabName }
        val intent = Intent(RuntimeEnvironment.getApplication(), DefaultScreenActivity::class.java)
            .putExtra(DefaultScreenActivity.ROOT_FRAGMENT_CLASS_KEY, FlowWorkViewPagerFragment::class.java)
            .putExtra(DefaultScreenActivity.ARGUMENTS_JSON_KEY, tab.extra)
        val activity = Robolectric.buildActivity(DefaultScreenActivity::class.java, intent).also { screen = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.navigator.getTopFragment() as FlowWorkViewPagerFragment
    }

    private fun feedRequests() = MainServer.requestsTo("api/solrozo/recommend/list")

    @Test
    fun recommendedTabShowsTheFirstPageOfWorks() {
        MainServer.answer("api/solrozo/recommend/list", "feed-page.json")
        assertEquals("the default tab", "recommend", FlowTabDataManager.getDefaultTab().name)
        val feed = openTab("recommend")
        MainServer.awaitMain("first page") { feed.viewModel.flowWorks.value.orEmpty().isNotEmpty() }

        assertNull("the first page has no cursor", feedRequests().single().query())
        val works = feed.viewModel.flowWorks.value!!
        assertEquals(listOf(1001, 1002), works.map { it.id })
        assertEquals(listOf("Spring song", "River night"), works.map { it.video.name })
        assertEquals(listOf("Lan", "Bo"), works.map { it.video.user!!.name })
        val first = works[0]
        assertEquals(MainServer.server.baseUrl() + "/cdn/1001.mp4", first.video.cdnUrl)
        assertEquals(listOf(true, 3, 4, 2), listOf(first.video.liked, first.video.likeCount, first.video.commentCount, first.video.flowerCount))
        assertEquals("#spring", first.video.tags.single().title)
        assertEquals("Make the same", first.operationButton!!.text)
        assertEquals(1001, feed.currentWork!!.id)
    }

    @Test
    fun nextPageSendsTheCursorAndAnEmptyPageEndsLoading() {
        MainServer.answer("api/solrozo/recommend/list", "feed-page.json")
        val feed = openTab("recommend")
        MainServer.awaitMain("first page") { feed.viewModel.flowWorks.value.orEmpty().size == 2 }
        assertTrue("near the end of two works", feed.presenter.isNearEnd(0))

        MainServer.answer("api/solrozo/recommend/list", "feed-end.json")
        feed.presenter.loadMore()
        MainServer.awaitMain("second page") { feedRequests().size == 2 && !feed.viewModel.hasMore }
        assertEquals("seq=p2", feedRequests()[1].query())
        assertEquals(2, feed.viewModel.flowWorks.value!!.size)
        assertFalse(feed.viewModel.autoRefresh)
        // no further request once the server had nothing more
        feed.presenter.loadMore()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        assertEquals(2, feedRequests().size)
    }

    @Test
    fun theLastWorkOfAPageIsShownFirstOnTheNextVisitWithoutARequest() {
        MainServer.answer("api/solrozo/recommend/list", "feed-page.json")
        val feed = openTab("recommend")
        MainServer.awaitMain("first page") { feed.viewModel.flowWorks.value.orEmpty().size == 2 }
        screen!!.pause().stop().destroy()

        val again = openTab("recommend")
        MainServer.awaitMain("cached work") { again.viewModel.flowWorks.value.orEmpty().isNotEmpty() }
        assertEquals(listOf(1002), again.viewModel.flowWorks.value!!.map { it.id })
        assertEquals(1, feedRequests().size)
    }

    @Test
    fun friendsTabAsksForLoginAndLoadsNothingWhenLoggedOut() {
        val feed = openTab("follow")
        val root = feed.requireView()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.login_view_container).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.video_view_pager).visibility)
        feed.presenter.loadMore()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        assertTrue(MainServer.requestsTo("api/solrozo/hold/v3").isEmpty())
    }
}
