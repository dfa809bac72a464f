package tv.solrozo

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.components.ui.h5.H5Fragment

/**
 * Server notices on the main screen: an answer whose meta carries experience shows it, and
 * its show_popup command runs (here opening a page).
 */
@RunWith(AppTestRunner::class)
class MainActivityTest {

    @Test
    fun anAnswersExperienceShowsAndItsPopupCommandRuns() {
        AppScreens.login()
        TestApp.answer("api/solrozo/signIn/popup", "shell/notice-exp.json")
        val main = ShellScreens.main()

        TestApp.awaitMain("the experience") { main.experienceTextView.text.toString() == "经验 +10" }
        val page = AppScreens.follow(DefaultScreenActivity::class.java)
        assertEquals("about:blank", AppScreens.await("the page") { AppScreens.top(page) as? H5Fragment }.viewModel.arguments.url)
    }
}
