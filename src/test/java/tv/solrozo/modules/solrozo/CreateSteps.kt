package tv.solrozo.modules.solrozo

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import tv.solrozo.AppScreens
import tv.solrozo.MainActivity
import tv.solrozo.TestApp
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.components.config.ConfigManager

/**
 * Steps the create jobs' tests share: the app's config from server/create (fetched as the splash
 * fetches it), the main screen as the splash starts it, the views a screen shows.
 */
object CreateSteps {
    private val started = mutableListOf<ActivityController<*>>()

    /** The app's config is server/create/[name], fetched as the splash fetches it. */
    fun config(name: String) {
        TestApp.answer("appapi/main/config/app", "create/$name")
        var done = false
        ConfigManager.fetchConfig { done = true }
        TestApp.awaitMain("the config") { done }
    }

    /**
     * Opens [path] as a button of the main screen does (PageNavigator.navigateToPath) and builds
     * the screen it starts. The program started for this test has no screen yet, as a new process
     * has none: the resumed activity and navigator that an earlier test left in the JVM's statics
     * are forgotten first, else the page would be pushed onto that dead screen.
     */
    fun open(path: String, json: String? = null): Activity {
        BaseApplication.currentActivity = null
        PageNavigator.setNavigator(null)
        PageNavigator.navigateToPath(path, json)
        return AppScreens.follow()
    }

    /** MainActivity as the splash starts it, with the root screen its config names. */
    fun main(): FragmentActivity =
        Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().get()

    /** The fragment of [type] that [activity] shows, at any depth. */
    fun <T : Fragment> shown(activity: FragmentActivity, type: Class<T>): T = AppScreens.await(type.simpleName) {
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager.fragments) else emptyList() }
        all(activity.supportFragmentManager.fragments).firstOrNull { type.isInstance(it) && it.isVisible }?.let(type::cast)
    }

    /** The views under [view], itself first. */
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The shown view of [activity] with the text [text]. */
    fun text(activity: Activity, text: String): View = AppScreens.await("\"$text\"") {
        views(activity.window.decorView).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }
    }

    /** Closes what [main] started and forgets the config (call from @After). */
    fun close() {
        started.forEach { it.pause().stop().destroy() }
        started.clear()
        ConfigManager.resetConfig()
        BaseApplication.currentActivity = null
        PageNavigator.setNavigator(null)
    }
}
