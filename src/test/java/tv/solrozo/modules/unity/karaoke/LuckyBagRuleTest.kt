/*
 * Starts the player with the Karaoke scene, then sends open_lucky_bag_rule with id 7 through the
 * bridge. It follows the UnityScreenActivity this launches, checks that its top fragment is
 * LuckyBagRuleFragment, and checks that the fragment's request body carries the same id.
 */
package tv.solrozo.modules.unity.karaoke

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.modules.unity.UnityMainActivity
import tv.solrozo.modules.unity.UnityScreenActivity

/** Unity's open_lucky_bag_rule command opens the lucky bag's rules, which ask the server for that bag. */
@RunWith(AppTestRunner::class)
class LuckyBagRuleTest {

    @Test
    fun theRulesOpenFromUnitysCommand() {
        val scene = Intent(TestApp.app, UnityMainActivity::class.java)
            .putExtra(UnityMainActivity.SCENE_NAME_KEY, "Karaoke")
        Robolectric.buildActivity(UnityMainActivity::class.java, scene).setup()
        // The bridge's reply is not checked; the test judges by the activity started and the
        // request sent.
        UnityMainActivity.bridge.command("""{"path":"/unity/open_lucky_bag_rule","arguments":{"id":7}}""")

        val rules = AppScreens.follow(UnityScreenActivity::class.java)
        assertTrue(AppScreens.top(rules) is LuckyBagRuleFragment)
        // await retries until a request to that path exists, since the fragment asks only after it
        // opens.
        val asked = AppScreens.await("the rules request") { TestApp.requestsTo("ktv/karaoke/gift/luckyBag").firstOrNull() }
        assertEquals("""{"lucky_bag_id":7}""", asked.body())
    }
}
