package tv.solrozo.modules.solrozo.scene

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.modules.solrozo.CreateSteps
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragment
import tv.solrozo.modules.solrozo.R

/** The Mine tab's 素材 page (/solrozo/my_material, as the tab builds it): a tapped material opens itself in the player. */
@RunWith(AppTestRunner::class)
class MyMaterialPlayerTest {

    @Test
    fun aTappedMaterialPlaysItself() {
        AppScreens.login()
        AppScreens.answer("api/solrozo/myscene/v3", """{"list":[{"scene":${AppScreens.scene(6, 321)},"user":${AppScreens.user(321)}},{"scene":${AppScreens.scene(7, 321)},"user":${AppScreens.user(321)}}],"amount":2}""")
        val materials = CreateSteps.open("/solrozo/my_material", MyMaterialArguments(tabIndex = 3).toJsonString())

        // position 0 is the header
        val list = materials.findViewById<RecyclerView>(R.id.list_view)
        AppScreens.row(list, 1).performClick()
        val player = AppScreens.await("the player") { AppScreens.top(materials) as? VideoPlayerViewPagerFragment }
        assertEquals(MySingleMaterialFragment::class.java, player.viewModel.arguments.childFragmentClass)
        // the first of two opens on its own page
        assertEquals(6, (player.viewModel.playableVideos.value!![player.currentPosition] as MyMaterial).id)
    }
}
