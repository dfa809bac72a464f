package tv.solrozo.modules.main.user

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.solrozo.base.account.AccountManager
import tv.solrozo.components.account.BlackListManager
import tv.solrozo.modules.main.MainServer
import tv.solrozo.modules.main.MainTestApplication

/** Another user's page (jobs L11, L12): a blocked user's page loads nothing and cannot be followed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainTestApplication::class)
class UserPageTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            MainServer.server
        }
    }

    private fun page(userId: Int) = UserInfoPresenter().apply {
        viewModel = UserInfoViewModel().apply { arguments = UserInfoArguments(userId) }
    }

    @Before
    fun loggedInWithABlackList() {
        MainServer.reset()
        AccountManager.login(7, "token-7", false, false, false)
        MainServer.answer("api/solrozo/user/getBlackListUserId", "black-list.json")
        BlackListManager.loadBlackList()
        MainServer.awaitMain("black list") { BlackListManager.isBlackListed(88) }
    }

    @Test
    fun blockedUsersPageLoadsNothingAndCannotBeFollowed() {
        val blocked = page(88)
        blocked.requestUserInfoData()
        blocked.followUser()
        val other = page(89)
        other.requestUserInfoData()
        MainServer.awaitMain("other user's page") { MainServer.requestsTo("api/solrozo/userMsg").isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        assertEquals(listOf("id=89"), MainServer.requestsTo("api/solrozo/userMsg").map { it.query() })
        assertTrue(MainServer.requestsTo("api/user/holdUser").isEmpty())
    }

    @Test
    fun blockingAndUnblockingGoToTheServer() {
        val user = page(89)
        user.addToOrDeleteFromMyBlackList(false)
        MainServer.awaitMain("blocked") { user.viewModel.toastLiveData.value?.message == "已拉黑" }
        user.addToOrDeleteFromMyBlackList(true)
        MainServer.awaitMain("unblocked") { user.viewModel.toastLiveData.value?.message == "取消拉黑成功" }
        assertEquals(1, MainServer.requestsTo("api/solrozo/user/addBlackList").size)
        assertEquals(1, MainServer.requestsTo("api/solrozo/user/deleteBlackList").size)
    }
}
