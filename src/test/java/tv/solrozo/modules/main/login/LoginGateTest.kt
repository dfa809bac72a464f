package tv.solrozo.modules.main.login

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.ShellScreens
import tv.solrozo.TestApp
import tv.solrozo.base.screen.ActionRouter

/**
 * Login gates: an action that needs an account, sent as a server command, waits for the
 * login and then runs; an H5 page asks for the login through the bridge and gets its result.
 */
@RunWith(AppTestRunner::class)
class LoginGateTest {

    @Test
    fun anActionThatNeedsAnAccountRunsAfterTheLogin() {
        ShellScreens.main()
        ActionRouter.executeCommand("""{"action":"async_command","param":{"path":"/main/sign_in"}}""") {}
        AppScreens.follow(WeChatLoginActivity::class.java)
        assertTrue(TestApp.requestsTo("api/solrozo/signIn/info").isEmpty())

        AppScreens.login()
        TestApp.awaitMain("the action runs") { TestApp.requestsTo("api/solrozo/signIn/info").isNotEmpty() }
    }

    @Test
    fun anH5PageLogsInThroughTheBridgeAndGetsTheResult() {
        val web = ShellScreens.h5(TestApp.server.baseUrl() + "/h5/event.html")
        ShellScreens.jsCall(web, "asyncCommand", """{"data":{"path":"/main/login"},"_dscbstub":"cb1"}""")
        AppScreens.follow(WeChatLoginActivity::class.java)

        AppScreens.login()
        TestApp.awaitMain("the page's callback") { shadowOf(web).lastEvaluatedJavascript?.startsWith("try{cb1(") == true }
        assertTrue(shadowOf(web).lastEvaluatedJavascript, "\"result\":true" in shadowOf(web).lastEvaluatedJavascript)
    }
}
