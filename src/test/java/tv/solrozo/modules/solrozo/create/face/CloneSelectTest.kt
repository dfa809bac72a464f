package tv.solrozo.modules.solrozo.create.face

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.modules.solrozo.Screens

/**
 * Face swap (jobs G1, G2): the clone chooser (/solrozo/face/choose_clone) offers, for a material
 * with one face, only my clones of that face's gender; otherwise all of them.
 */
@RunWith(AppTestRunner::class)
class CloneSelectTest {

    @After
    fun close() = Screens.closeAll()

    private fun offered(arguments: CloneSelectArguments): List<Int> {
        TestApp.reset()
        TestApp.answer("appapi/solrozo/mv/create/face/list", "solrozo/faces.json")
        val chooser = Screens.open(CloneSelectFragment::class.java, arguments)
        TestApp.awaitMain("face list") { chooser.viewModel.faceList.value != null }
        return chooser.viewModel.faceList.value!!.map { it.id }
    }

    @Test
    fun aMaterialsFaceGenderFiltersTheClonesOffered() {
        assertEquals(listOf(11, 13), offered(CloneSelectArguments(isMaterial = true, isMan = true)))
        assertEquals(listOf(12), offered(CloneSelectArguments(isMaterial = true, isFemale = true)))
        // a material with both faces, and a work, take any clone
        assertEquals(listOf(11, 12, 13), offered(CloneSelectArguments(isMaterial = true, isMan = true, isFemale = true)))
        assertEquals(listOf(11, 12, 13), offered(CloneSelectArguments(workId = 9)))
    }
}
