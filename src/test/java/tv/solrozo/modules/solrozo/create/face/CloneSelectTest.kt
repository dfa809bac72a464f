/*
 * Checks the clone chooser's gender filter and its two-face picking on a 360x640 dp xhdpi screen.
 * offered resets TestApp on each call and opens CloneSelectFragment directly. It returns the clone
 * ids from the view model once faceList is set. The second test opens the chooser through its
 * route with both faces wanted, picks the woman in row 0 and then the man in row 1. Each pick must
 * show its face in that face's slot.
 */
package tv.solrozo.modules.solrozo.create.face

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.modules.solrozo.CreateSteps
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.Screens

/**
 * Face swap: the clone chooser (/solrozo/face/choose_clone) offers, for a material
 * with one face, only my clones of that face's gender; otherwise all of them. With both faces, the
 * list keeps its room on a phone once a face is picked, for the second.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CloneSelectTest {

    @After
    fun close() = Screens.closeAll()

    private fun offered(arguments: CloneSelectArguments): List<Int> {
        // Clears the previous call's answers and requests, so the four calls in one test don't
        // mix.
        TestApp.reset()
        TestApp.answer("appapi/solrozo/mv/create/face/list", "solrozo/faces.json")
        val chooser = Screens.open(CloneSelectFragment::class.java, arguments)
        TestApp.awaitMain("face list") { chooser.viewModel.faceList.value != null }
        return chooser.viewModel.faceList.value!!.map { it.id }
    }

    @Test
    fun aMaterialsFaceGenderFiltersTheClonesOffered() {
        // In the fixture, clones 11 and 13 match the man's face and 12 the woman's.
        assertEquals(listOf(11, 13), offered(CloneSelectArguments(isMaterial = true, isMan = true)))
        assertEquals(listOf(12), offered(CloneSelectArguments(isMaterial = true, isFemale = true)))
        // a material with both faces, and a work, take any clone
        assertEquals(listOf(11, 12, 13), offered(CloneSelectArguments(isMaterial = true, isMan = true, isFemale = true)))
        assertEquals(listOf(11, 12, 13), offered(CloneSelectArguments(workId = 9)))
    }

    @Test
    fun aSecondFaceIsPickedOnceTheFirstShows() {
        // A real 1080x1080 JPEG, so each row's icon path decodes into an image.
        val icon = File(TestApp.app.cacheDir, "face.jpg").apply {
            outputStream().use { Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Row 0 is the woman's clone, gender 1 and id 12; row 1 is the man's, gender 0 and id 11.
        AppScreens.answer("appapi/solrozo/mv/create/face/list", """{"faces":[{"create_time":1,"gender":1,"icon":"$icon","id":12,"state":2,
            "update_time":1,"user_id":5},{"create_time":2,"gender":0,"icon":"$icon","id":11,"state":2,"update_time":2,"user_id":5}]}""")
        val screen = CreateSteps.open("/solrozo/face/choose_clone", CloneSelectArguments(isMaterial = true, isMan = true, isFemale = true).toJsonString())
        val clones = screen.findViewById<RecyclerView>(R.id.rv_clone)

        AppScreens.row(clones, 0).findViewById<View>(R.id.select_button).performClick()
        val female = screen.findViewById<ImageView>(R.id.image_female)
        AppScreens.await("the woman's face in its slot") { female.drawable }
        TestApp.settle(700) // taps closer than 600 ms count once
        // This returns null when row 1 is not laid out, so the assert shows the list still has
        // room after the first face fills its slot.
        val man = clones.findViewHolderForAdapterPosition(1)
        assertNotNull("the man's face's row is in the list", man)
        man!!.itemView.findViewById<View>(R.id.select_button).performClick()
        // await polls until the man's slot has an image.
        AppScreens.await("the man's face in its slot") { screen.findViewById<ImageView>(R.id.image_man).drawable }
    }
}
