/*
 * Walks a full round trip of account deletion from settings. Each status answer is set before the
 * step that fetches the status again, so the button's label follows the server: 确定注销 with cancel
 * shown when no deletion is pending, and 取消注销 with cancel gone once it is pending. The same button
 * both asks for the deletion and undoes it.
 */
package tv.solrozo.modules.main.setting

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.ShellScreens
import tv.solrozo.TestApp
import tv.solrozo.modules.main.R

/** Settings → 注销账号: the server's status shows, the deletion is asked for, then undone. */
@RunWith(AppTestRunner::class)
class DeleteAccountTest {

    @Test
    fun theDeletionIsAskedForAndUndone() {
        AppScreens.login()
        TestApp.answer("api/solrozo/user/deleteAccountStatus", "shell/delete-status-none.json")
        val settings = ShellScreens.settings()
        ShellScreens.row(settings.findViewById<RecyclerView>(R.id.setting_list_view), "注销账号").performClick()
        val screen = AppScreens.await("the status") { (AppScreens.top(settings) as? DeleteAccountFragment)?.view?.takeIf { "注销账号" in ShellScreens.texts(it) } }
        val submit = screen.findViewById<tv.solrozo.libraries.ui.view.Button>(R.id.submit_btn)
        assertEquals("确定注销", submit.text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.cancelbtn).visibility)

        // Answered before the tap, so the status fetched after the delete request reads pending.
        TestApp.answer("api/solrozo/user/deleteAccountStatus", "shell/delete-status-pending.json")
        submit.performClick()
        TestApp.awaitMain("pending") { submit.text.toString() == "取消注销" }
        // The deletion is asked for by exactly one POST.
        assertEquals("POST", TestApp.requestsTo("api/solrozo/user/deleteAccount").single().method())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.cancelbtn).visibility)

        TestApp.answer("api/solrozo/user/deleteAccountStatus", "shell/delete-status-none.json")
        TestApp.settle(700) // the button takes one tap in 600 ms
        submit.performClick()
        TestApp.awaitMain("undone") { submit.text.toString() == "确定注销" }
        // The second tap on the same button sends the undo request exactly once.
        assertEquals(1, TestApp.requestsTo("api/solrozo/user/cancelDeleteAccount").size)
    }
}
