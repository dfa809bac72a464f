package tv.solrozo.modules.main.login

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.ShellScreens
import tv.solrozo.TestApp
import tv.solrozo.components.account.AccountManager
import tv.solrozo.modules.main.R

/**
 * The WeChat login screen, opened by a tab that needs an account: WeChat login asks for
 * the privacy consent, then goes to WeChat, which the OpenSDK finds absent here; phone login is
 * the other way in.
 */
@RunWith(AppTestRunner::class)
class WeChatLoginTest {

    @Test
    fun weChatLoginAsksForConsentThenReportsWeChatMissing() {
        ShellScreens.main().findViewById<android.view.View>(R.id.mine_button).performClick()
        val screen = AppScreens.follow(WeChatLoginActivity::class.java) as WeChatLoginActivity

        screen.binding.wechatLoginButton.performClick()
        ShellScreens.tapDialog(R.id.ok_button)
        TestApp.awaitMain("message") { ShadowToast.getTextOfLatestToast() == "您的设备还没有安装微信" }
        assertTrue("the consent is kept", screen.binding.privacyButton.isSelected)
        assertTrue(TestApp.requestsTo("api/user/wechatLogin").isEmpty())
        assertFalse(AccountManager.isLoggedIn)

        screen.binding.phoneLoginButton.performClick()
        assertEquals(PhoneLoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
