/*
 * Builds PhoneLoginActivity and PhoneLoginVerifyActivity directly with Robolectric, fills their
 * bound views, and checks the recorded requests, the next started activity, toasts and account
 * state. The verify screen gets its arguments as JSON in the FRAGMENT_JSON_PARAM_KEY extra, the
 * same extra the phone screen puts on the intent it starts. Before each test the account is logged
 * out and the pending login callback appends to loginResults, so a finished login shows up there.
 * Every activity built is torn down afterwards.
 */
package tv.solrozo.modules.main.login

import android.content.Intent
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.components.account.AccountManager

/**
 * Log in by phone on the two login screens against the server stand-in: the code request
 * (user/verify), the login with the code's MD5 (user/phoneLogin), and the wrong-code answer.
 */
@RunWith(AppTestRunner::class)
class PhoneLoginTest {

    /**
     * Every controller built here is kept, so closeScreens can pause, stop and destroy each.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * Gets one entry each time the login flow calls the pending callback; true means a successful
     * login.
     */
    private var loginResults = mutableListOf<Boolean>()

    @Before
    fun loggedOut() {
        AccountManager.logout()
        // the login gate's pending callback (LoginManagerImpl.login → startWeChatLogin)
        LoginScreenUtils.pendingOnFinished = { loginResults.add(it) }
    }

    @After
    fun closeScreens() {
        screens.forEach { it.pause().stop().destroy() }
    }

    /**
     * Request bodies and extras are parsed, so fields are compared one by one, not as whole text.
     */
    private fun json(text: String) = Json.parseToJsonElement(text).jsonObject

    private fun openCodeScreen(): PhoneLoginVerifyActivity {
        // The verify screen reads its phone from this extra; the number matches what the phone
        // screen test sends.
        val intent = Intent(RuntimeEnvironment.getApplication(), PhoneLoginVerifyActivity::class.java)
            .putExtra("FRAGMENT_JSON_PARAM_KEY", PhoneLoginVerifyArguments("13800000000").toJsonString())
        return Robolectric.buildActivity(PhoneLoginVerifyActivity::class.java, intent).also { screens += it }.setup().get()
    }

    @Test
    fun codeRequestSendsThePhoneAndOpensTheCodeScreen() {
        val screen = Robolectric.buildActivity(PhoneLoginActivity::class.java).also { screens += it }.setup().get()
        screen.binding.phoneEditText.setText("13800000000")
        // Gives the privacy consent; without it the send button only shows the privacy popup, as
        // the next test shows.
        screen.binding.privacyButton.performClick()
        screen.binding.sendVerifyCodeButton.performClick()

        var next: Intent? = null
        // nextStartedActivity also removes the intent from the queue, so it is saved in next as
        // soon as it appears.
        TestApp.awaitMain("code screen") { shadowOf(screen).nextStartedActivity?.also { next = it } != null }
        val sent = json(TestApp.requestsTo("api/user/verify").single().body())
        assertEquals("13800000000", sent.getValue("phone").jsonPrimitive.content)
        // Login asks for the code with type 1, whereas binding a phone sends 0.
        assertEquals(1, sent.getValue("type").jsonPrimitive.int)
        assertEquals(PhoneLoginVerifyActivity::class.java.name, next!!.component!!.className)
        // The phone reaches the code screen inside the JSON extra, not as a plain string extra.
        assertEquals("13800000000", json(next!!.getStringExtra("FRAGMENT_JSON_PARAM_KEY")!!)
            .getValue("phone").jsonPrimitive.content)
    }

    @Test
    fun noCodeIsRequestedWithoutConsentOrPhone() {
        val screen = Robolectric.buildActivity(PhoneLoginActivity::class.java).also { screens += it }.setup().get()
        // without the privacy consent the button only shows the privacy popup
        screen.binding.phoneEditText.setText("13800000000")
        screen.binding.sendVerifyCodeButton.performClick()
        TestApp.awaitMain("privacy popup") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // consent given, but no phone: a message and no request
        screen.binding.phoneEditText.setText("")
        screen.binding.privacyButton.performClick()
        screen.binding.sendVerifyCodeButton.performClick()
        TestApp.awaitMain("empty phone message") { ShadowToast.getTextOfLatestToast() == "请输入手机号" }
        assertTrue(TestApp.requestsTo("api/user/verify").isEmpty())
        // No activity started either, so the code screen was not opened.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun loginSendsTheCodeHashAndLogsTheAccountIn() {
        TestApp.answer("api/user/phoneLogin", "main/phone-login-ok.json")
        val screen = openCodeScreen()
        screen.binding.verifyCodeEditText.setText("1234")
        screen.binding.loginButton.performClick()

        TestApp.awaitMain("login") { loginResults.isNotEmpty() }
        // The callback was called exactly once, with true.
        assertEquals(listOf(true), loginResults)
        val sent = json(TestApp.requestsTo("api/user/phoneLogin").single().body())
        assertEquals("13800000000", sent.getValue("phone").jsonPrimitive.content)
        // The code is sent as this digest under verifyInt, never as the typed 1234.
        assertEquals("81dc9bdb52d04dc20036dbd8313ed055", sent.getValue("verifyInt").jsonPrimitive.content)
        // Id, token and name come from the phone-login-ok answer and are kept on the account.
        assertEquals(321, AccountManager.getAccount()!!.id)
        assertEquals("token-321", AccountManager.getAccount()!!.token)
        assertEquals("Mei", AccountManager.accountData!!.name)
    }

    @Test
    fun wrongCodeShowsTheServersMessageAndDoesNotLogIn() {
        TestApp.answer("api/user/phoneLogin", "main/phone-login-wrong-code.json")
        val screen = openCodeScreen()
        screen.binding.verifyCodeEditText.setText("9999")
        screen.binding.loginButton.performClick()

        TestApp.awaitMain("error toast") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // One request only: the wrong-code answer is not retried.
        assertEquals(1, TestApp.requestsTo("api/user/phoneLogin").size)
        assertFalse(AccountManager.isLoggedIn())
        assertTrue("no login result is reported", loginResults.isEmpty())
        // The screen stays open for another attempt, and no login result was reported.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun emptyCodeIsNotSent() {
        val screen = openCodeScreen()
        screen.binding.loginButton.performClick()
        // With an empty code field, the button only shows this toast.
        TestApp.awaitMain("message") { ShadowToast.getTextOfLatestToast() == "请输入验证码" }
        assertTrue(TestApp.requestsTo("api/user/phoneLogin").isEmpty())
    }
}
