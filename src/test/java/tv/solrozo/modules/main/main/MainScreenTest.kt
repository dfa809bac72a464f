/*
 * Robolectric tests that drive the main screen through the shared helpers ShellScreens, AppScreens
 * and TestApp. Each test stubs a server path with answer before the screen would request it, then
 * acts on views. It waits on the main looper with awaitMain or await until a condition holds,
 * instead of asserting at once. Login is done by AppScreens.login and undone by
 * AccountManager.logout, so where that call falls relative to opening the screen decides what the
 * screen sees.
 */
package tv.solrozo.modules.main.main

import android.os.Environment
import android.view.View
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.ShellScreens
import tv.solrozo.TestApp
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.components.database.DraftEntity
import tv.solrozo.components.database.DraftOpenType
import tv.solrozo.components.database.DraftState
import tv.solrozo.components.custom.MainTab
import tv.solrozo.components.custom.MainTabManager
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.login.WeChatLoginActivity
import tv.solrozo.modules.solrozo.create.choosesong.ChooseSongFragment
import tv.solrozo.modules.solrozo.create.components.draft.DraftManager
import tv.solrozo.modules.unity.UnityMainActivity

/**
 * The main screen: a tab that needs an account opens once the login it asks for is done,
 * the home popups: the server's and the unfinished draft's, the unread dots of the tab bar.
 */
@RunWith(AppTestRunner::class)
class MainScreenTest {

    @Test
    fun aTabThatNeedsAnAccountOpensAfterTheLogin() {
        val main = ShellScreens.main()
        // Logged out, the chat tap leads to WeChatLoginActivity, and the current tab is still
        // Flow, so the switch to Chat has not happened yet.
        main.findViewById<View>(R.id.chat_button).performClick()
        AppScreens.follow(WeChatLoginActivity::class.java)
        assertEquals(MainTab.Flow, MainTabManager.getCurrentTab())

        AppScreens.login()
        // Polled rather than asserted, because the tab switch only follows the finished login and
        // need not be done by the time login returns.
        TestApp.awaitMain("the chat tab") { MainTabManager.getCurrentTab() == MainTab.Chat }
        val host = AppScreens.top(main) as BaseMainFragment<*, *>
        // The fragment tagged with the tab's name must exist and be visible in the host's child
        // manager; takeIf yields null until then, which keeps await polling.
        AppScreens.await("its screen") { host.childFragmentManager.findFragmentByTag(MainTab.Chat.name)?.takeIf { it.isVisible } }
    }

    @Test
    fun theServersGardenPopupOpensTheGarden() {
        AppScreens.login()
        // Stubbed after login but before main(), so the popup request the opened screen sends gets
        // the garden file.
        TestApp.answer("api/solrozo/signIn/popup", "shell/popup-garden.json")
        val main = ShellScreens.main()
        val popup = AppScreens.dialog()
        // Each of the three views must hold exactly one text; single() fails on none or several.
        assertEquals(listOf("我的花园", "你的花开了", "去看看"),
            listOf(R.id.title_text_view, R.id.subtitle_text_view, R.id.ok_button).map { ShellScreens.texts(popup.findViewById(it)).single() })

        ShellScreens.tapDialog(R.id.ok_button)
        // nextStartedActivity stays null until the OK tap has started something, so await polls
        // for it.
        val unity = AppScreens.await("the garden") { shadowOf(main).nextStartedActivity }
        assertEquals(UnityMainActivity::class.java.name, unity.component!!.className)
        assertEquals("Garden", unity.getStringExtra(UnityMainActivity.SCENE_NAME_KEY))
        // The scene info is passed as the failure message, so a mismatch shows the whole JSON.
        assertTrue(unity.getStringExtra(UnityMainActivity.SCENE_INFO_KEY)!!, "\"owner_user_id\":321" in unity.getStringExtra(UnityMainActivity.SCENE_INFO_KEY)!!)
    }

    @Test
    fun anUnfinishedDraftIsOfferedOnCreateAndDeletingItLeadsToChoosingASong() {
        AppScreens.login()
        runBlocking {
            // Purging first leaves the one Editing draft below as the only draft that can be
            // offered.
            DraftManager.purgeDrafts()
            DraftEntity(localId = "draft-1", serverId = null, sameId = null, subjectId = null, state = DraftState.Editing,
                logo = "", title = "春天", duration = 0.0, updateTime = null, type = DraftOpenType.MV, imUserId = null).insert()
        }
        // 50,000 available blocks times the shadow's 4096-byte block size gives about 204,800,000
        // bytes.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000) // 200 MB free
        ShellScreens.main().findViewById<View>(R.id.create_button).performClick()
        assertEquals("春天", ShellScreens.texts(AppScreens.dialog().findViewById(R.id.name_text_view)).single())

        ShellScreens.tapDialog(R.id.delete_button)
        // The song choice is started from the application context, so the application's shadow is
        // polled, not the main activity's.
        val next = AppScreens.await("the song choice") { shadowOf(TestApp.app).nextStartedActivity }
        // The root fragment arrives as a Serializable extra, compared against the class itself.
        assertEquals(ChooseSongFragment::class.java, next.getSerializableExtra(DefaultScreenActivity.ROOT_FRAGMENT_CLASS_KEY))
        // findDraftById suspends, so it runs under runBlocking inside each poll until the deleted
        // draft is gone.
        TestApp.awaitMain("the draft deleted") { runBlocking { DraftManager.findDraftById("draft-1") } == null }
    }

    @Test
    fun theUnreadCountShowsOnTheTabBarUntilTheLogout() {
        // Stubbed before the screen opens, so the unread counts are answered whenever they are
        // asked for.
        TestApp.answer("api/solrozo/message/category", "shell/unread.json")
        val main = ShellScreens.main()
        val dots = listOf(R.id.chat_dot_view, R.id.mine_dot_view).map { main.findViewById<View>(it) }
        // Logged out, neither dot shows even though the counts are stubbed.
        assertFalse(dots.any { it.visibility == View.VISIBLE })

        AppScreens.login()
        TestApp.awaitMain("the dots") { dots.all { it.visibility == View.VISIBLE } }
        tv.solrozo.components.account.AccountManager.logout()
        // After logout both dots must hide again, not just stop updating.
        TestApp.awaitMain("no dots") { dots.none { it.visibility == View.VISIBLE } }
    }
}
