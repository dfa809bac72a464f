package tv.solrozo

import android.app.ActivityThread
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.ui.h5.H5Fragment
import tv.solrozo.modules.main.main.MainSolrozoFragment

/**
 * The splash of a start after the first: the server's config chooses the main screen, with
 * the splash ad's stand-ins answering no ad; a link that opened the app runs its command on the
 * main screen.
 */
@RunWith(AppTestRunner::class)
class SplashTest {

    /** The config lives on with ConfigManager for the next tests of this JVM. */
    @After
    fun defaultConfig() = ConfigManager.resetConfig()

    @Test
    fun theServersConfigChoosesTheMainScreen() {
        AppScreens.login()
        TestApp.answer("appapi/main/config/app", "shell/config-main-solrozo.json")
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        val main = AppScreens.follow(MainActivity::class.java)
        AppScreens.await("the configured main screen") { AppScreens.top(main) as? MainSolrozoFragment }
        assertTrue(TestApp.requestsTo("appapi/main/config/app").isNotEmpty())
    }

    @Test
    fun aStartNoActivityTakesFailsToItsCallerAsOnAPhone() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the proxy as hookInstrumentation lays it over the process's instrumentation (Robolectric
        // leaves ActivityThread.sCurrentActivityThread unset, so the hook finds no thread here)
        val proxy = Application.InstrumentationProxy(ActivityThread.currentActivityThread().instrumentation)
        // a phone's system refuses an intent that no installed activity takes
        shadowOf(TestApp.app).checkActivities(true)
        assertThrows(ActivityNotFoundException::class.java) {
            proxy.execStartActivity(host, null, null, host, Intent("tv.solrozo.NO_SUCH_ACTION"), -1, null)
        }
    }

    @Test
    fun aLinkOpensItsPageOnceTheMainScreenShows() {
        val url = TestApp.server.baseUrl() + "/h5/invite.html"
        val command = """{"action":"open","param":{"path":"/main/h5","arguments":{"url":"$url"}}}"""
        val link = "solrozo://main/open?q=" + URLEncoder.encode(Base64.encodeToString(command.toByteArray(), Base64.NO_WRAP), "UTF-8")
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()

        AppScreens.follow(MainActivity::class.java)
        val page = AppScreens.follow(DefaultScreenActivity::class.java)
        val h5 = AppScreens.await("the page") { AppScreens.top(page) as? H5Fragment }
        assertEquals(url, h5.viewModel.arguments.url)
    }
}
