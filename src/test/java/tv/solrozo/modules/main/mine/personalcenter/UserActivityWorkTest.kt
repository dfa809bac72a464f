/*
 * Robolectric tests of activity awards. One opens the award works by route, checks the MV tab's
 * first row and body type 1, then taps the 首唱 tab and checks the second request's type 2. The
 * other starts UserActivityRecordFragment for user 321 and checks its first coin record and
 * request body. Login runs before each test and FeedScreens.close after it.
 */
package tv.solrozo.modules.main.mine.personalcenter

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
 * Activity awards and coin history: my award-winning works by their route
 * (/main/user/activity_work_record), MV first, then 首唱; the activity coin records of the honour page.
 */
@RunWith(AppTestRunner::class)
class UserActivityWorkTest {

    @Before
    fun login() = AppScreens.login()

    @After
    fun close() = FeedScreens.close()

    @Test
    fun awardWorksShowTheirRankingAndCoins() {
        // The scene JSON is cut of its closing brace so the ranking and coin fields join the same
        // object.
        AppScreens.answer("api/solrozo/myAwardWorks", """{"value":[{"user":${AppScreens.user(321)},
            "scene":${AppScreens.scene(9, 321).dropLast(1)},"ranking":2,"ranking_term":"第3期","flower_amount":12,"wonCoin":300}}]}""")
        // The route takes empty JSON arguments.
        PageNavigator.navigateToPath("/main/user/activity_work_record", "{}")
        val screen = FeedScreens.follow()
        val texts = AppScreens.texts(AppScreens.row(screen.findViewById<RecyclerView>(R.id.work_recycler_view), 0))
        // ranking_term, flower_amount 12 and wonCoin 300 are shown as 第3期, 鲜花：12 and 300金币.
        assertTrue(texts.toString(), texts.containsAll(listOf("Work 9", "第3期", "鲜花：12", "300金币")))
        // single() shows the MV tab sent exactly one request, with type 1.
        assertEquals("""{"type":1}""", TestApp.requestsTo("api/solrozo/myAwardWorks").single().body())

        screen.findViewById<android.view.View>(R.id.kg_tab_text_view).performClick()
        // The 首唱 tab sends a second request to the same path.
        TestApp.awaitMain("the 首唱 works") { TestApp.requestsTo("api/solrozo/myAwardWorks").size == 2 }
        // The second request asks for type 2.
        assertEquals("""{"type":2}""", TestApp.requestsTo("api/solrozo/myAwardWorks")[1].body())
    }

    @Test
    fun coinHistoryListsTheActivityRecords() {
        AppScreens.answer("api/solrozo/user/activityCoinRecord", """{"value":[{"title":"Spring contest","ranking":1,"coin":100,"time":"2024-05-01","type":1}]}""")
        PageNavigator.startScreen(UserActivityRecordFragment::class.java, UserActivityRecordArguments(321))
        val list = FeedScreens.follow().findViewById<RecyclerView>(R.id.activity_record_recycler_view)
        val texts = AppScreens.texts(AppScreens.row(list, 0))
        // ranking 1 is shown as 第1名 and coin 100 as 100金币.
        assertTrue(texts.toString(), texts.containsAll(listOf("Spring contest", "第1名", "100金币")))
        // The body carries the user id from the arguments and page 1.
        assertEquals("""{"user_id":321,"page":1}""", TestApp.requestsTo("api/solrozo/user/activityCoinRecord").first().body())
    }
}
