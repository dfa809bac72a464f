package tv.solrozo

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.nio.file.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragment
import tv.solrozo.modules.ktv.home.KTVFragment
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.activity.FlowActivityFragment
import tv.solrozo.modules.main.login.PhoneLoginVerifyActivity
import tv.solrozo.modules.main.login.PhoneLoginVerifyArguments
import tv.solrozo.modules.main.mine.MineFragment
import tv.solrozo.modules.main.promotion.PromotionFragment
import tv.solrozo.modules.main.setting.DeleteAccountFragment
import tv.solrozo.modules.main.setting.SettingFragment
import tv.solrozo.modules.main.user.UserInfoFragment

/**
 * The screens that the layouts carry, opened as the app opens them from its start, with
 * the server stand-in's answers: each opens without a crash and draws what the server sent.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScreenLayoutsTest {
    private val app get() = TestApp.app

    /** The account lives on between the tests of one JVM. */
    @Before
    fun loggedOut() = AccountManager.logout()

    /** Logs in by phone as the code screen does (PhoneLoginTest). */
    private fun logIn() {
        // The answer is set before the click so that the login request finds it.
        TestApp.answer("api/user/phoneLogin", "main/phone-login-ok.json")
        val intent = Intent(app, PhoneLoginVerifyActivity::class.java)
            .putExtra("FRAGMENT_JSON_PARAM_KEY", PhoneLoginVerifyArguments("13800000000").toJsonString())
        val screen = Robolectric.buildActivity(PhoneLoginVerifyActivity::class.java, intent).setup().get()
        screen.binding.verifyCodeEditText.setText("1234")
        screen.binding.loginButton.performClick()
        // The login answer arrives after the click returns, so the test waits for isLoggedIn
        // instead of checking it at once.
        TestApp.awaitMain("login") { AccountManager.isLoggedIn() }
    }

    /**
     * setup() takes the activity through create, start and resume, so it is visible when returned.
     */
    private fun mainScreen(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** The screen that the app started last, built as the system builds it. */
    private fun startedScreen(what: String): FragmentActivity {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so the probe keeps the first one it
        // sees in intent.
        TestApp.awaitMain(what) { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<out Activity>
        // The cast fails the test with a ClassCastException if the started activity is not a
        // FragmentActivity.
        return Robolectric.buildActivity(type, intent).setup().get() as FragmentActivity
    }

    /**
     * Waits for the first visible fragment of type T anywhere in the activity's fragment tree;
     * reified T lets the probe test the type and names the wait after it.
     */
    private inline fun <reified T : Fragment> FragmentActivity.await(): T {
        var found: T? = null
        TestApp.awaitMain(T::class.java.simpleName) { fragments(supportFragmentManager.fragments).firstOrNull { it is T && it.isVisible }?.also { found = it as T } != null }
        return found!!
    }

    /**
     * Depth first, with each fragment before its children; only added fragments have their child
     * fragment manager searched.
     */
    private fun fragments(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager.fragments) else emptyList() }

    @Test
    fun minePageOpensAfterLogin() {
        logIn()
        val mine = mainScreen().apply { findViewById<View>(R.id.mine_button).performClick() }.await<MineFragment>()
        // AppScreens.texts skips views that are not shown, so the name has to be visible, not just
        // set.
        TestApp.awaitMain("the account's name") { "Mei" in AppScreens.texts(mine.requireView()) }
    }

    @Test
    fun anotherUsersPageOpensFromTheFeed() {
        // The stub data directory backs the feed's requests; userMsg then gets its own answer
        // file.
        TestApp.answerFrom(Paths.get("stubs/server/data"))
        TestApp.answer("api/solrozo/userMsg", "layouts/user.json")
        val player = mainScreen().await<SingleVideoPlayerFragment>()
        // Clears the intents started while the main screen came up, so startedScreen below sees
        // the one that the avatar tap starts.
        shadowOf(app).clearNextStartedActivities()
        player.requireView().findViewById<View>(tv.solrozo.components.R.id.user_icon_button).performClick()
        val page = startedScreen("the user's page").await<UserInfoFragment>()
        TestApp.awaitMain("the user's name") { "Lan" in AppScreens.texts(page.requireView()) }
    }

    @Test
    fun deleteAccountOpensFromTheSettingsWithItsButtonsSideBySide() {
        logIn()
        // Set before the page opens, so the delete page's status request gets this file.
        TestApp.answer("api/solrozo/user/deleteAccountStatus", "layouts/delete-status.json")
        val mine = mainScreen().apply { findViewById<View>(R.id.mine_button).performClick() }.await<MineFragment>()
        mine.requireView().findViewById<View>(R.id.setting_image_button).performClick()
        val settings = startedScreen("settings")
        val list = settings.await<SettingFragment>().requireView().findViewById<RecyclerView>(R.id.setting_list_view)
        // The rows are laid out after the fragment shows, so childCount is awaited before the rows
        // are searched by text.
        TestApp.awaitMain("the settings list") { list.childCount > 0 }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "注销账号" in AppScreens.texts(it) }.performClick()
        // The row opens DeleteAccountFragment inside the same settings activity rather than in a
        // new one.
        val page = settings.await<DeleteAccountFragment>().requireView()
        TestApp.awaitMain("the status") { "Delete this account?" in AppScreens.texts(page) }
        val cancel = page.findViewById<View>(R.id.cancelbtn)
        val submit = page.findViewById<View>(R.id.submit_btn)
        // Side by side means cancel ends at or before submit's left edge and their vertical ranges
        // overlap, e.g. cancel 0..180 and submit 180..360 on one row; submit.width > 0 rules out a
        // collapsed button that would pass the first check.
        assertTrue("the two buttons stand side by side", cancel.right <= submit.left && submit.width > 0 &&
            cancel.top < submit.bottom && submit.top < cancel.bottom)
    }

    @Test
    fun promotionScreenShowsTheServersBanners() {
        logIn()
        TestApp.answer("appapi/solrozo/share/task/finish/award/list", "layouts/promotion-banners.json")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, so bannerView can be found on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, PromotionFragment()).commitNow()
        val banner = host.findViewById<View>(R.id.bannerView)
        TestApp.awaitMain("the banners") { "Mo got 30 coins" in AppScreens.texts(banner) }
    }

    @Test
    fun activityListDrawsTheServersRows() {
        TestApp.answer("appapi/solrozo/activity/list", "layouts/activities.json")
        val list = mainScreen().await<FlowActivityFragment>().requireView().findViewById<RecyclerView>(R.id.rvActivity)
        // childCount counts only laid-out rows, so the wait ends once exactly two rows are drawn.
        TestApp.awaitMain("two rows") { list.childCount == 2 }
        // Titles are read in row order, so the rows must also be in this order.
        assertEquals(listOf("Spring stage", "Summer stage"), (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() })
    }

    @Test
    fun ktvTabShowsTheServersLoopBanner() {
        TestApp.answer("ktv/karaoke/room/list/v2", "layouts/ktv-rooms.json")
        val main = mainScreen()
        main.findViewById<View>(R.id.ktv_button).performClick()
        val ktv = main.await<KTVFragment>().requireView()
        val rooms = ktv.findViewById<RecyclerView>(tv.solrozo.modules.ktv.R.id.ktv_recycler_view)
        // The loop banner is a view inside the rooms list, so it appears only after the list binds
        // that row.
        TestApp.awaitMain("the loop banner") { rooms.findViewById<View>(tv.solrozo.modules.ktv.R.id.loop_view_pager) != null }
        val pager = rooms.findViewById<tv.solrozo.libraries.ui.view.LoopViewPager>(tv.solrozo.modules.ktv.R.id.loop_view_pager).viewPager2
        // ViewPager2's child 0 is its internal RecyclerView; a child there means a banner page is
        // laid out.
        TestApp.awaitMain("a banner page") { ((pager.getChildAt(0) as RecyclerView).childCount) > 0 }
        // The first page must be exactly as wide as the pager, e.g. a 720 px pager needs a 720 px
        // page.
        assertEquals("the page fills the pager", pager.width, (pager.getChildAt(0) as RecyclerView).getChildAt(0).width)
    }
}
