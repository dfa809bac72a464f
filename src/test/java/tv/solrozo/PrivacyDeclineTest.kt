package tv.solrozo

import android.view.View
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The privacy dialog of a first run declined: the app closes and fetches nothing; it asks again next time. */
@RunWith(AppTestRunner::class)
@FirstRun
class PrivacyDeclineTest {

    @Test
    fun decliningClosesTheAppBeforeAnythingStarts() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.disagree_button).performClick()

        assertTrue(splash.isFinishing)
        TestApp.settle()
        assertTrue(TestApp.requestsTo("appapi/main/config/app").isEmpty())
        assertNull(shadowOf(TestApp.app).nextStartedActivity)
        assertTrue(TestApp.app.settings.showPrivacyDialog)
    }
}
