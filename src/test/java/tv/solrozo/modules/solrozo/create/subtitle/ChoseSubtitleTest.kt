package tv.solrozo.modules.solrozo.create.subtitle

import android.view.View
import androidx.lifecycle.ViewModelProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.screen.ResultDataViewModel
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.Screens

/**
 * Pro subtitles (job H1): the chosen templates are verified first; a free choice is committed at
 * once, one that needs VIP is not committed.
 */
@RunWith(AppTestRunner::class)
class ChoseSubtitleTest {

    @Before
    fun reset() {
        TestApp.answer("appapi/solrozo/mv/render/subtitle/commit", "solrozo/subtitle-committed.json")
    }

    @After
    fun close() = Screens.closeAll()

    /** Picks a title template in its preview screen and taps submit. */
    private fun chooseTitleTemplate(verifyAnswer: String): ChoseSubtitleFragment {
        TestApp.answer("appapi/solrozo/mv/render/subtitle/verify", verifyAnswer)
        val screen = Screens.open(ChoseSubtitleFragment::class.java, ChoseSubtitleArguments(41, WorkCheckResponse(false, false, "Spring", 1)))
        // what SubTitlePreviewFragment hands back when a template is confirmed
        val template = SubTitleItem(3, 1, 0, null, null, "1", false, false)
        ViewModelProvider(screen.requireActivity())[ResultDataViewModel::class.java]
            .putResult(SubTitlePreviewFragment::class.java.name, ChooseSubtitleResultData(TemplateType.Title.type, template, true))
        Screens.returnTo()
        screen.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        TestApp.awaitMain("verified") { TestApp.requestsTo("appapi/solrozo/mv/render/subtitle/verify").isNotEmpty() }
        return screen
    }

    @Test
    fun aFreeChoiceIsCommittedWithTheChosenTemplates() {
        val screen = chooseTitleTemplate("solrozo/subtitle-free.json")
        TestApp.awaitMain("committed") { screen.viewModel.submitResult.value != null }
        assertEquals(501, screen.viewModel.submitResult.value!!.draft_id)
        for (path in listOf("verify", "commit")) {
            val body = JSONObject(TestApp.requestsTo("appapi/solrozo/mv/render/subtitle/$path").single().body())
            assertEquals(path, listOf(41, 3, true), listOf(body.getInt("work_id"), body.getInt("title_template_id"), body.isNull("lyric_template_id")))
        }
    }

    @Test
    fun aChoiceThatNeedsVipIsNotCommitted() {
        chooseTitleTemplate("solrozo/subtitle-vip.json")
        TestApp.settle()
        assertTrue(TestApp.requestsTo("appapi/solrozo/mv/render/subtitle/commit").isEmpty())
    }
}
