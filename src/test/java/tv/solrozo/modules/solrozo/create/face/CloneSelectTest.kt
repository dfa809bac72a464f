package tv.solrozo.modules.solrozo.create.face

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.solrozo.modules.solrozo.Screens
import tv.solrozo.modules.solrozo.SolrozoServer
import tv.solrozo.modules.solrozo.SolrozoTestApplication

/**
 * Face swap (jobs G1, G2): the clone chooser (/solrozo/face/choose_clone) offers, for a material
 * with one face, only my clones of that face's gender; otherwise all of them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SolrozoTestApplication::class)
class CloneSelectTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            SolrozoServer.server
        }
    }

    @After
    fun close() = Screens.closeAll()

    private fun offered(arguments: CloneSelectArguments): List<Int> {
        SolrozoServer.reset()
        SolrozoServer.answer("appapi/solrozo/mv/create/face/list", "faces.json")
        val chooser = Screens.open(CloneSelectFragment::class.java, arguments)
        SolrozoServer.awaitMain("face list") { chooser.viewModel.faceList.value != null }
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
