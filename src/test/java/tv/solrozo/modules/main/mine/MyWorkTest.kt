package tv.solrozo.modules.main.mine

import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.SplashActivity
import tv.solrozo.TestApp
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.components.R
import tv.solrozo.modules.main.flow.FeedScreens

/**
 * My works as the Mine page's 作品 tab opens them (/main/my_work), a work opened in the
 * player (MySingleWorkFragment): pinning it (a live work shows no restore buttons), saving it to the
 * album and, for a VIP, the re-render of a work the server removed.
 */
@RunWith(AppTestRunner::class)
class MyWorkTest {

    private lateinit var screen: FragmentActivity

    @After
    fun close() = FeedScreens.close()

    /**
     * Logs in, opens my works with the server's work [id] (+[extra] fields), taps it; the player's page.
     * Each test has its own work: the app keeps what it learnt of a work (its address, its pin) per process.
     */
    private fun openMyWork(id: Int, vip: Boolean = false, extra: String = ""): MySingleWorkFragment {
        AppScreens.login(vip)
        AppScreens.answer("api/solrozo/myworks", """{"sum":1,"list":[{"user":${AppScreens.user(321)},
            "scene":${AppScreens.scene(id, 321).dropLast(1)}$extra}}]}""")
        PageNavigator.navigateToPath("/main/my_work", MyWorkArguments(0).toJsonString())
        screen = FeedScreens.follow()
        AppScreens.row(screen.findViewById<RecyclerView>(tv.solrozo.modules.main.R.id.list_view), 0).performClick()
        return AppScreens.await("the work") { FeedScreens.find(screen, MySingleWorkFragment::class.java) }
    }

    /** The player's more button, then the menu's item [text]. */
    private fun moreMenu(text: String) {
        screen.findViewById<View>(R.id.more_button).performClick()
        val menu = AppScreens.dialog("the more menu")
        FeedScreens.tap(menu.window!!.decorView, text)
    }

    @Test
    fun myWorkOpensFromTheListAndIsPinned() {
        val work = openMyWork(5)
        assertEquals("start=1&limit=50", TestApp.requestsTo("api/solrozo/myworks").first().query())
        assertEquals(5, work.viewModel.arguments.work.id)
        val restore = listOf(tv.solrozo.modules.main.R.id.queue_up_recover_button, tv.solrozo.modules.main.R.id.speed_up_recover_button)
        assertTrue("a live work shows no restore buttons", restore.none { work.requireView().findViewById<View>(it).isShown })
        moreMenu("置顶")

        TestApp.awaitMain("pinned") { ShadowToast.getTextOfLatestToast() == "置顶成功" }
        assertEquals("""{"work_id":5,"onTop":true}""", TestApp.requestsTo("api/solrozo/work/onTop").single().body())
    }

    @Test
    fun saveToAlbumDownloadsTheWorkIntoTheAlbum() {
        openMyWork(6, extra = ""","origin_play":"{{server}}/cdn/6-origin.mp4"""")
        moreMenu("保存到相册")

        TestApp.awaitMain("saved", 30) { ShadowToast.getTextOfLatestToast() == "已保存到相册" }
        assertTrue(TestApp.requestsTo("cdn/6-origin.mp4").isNotEmpty())
        val album = TestApp.app.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
        assertEquals(1, album.use { it.count })
    }

    @Test
    fun aVipsRemovedWorkIsRestoredWhenShown() {
        AppScreens.answer("appapi/solrozo/mv/render/recover", """{"draft_id":0,"status":201,"work_id":7,
            "url":"{{server}}/cdn/7-new.mp4","cdn_url":"{{server}}/cdn/7-new.mp4","progress":1.0}""")
        val work = openMyWork(7, vip = true, extra = ""","is_delete":true""")

        // the shown page of a member's removed work asks for its re-render; done, it plays the new address
        val restore = work.requireView().findViewById<View>(tv.solrozo.modules.main.R.id.vip_recover_container)
        TestApp.awaitMain("restored") { TestApp.requestsTo("cdn/7-new.mp4").isNotEmpty() && !restore.isShown }
        assertEquals("""{"work_id":7}""", TestApp.requestsTo("appapi/solrozo/mv/render/recover").first().body())
    }

    @Test
    fun aRestoredWorksOriginIsDownloadedAfterAStart() {
        // the start resumes the download queue, empty here; then the splash starts the main screen
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        AppScreens.await("the main screen's start") { shadowOf(TestApp.app).nextStartedActivity }
        AppScreens.answer("appapi/solrozo/mv/render/recover", """{"draft_id":0,"status":201,"work_id":9,
            "url":"{{server}}/cdn/9-new.mp4","cdn_url":"{{server}}/cdn/9-new.mp4","progress":1.0}""")
        openMyWork(9, vip = true, extra = ""","is_delete":true,"origin_play":"{{server}}/cdn/9-origin.mp4"""")

        // restored, the work's origin is queued for download and fetched
        TestApp.awaitMain("downloaded", 15) { TestApp.requestsTo("cdn/9-origin.mp4").isNotEmpty() }
    }

    @Test
    fun aRestoreTheServerRefusedIsSentAgainOnTap() {
        TestApp.answer("appapi/solrozo/mv/render/recover", "solrozo/busy.json")
        val work = openMyWork(8, vip = true, extra = ""","is_delete":true""")
        TestApp.awaitMain("refused") { TestApp.requestsTo("appapi/solrozo/mv/render/recover").isNotEmpty() }
        TestApp.settle()

        // the member taps the restore button again: a second request goes out
        work.requireView().findViewById<View>(tv.solrozo.modules.main.R.id.vip_recover_button).performClick()
        TestApp.awaitMain("sent again") { TestApp.requestsTo("appapi/solrozo/mv/render/recover").size == 2 }
    }
}
