package tv.solrozo.modules.solrozo.create.choosesong.activity

import com.therouter.InnerTheRouterContentProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.solrozo.HostServer
import tv.solrozo.base.account.AccountManager
import tv.solrozo.base.screen.ActionRouter

/** An activity entry's "new MV" (job Q5): the song list of that activity, through TheRouter's route and its @Autowired id. */
@RunWith(RobolectricTestRunner::class)
class SelectSongRouteTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = HostServer.start()
        @AfterClass @JvmStatic fun stop() = HostServer.stop()
    }

    @Test
    fun theNewMvEntryAsksTheSongListOfItsActivity() {
        val app = RuntimeEnvironment.getApplication()
        // a phone creates the manifest's providers at process start; TheRouter's starts TheRouter
        Robolectric.setupContentProvider(InnerTheRouterContentProvider::class.java, "tv.solrozo.therouter.TheRouteContentProvider")
        AccountManager.login(7, "token-7", false, false, false)
        ActionRouter.runAction("/main/activity_select_song", """{"id":42}""", false, false, false)
        var intent: android.content.Intent? = null
        HostServer.awaitMain("the song screen") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }

        Robolectric.buildActivity(SelectSongActivity::class.java, intent).setup()
        HostServer.awaitMain("the song list request") { HostServer.requestsTo("appapi/solrozo/activity/song/list").isNotEmpty() }
        assertEquals("activity_id=42", HostServer.requestsTo("appapi/solrozo/activity/song/list").single().query())
    }
}
