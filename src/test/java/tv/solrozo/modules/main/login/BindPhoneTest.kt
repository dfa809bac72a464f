/*
 * Starts logged in, opens Settings, taps the 手机号码 row and builds the BindPhoneActivity it starts,
 * then fills the screen's bound views directly. One test sends a code request and then the bind,
 * checking both bodies and the number kept on the account. The other test has the bind answered
 * with a refusal and checks that the screen stays open and the account keeps its number.
 */
package tv.solrozo.modules.main.login

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.ShellScreens
import tv.solrozo.TestApp
import tv.solrozo.components.account.AccountManager
import tv.solrozo.modules.main.R

/** Bind a phone number from Settings → 手机号码: the code request, then the binding with the code's MD5. */
@RunWith(AppTestRunner::class)
class BindPhoneTest {

    @Test
    fun theNewNumberIsBoundWithTheCodeAndKeptOnTheAccount() {
        AppScreens.login()
        val settings = ShellScreens.settings()
        ShellScreens.row(settings.findViewById<RecyclerView>(R.id.setting_list_view), "手机号码").performClick()
        val screen = AppScreens.follow(BindPhoneActivity::class.java) as BindPhoneActivity

        screen.binding.phoneEditText.setText("13900000000")
        screen.binding.sendButton.performClick()
        // The send button turning disabled is the awaited sign that the code request went out.
        TestApp.awaitMain("code sent") { !screen.binding.sendButton.isEnabled }
        // Binding asks for the code with type 0; phone login asks with type 1.
        assertEquals("{\"phone\":\"13900000000\",\"type\":0}", TestApp.requestsTo("api/user/verify").single().body())

        screen.binding.verifyCodeEditText.setText("1234")
        screen.binding.bindButton.performClick()
        TestApp.awaitMain("bound") { screen.isFinishing }
        // verifyInt holds the digest, not the typed 1234; PhoneLoginTest expects the same digest
        // for the same code.
        assertEquals("{\"phone\":\"13900000000\",\"verifyInt\":\"81dc9bdb52d04dc20036dbd8313ed055\"}",
            TestApp.requestsTo("api/user/bindphone").single().body())
        assertEquals("13900000000", AccountManager.accountData!!.phone)
        assertTrue(AccountManager.phoneBound)
    }

    @Test
    fun aRefusedCodeLeavesTheScreenOpenAndTheNumberUnchanged() {
        AppScreens.login()
        TestApp.answer("api/user/bindphone", "main/refused.json")
        ShellScreens.settings()
        ShellScreens.row(ShellScreens.settings().findViewById<RecyclerView>(R.id.setting_list_view), "手机号码").performClick()
        val screen = AppScreens.follow(BindPhoneActivity::class.java) as BindPhoneActivity
        screen.binding.phoneEditText.setText("13900000000")
        screen.binding.verifyCodeEditText.setText("9999")
        screen.binding.bindButton.performClick()
        // Waits for the bind request to be recorded, then settles so the refusal answer is handled
        // before the checks.
        TestApp.awaitMain("refused") { TestApp.requestsTo("api/user/bindphone").isNotEmpty() }
        TestApp.settle()
        assertFalse(screen.isFinishing)
        // The account keeps the number it already had, 13800000000.
        assertEquals("13800000000", AccountManager.accountData!!.phone)
    }
}
