/*
 * Every test starts logged in, with a black list holding user 88 that is loaded and awaited in the
 * setup. openPage answers user 89's details, opens the page by route and returns the fragment once
 * the name shows; moreMenu opens the more menu and taps an item by its text. The follow test and
 * the report-and-block test go through that page. The blocked-by test drives a presenter directly
 * for user 88 and checks that no request leaves.
 */
package tv.solrozo.modules.main.user

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.components.account.BlackListManager
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.flow.FeedScreens

/**
 * Another user's page by its route (/main/user/info), logged in: following the
 * user, reporting and blocking from its more menu; a user who blocked me has a page that loads nothing.
 */
@RunWith(AppTestRunner::class)
class UserPageTest {

    @Before
    fun loggedInWithABlackList() {
        // answered before the login, whose own load of the list would else land last with no user 88
        TestApp.answer("api/solrozo/user/getBlackListUserId", "main/black-list.json")
        AppScreens.login()
        // The load is started explicitly and then awaited, so 88 is on the list before any test
        // step.
        BlackListManager.loadBlackList()
        TestApp.awaitMain("black list") { BlackListManager.isBlackListed(88) }
    }

    @After
    fun close() = FeedScreens.close()

    /** The page of user 89 (Lan), as the route opens it. */
    private fun openPage(): UserInfoFragment {
        AppScreens.answer("api/solrozo/userMsg", """{"id":89,"user_image":"","user_name":"Lan","sex":2,"region_id":"","attention_sum":2,
            "fans_sum":5,"attention_status":0,"visit_sum":1,"grade":1,"like_amount_sum":3,"city_name":"Hangzhou",
            "cp_info":{"is_cp":false,"grade":0,"scheme":""}}""")
        PageNavigator.navigateToPath("/main/user/info", """{"userId":89}""")
        val screen = FeedScreens.follow()
        // find searches the screen's fragments; the await covers the fragment attaching later.
        val page = AppScreens.await("the page") { FeedScreens.find(screen, UserInfoFragment::class.java) }
        // Waiting for the name ensures the userMsg answer has been applied to the page.
        AppScreens.await("the user's name") { AppScreens.texts(page.requireView()).takeIf { "Lan" in it } }
        return page
    }

    private fun moreMenu(page: UserInfoFragment, item: String) {
        page.requireView().findViewById<View>(R.id.more_container).performClick()
        val menu = AppScreens.dialog("the more menu")
        // The menu is a dialog, so its window holds the item views that are tapped by text.
        FeedScreens.tap(menu.window!!.decorView, item)
    }

    @Test
    fun theUserIsFollowedFromTheirPage() {
        AppScreens.answer("api/user/holdUser", """{"attention_status":1}""")
        val page = openPage()
        // The page asks for user 89 by id.
        assertEquals("id=89", TestApp.requestsTo("api/solrozo/userMsg").first().query())
        page.requireView().findViewById<View>(R.id.user_follow_container).performClick()

        val state = page.requireView().findViewById<TextView>(R.id.user_follow_text_view)
        TestApp.awaitMain("followed") { state.text.toString() == "已关注" }
        // Following sends hold_id=89; the label changes only after the answer arrives.
        assertEquals("hold_id=89", TestApp.requestsTo("api/user/holdUser").single().query())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theUserIsReportedAndBlockedFromTheMoreMenu() {
        AppScreens.answer("api/solrozo/user/getBlackListRelation", """{"relation":false}""")
        val page = openPage()
        moreMenu(page, "举报")
        val report = AppScreens.dialog("the report popup")
        FeedScreens.tap(report.window!!.decorView, "涉嫌广告和诈骗")
        // A width above zero means the reason container has been laid out; its children are then
        // collected in order.
        val reasons = AppScreens.await("the reasons laid out") { report.findViewById<ViewGroup>(R.id.report_content_container).takeIf { it.width > 0 } }
            .let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        // Each reason must start at or below the previous one's bottom and span the popup's full
        // width. More than one reason is required, so the order check has pairs to compare.
        assertTrue("the reasons stand one under another, across the popup", reasons.size > 1 && reasons.zipWithNext().all { (a, b) -> b.top >= a.bottom }
            && reasons.all { it.width == report.findViewById<View>(R.id.report_container).width })
        report.findViewById<View>(R.id.ok_button).performClick()
        TestApp.awaitMain("reported") { ShadowToast.getTextOfLatestToast() == "举报成功" }
        // The tapped reason 涉嫌广告和诈骗 goes as type 3, with the reported user 89.
        assertEquals("the tapped reason is sent", """{"type":3,"reported_user":89}""", TestApp.requestsTo("api/solrozo/report").single().body())

        moreMenu(page, "拉黑")
        TestApp.awaitMain("blocked") { ShadowToast.getTextOfLatestToast() == "已拉黑" }
        // Blocking sends user 89 in the body.
        assertEquals("""{"user_id":89}""", TestApp.requestsTo("api/solrozo/user/addBlackList").single().body())
    }

    @Test
    fun aPageOfSomeoneWhoBlockedMeLoadsNothingAndCannotBeFollowed() {
        // A presenter for user 88, who is on the black list loaded in the setup; no view is
        // attached.
        val blocked = UserInfoPresenter().apply { viewModel = UserInfoViewModel().apply { arguments = UserInfoArguments(88) } }
        blocked.requestUserInfoData()
        blocked.followUser()
        // The real-time sleep lets any background request start before the main looper is drained,
        // so empty records afterwards mean none was made.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(TestApp.requestsTo("api/solrozo/userMsg").isEmpty())
        assertTrue(TestApp.requestsTo("api/user/holdUser").isEmpty())
    }
}
