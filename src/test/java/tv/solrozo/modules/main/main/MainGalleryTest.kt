/*
 * Builds the logged-in main screen with the album-home config through CreateSteps and checks
 * MainGalleryFragment. The answered album list has two works, 61 and 62, both by user 321. The
 * tests cover a tapped row opening the player at its position, the create button starting the
 * photo picker, and the create button while a lyric rewrite is marked as running.
 */
package tv.solrozo.modules.main.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragment
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.mine.MySingleWorkFragment
import tv.solrozo.modules.solrozo.CreateSteps

/**
 * The album home: the main screen whose config names main_photo, logged in; my album
 * works and their player, and its 创建新影集 button opening the photo picker.
 */
@RunWith(AppTestRunner::class)
class MainGalleryTest {

    @After
    fun close() = CreateSteps.close()

    private fun albumHome(): MainGalleryFragment {
        AppScreens.login()
        // The two works become rows 0 and 1 of rv_work, in this order.
        AppScreens.answer("appapi/solrozo/work/user/album/list", """{"list":[{"work":${AppScreens.scene(61, 321)},"user":${AppScreens.user(321)}},
            {"work":${AppScreens.scene(62, 321)},"user":${AppScreens.user(321)}}]}""")
        CreateSteps.config("config-album-home.json")
        return CreateSteps.shown(CreateSteps.main(), MainGalleryFragment::class.java)
    }

    @Test
    fun myAlbumWorksAreListedAndATappedOneOpensInThePlayer() {
        val home = albumHome()
        // Row 1 is work 62, so the player must open at position 1.
        val row = AppScreens.row(home.requireView().findViewById<RecyclerView>(R.id.rv_work), 1)
        assertEquals("Work 62", row.findViewById<TextView>(R.id.title_text_view).text.toString())
        row.performClick()
        // The player is the top fragment of the same activity, not a new activity.
        val player = AppScreens.await("the player") { AppScreens.top(home.requireActivity()) as? VideoPlayerViewPagerFragment }
        // Pages of the player use MySingleWorkFragment, and it starts at the tapped row's
        // position.
        assertEquals(MySingleWorkFragment::class.java to 1, player.viewModel.arguments.childFragmentClass to player.viewModel.arguments.position)
    }

    @Test
    fun createANewAlbumOpensThePhotoPicker() {
        val home = albumHome()
        home.requireView().findViewById<View>(R.id.layout_create).performClick()
        val picker = AppScreens.follow()
        assertEquals("tv.solrozo.modules.solrozo.create.gallery.ChooseGalleryMaterialFragment", AppScreens.top(picker)!!.javaClass.name)
    }

    @Test
    fun createWhileALyricRewriteRunsWithNoDraftLeavesNoLoadingShown() {
        // RewriteDraftId 7 is written before the screen is built, with no draft stored for it, and
        // the state request is answered, so the view model reaches WRITEING.
        MMKV.defaultMMKV().encode("RewriteDraftId", 7)
        AppScreens.answer("appapi/solrozo/audio/lyric/rewrit/state", """{"name":"Rewrite"}""")
        try {
            val home = albumHome()
            AppScreens.await("the rewrite state") { home.viewModel.rewriteState.value?.takeIf { it == RewriteState.WRITEING } }
            home.requireView().findViewById<View>(R.id.layout_create).performClick()
            // Runs queued main-looper tasks, so any change to the loading state has happened
            // before the check.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(false, home.viewModel.loadingLiveData.value!!.isShowing)
        } finally {
            // Removed in finally, so later tests do not see the key even when an assertion fails.
            MMKV.defaultMMKV().removeValueForKey("RewriteDraftId")
        }
    }
}
