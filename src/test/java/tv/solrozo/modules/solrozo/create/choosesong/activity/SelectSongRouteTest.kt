/*
 * Checks the route that opens an activity's song list and the SelectSongActivity screen it starts.
 * The first case runs the route through ActionRouter and catches the Intent it starts. It then
 * builds SelectSongActivity from that Intent and reads the song-list request's query. The second
 * case builds the same Intent by hand with an "activityId" extra and stubs a refused answer,
 * expecting a toast.
 */
package tv.solrozo.modules.solrozo.create.choosesong.activity

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.account.AccountManager
import tv.solrozo.base.screen.ActionRouter

/** An activity entry's "new MV": the song list of that activity, through TheRouter's route and its @Autowired id. */
@RunWith(AppTestRunner::class)
class SelectSongRouteTest {

    @Test
    fun theNewMvEntryAsksTheSongListOfItsActivity() {
        AccountManager.login(7, "token-7", false, false, false)
        ActionRouter.runAction("/main/activity_select_song", """{"id":42}""", false, false, false)
        var intent: Intent? = null
        // nextStartedActivity takes the Intent off Robolectric's queue, so it is kept inside the
        // lambda on the one call that sees it.
        TestApp.awaitMain("the song screen") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }

        Robolectric.buildActivity(SelectSongActivity::class.java, intent).setup()
        TestApp.awaitMain("the song list request") { TestApp.requestsTo("appapi/solrozo/activity/song/list").isNotEmpty() }
        // single() also fails if the list was requested twice.
        assertEquals("activity_id=42", TestApp.requestsTo("appapi/solrozo/activity/song/list").single().query())
    }

    @Test
    fun aRefusedSongListShowsTheServersMessage() {
        AccountManager.login(7, "token-7", false, false, false)
        // Stubbed before the screen is built, so its first request already gets the refusal.
        TestApp.answer("appapi/solrozo/activity/song/list", "main/refused.json")
        // the route's intent, as the case above reads it (TheRouter keeps its first run's context)
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectSongActivity::class.java).putExtra("activityId", 42)

        Robolectric.buildActivity(SelectSongActivity::class.java, intent).setup()
        // Passes once the newest toast carries the refused fixture's text.
        TestApp.awaitMain("the error toast") { ShadowToast.getTextOfLatestToast() == "操作失败" }
    }
}
