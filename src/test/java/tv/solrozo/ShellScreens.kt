package tv.solrozo

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.components.custom.MainTab
import tv.solrozo.modules.main.main.BaseMainFragment
import tv.solrozo.modules.main.setting.SettingFragment

/**
 * Steps that the tests of the app shell, the account, settings, chat and H5 pages share: the main
 * screen and Settings as the app opens them, a list's row by its text, a dialog's button.
 */
object ShellScreens {

    /** MainActivity as the splash starts it (an intent with nothing else). */
    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    /** The screen of the main screen's [tab], opened by its button [button] (an id of modules.main.R). */
    fun tab(main: MainActivity, button: Int, tab: MainTab): Fragment {
        main.findViewById<View>(button).performClick()
        val host = AppScreens.top(main) as BaseMainFragment<*, *>
        return AppScreens.await("the ${tab.name} tab") { host.childFragmentManager.findFragmentByTag(tab.name)?.takeIf { it.isVisible } }
    }

    /** Settings, opened as the Mine gear and the login screen's 设置 open it. */
    fun settings(): Activity {
        PageNavigator.startScreen(SettingFragment::class.java)
        return AppScreens.follow()
    }

    /** The texts under [view], laid out or not. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of [list] that shows [text]. */
    fun row(list: RecyclerView, text: String): View = AppScreens.await("the row $text") {
        (0 until (list.adapter?.itemCount ?: 0)).map { AppScreens.row(list, it) }.firstOrNull { text in texts(it) }
    }

    /** Taps the view [id] of the dialog on top. */
    fun tapDialog(id: Int) {
        AppScreens.dialog().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The web view of an H5 page opened by its route as a server's scheme on the main screen opens it. */
    fun h5(url: String): WebView {
        main()
        ActionRouter.executeCommand("""{"action":"open","param":{"path":"/main/h5","arguments":{"url":"$url"}}}""") {}
        val screen = AppScreens.follow()
        fun find(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return AppScreens.await("the page") { find(screen.window.decorView) }
    }

    /** What the page's script gets back from the app's bridge: _dsbridge.call([method], [args]). */
    fun jsCall(web: WebView, method: String, args: String): String {
        val bridge = shadowOf(web).getJavascriptInterface("_dsbridge")
        val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
        return call.invoke(bridge, method, args) as String
    }
}
