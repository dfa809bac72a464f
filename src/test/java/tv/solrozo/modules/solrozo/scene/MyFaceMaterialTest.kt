/*
 * Checks that tapping a face-swap material on the /solrozo/my_face_material route opens
 * FaceMaterialPlayerFragment at that material. face builds one list entry for a scene id; the test
 * serves two entries, opens the route with tab index 3, taps row 1 and waits for the player to be
 * on top.
 */
package tv.solrozo.modules.solrozo.scene

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.modules.solrozo.CreateSteps
import tv.solrozo.components.ui.video.player.FaceMaterialPlayerFragment
import tv.solrozo.modules.solrozo.R

/** My face-swap materials, by the route /solrozo/my_face_material: a tapped one opens in the player. */
@RunWith(AppTestRunner::class)
class MyFaceMaterialTest {

    /**
     * The id sets scene_id, the play URL and the path, so the two entries differ only in it.
     */
    private fun face(id: Int) = """{"scene":{"cover_url":"","cover":"","cdn_play_url":"{{server}}/cdn/$id.mp4","original_play_url":"",
        "path":"face/$id.mp4","female_face_id":12,"male_face_id":null,"scene_id":$id,"user_id":321,"duration":8.0,"width":720,
        "height":1280,"shape":0},"user":${AppScreens.user(321)}}"""

    @Test
    fun aTappedFaceMaterialOpensInThePlayer() {
        AppScreens.login()
        AppScreens.answer("appapi/solrozo/scene/mine/faceswap", """{"list":[${face(51)},${face(52)}],"count":2}""")
        // no Mine tab opens it: its count goes to the 素材 tab's place (the tabs are 0..3)
        val materials = CreateSteps.open("/solrozo/my_face_material", MyFaceMaterialArguments(tabIndex = 3).toJsonString())

        AppScreens.row(materials.findViewById<RecyclerView>(R.id.list_view), 1).performClick()
        val player = AppScreens.await("the player") { AppScreens.top(materials) as? FaceMaterialPlayerFragment }
        // The player is told to build MySingleFaceMaterialFragment pages and to start at the
        // tapped row's position, 1.
        assertEquals(MySingleFaceMaterialFragment::class.java.name to 1, player.viewModel.arguments.childFragment to player.viewModel.arguments.position)
    }
}
