package tv.solrozo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.nio.file.Paths
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import tv.solrozo.base.account.AccountManager
import tv.solrozo.components.custom.MainFragmentType
import tv.solrozo.components.custom.MainTab
import tv.solrozo.components.custom.MainTabManager
import tv.solrozo.modules.main.main.BaseMainFragment
import tv.solrozo.modules.main.main.MainFragment
import tv.solrozo.modules.main.main.MainGalleryFragment
import tv.solrozo.modules.main.main.MainSolrozoFragment

/**
 * Starts the program as a phone would, against the server stand-in (stubs/server): the manifest's
 * Application runs its own onCreate, the launcher activity (SplashActivity) shows the privacy
 * dialog of a first run, its accept button is clicked, the splash (no ad: not logged in, the ad
 * stand-ins answer no ad) fetches the config and starts MainActivity, which is built and shows the
 * main screen on its default tab; then each tab of its tab bar is opened.
 *
 * With -Dsolrozo.start.print=true it prints what the screen shows (the view tree with texts) and
 * saves one screenshot per tab next to target/start-main.png, which is always saved:
 *     mvn test -Dtest=StartTest -Dsolrozo.start.print=true
 */
@RunWith(AppTestRunner::class)
@FirstRun
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {

    private val print = System.getProperty("solrozo.start.print") == "true"

    @Test
    fun showsMainScreen() {
        TestApp.answerFrom(Paths.get("stubs/server/data"))
        val app = RuntimeEnvironment.getApplication()
        assertTrue("the manifest's application class runs", app is Application)

        // The launcher activity; a first run shows the privacy dialog, accepted as a user would.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val privacyDialog = ShadowDialog.getLatestDialog()
        assertNotNull("the privacy dialog shows on a first run", privacyDialog)
        assertTrue(privacyDialog.isShowing)
        privacyDialog.findViewById<View>(R.id.agree_button).performClick()
        assertFalse("the privacy dialog closes", privacyDialog.isShowing)
        assertFalse((app as Application).settings.showPrivacyDialog)

        // The splash fetches the config from the server stand-in, waits at least 2 s, then
        // starts MainActivity and finishes.
        val mainIntent = waitFor("SplashActivity to start MainActivity") {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name }
        }
        assertTrue("the splash finishes", splash.isFinishing)
        assertTrue("the server stand-in was asked for the config",
            TestApp.requestsTo("appapi/main/config/app").isNotEmpty())

        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        idle()

        // The root screen is the one of the main fragment type, on its default tab.
        val type = MainTabManager.fragmentType
        val expected = when (type) {
            MainFragmentType.Main -> MainFragment::class.java
            MainFragmentType.MainSolrozo -> MainSolrozoFragment::class.java
            MainFragmentType.MainPhoto -> MainGalleryFragment::class.java
        }
        val root = allFragments(main).firstOrNull { expected.isInstance(it) }
        assertNotNull("MainActivity shows ${expected.simpleName} for $type", root)
        assertTrue(root!!.isVisible)
        if (print) printScreen(main, "main screen ($type)")
        screenshot(main, File("target/start-main.png"))

        if (root is BaseMainFragment<*, *>) {
            val defaultTab = type.defaultTab
            assertEquals(defaultTab, MainTabManager.getCurrentTab())
            assertTabShown(root, defaultTab)
            for (tab in root.tabs) {
                openTab(main, root, tab)
            }
        }
    }

    /** Taps the tab's button; a tab that needs login opens the login screen while logged out. */
    private fun openTab(main: FragmentActivity, host: BaseMainFragment<*, *>, tab: MainTab) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).clearNextStartedActivities()
        val button = main.findViewById<View>(buttonIdOf(host, tab))
        assertTrue("the ${tab.name} button shows", button.isShown)
        button.performClick()
        idle()
        if (tab.shouldLogin && !AccountManager.isLoggedIn()) {
            val login = waitFor("the login screen for ${tab.name}") { shadowOf(app).nextStartedActivity }
            assertTrue("${tab.name} asks for login: $login", login.component?.className?.contains("Login") == true)
        } else {
            assertEquals(tab, MainTabManager.getCurrentTab())
            assertTabShown(host, tab)
            if (print) {
                printScreen(main, "tab ${tab.name}")
                screenshot(main, File("target/start-tab-${tab.name}.png"))
            }
        }
    }

    private fun assertTabShown(host: BaseMainFragment<*, *>, tab: MainTab) {
        val fragment = host.childFragmentManager.findFragmentByTag(tab.name)
        assertNotNull("the ${tab.name} tab has its screen", fragment)
        assertTrue("the ${tab.name} tab's screen is visible", fragment!!.isVisible)
        host.tabs.filter { it != tab }.forEach {
            val other = host.childFragmentManager.findFragmentByTag(it.name)
            assertTrue("the ${it.name} tab's screen is hidden", other == null || other.isHidden)
        }
    }

    private fun buttonIdOf(host: BaseMainFragment<*, *>, tab: MainTab): Int {
        val ids = tv.solrozo.modules.main.R.id::class.java
        val name = when {
            host is MainSolrozoFragment && tab == MainTab.Create -> "home_button"
            host is MainSolrozoFragment && tab == MainTab.Flow -> "flow_button"
            tab == MainTab.Flow -> "home_button"
            else -> "${tab.name.lowercase()}_button"
        }
        return ids.getField(name).getInt(null)
    }

    private fun allFragments(activity: FragmentActivity): List<Fragment> {
        val result = ArrayList<Fragment>()
        fun collect(fragments: List<Fragment>) {
            for (fragment in fragments) {
                result.add(fragment)
                if (fragment.isAdded) collect(fragment.childFragmentManager.fragments)
            }
        }
        collect(activity.supportFragmentManager.fragments)
        return result
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Runs the main looper until probe gives a value; the app's own threads run meanwhile. */
    private fun <T> waitFor(what: String, timeoutMs: Long = 30_000, probe: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            probe()?.let { return it }
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(50)
        }
    }

    private fun printScreen(activity: FragmentActivity, title: String) {
        val decor = activity.window.decorView
        println("==== $title: ${activity.javaClass.simpleName}")
        println("fragments: " + allFragments(activity).joinToString {
            it.javaClass.simpleName + (if (it.isVisible) "" else " (hidden)")
        })
        val texts = ArrayList<String>()
        printView(decor, 0, texts)
        println("texts shown: $texts")
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let {
            println("dialog on top:")
            printView(it, 1, texts)
        }
    }

    private fun printView(view: View, depth: Int, texts: MutableList<String>) {
        val id = if (view.id != View.NO_ID) {
            runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("")
        } else ""
        val state = when (view.visibility) {
            View.GONE -> " gone"
            View.INVISIBLE -> " invisible"
            else -> ""
        }
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        if (text != null && view.isShown) texts.add(text)
        println("  ".repeat(depth) + view.javaClass.simpleName + id + state +
            " [${view.left},${view.top} ${view.width}x${view.height}]" + (text?.let { " \"$it\"" } ?: ""))
        if (view is ViewGroup && view.visibility != View.GONE) {
            for (i in 0 until view.childCount) printView(view.getChildAt(i), depth + 1, texts)
        }
    }

    private fun screenshot(activity: FragmentActivity, file: File) {
        val view = activity.window.decorView
        val width = view.width.takeIf { it > 0 } ?: activity.resources.displayMetrics.widthPixels
        val height = view.height.takeIf { it > 0 } ?: activity.resources.displayMetrics.heightPixels
        if (view.width == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, width, height)
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
