/*
 * Tests the pro-subtitle flow: the works list, with its paging, and choosing templates. reset
 * gives the commit endpoint a reply before every test. chooseTitleTemplate opens
 * ChoseSubtitleFragment for work 41 and hands it a chosen title template through the activity's
 * ResultDataViewModel. It then taps submit and waits for the verify request, and the verify reply
 * it was given decides whether a commit follows. openWorks logs in, lists one work a page and
 * opens the choose-work route, and the list tests then tap rows, load more, or fail a page.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.modules.solrozo.CreateSteps
import tv.solrozo.base.screen.ResultDataViewModel
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.Screens

/**
 * Pro subtitles: the hub's route lists my works and a tapped one, once checked, opens the
 * subtitle screen; the chosen templates are verified first; a free choice is committed at once, one
 * that needs VIP is not committed.
 */
@RunWith(AppTestRunner::class)
class ChoseSubtitleTest {

    @Before
    fun reset() {
        // The reply is set in every test so a commit, when sent, gets an answer; the VIP test
        // checks that none is sent.
        TestApp.answer("appapi/solrozo/mv/render/subtitle/commit", "solrozo/subtitle-committed.json")
    }

    @After
    fun close() = Screens.closeAll()

    /** Picks a title template in its preview screen and taps submit. */
    private fun chooseTitleTemplate(verifyAnswer: String): ChoseSubtitleFragment {
        // The verify reply is set before the screen opens, so it is in place when submit is
        // tapped.
        TestApp.answer("appapi/solrozo/mv/render/subtitle/verify", verifyAnswer)
        // Work id 41 is what verify and commit later send as work_id.
        val screen = Screens.open(ChoseSubtitleFragment::class.java, ChoseSubtitleArguments(41, WorkCheckResponse(false, false, "Spring", 1)))
        // what SubTitlePreviewFragment hands back when a template is confirmed
        val template = SubTitleItem(3, 1, 0, null, null, "1", false, false)
        // Getting the view model from the activity gives the same instance the subtitle screen
        // uses, so the result reaches it.
        ViewModelProvider(screen.requireActivity())[ResultDataViewModel::class.java]
            .putResult(SubTitlePreviewFragment::class.java.name, ChooseSubtitleResultData(TemplateType.Title.type, template, true))
        Screens.returnTo()
        TestApp.settle(700) // taps closer than 600 ms (an earlier test's too) count once
        screen.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        // This waits only for verify to be sent; the callers check whether a commit followed.
        TestApp.awaitMain("verified") { TestApp.requestsTo("appapi/solrozo/mv/render/subtitle/verify").isNotEmpty() }
        return screen
    }

    /** The hub's route to my works, the server listing one work (41) a page. */
    private fun openWorks(): Activity {
        AppScreens.login()
        // Each page gets this same one-row reply, so after a load-more the second page's copy
        // appears as row 1.
        AppScreens.answer("appapi/solrozo/work/subtitle/list", """{"list":[{"id":41,"name":"Spring","user_id":321,"logo_path":"",
            "logo_url":"","play":"","origin_play":"","path":"w/41.mp4","is_record":false,"md5":"","duration":60.0,"width":720,"height":1280,
            "upload_time":1,"type":0,"astrict":0,"score":0,"choicest":false,"like":false,"is_delete":false,"is_hide":false,"is_top":false,
            "is_activity_work":false,"definition_text":""}]}""")
        return CreateSteps.open("/solrozo/subtitle/choose_work")
    }

    @Test
    fun aWorkOfTheListOpensTheSubtitleScreenOnceChecked() {
        val works = openWorks()
        // Tapping row 0 sends work_id 41 to check, and this reply's disabled_lyric_template
        // reaches the opened screen's arguments.
        AppScreens.answer("appapi/solrozo/work/subtitle/check", """{"disabled_title_template":false,"disabled_lyric_template":true,"title":"Spring","shape":1}""")

        AppScreens.row(works.findViewById(R.id.rv_work), 0).performClick()
        val subtitles = AppScreens.await("the subtitle screen") { AppScreens.top(works) as? ChoseSubtitleFragment }
        assertEquals(41 to true, subtitles.viewModel.arguments.workId to subtitles.viewModel.arguments.checkResult.disabled_lyric_template)
        assertEquals("""{"work_id":41}""", TestApp.requestsTo("appapi/solrozo/work/subtitle/check").single().body())
    }

    @Test
    fun pullingUpTheWorkListAsksForTheNextPage() {
        val works = openWorks()
        val list = works.findViewById<RecyclerView>(R.id.rv_work)
        // The returned row is unused; the call waits for the first page so load-more starts after
        // it.
        AppScreens.row(list, 0)
        works.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        AppScreens.row(list, 1)
        // The start values run 1, 2: pages are counted from 1, not as row offsets.
        val pages = TestApp.requestsTo("appapi/solrozo/work/subtitle/list").map { JSONObject(it.body()).getInt("start") }
        assertEquals(listOf(1, 2), pages)
    }

    @Test
    fun aPageThatFailsEndsTheLoadMore() {
        val works = openWorks()
        AppScreens.row(works.findViewById(R.id.rv_work), 0)
        // The busy reply replaces the list answer only after the first page is shown, so only the
        // second page fails.
        TestApp.answer("appapi/solrozo/work/subtitle/list", "solrozo/busy.json")
        val refresh = works.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.autoLoadMore()
        TestApp.awaitMain("the second page asked") { TestApp.requestsTo("appapi/solrozo/work/subtitle/list").size == 2 }
        // A load-more that never ended would keep the layout out of None and time this wait out.
        TestApp.awaitMain("the load-more ended") { refresh.state == RefreshState.None }
    }

    @Test
    fun aFreeChoiceIsCommittedWithTheChosenTemplates() {
        val screen = chooseTitleTemplate("solrozo/subtitle-free.json")
        // The 501 checked below comes from the committed reply.
        TestApp.awaitMain("committed") { screen.viewModel.submitResult.value != null }
        assertEquals(501, screen.viewModel.submitResult.value!!.draft_id)
        // Both bodies carry work 41 and template 3, and a null lyric_template_id, since only a
        // title template was chosen.
        for (path in listOf("verify", "commit")) {
            val body = JSONObject(TestApp.requestsTo("appapi/solrozo/mv/render/subtitle/$path").single().body())
            assertEquals(path, listOf(41, 3, true), listOf(body.getInt("work_id"), body.getInt("title_template_id"), body.isNull("lyric_template_id")))
        }
    }

    @Test
    fun aChoiceThatNeedsVipIsNotCommitted() {
        chooseTitleTemplate("solrozo/subtitle-vip.json")
        // The pause gives a commit that must not happen time to show up.
        TestApp.settle()
        assertTrue(TestApp.requestsTo("appapi/solrozo/mv/render/subtitle/commit").isEmpty())
    }
}
