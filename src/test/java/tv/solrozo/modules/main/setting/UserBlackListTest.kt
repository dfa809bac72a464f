/*
 * Answers the black list with one user, 88 "Lan", opens settings and taps 黑名单. It checks the row
 * and the paged request, then unblocks the user and waits for the row to offer 拉黑 again.
 */
package tv.solrozo.modules.main.setting

import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.flow.FeedScreens

/** Blocked users: Settings → 黑名单 lists the server's black list; 解除拉黑 unblocks one. */
@RunWith(AppTestRunner::class)
class UserBlackListTest {

    @After
    fun close() = FeedScreens.close()

    @Test
    fun theBlackListShowsItsUsersAndOneIsUnblocked() {
        AppScreens.login()
        // Answered inline before the screen opens, so its first page load gets this list.
        AppScreens.answer("api/solrozo/user/getBlackList", """{"list":[{"user_id":88,"user_name":"Lan"}]}""")
        PageNavigator.startScreen(SettingFragment::class.java)
        val screen = FeedScreens.follow()
        FeedScreens.tap(screen.window.decorView, "黑名单")

        val blackList = AppScreens.await("the black list") { AppScreens.top(screen) as? UserBlackListFragment }
        val list = blackList.requireView().findViewById<RecyclerView>(R.id.black_recycler_view)
        assertEquals(listOf("Lan", "解除拉黑"), FeedScreens.rowTexts(list))
        // The first page, 20 per page, is sent as a JSON body.
        assertEquals("""{"page":1,"pageSize":20}""", TestApp.requestsTo("api/solrozo/user/getBlackList").first().body())
        FeedScreens.tap(AppScreens.row(list, 0), "解除拉黑")

        TestApp.awaitMain("unblocked") { ShadowToast.getTextOfLatestToast() == "解除拉黑成功" }
        assertEquals("""{"user_id":88}""", TestApp.requestsTo("api/solrozo/user/deleteBlackList").single().body())
        // After unblocking, the row stays in the list and its button flips to 拉黑.
        TestApp.awaitMain("the row offers 拉黑") { "拉黑" in FeedScreens.rowTexts(list) }
    }
}
