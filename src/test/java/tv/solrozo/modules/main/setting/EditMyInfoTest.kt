/*
 * Opens the profile editor by its route, goes to the nickname screen, types a new name and returns
 * with back, then saves with 确定. It waits until the logged-in account's data holds the new name,
 * and checks the userAlter request body.
 */
package tv.solrozo.modules.main.setting

import android.view.View
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.components.account.AccountManager
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.flow.FeedScreens

/** Edit my profile by its route (/main/mine/edit_my_info): a new nickname saved with 确定. */
@RunWith(AppTestRunner::class)
class EditMyInfoTest {

    @After
    fun close() = FeedScreens.close()

    @Test
    fun aNewNicknameIsSavedToTheServerAndTheAccount() {
        AppScreens.login()
        PageNavigator.navigateToPath("/main/mine/edit_my_info")
        val screen = FeedScreens.follow()
        val info = AppScreens.top(screen) as EditMyInfoFragment
        FeedScreens.viewWithText(info.requireView(), "Mei")
        info.requireView().findViewById<View>(R.id.user_name_button).performClick()

        val name = AppScreens.await("the nickname screen") { AppScreens.top(screen) as? EditMyUserNameFragment }
        name.requireView().findViewById<EditText>(R.id.user_name_edit_text).setText("Mei Mei")
        // Back returns to the profile editor with the typed name kept, as the saved body later
        // shows.
        @Suppress("DEPRECATION") screen.onBackPressed()
        AppScreens.await("back on the profile") { AppScreens.top(screen) as? EditMyInfoFragment }
        FeedScreens.tap(screen.window.decorView, "确定")

        TestApp.awaitMain("saved") { AccountManager.accountData?.name == "Mei Mei" }
        // Only the nickname is set; the other fields go as null and both region codes as "0".
        // replace removes the raw string's line break and indent, so the expected JSON is one
        // line.
        assertEquals("""{"user_name":"Mei Mei","user_image":null,"sex":null,"region_id":null,"signature":null,"background_path":null,
            "province_code":"0","city_code":"0"}""".replace("\n            ", ""), TestApp.requestsTo("api/user/userAlter").single().body())
    }
}
