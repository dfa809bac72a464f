/*
 * Every test starts logged in with teen mode off and no password, so no test's values leak into
 * another, and opens settings once; rows are found by their title. Teen mode is changed through
 * its switch and password popup, log out through a confirm dialog, and binding WeChat with no
 * WeChat installed ends in a message.
 */
package tv.solrozo.modules.main.setting

import android.app.Activity
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.ShellScreens
import tv.solrozo.TestApp
import tv.solrozo.components.account.AccountManager
import tv.solrozo.libraries.ui.view.SwitchButton
import tv.solrozo.modules.main.MainModule
import tv.solrozo.modules.main.MainSettings
import tv.solrozo.modules.main.R

/** Settings of a logged-in user: teen mode, log out, bind WeChat, each from its row. */
@RunWith(AppTestRunner::class)
class SettingsTest {

    /**
     * A getter, so each read reaches the module's current settings object; the cast throws if it
     * is not MainSettings.
     */
    private val settings get() = MainModule.instance.settings as MainSettings
    /**
     * Set in openSettings before every test.
     */
    private lateinit var screen: Activity

    @Before
    fun openSettings() {
        AppScreens.login()
        // Both are reset, so the first flip turns teen mode on rather than off.
        settings.adolescentMode = false
        settings.adolescentModePassword = ""
        screen = ShellScreens.settings()
    }

    private fun row(title: String) = ShellScreens.row(screen.findViewById<RecyclerView>(R.id.setting_list_view), title)

    /** Flips the teen mode switch and enters [password] in its popup. */
    private fun switchTeenMode(password: String) {
        // The switch's click brings up the popup; the password is typed, then committed.
        row("青少年模式").findViewById<SwitchButton>(R.id.switch_button).performClick()
        AppScreens.dialog().findViewById<AppCompatEditText>(R.id.password_edit_text).setText(password)
        ShellScreens.tapDialog(R.id.commit_button)
    }

    @Test
    fun teenModeTurnsOnWithThePasswordAndStaysOnWhenTheServerRefusesTheChange() {
        assertTrue("the phone row shows the account's phone", "13800000000" in ShellScreens.texts(row("手机号码")))
        switchTeenMode("1234")
        TestApp.awaitMain("teen mode on") { settings.adolescentMode }
        // The request carries teen_mode 1 and the typed password.
        assertEquals("{\"teen_mode\":1,\"password\":\"1234\"}", TestApp.requestsTo("appapi/main/user/teen/mode").single().body())
        assertEquals("1234", settings.adolescentModePassword)

        // From here on, teen mode requests get the refusal.
        TestApp.answer("appapi/main/user/teen/mode", "main/refused.json")
        switchTeenMode("1234")
        // The second flip would turn the mode off. Waiting for the second request and then
        // settling lets the refusal be handled before the check.
        TestApp.awaitMain("refused") { TestApp.requestsTo("appapi/main/user/teen/mode").size == 2 }
        TestApp.settle()
        // The mode is still on, so the refusal left the setting unchanged.
        assertTrue("the refused change is not applied", settings.adolescentMode)
    }

    @Test
    fun logOutAsksTheServerAndLogsTheAccountOut() {
        row("退出登录").performClick()
        ShellScreens.tapDialog(tv.solrozo.libraries.R.id.ok_button)
        TestApp.awaitMain("logged out") { !AccountManager.isLoggedIn }
        // The logout request's query starts with udid.
        assertTrue(TestApp.requestsTo("api/user/cancel").single().query().startsWith("udid="))
        assertEquals(null, AccountManager.accountData)
    }

    @Test
    fun bindingWeChatWithoutWeChatSendsNothing() {
        row("绑定微信").performClick()
        TestApp.awaitMain("message") { ShadowToast.getTextOfLatestToast() == "您的设备还没有安装微信" }
        // No bind request of any kind reached the server, and the settings screen stays open.
        assertTrue(TestApp.server.requests().none { it.path().contains("/solrozo/bind/") })
        assertFalse(screen.isFinishing)
    }
}
