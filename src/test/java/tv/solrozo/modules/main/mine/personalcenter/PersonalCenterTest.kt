/*
 * A Robolectric test of the personal center on a 360 by 640 dp screen. It fills the done tasks so
 * the upgrade task's question icon lies below the screen, scrolls the scroll view by the icon's
 * offset, checks the icon is on screen, taps it and waits for the grade rules request.
 */
package tv.solrozo.modules.main.mine.personalcenter

import android.view.View
import androidx.core.widget.NestedScrollView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.flow.FeedScreens

/** The personal center on a phone-sized screen: the upgrade task's "?", below the done tasks and the screen, is scrolled to and tapped. */
@RunWith(AppTestRunner::class)
class PersonalCenterTest {

    @After
    fun close() = FeedScreens.close()

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theTaskQuestionIsScrolledIntoTheScreen() {
        // Four done tasks and one open task push the question icon down.
        AppScreens.answer("api/solrozo/upgrade/task", """{"completed":[${(1..4).joinToString { """{"title":"Done $it","desc":"+10"}""" }}],
            "task":[{"title":"Sing once","desc":"+10"}]}""")
        val center = openPersonalCenter().requireView()
        val question = center.findViewById<View>(R.id.update_task_question_image_view)
        // Positions are only valid once the icon is shown and no layout is pending.
        TestApp.awaitMain("the task laid out") { question.isShown && !center.isLayoutRequested }
        val scroll = center.findViewById<NestedScrollView>(R.id.personal_center_scroll_view)
        fun y(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
        // Scrolls by the gap between the icon's and the scroll view's screen tops, bringing the
        // icon to the view's top.
        scroll.scrollBy(0, y(question) - y(scroll))
        AppScreens.onScreen(question)
        question.performClick()
        AppScreens.await("the grade rules asked for") { TestApp.requestsTo("api/solrozo/grade/doc").firstOrNull() }
    }
}
