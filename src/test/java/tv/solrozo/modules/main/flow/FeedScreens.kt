package tv.solrozo.modules.main.flow

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.solrozo.AppScreens
import tv.solrozo.MainActivity
import tv.solrozo.TestApp
import tv.solrozo.base.io.ModelWriter
import tv.solrozo.components.custom.FlowTabDataManager
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragment

/**
 * The feed as the app shows it: MainActivity as the splash starts it, on its Flow tab,
 * with the server stand-in answering the recommended feed; [follow] builds the screen the app starts
 * next (also for the Mine and user pages' tests); [close] ends them all after each test, so that the
 * next test's screens open as on a fresh start.
 */
object FeedScreens {
    private var main: ActivityController<MainActivity>? = null
    private val opened = mutableListOf<ActivityController<*>>()

    /** Opens the main screen with the feed [page] (src/test/resources/server/...); the first work's player. */
    fun openFeed(page: String = "feed/page.json"): SingleVideoPlayerFragment {
        TestApp.answer("api/solrozo/recommend/list", page)
        // the last work of a page is kept to be shown first on the next start: none from an earlier test
        ModelWriter.deleteModelCache(FlowWorkCache::class)
        // and the Flow tab starts on its default tab, as a new process does
        FlowTabDataManager.setCurrentTab(FlowTabDataManager.getDefaultTab())
        val activity = openMain()
        return AppScreens.await("the first work's player") { player(activity) }
    }

    /** Builds MainActivity as the splash starts it. */
    fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).also { main = it }.setup().get()

    val activity: MainActivity get() = main!!.get()

    /** The shown page of the current Flow tab. */
    fun page(activity: MainActivity = this.activity): FlowSingleWorkFragment? {
        val pager = all(activity.supportFragmentManager.fragments).filterIsInstance<FlowWorkViewPagerFragment>()
            .firstOrNull { it.viewModel.arguments.tabName == FlowTabDataManager.getCurrentTab().name } ?: return null
        val work = pager.currentWork ?: return null
        return pager.childFragmentManager.fragments.filterIsInstance<FlowSingleWorkFragment>()
            .firstOrNull { it.viewModel.arguments.work.id == work.id && it.view != null }
    }

    /** The player of the shown page, once its view is built. */
    fun player(activity: MainActivity = this.activity): SingleVideoPlayerFragment? =
        page(activity)?.childFragmentManager?.fragments?.filterIsInstance<SingleVideoPlayerFragment>()?.firstOrNull { it.view != null }

    /** The shown view under [root] that shows [text]. */
    fun viewWithText(root: View, text: String): View = AppScreens.await("'$text'") { find(root) { it is TextView && it.isShown && it.text.toString() == text } }

    /** The texts of row [position] of [list] (AppScreens.row), laid out or not: its views' own visibility decides. */
    fun rowTexts(list: RecyclerView, position: Int = 0): List<String> = visibleTexts(AppScreens.row(list, position))

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps what shows [text] under [root], as a finger does: the view or the nearest parent that takes the tap. */
    fun tap(root: View, text: String) {
        var view = viewWithText(root, text)
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
    }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** Builds the next activity that the app started, as the system does. */
    fun follow(): FragmentActivity = AppScreens.start().also { opened += it }.get() as FragmentActivity

    /** The fragment of [type] under [activity] whose view is built. */
    fun <T : Fragment> find(activity: FragmentActivity, type: Class<T>): T? =
        all(activity.supportFragmentManager.fragments).filterIsInstance(type).firstOrNull { it.view != null }

    fun close() {
        shadowOf(Looper.getMainLooper()).idle()
        (opened.reversed() + listOfNotNull(main)).forEach { it.pause().stop().destroy() }
        opened.clear()
        main = null
    }
}
