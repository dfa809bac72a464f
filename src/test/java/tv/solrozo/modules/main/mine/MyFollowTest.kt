/*
 * Robolectric tests of the follow, fan and visitor lists. Each test logs in beforehand, stubs its
 * list path with one user, starts the screen through PageNavigator and reads the first row of the
 * followed activity's list_view. The follow test also taps the row's free-flower button and checks
 * the request it sends. FeedScreens.close ends each test.
 */
package tv.solrozo.modules.main.mine

import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.flow.FeedScreens

/**
 * My follows, fans and visitors, each opened as the Mine page's counters open it, listing
 * the users the server gives; a followed user gets free flowers.
 */
@RunWith(AppTestRunner::class)
class MyFollowTest {

    @Before
    fun login() = AppScreens.login()

    @After
    fun close() = FeedScreens.close()

    /**
     * Follows the activity that the last start opened and returns the row at position, by default
     * the first.
     */
    private fun shownRow(position: Int = 0) = AppScreens.row(FeedScreens.follow().findViewById<RecyclerView>(R.id.list_view), position)

    @Test
    fun followsListTheUsersAndOneGetsFlowers() {
        // attention_status 1 marks Lan as followed; the fan entry below uses 0.
        AppScreens.answer("api/solrozo/holdlist", """{"list":[{"id":88,"region_id":"","sex":1,"user_image":"","user_name":"Lan","attention_status":1}]}""")
        PageNavigator.startScreen(MyFollowFragment::class.java)
        val row = shownRow()
        assertTrue(AppScreens.texts(row).toString(), "Lan" in AppScreens.texts(row))
        // Taps the row's view whose text is 免费送花.
        FeedScreens.tap(row, "免费送花")

        TestApp.awaitMain("flowers sent") { TestApp.requestsTo("api/solrozo/user/sendFlowerToHoldUser").isNotEmpty() }
        // The body pairs the logged-in user 321 with the followed user 88 from the stub.
        assertEquals("""{"user_id":321,"type":1,"hold_user_id":88}""", TestApp.requestsTo("api/solrozo/user/sendFlowerToHoldUser").single().body())
        // The list asks for the first page, 50 per page, for user 321.
        assertEquals("user_id=321&start=1&limit=50", TestApp.requestsTo("api/solrozo/holdlist").first().query())
    }

    @Test
    fun fansListTheUsersWhoFollowMe() {
        AppScreens.answer("api/solrozo/fanslist", """{"list":[{"id":89,"region_id":"","sex":2,"user_image":"","user_name":"Bo","attention_status":0}]}""")
        PageNavigator.startScreen(MyFansFragment::class.java)
        assertTrue("Bo" in AppScreens.texts(shownRow()))
    }

    @Test
    fun visitorsListWhoCameAndWhen() {
        // Visitors come under a visitor key instead of list, each with a ready-made visit time
        // text.
        AppScreens.answer("api/solrozo/visitor", """{"visitor":[{"id":90,"user_image":"","user_name":"Yu","sex":1,"region_id":"",
            "signature":"","visit_time_string":"昨天"}]}""")
        PageNavigator.startScreen(MyVisitorFragment::class.java)
        val texts = AppScreens.texts(shownRow())
        // Both the name and the visit time must show in the same row.
        assertTrue(texts.toString(), "Yu" in texts && "昨天" in texts)
    }
}
