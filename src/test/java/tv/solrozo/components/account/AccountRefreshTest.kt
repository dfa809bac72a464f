/*
 * Logs in, makes the userdata endpoint answer with a VIP record, opens Edit profile from the
 * settings list and posts a PaySuccessEvent. The background button must then lead to the photo
 * chooser, which needs the refreshed VIP record to be in use. A fresh loadAccount must then read
 * back the stored record's fields and report the account as VIP and logged in.
 */
package tv.solrozo.components.account

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.ShellScreens
import tv.solrozo.TestApp
import tv.solrozo.components.PaySuccessEvent
import tv.solrozo.components.ui.ChoosePhotoFragment
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.setting.EditMyInfoFragment

/**
 * Refresh the account data as Edit profile does after a purchase: the server's record
 * (now VIP) lets the background be chosen, and the next start reads the full record back.
 */
@RunWith(AppTestRunner::class)
class AccountRefreshTest {

    @Test
    fun theRefreshedRecordIsUsedAndReadBackAtTheNextStart() {
        AppScreens.login()
        TestApp.answer("api/solrozo/userdata", "shell/userdata-vip.json")
        val settings = ShellScreens.settings()
        ShellScreens.row(settings.findViewById<RecyclerView>(R.id.setting_list_view), "编辑个人信息").performClick()
        val edit = AppScreens.await("Edit profile") { AppScreens.top(settings) as? EditMyInfoFragment }

        EventBus.getDefault().post(PaySuccessEvent())
        edit.requireView().findViewById<View>(R.id.user_background_button).performClick()
        AppScreens.await("the background's photo choice") { AppScreens.top(settings) as? ChoosePhotoFragment }
        // Exactly one userdata request went out, so the tap on the background used the record
        // already refreshed by the event and did not fetch another.
        assertEquals(1, TestApp.requestsTo("api/solrozo/userdata").size)

        AccountManager.loadAccount()
        val data = AccountManager.accountData!!
        assertEquals(listOf<Any?>(321, "13800000000", true, 3, 5, 1900000000L),
            listOf(data.id, data.phone, data.isVip, data.grade, data.likeCount, data.vip_expire_time))
        // This is the base package's AccountManager, a different class from the components one
        // used above, and it must also see the account as VIP.
        assertTrue(tv.solrozo.base.account.AccountManager.isVip())
        assertTrue(AccountManager.isLoggedIn)
    }
}
