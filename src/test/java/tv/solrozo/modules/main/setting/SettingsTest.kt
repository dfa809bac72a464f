package tv.solrozo.modules.main.setting

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.solrozo.base.account.AccountManager
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.modules.main.MainServer
import tv.solrozo.modules.main.MainTestApplication

/** Settings (job M1): teen mode follows the server's answer; binding WeChat needs WeChat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainTestApplication::class)
class SettingsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            MainServer.server
        }
    }

    private val presenter = SettingPresenter().apply {
        viewModel = SettingViewModel().apply { arguments = NoneArguments() }
    }

    @Before
    fun loggedIn() {
        MainServer.reset()
        AccountManager.login(7, "token-7", false, false, false)
    }

    @Test
    fun teenModeChangesOnlyWhenTheServerAccepts() {
        val switched = mutableListOf<Int>()
        presenter.changeTeenMode(1, "1234") { switched += 1 }
        MainServer.awaitMain("accepted") { switched.isNotEmpty() }
        assertEquals("{\"teen_mode\":1,\"password\":\"1234\"}", MainServer.requestsTo("appapi/main/user/teen/mode").single().body())

        MainServer.answer("appapi/main/user/teen/mode", "refused.json")
        presenter.changeTeenMode(0, "1234") { switched += 0 }
        MainServer.awaitMain("refused") { MainServer.requestsTo("appapi/main/user/teen/mode").size == 2 }
        MainServer.awaitMain("loading hidden") { presenter.viewModel.loadingLiveData.value?.isShowing == false }
        assertEquals("the refused change is not applied", listOf(1), switched)
    }

    @Test
    fun bindingWeChatWithoutWeChatSendsNothing() {
        presenter.checkAndBindWeixin()
        MainServer.awaitMain("message") { presenter.viewModel.toastLiveData.value?.message == "您的设备还没有安装微信" }
        assertTrue(MainServer.server.requests().none { it.path().contains("/solrozo/bind/") })
    }
}
