/*
 * Opens H5 pages served by the test server and drives their dsbridge calls from the test side. The
 * first test checks the loaded address and asks the get_token command for the logged-in token. It
 * then opens a second H5 page through open and waits until a fragment holding that page's URL is
 * on top. The second test sends close through asyncCommand with a callback id, then expects the
 * screen to finish and the page's callback to be evaluated.
 */
package tv.solrozo.components.ui.h5

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.ShellScreens
import tv.solrozo.TestApp

/**
 * H5 pages and their bridge: a page opened by its route loads the server's address, and
 * its script reaches the app's actions through dsbridge (_dsbridge.call).
 */
@RunWith(AppTestRunner::class)
class H5PageTest {

    private fun page(name: String) = TestApp.server.baseUrl() + "/h5/$name.html"

    @Test
    fun thePageLoadsAndItsScriptGetsTheTokenAndOpensAnotherPage() {
        AppScreens.login()
        val web = ShellScreens.h5(page("event"))
        assertEquals(page("event"), shadowOf(web).lastLoadedUrl)

        val answer = JSONObject(ShellScreens.jsCall(web, "command", """{"data":{"path":"/main/h5/get_token"}}"""))
        // The bridge's answer wraps the command's own answer, which is why the token sits under
        // data twice.
        assertEquals(answer.toString(), "token-321", answer.getJSONObject("data").getJSONObject("data").getString("token"))

        val screen = web.context as android.app.Activity
        ShellScreens.jsCall(web, "open", """{"data":{"path":"/main/h5","arguments":{"url":"${page("rules")}"}}}""")
        val rules = AppScreens.await("the second page") { (AppScreens.top(screen) as? H5Fragment)?.takeIf { it.viewModel.arguments.url == page("rules") } }
        assertTrue(rules.isAdded)
    }

    @Test
    fun closeFromThePageClosesItsScreenAndAnswersThePage() {
        val web = ShellScreens.h5(page("event"))
        ShellScreens.jsCall(web, "asyncCommand", """{"data":{"path":"/main/h5/close"},"_dscbstub":"cb1"}""")
        val screen = web.context as android.app.Activity
        TestApp.awaitMain("the screen closes") { screen.isFinishing }
        // The evaluated script is also the failure message; it must call the callback id that was
        // sent as _dscbstub.
        assertTrue(shadowOf(web).lastEvaluatedJavascript, shadowOf(web).lastEvaluatedJavascript.startsWith("try{cb1("))
    }
}
