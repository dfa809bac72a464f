package tv.solrozo.modules.main.components.popup

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.mine.personalcenter.PersonalCenterArguments
import tv.solrozo.modules.main.mine.personalcenter.PersonalCenterFragment

/** Personal center → a medal → 设为背景勋章: the server's OK marks the medal as worn, on the main thread. */
@RunWith(AppTestRunner::class)
class MedalWearTest {

    @Test
    fun aMedalSetAsBackgroundIsMarked() {
        AppScreens.login()
        AppScreens.answer("api/solrozo/userMsg/home/321", """{"id":321,"user_image":"","user_name":"Mei","title":"",
            "grade":1,"gain_exp":0,"next_level_exp":10,"next_level_text":"","definition":"","hd_renderer":0,"skip_text":"",
            "medal_list":[{"id":4,"type":1,"name":"Star","medal_url":"","is_have":true}],"limit_exp_text":"",
            "flower":{"amount":0,"expireAmount":0,"rule":[]},"coin":{"amount":0,"rule":[]},"diamond":{"amount":0,"rule":[]}}""")
        PageNavigator.startScreen(PersonalCenterFragment::class.java, PersonalCenterArguments(321, false, false))
        val center = AppScreens.follow()
        val medals = center.findViewById<RecyclerView>(R.id.gain_medal_recycler_view)
        AppScreens.row(medals, 0).performClick()

        // the button shows once the medal's spring settles
        val button = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.top_button)
        AppScreens.await("the button") { button.takeIf { it.isShown } }
        assertEquals("设为背景勋章", button.text.toString())
        button.performClick()

        // The answer is handled where views may be touched, on the main thread, which runs here
        // only when the test runs its looper: until then the button stays as it was.
        val end = System.currentTimeMillis() + 5000
        while (TestApp.requestsTo("api/solrozo/userMsg/medal/set").isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(300)
        assertEquals("设为背景勋章", button.text.toString())
        AppScreens.await("the medal marked") { button.takeIf { it.text.toString() == "取消展示" } }
        assertEquals("""{"id":4}""", TestApp.requestsTo("api/solrozo/userMsg/medal/set").single().body())
    }
}
