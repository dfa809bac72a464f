/*
 * Opens feedback from settings as a logged-in user. The first test picks a type, sends, checks the
 * body with type 2 and an empty image, and waits for the screen to close. The second leaves the
 * type unchosen and checks that a prompt shows and no request is sent.
 */
package tv.solrozo.modules.main.setting

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.ShellScreens
import tv.solrozo.TestApp
import tv.solrozo.modules.main.R

/** Settings → 反馈和建议: the feedback with its type reaches the server. */
@RunWith(AppTestRunner::class)
class FeedbackTest {

    /**
     * Shared by both tests: logs in, opens settings, taps the feedback row and waits until
     * FeedBackFragment is on top.
     */
    private fun openFeedback(): FeedBackFragment {
        AppScreens.login()
        val settings = ShellScreens.settings()
        ShellScreens.row(settings.findViewById<RecyclerView>(R.id.setting_list_view), "反馈和建议").performClick()
        return AppScreens.await("the feedback screen") { AppScreens.top(settings) as? FeedBackFragment }
    }

    @Test
    fun feedbackIsSentWithItsTypeAndTheScreenCloses() {
        val feedback = openFeedback()
        val view = feedback.requireView()
        view.findViewById<EditText>(R.id.content_edit_text).setText("播放卡顿")
        view.findViewById<android.view.View>(R.id.account_type_button).performClick()
        // The wait for the selection comes before commit, because a commit with no type is
        // refused, as the second test shows.
        TestApp.awaitMain("type chosen") { view.findViewById<android.view.View>(R.id.account_type_button).isSelected }
        view.findViewById<android.view.View>(R.id.commit_button).performClick()

        TestApp.awaitMain("sent") { ShadowToast.getTextOfLatestToast() == "提交成功" }
        assertEquals("{\"type\":2,\"feedback_image\":\"\",\"feedback_content\":\"播放卡顿\"}",
            TestApp.requestsTo("api/solrozo/feedback").single().body())
        // Being removed and being detached both count as closed, whichever state the check meets
        // first.
        TestApp.awaitMain("closed") { feedback.isRemoving || !feedback.isAdded }
    }

    @Test
    fun withoutATypeNothingIsSent() {
        val view = openFeedback().requireView()
        view.findViewById<EditText>(R.id.content_edit_text).setText("播放卡顿")
        view.findViewById<android.view.View>(R.id.commit_button).performClick()
        TestApp.awaitMain("message") { ShadowToast.getTextOfLatestToast() == "请选择问题类型" }
        // The toast alone does not prove that nothing was sent; the recorded requests do.
        assertTrue(TestApp.requestsTo("api/solrozo/feedback").isEmpty())
    }
}
