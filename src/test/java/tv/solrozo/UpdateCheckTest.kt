/*
 * Drives a first-run start from the splash through the privacy dialog to the main screen while the
 * server announces an update, then checks that the main screen's update dialog shows the server's
 * message.
 */
package tv.solrozo

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The update check: an update that the server announces while the splash shows is offered on the main screen. */
@RunWith(AppTestRunner::class)
@FirstRun
class UpdateCheckTest {

    @Test
    fun theServersUpdateShowsOnTheMainScreen() {
        AppScreens.answer("api/solrozo/app/update",
            """{"url":"{{server}}/cdn/new.apk","message":"新版本：修复问题","update":true,"coerce":true}""")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // With @FirstRun the runner leaves the privacy unaccepted, so the test clicks the agree
        // button itself.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.agree_button).performClick()

        val main = AppScreens.follow(MainActivity::class.java) as MainActivity
        val dialog = AppScreens.await("the update dialog") { main.updateDialog?.takeIf { it.isShowing() } }
        assertEquals("新版本：修复问题", dialog.findViewById<TextView>(R.id.message_text_view).text.toString())
    }
}
