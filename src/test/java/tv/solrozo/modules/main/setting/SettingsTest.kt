package tv.solrozo.modules.main.setting

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.account.AccountManager
import tv.solrozo.base.screen.NoneArguments

/** Settings (job M1): teen mode follows the server's answer; binding WeChat needs WeChat. */
@RunWith(AppTestRunner::class)
class SettingsTest {

    private val presenter = SettingPresenter().apply {
        viewModel = SettingViewModel().apply { arguments = NoneArguments() }
    }

    @Before
    fun loggedIn() {
        AccountManager.login(7, "token-7", false, false, false)
    }

    @Test
    fun teenModeChangesOnlyWhenTheServerAccepts() {
        val switched = mutableListOf<Int>()
        presenter.changeTeenMode(1, "1234") { switched += 1 }
        TestApp.awaitMain("accepted") { switched.isNotEmpty() }
        assertEquals("{\"teen_mode\":1,\"password\":\"1234\"}", TestApp.requestsTo("appapi/main/user/teen/mode").single().body())

        TestApp.answer("appapi/main/user/teen/mode", "main/refused.json")
        presenter.changeTeenMode(0, "1234") { switched += 0 }
        TestApp.awaitMain("refused") { TestApp.requestsTo("appapi/main/user/teen/mode").size == 2 }
        TestApp.awaitMain("loading hidden") { presenter.viewModel.loadingLiveData.value?.isShowing == false }
        assertEquals("the refused change is not applied", listOf(1), switched)
    }

    @Test
    fun bindingWeChatWithoutWeChatSendsNothing() {
        presenter.checkAndBindWeixin()
        TestApp.awaitMain("message") { presenter.viewModel.toastLiveData.value?.message == "您的设备还没有安装微信" }
        assertTrue(TestApp.server.requests().none { it.path().contains("/solrozo/bind/") })
    }
}
