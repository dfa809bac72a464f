/*
 * A Robolectric test of the Mine page. It stubs the user data and the works list as inline JSON,
 * opens the main screen through FeedScreens and taps the Mine button. It then finds MineFragment
 * and MyWorkFragment inside the main activity and checks their texts. FeedScreens.close tears the
 * screens down after the test.
 */
package tv.solrozo.modules.main.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.flow.FeedScreens

/** The Mine page from the main screen's Mine tab: my data from the server and my works in its 作品 tab. */
@RunWith(AppTestRunner::class)
class MineTest {

    @After
    fun close() = FeedScreens.close()

    @Test
    fun theMineTabShowsMyDataAndMyWorks() {
        AppScreens.login()
        // The counts are distinct numbers (likes 5, fans 12, follows 3, visits 4), so each one
        // checked below matches a single field.
        AppScreens.answer("api/solrozo/userdata", """{"id":321,"user_image":"","user_name":"Mei Li","phone":"13800000000","sex":2,
            "user_type":0,"region_id":"","user_integral":0,"user_gold":0,"signature":"","like_amount_sum":5,"fans_sum":12,
            "attention_sum":3,"visit_sum":4,"grade":2,"city_name":"Hangzhou","coin_unread":false,"flower_unread":false}""")
        // A single work with id 11 owned by user 321, built with the shared user and scene JSON
        // helpers.
        AppScreens.answer("api/solrozo/myworks", """{"sum":1,"list":[{"user":${AppScreens.user(321)},"scene":${AppScreens.scene(11, 321)}}]}""")
        val main = FeedScreens.openMain()
        main.findViewById<View>(R.id.mine_button).performClick()

        val mine = AppScreens.await("the Mine page") { FeedScreens.find(main, MineFragment::class.java) }
        // The page is polled until the user name appears, so the full check below runs on loaded
        // data.
        AppScreens.await("my data") { AppScreens.texts(mine.requireView()).takeIf { "Mei Li" in it } }
        val texts = AppScreens.texts(mine.requireView())
        // grade 2 is expected to render as "Lv.2".
        assertTrue(texts.toString(), texts.containsAll(listOf("Hangzhou", "Lv.2", "12", "3", "4", "5")))
        val works = AppScreens.await("my works") { FeedScreens.find(main, MyWorkFragment::class.java) }
        // The works tab is awaited separately, since it loads on its own after the page.
        assertTrue("Work 11" in FeedScreens.rowTexts(works.requireView().findViewById<RecyclerView>(R.id.list_view)))
    }
}
