package tv.solrozo.modules.main.user

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragment
import tv.solrozo.modules.main.R

/** Another user's works tab (/main/user/user_work, as the user page builds it): a tapped work opens in the player. */
@RunWith(AppTestRunner::class)
class UserWorkPlayerTest {

    @Test
    fun aTappedWorkOpensInThePlayer() {
        AppScreens.answer("api/solrozo/userList", """{"user":${AppScreens.user(89)},"scene":[${AppScreens.scene(5, 89)}]}""")
        PageNavigator.navigateToPath("/main/user/user_work", """{"userId":89}""")
        val works = AppScreens.follow()

        val list = works.findViewById<RecyclerView>(R.id.list_view)
        AppScreens.row(list, 0).performClick()
        val player = AppScreens.await("the player") { AppScreens.top(works) as? VideoPlayerViewPagerFragment }
        assertEquals(UserSingleWorkFragment::class.java, player.viewModel.arguments.childFragmentClass)
    }
}
