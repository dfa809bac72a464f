/*
 * Opens the feed through FeedScreens and drives a work page's more menu and its bottom button.
 * Each action ends in a toast or in a new activity that FeedScreens.follow builds, and the tests
 * read that activity's top fragment. Server answers are set before the feed opens. Each test
 * checks the requests the app recorded, by query string or body, and the text or arguments that
 * result. close runs after each test so the next one opens the feed afresh.
 */
package tv.solrozo.modules.main.flow

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.ui.video.player.WorkMaterialFragment
import tv.solrozo.modules.main.R
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment
import tv.solrozo.modules.solrozo.scene.UserSingleMaterialFragment

/**
 * A work's page in the feed (FlowSingleWorkFragment): its more menu (report; the materials
 * and their collecting) and its server-given button (make the same).
 */
@RunWith(AppTestRunner::class)
class FlowSingleWorkTest {

    @After
    fun close() = FeedScreens.close()

    /** The Flow tab's more button, then the item [text] of the menu it opens on the shown work. */
    private fun moreMenu(text: String) {
        // more_button belongs to the main activity, not to the page; the menu is the latest
        // dialog, and tap climbs from the matching text to the first ancestor with a click
        // listener.
        FeedScreens.activity.findViewById<View>(R.id.more_button).performClick()
        val menu = AppScreens.dialog("the more menu")
        FeedScreens.tap(menu.window!!.decorView, text)
    }

    @Test
    fun reportInTheFeedOnlyThanksTheUser() {
        FeedScreens.openFeed()
        moreMenu("举报")
        // as written: a toast and no request
        TestApp.awaitMain("the toast") { ShadowToast.getTextOfLatestToast() == "举报成功" }
        // The empty list shows that reporting sends no request to api/solrozo/report.
        assertEquals(listOf<Any>(), TestApp.requestsTo("api/solrozo/report"))
    }

    @Test
    fun theWorksMaterialsOpenAndOneIsCollected() {
        AppScreens.login()
        // Scene 61 of user 501 is the only material, so row 0 below is that scene.
        AppScreens.answer("api/solrozo/sceneList", """{"list":[{"user":${AppScreens.user(501)},"scene":${AppScreens.scene(61, 501)}}]}""")
        AppScreens.answer("appapi/solrozo/scene/collect", """{"collected":true}""")
        FeedScreens.openFeed()
        moreMenu("查看素材")

        // The menu item starts a new activity; follow builds it, and the materials fragment is its
        // top fragment.
        val screen = FeedScreens.follow()
        val materials = AppScreens.await("the materials") { AppScreens.top(screen) as? WorkMaterialFragment }
        // The list is asked for work 1001, the feed's first work, with scene_type=2.
        assertEquals("id=1001&scene_type=2", TestApp.requestsTo("api/solrozo/sceneList").single().query())
        assertEquals("Spring song", materials.requireView().findViewById<TextView>(tv.solrozo.modules.solrozo.R.id.title_text_view).text.toString())
        AppScreens.row(materials.requireView().findViewById<RecyclerView>(tv.solrozo.modules.solrozo.R.id.scene_list), 0).performClick()
        val material = AppScreens.await("the material") { FeedScreens.find(screen, UserSingleMaterialFragment::class.java) }
        val button = material.requireView().findViewById<TextView>(tv.solrozo.modules.solrozo.R.id.bottom_button)
        button.performClick()
        // The button text changes only after the collect answer arrives, so this wait also covers
        // the request.
        TestApp.awaitMain("collected") { button.text.toString() == "取消收藏" }
        // The collect body carries only the scene id, 61.
        assertEquals("""{"id":61}""", TestApp.requestsTo("appapi/solrozo/scene/collect").single().body())
    }

    @Test
    fun makeTheSameCopiesTheWorkIntoTheLyricChoice() {
        // the app's config, as the splash fetches it: its CDN (the copied work's files) is the server stand-in
        TestApp.answer("appapi/main/config/app", "create/config-cdn.json")
        // The config is fetched and awaited before the feed opens, so its CDN address is already
        // set when the copied work's files are fetched.
        var configured = false
        ConfigManager.fetchConfig { configured = true }
        TestApp.awaitMain("config") { configured }
        TestApp.answer("api/solrozo/equally", "feed/equally.json")
        // Served as the work's copy config; its song title is what the lyric choice must show.
        TestApp.answer("cdn/copy-1001", "feed/copy-config.json")
        FeedScreens.openFeed()
        FeedScreens.tap(FeedScreens.page()!!.requireView(), "拍同款")

        val screen = FeedScreens.follow()
        val lyrics = AppScreens.await("the lyric choice") { AppScreens.top(screen) as? ChooseLyricsFragment }
        val asked = TestApp.requestsTo("api/solrozo/equally").single().query()
        // Only the start of the query is fixed, and the whole query is the failure message, so a
        // mismatch shows what was sent.
        assertTrue(asked, asked.startsWith("id=1001&scene_type=2&edit=false&"))
        // The draft handed to the lyric choice carries the song title from the copy config.
        assertEquals("Spring song", lyrics.viewModel.arguments.draft.songConfig.audio.title)
    }
}
