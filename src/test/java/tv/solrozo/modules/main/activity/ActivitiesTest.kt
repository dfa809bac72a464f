/*
 * Walks the activity features of the main screen through KtvScreens and AppScreens. Each test
 * answers the server paths it needs from JSON files, logs in, opens a screen and taps through it.
 * It then checks both what is shown and the bodies or queries of the requests sent. laidOutRow
 * makes a list row exist before it is clicked. openEntry55 opens entry 55 of activity 1 through
 * the /main/work_detail action, and activities opens the main screen's activity list. Screens are
 * followed as they start with KtvScreens.follow.
 */
package tv.solrozo.modules.main.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.modules.ktv.KtvScreens
import tv.solrozo.modules.main.R

/** Activities: the list on the main screen, my entries and their detail, votes, gifts and a sender's gifts, rules, rankings. */
@RunWith(AppTestRunner::class)
class ActivitiesTest {

    /**
     * Every screen opened by a test is closed after it.
     */
    @After
    fun close() = KtvScreens.closeAll()

    /** The laid-out row [position] of [list], once the list has it. */
    private fun laidOutRow(list: RecyclerView, position: Int): View {
        // Waits until the adapter has more than position rows, for example 2 rows for position 1.
        // It then scrolls so the row is bound and waits for its view holder.
        AppScreens.await("row $position") { list.adapter?.itemCount?.takeIf { it > position } }
        list.scrollToPosition(position)
        return AppScreens.await("row $position laid out") { list.findViewHolderForAdapterPosition(position)?.itemView }
    }

    /** The activity list of the main screen, logged in. */
    /** Logged in, entry 55 of activity 1 opened by its command, with [answers] (path to file) given besides its own. */
    private fun openEntry55(vararg answers: Pair<String, String>): Activity {
        AppScreens.login()
        // The entry's info answer is always installed. The pairs in answers are added on top, so a
        // test names only the extra paths its screens call.
        KtvScreens.answer("appapi/solrozo/activity/work/info", "entry-55.json")
        answers.forEach { (path, file) -> KtvScreens.answer(path, file) }
        // The main screen is opened, with null as the tab, before the action runs.
        KtvScreens.openTab(null)
        ActionRouter.runAction("/main/work_detail", """{"activity_id":1,"work_id":55}""", false, false, false)
        // Returns the detail activity once it has started.
        return KtvScreens.follow(MyEnterWorkDetailActivity::class.java)
    }

    private fun activities(): RecyclerView {
        AppScreens.login()
        KtvScreens.answer("appapi/solrozo/activity/list", "activities.json")
        val main = KtvScreens.openTab(null)
        return AppScreens.await("the activities") { main.findViewById<RecyclerView>(R.id.rvActivity) }
    }

    @Test
    fun myEntriesOpenFromTheActivityListWithTheirVotes() {
        KtvScreens.answer("appapi/solrozo/activity/join/list", "my-entries.json")
        KtvScreens.answer("appapi/solrozo/activity/join/poll/history", "votes.json")
        val activities = activities()
        // Row 0 of the activity list is Spring stage. The my-entries button then opens the entries
        // screen.
        assertTrue(AppScreens.texts(laidOutRow(activities, 0)).contains("Spring stage"))
        activities.rootView.findViewById<View>(R.id.myWorkContainer).performClick()

        val entries = KtvScreens.follow(MyEnterWorkActivity::class.java).findViewById<RecyclerView>(R.id.rvWorkList)
        val entry = laidOutRow(entries, 0)
        // The first entry shows its title and both its ranks, 2 and 5.
        assertTrue(AppScreens.texts(entry).toString(), AppScreens.texts(entry).containsAll(listOf("My spring", "人气排名 2", "魅力排名 5")))
        entry.findViewById<View>(R.id.workContainer).performClick()

        val detail = KtvScreens.follow(MyEnterWorkDetailActivity::class.java)
        AppScreens.await("the voter") { AppScreens.texts(detail.window.decorView).takeIf { "Lan" in it } }
        val votes = KtvScreens.json(TestApp.requestsTo("appapi/solrozo/activity/join/poll/history").first().body())
        // The vote history body uses activity 1 and work 55 from the tapped entry, with an empty
        // seq and a null user_id.
        assertEquals("""{"activity_id":1,"work_id":55,"seq":"","user_id":null}""", votes.toString())
    }

    @Test
    fun anEntryOpenedByItsCommandIsVotedForAndGivenGifts() {
        val detail = openEntry55(
            "api/solrozo/obtainScene" to "scene-55.json",
            "appapi/solrozo/gift/list" to "gifts.json",
            "api/solrozo/userMsg/home/321" to "personal.json",
        )
        // The detail asks for the entry's info with the ids given in the action's parameters.
        assertEquals("""{"activity_id":1,"work_id":55}""", KtvScreens.body("appapi/solrozo/activity/work/info").toString())
        KtvScreens.tapLater(detail.findViewById<View>(R.id.ivWorkLogo))

        // The video screen opened by tapping the logo is followed without naming its class.
        val video = KtvScreens.follow().window.decorView
        // The scene is fetched for work 55 with scene_type 2.
        assertEquals("id=55&scene_type=2", TestApp.requestsTo("api/solrozo/obtainScene").single().query())
        KtvScreens.tapLater(video.findViewById<View>(R.id.btnVote))
        assertEquals("""{"activity_id":1,"work_id":55}""", KtvScreens.body("appapi/solrozo/activity/poll/send").toString())
        // The vote count updates when the vote answer arrives, so the test polls until it reads
        // 13.
        AppScreens.await("the vote") { video.findViewById<TextView>(R.id.tvVoteCount).takeIf { it.text == "13票" } }

        KtvScreens.tapLater(video.findViewById<View>(R.id.btnDiamond))
        val gifts = KtvScreens.dialogWith(R.id.tvGiftName).window!!.decorView
        AppScreens.await("the gifts") { gifts.findViewById<TextView>(R.id.tvGiftName).takeIf { it.text == "玫瑰" } }
        KtvScreens.tapLater(gifts.findViewById<View>(R.id.btn10))
        KtvScreens.tapLater(gifts.findViewById<View>(R.id.btnSubmit))
        // Choosing the 10 button, then submitting, sends gift 3 with amount 10. The diamond count
        // then reads 90.
        assertEquals("""{"activity_id":1,"work_id":55,"gift_id":3,"amount":10}""", KtvScreens.body("appapi/solrozo/activity/gift/send").toString())
        AppScreens.await("the diamonds") { video.findViewById<TextView>(R.id.tvDiamondCount).takeIf { it.text == "90" } }
    }

    @Test
    fun anEntrysVideoOpensItsWholeGiftList() {
        val detail = openEntry55("api/solrozo/obtainScene" to "scene-55.json", "api/solrozo/userMsg/home/321" to "personal.json")
        KtvScreens.tapLater(detail.findViewById<View>(R.id.ivWorkLogo))
        val video = KtvScreens.follow().window.decorView
        KtvScreens.tapLater(video.findViewById<View>(R.id.tvGiftShow))
        val gifts = KtvScreens.follow(MyAllGiftListActivity::class.java)
        // The whole gift list screen receives the entry's id 55 as its workId extra.
        assertEquals(55, gifts.intent.getIntExtra("workId", 0))
    }

    @Test
    fun aSendersGiftsFromAnEntrysGiftListLoadMoreWhenPulledUp() {
        val detail = openEntry55(
            "appapi/solrozo/activity/join/diamond/history" to "work-gifts.json",
            "appapi/solrozo/activity/join/diamond/give/history" to "sender-gifts.json",
        ) as FragmentActivity
        // Tab 2 of the detail is the gift tab. Its fragment's root view is the RecyclerView of
        // gifts, searched for among the fragments until it is created.
        AppScreens.await("the gift tab") { detail.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2) }.view.performClick()
        val workGifts = AppScreens.await("the entry's gifts") {
            detail.supportFragmentManager.fragments.firstNotNullOfOrNull { (it as? WorkGiftDetailFragment)?.view as? RecyclerView }
        }
        // Tapping the first gift row opens that sender's gift list.
        laidOutRow(workGifts, 0).performClick()

        val gifts = KtvScreens.follow(PersonGiftListActivity::class.java)
        laidOutRow(gifts.findViewById(R.id.rvWorkList), 0)
        // autoLoadMore makes the footer load the next page. Row 1 appearing shows that page
        // arrived, and the footer returning to None shows that loading ended.
        val footer = gifts.findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply { autoLoadMore() }
        laidOutRow(gifts.findViewById(R.id.rvWorkList), 1)
        AppScreens.await("the footer ended") { footer.state.takeIf { it == RefreshState.None } }
        val pages = TestApp.requestsTo("appapi/solrozo/activity/join/diamond/give/history").map { it.body() }
        // Both pages are requested with the same body naming sender 77.
        assertEquals(List(2) { """{"activity_id":1,"work_id":55,"give_user_id":77}""" }, pages)
    }

    @Test
    fun anActivityIsEnteredWithAnExistingWork() {
        KtvScreens.answer("api/solrozo/activityWorksList", "my-works.json")
        laidOutRow(activities(), 0).performClick() // its button's command opens the choice of works
        val choice = KtvScreens.follow()
        // The works choice asks for type 1. Picking the first work and pressing OK sends work 77
        // with the same type. The screen finishes after the success toast.
        assertEquals("""{"type":1}""", KtvScreens.body("api/solrozo/activityWorksList").toString())
        val works = AppScreens.await("the works") { choice.findViewById<RecyclerView>(R.id.work_recycler_view) }
        laidOutRow(works, 0).performClick()
        choice.findViewById<View>(R.id.ok_button).performClick()
        assertEquals("""{"type":1,"work_id":77}""", KtvScreens.body("api/solrozo/activityRecommendWorks").toString())
        TestApp.awaitMain("entered") { ShadowToast.showedToast("MV作品报名成功!") && choice.isFinishing }
    }

    @Test
    fun anActivitysRulesOpenFromItsButton() {
        KtvScreens.answer("appapi/solrozo/activity/rule", "activity-rule.json")
        laidOutRow(activities(), 1).performClick()
        val rules = KtvScreens.follow(ActivityRuleActivity::class.java).findViewById<TextView>(R.id.tvRule)
        // The rules request names activity 2, from the second row. The rule text is compared
        // exactly, line breaks included.
        assertEquals("activity_id=2", AppScreens.await("the rules") { TestApp.requestsTo("appapi/solrozo/activity/rule").firstOrNull() }.query())
        AppScreens.await("the rule text") { rules.takeIf { it.text == "一、参赛时间\n7月1日至7月31日\n" } }
    }

    /** The yearly ranking's screen: nothing in the program opens it (no caller, as written). */
    @Test
    fun theYearlyRankingScreenListsTheServersRanking() {
        AppScreens.login()
        KtvScreens.answer("appapi/solrozo/activity/year/ranking", "year-ranking.json")
        // The screen is built directly. The ranking is requested from start 1 with a limit of 20,
        // and row 1 must show Mei with 640.
        val screen = Robolectric.buildActivity(YearRankActivity::class.java).setup().get()
        val row = laidOutRow(screen.findViewById(R.id.rvRankList), 1)
        assertEquals("start=1&limit=20", TestApp.requestsTo("appapi/solrozo/activity/year/ranking").first().query())
        assertTrue(AppScreens.texts(row).toString(), AppScreens.texts(row).containsAll(listOf("Mei", "640")))
        screen.finish()
    }
}
