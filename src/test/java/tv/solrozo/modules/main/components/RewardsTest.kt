/*
 * Runs actions through ActionRouter on a host DefaultScreenActivity with account 7 logged in, then
 * checks the dialogs they show and the requests that reach TestApp's server. runAsyncAction takes
 * a path and reports its answer through the callback. executeCommand takes a JSON command whose
 * action and path pick what runs, and its callback receives loading states. shownDialogTexts reads
 * only the latest dialog, and only while it is showing. close drains the main looper before
 * destroying the host.
 */
package tv.solrozo.modules.main.components

import android.os.Looper
import android.view.View
import android.webkit.WebView
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import tv.solrozo.AppTestRunner
import tv.solrozo.ShellScreens
import tv.solrozo.TestApp
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.account.AccountManager
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.components.R as ComponentsR
import tv.solrozo.modules.ktv.KtvScreens
import tv.solrozo.modules.main.HostScreen
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.buy.BuyVipFragment

/**
 * Rewards and popups through the actions that server notices and H5 pages run:
 * /main/sign_in, /main/incentive_ad, the rules, upgrade, H5 and VIP popups, the WeChat group.
 */
@RunWith(AppTestRunner::class)
class RewardsTest {

    /**
     * A new host is opened by HostScreen.open before every test.
     */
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

    /**
     * Gives an empty list when no dialog was shown or the latest one is no longer showing.
     */
    private fun shownDialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { ShellScreens.texts(it.window!!.decorView) }.orEmpty()

    @Test
    fun signInPopupShowsTheWeekAndSigningInSendsThePush() {
        TestApp.answer("api/solrozo/signIn/info", "main/sign-in-week.json")
        val answers = mutableListOf<String?>()
        ActionRouter.runAsyncAction("/main/sign_in", "{}", false, false, false) { answers += it }
        TestApp.awaitMain("popup") { "本周已签到2天" in shownDialogTexts() }
        // Exactly one answer has arrived by the time the popup shows.
        assertEquals(1, answers.size)
        // the title is plain bold text, without the button style's background
        assertNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.title_text_view).background)

        // Submitting must switch the popup to its signed state and raise the week count from 2 to
        // 3.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.submit_button).performClick()
        TestApp.awaitMain("signed") { "今日已签到" in shownDialogTexts() }
        assertTrue("本周已签到3天" in shownDialogTexts())
        // The push is sent exactly once, as a PUT.
        assertEquals("PUT", TestApp.requestsTo("api/yinhua/signIn/flowerH5/push").single().method())
    }

    @Test
    fun asyncSignInCommandEndsItsLoadingWhenAlreadySignedIn() {
        TestApp.answer("api/solrozo/signIn/info", "main/sign-in-done.json")
        val loading = mutableListOf<Boolean>()
        // a server popup / deep link command, as MainActivity runs it with its loading view
        ActionRouter.executeCommand("{\"action\":\"async_command\",\"param\":{\"path\":\"/main/sign_in\"}}") { loading += it }
        TestApp.awaitMain("sign-in info") { TestApp.requestsTo("api/solrozo/signIn/info").isNotEmpty() }
        // The loading states must be exactly true then false, in that order, within three seconds.
        TestApp.awaitMain("loading ends", seconds = 3) { loading == listOf(true, false) }
        assertTrue("no popup when already signed in", shownDialogTexts().isEmpty())
    }

    @Test
    fun rewardAdAtTheDailyLimitShowsTheLimitAlertAndNoAd() {
        TestApp.answer("appapi/advertiser/internal/incentive/info", "main/incentive-limit.json")
        ActionRouter.executeCommand("""{"action":"command","param":{"path":"/main/incentive_ad"}}""") {}
        TestApp.awaitMain("limit alert") { "今日观看广告奖励已达上限" in shownDialogTexts() }
        // No award callback is made when the limit alert shows.
        assertTrue(TestApp.requestsTo("appapi/advertiser/internal/award/callback").isEmpty())
    }

    @Test
    fun serverPopupsShowTheRulesAndTheVipOffer() {
        KtvScreens.answer("api/solrozo/activityRule", "rules.json")
        // The command's arguments object becomes the activityRule request body, as the assertion
        // below checks.
        ActionRouter.executeCommand("""{"action":"async_command","param":{"path":"/main/regulation_popup","arguments":{"type":3}}}""") {}
        TestApp.awaitMain("the rules") { shownDialogTexts().containsAll(listOf("鲜花规则", "每日签到得鲜花", "鲜花可送给作品")) }
        assertEquals("""{"type":3}""", TestApp.requestsTo("api/solrozo/activityRule").single().body())
        // Dismissing this popup makes shownDialogTexts read the next popup rather than this one.
        ShadowDialog.getLatestDialog().dismiss()

        ActionRouter.executeCommand("""{"action":"async_command","param":{"path":"/main/show_buy_vip_popup",
            "arguments":{"text":"会员即将到期","button_text":"去续费"}}}""") {}
        TestApp.awaitMain("the VIP offer") { "会员即将到期" in shownDialogTexts() }
        // Tapping the button text in the dialog must lead to BuyVipFragment becoming the current
        // fragment.
        KtvScreens.tapInDialog("去续费")
        TestApp.awaitMain("the VIP screen") { PageNavigator.getCurrentFragment() is BuyVipFragment }
    }

    @Test
    fun serverPopupsShowAnUpgradeAndAnH5Page() {
        ActionRouter.executeCommand("""{"action":"async_command","param":{"path":"/main/show_upgrade_popup",
            "arguments":{"id":4,"type":1,"name":"K歌达人","desc":"连续唱歌7天","medal_url":"","is_have":true}}}""") {}
        TestApp.awaitMain("the medal") { shownDialogTexts().containsAll(listOf("K歌达人", "连续唱歌7天", "已获得")) }
        ShadowDialog.getLatestDialog().dismiss()

        // The URL points at the test server, and the WebView must load exactly this URL.
        val page = "${TestApp.server.baseUrl()}/h5/lottery.html"
        ActionRouter.executeCommand("""{"action":"command","param":{"path":"/main/show_h5_popup","arguments":{"url":"$page"}}}""") {}
        val web = KtvScreens.dialogWith(ComponentsR.id.d_web_view).findViewById<WebView>(ComponentsR.id.d_web_view)
        assertEquals(page, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun theWechatGroupOpensItsMiniProgram() {
        KtvScreens.answer("api/solrozo/wechat/group", "wechat-group.json")
        var answer: String? = null
        // Holds the JSON text the action passes to its callback, and stays null until then.
        ActionRouter.runAsyncAction("/main/launch_mini_program", "{}", false, false, false) { answer = it }
        TestApp.awaitMain("the answer") { answer != null }
        assertEquals(1, TestApp.requestsTo("api/solrozo/wechat/group").size)
        // The answer's data.result must be true.
        assertEquals(true, KtvScreens.json(answer!!).getValue("data").jsonObject.getValue("result").jsonPrimitive.boolean)
    }
}
