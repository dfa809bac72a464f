package tv.solrozo.modules.main.components

import android.os.Looper
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.account.AccountManager
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.modules.main.HostScreen
import tv.solrozo.modules.main.R

/** Rewards (jobs O1, O2) through the actions the server and H5 pages run: /main/sign_in, /main/incentive_ad. */
@RunWith(AppTestRunner::class)
class RewardsTest {

    private lateinit var host: ActivityController<DefaultScreenActivity>

    @Before
    fun openHost() {
        AccountManager.login(7, "token-7", false, false, false)
        host = HostScreen.open()
    }

    @After
    fun close() {
        shadowOf(Looper.getMainLooper()).idle()
        host.pause().stop().destroy()
    }

    private fun shownDialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { HostScreen.texts(it.window!!.decorView) }.orEmpty()

    @Test
    fun signInPopupShowsTheWeekAndSigningInSendsThePush() {
        TestApp.answer("api/solrozo/signIn/info", "main/sign-in-week.json")
        val answers = mutableListOf<String?>()
        ActionRouter.runAsyncAction("/main/sign_in", "{}", false, false, false) { answers += it }
        TestApp.awaitMain("popup") { "本周已签到2天" in shownDialogTexts() }
        assertEquals(1, answers.size)

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.submit_button).performClick()
        TestApp.awaitMain("signed") { "今日已签到" in shownDialogTexts() }
        assertTrue("本周已签到3天" in shownDialogTexts())
        assertEquals("PUT", TestApp.requestsTo("api/yinhua/signIn/flowerH5/push").single().method())
    }

    @Test
    fun asyncSignInCommandEndsItsLoadingWhenAlreadySignedIn() {
        TestApp.answer("api/solrozo/signIn/info", "main/sign-in-done.json")
        val loading = mutableListOf<Boolean>()
        // a server popup / deep link command, as MainActivity runs it with its loading view
        ActionRouter.executeCommand("{\"action\":\"async_command\",\"param\":{\"path\":\"/main/sign_in\"}}") { loading += it }
        TestApp.awaitMain("sign-in info") { TestApp.requestsTo("api/solrozo/signIn/info").isNotEmpty() }
        TestApp.awaitMain("loading ends", seconds = 3) { loading == listOf(true, false) }
        assertTrue("no popup when already signed in", shownDialogTexts().isEmpty())
    }

    @Test
    fun rewardAdAtTheDailyLimitShowsTheLimitAlertAndNoAd() {
        TestApp.answer("appapi/advertiser/internal/incentive/info", "main/incentive-limit.json")
        ActionRouter.runAction("/main/incentive_ad", "{}", false, false, false)
        TestApp.awaitMain("limit alert") { "今日观看广告奖励已达上限" in shownDialogTexts() }
        assertTrue(TestApp.requestsTo("appapi/advertiser/internal/award/callback").isEmpty())
    }
}
