/*
 * Opens settings through the navigator, finds the About row by its text among the list's attached
 * children, taps it, and checks that the About fragment's texts hold the version string.
 */
package tv.solrozo.modules.main.setting

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.modules.main.R

/** Settings → 关于: the About screen opens and shows the app's version. */
@RunWith(AppTestRunner::class)
class AboutTest {

    @Test
    fun aboutOpensFromSettings() {
        PageNavigator.startScreen(SettingFragment::class.java)
        val settings = AppScreens.follow()
        val list = settings.findViewById<RecyclerView>(R.id.setting_list_view)
        // Only children that are currently laid out are searched, so the row must be on the list's
        // first screen.
        AppScreens.await("the About row") {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "关于音画" in AppScreens.texts(it) }
        }.performClick()

        val about = AppScreens.await("the About screen") { AppScreens.top(settings) as? AboutFragment }
        assertTrue(AppScreens.texts(about.requireView()).toString(), "5.3.39" in AppScreens.texts(about.requireView()))
    }
}
