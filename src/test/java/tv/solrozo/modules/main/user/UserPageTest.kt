package tv.solrozo.modules.main.user

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.account.AccountManager
import tv.solrozo.components.account.BlackListManager

/** Another user's page (jobs L11, L12): a blocked user's page loads nothing and cannot be followed. */
@RunWith(AppTestRunner::class)
class UserPageTest {

    private fun page(userId: Int) = UserInfoPresenter().apply {
        viewModel = UserInfoViewModel().apply { arguments = UserInfoArguments(userId) }
    }

    @Before
    fun loggedInWithABlackList() {
        AccountManager.login(7, "token-7", false, false, false)
        TestApp.answer("api/solrozo/user/getBlackListUserId", "main/black-list.json")
        BlackListManager.loadBlackList()
        TestApp.awaitMain("black list") { BlackListManager.isBlackListed(88) }
    }

    @Test
    fun blockedUsersPageLoadsNothingAndCannotBeFollowed() {
        val blocked = page(88)
        blocked.requestUserInfoData()
        blocked.followUser()
        val other = page(89)
        other.requestUserInfoData()
        TestApp.awaitMain("other user's page") { TestApp.requestsTo("api/solrozo/userMsg").isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        assertEquals(listOf("id=89"), TestApp.requestsTo("api/solrozo/userMsg").map { it.query() })
        assertTrue(TestApp.requestsTo("api/user/holdUser").isEmpty())
    }

    @Test
    fun blockingAndUnblockingGoToTheServer() {
        val user = page(89)
        user.addToOrDeleteFromMyBlackList(false)
        TestApp.awaitMain("blocked") { user.viewModel.toastLiveData.value?.message == "已拉黑" }
        user.addToOrDeleteFromMyBlackList(true)
        TestApp.awaitMain("unblocked") { user.viewModel.toastLiveData.value?.message == "取消拉黑成功" }
        assertEquals(1, TestApp.requestsTo("api/solrozo/user/addBlackList").size)
        assertEquals(1, TestApp.requestsTo("api/solrozo/user/deleteBlackList").size)
    }
}
