/*
 * Opens user 89's works tab by route with one answered work, and taps it to open the player.
 * openThePlayer returns the works activity and the list's presenter, so a test can reload the list
 * under the open player. The tests check the pager's child fragment class, the fullscreen play and
 * pause through the pause icon, and that after a reload and loadMore the shown pages hold the
 * reloaded work.
 */
package tv.solrozo.modules.main.user

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragment
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragment
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.flow.FeedScreens

/**
 * Another user's works tab (/main/user/user_work, as the user page builds it): a tapped work opens in the player,
 * whose fullscreen controls play and pause, and whose pages follow the works list when it is loaded again.
 */
@RunWith(AppTestRunner::class)
class UserWorkPlayerTest {

    @After
    fun close() = FeedScreens.close()

    @Test
    fun aTappedWorkOpensInThePlayer() {
        // The works answer is built from AppScreens helpers: user 89 and one work from scene(5,
        // 89).
        AppScreens.answer("api/solrozo/userList", """{"user":${AppScreens.user(89)},"scene":[${AppScreens.scene(5, 89)}]}""")
        PageNavigator.navigateToPath("/main/user/user_work", """{"userId":89}""")
        val works = FeedScreens.follow()

        val list = works.findViewById<RecyclerView>(R.id.list_view)
        AppScreens.row(list, 0).performClick()
        val player = AppScreens.await("the player") { AppScreens.top(works) as? VideoPlayerViewPagerFragment }
        // The pager's pages are built as UserSingleWorkFragment.
        assertEquals(UserSingleWorkFragment::class.java, player.viewModel.arguments.childFragmentClass)
    }

    /** The works screen with work 5 (16:9) opened in the player, and the works list's presenter. */
    private fun openThePlayer(): Pair<FragmentActivity, UserWorkPresenter> {
        AppScreens.answer("api/solrozo/userList", """{"user":${AppScreens.user(89)},"scene":[${AppScreens.scene(5, 89)}]}""")
        PageNavigator.navigateToPath("/main/user/user_work", """{"userId":89}""")
        val works = FeedScreens.follow()
        // The presenter is taken before the tap, while UserWorkFragment is still on top; after the
        // tap the player is on top.
        val list = (AppScreens.top(works) as UserWorkFragment).presenter
        AppScreens.row(works.findViewById(R.id.list_view), 0).performClick()
        AppScreens.await("the player") { FeedScreens.find(works, SingleVideoPlayerFragment::class.java) }
        return works to list
    }

    @Test
    fun theFullscreenButtonPlaysPausesAndPlaysAgain() {
        // The destructuring keeps only the activity.
        val (works) = openThePlayer()
        val player = FeedScreens.find(works, SingleVideoPlayerFragment::class.java)!!
        player.requireView().findViewById<View>(tv.solrozo.components.R.id.fullscreen_container).performClick()
        // The fullscreen controls are looked up on the whole activity, not the player's own view.
        val button = AppScreens.await("the fullscreen controls") { works.findViewById<View>(tv.solrozo.components.R.id.play_pause_button) }

        val pauseIcon = player.requireView().findViewById<View>(tv.solrozo.components.R.id.pause_icon_image_view)
        // play, pause, then play again
        button.performClick()
        button.performClick()
        // After the second tap the pause icon shows; the third tap hides it again.
        assertEquals(View.VISIBLE, pauseIcon.visibility)
        button.performClick()
        assertEquals(View.INVISIBLE, pauseIcon.visibility)
    }

    @Test
    fun theShownPageFollowsAReloadedListOfWorks() {
        val (works, list) = openThePlayer()
        val pager = AppScreens.top(works) as VideoPlayerViewPagerFragment
        // the user's works change and the list is loaded again, then the player loads its next page
        AppScreens.answer("api/solrozo/userList", """{"user":${AppScreens.user(89)},"scene":[${AppScreens.scene(6, 89)}]}""")
        list.reloadWorks()
        // The wait until the presenter's data starts with work 6 makes loadMore read the new list.
        TestApp.awaitMain("the works reloaded") { list.userWorkScopedData.data.firstOrNull()?.id == 6 }
        pager.presenter.loadMore()

        TestApp.awaitMain("the reloaded work shown") {
            // All nested fragments are searched, and only pages with a view count as shown.
            val shown = FeedScreens.all(pager.childFragmentManager.fragments).filterIsInstance<UserSingleWorkFragment>().filter { it.view != null }
            // Every shown page must be work 6, with none left over from work 5.
            shown.isNotEmpty() && shown.all { it.viewModel.arguments.work.id == 6 }
        }
    }
}
