package tv.solrozo.modules.main.promotion

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.account.AccountManager
import tv.solrozo.base.http.ResponseMeta

/** Promotion (jobs P2, P4): bound accounts with their authorisation, and publishing a bounty task. */
@RunWith(AppTestRunner::class)
class PromotionTest {

    private val viewModel = MissionPublishViewModel()
    private val scope = MainScope()
    private val messages = mutableListOf<ResponseMeta>()

    @Before
    fun loggedIn() {
        AccountManager.login(7, "token-7", false, false, false)
        TestApp.answer("appapi/main/user/bind/list", "main/bound-accounts.json")
        TestApp.answer("appapi/main/user/bind/expire/check", "main/bound-accounts-check.json")
        scope.launch { viewModel.messageFlow.collect { messages += it } }
    }

    @After
    fun stop() = scope.cancel()

    private fun loadAccounts(): List<ThirdAccount> {
        viewModel.getBindAccountList()
        TestApp.awaitMain("checked accounts") { TestApp.requestsTo("appapi/main/user/bind/expire/check").isNotEmpty() &&
            viewModel.accountListFlow.value.any { it.is_app_auth } }
        return viewModel.accountListFlow.value
    }

    @Test
    fun boundAccountsCarryTheirAuthorisationFromTheCheck() {
        val accounts = loadAccounts()
        assertEquals(listOf("Douyin me", "Kwai me"), accounts.map { it.nickname })
        assertEquals(listOf(true, false), accounts.map { it.is_app_auth })
        assertEquals(TestApp.server.baseUrl() + "/auth/41", accounts[0].mini_auth_web_url)
    }

    @Test
    fun publishingSendsTheChosenAccountAndFansAndReportsTheAnswer() {
        viewModel.selectedAccount = loadAccounts()[0]
        viewModel.publish(100)
        TestApp.awaitMain("published") { messages.size == 1 }
        assertEquals("{\"bind_id\":41,\"fans_amount\":100}", TestApp.requestsTo("appapi/solrozo/share/reward/task/submit").single().body())
        assertEquals(200, messages[0].status)

        TestApp.answer("appapi/solrozo/share/reward/task/submit", "main/refused.json")
        viewModel.publish(100)
        TestApp.awaitMain("refused") { messages.size == 2 }
        assertEquals("a refusal keeps the screen open with a message", 500, messages[1].status)
    }
}
