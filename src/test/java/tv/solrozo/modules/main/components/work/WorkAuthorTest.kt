/*
 * Checks that a work opened by a routed play command, not from the feed, starts its author's page
 * only when the author icon is tapped. The test answers the scene request, starts
 * SettingFragment's screen and builds it, then sends the play command and builds the player screen
 * that follows. It asserts that no activity started before the click, and that the click starts
 * one whose root fragment class is UserInfoFragment.
 */
package tv.solrozo.modules.main.components.work

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.components.R
import tv.solrozo.modules.main.setting.SettingFragment
import tv.solrozo.modules.main.user.UserInfoFragment

/** A work opened by its id (SingleWorkFragment): the author's page opens on the icon tap, not by itself. */
@RunWith(AppTestRunner::class)
class WorkAuthorTest {

    @Test
    fun theAuthorsPageOpensOnlyOnTheIconTap() {
        // Scene 5 belongs to user 88, and the answer pairs it with that same user, so the icon is
        // that user's.
        AppScreens.answer("api/solrozo/obtainScene", """{"scene":${AppScreens.scene(5, 88)},"user":${AppScreens.user(88)}}""")
        PageNavigator.startScreen(SettingFragment::class.java)
        AppScreens.follow()
        // a link to the work, as banners and H5 pages send it
        ActionRouter.executeCommand("""{"action":"async_command","param":{"path":"/main/video/play","arguments":{"work_id":5}}}""") {}
        val player = AppScreens.follow()
        val icon = AppScreens.await("the author's icon") { player.findViewById<View>(R.id.user_icon_button)?.takeIf { it.isShown } }

        val app = shadowOf(TestApp.app)
        // nextStartedActivity also takes the intent off the queue, so the await after the click
        // sees only what the click started.
        assertNull("no page opens by itself", app.nextStartedActivity)
        icon.performClick()
        val page = AppScreens.await("the author's page") { app.nextStartedActivity }
        assertEquals(UserInfoFragment::class.java, page.getSerializableExtra(DefaultScreenActivity.ROOT_FRAGMENT_CLASS_KEY))
    }
}
