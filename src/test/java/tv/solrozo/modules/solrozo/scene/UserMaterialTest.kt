/*
 * Opens the user material route for user 9 and checks the list request, the title a row takes from
 * its scene text, and that tapping a row opens the video player. The server answer is set before
 * the screen opens, so the first request already gets it.
 */
package tv.solrozo.modules.solrozo.scene

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.modules.solrozo.CreateSteps
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragment
import tv.solrozo.modules.solrozo.R

/** Another user's materials, by its route /solrozo/user_material: the list and its player. */
@RunWith(AppTestRunner::class)
class UserMaterialTest {

    @Test
    fun theUsersMaterialsAreListedAndATappedOneOpensInThePlayer() {
        // a material's title is its topics, from its scene text
        val topics = AppScreens.scene(7, 9).replace("\"comment_amount\":0", "\"comment_amount\":0,\"scene_text\":\"spring-river\"")
        // The answer holds two scenes, 6 and then the edited one, so row 1 is the one with scene
        // text.
        AppScreens.answer("api/solrozo/userList", """{"user":${AppScreens.user(9)},"scene":[${AppScreens.scene(6, 9)},$topics]}""")
        val materials = CreateSteps.open("/solrozo/user_material", UserMaterialArguments(userId = 9).toJsonString())

        val row = AppScreens.row(materials.findViewById<RecyclerView>(R.id.list_view), 1)
        assertEquals("spring,river", row.findViewById<TextView>(R.id.title_text_view).text.toString())
        // first() takes the request made as the screen opened: user 9, the first page of 50, type
        // 2.
        assertEquals("id=9&start=1&limit=50&type=2", TestApp.requestsTo("api/solrozo/userList").first().query())
        row.performClick()
        val player = AppScreens.await("the player") { AppScreens.top(materials) as? VideoPlayerViewPagerFragment }
        // Compared as one pair, so a failure shows both the child fragment class and the start
        // position, which should be row 1.
        assertEquals(UserSingleMaterialFragment::class.java to 1, player.viewModel.arguments.childFragmentClass to player.viewModel.arguments.position)
    }
}
