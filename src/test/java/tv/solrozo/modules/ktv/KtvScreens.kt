package tv.solrozo.modules.ktv

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import tv.solrozo.AppScreens
import tv.solrozo.MainActivity
import tv.solrozo.TestApp
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.components.custom.MainTab
import tv.solrozo.modules.unity.UnityMainActivity

/**
 * Shared steps of the KTV, purchase, reward, promotion and activity tests (server/ktv2): the main
 * screen on a tab of its tab bar, the dialog on top, request bodies, the Unity scene the app starts.
 */
object KtvScreens {
    private val opened = mutableListOf<ActivityController<*>>()

    /** The server answers [path] with src/test/resources/server/ktv2/[name]. */
    fun answer(path: String, name: String) = TestApp.answer(path, "ktv2/$name")

    /** MainActivity as the splash starts it, then [tab]'s button in its tab bar tapped (none: its default tab). */
    fun openTab(tab: MainTab?): MainActivity {
        // TheRouter keeps the context that its provider gave it first, the JVM's first Application;
        // each test makes its own, from which TheRouter's navigation must start activities
        com.therouter.setContext(TestApp.app)
        val main = Robolectric.buildActivity(MainActivity::class.java).also { opened += it }.setup().get()
        if (tab == null) return main.also { TestApp.settle(100) }
        val ids = tv.solrozo.modules.main.R.id::class.java
        val name = if (tab == MainTab.Flow) "home_button" else "${tab.name.lowercase()}_button"
        main.findViewById<View>(ids.getField(name).getInt(null)).performClick()
        TestApp.settle(100)
        return main
    }

    /**
     * Builds the next activity that the app starts (of [type], when given), as AppScreens.follow
     * does, and closes it in [closeAll].
     */
    fun follow(type: Class<out Activity>? = null): Activity =
        AppScreens.start(type).also { opened += it }.get().also { TestApp.settle(50) }

    /** Taps [view] as a user does after a moment: the app's debounced buttons drop taps within 0.6 s of the last one. */
    fun tapLater(view: View) {
        TestApp.settle(650)
        view.performClick()
    }

    /**
     * Destroys the screens opened here, last first: their fragments stay on the app-wide EventBus,
     * and PageNavigator keeps the navigator of a screen that lives on, for the next test too.
     */
    fun closeAll() {
        TestApp.settle(50)
        opened.asReversed().forEach { it.pause().stop().destroy() }
        opened.clear()
    }

    /** The dialog shown last that still shows. */
    private fun topDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /** The texts of the dialog on top, empty when none shows. */
    fun dialogTexts(): List<String> = topDialog()?.let { AppScreens.texts(it.window!!.decorView) }.orEmpty()

    /** The showing dialog that holds a view of [id]. */
    fun dialogWith(id: Int): Dialog = AppScreens.await("a dialog with ${TestApp.app.resources.getResourceEntryName(id)}") {
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
    }

    /** Taps the view showing [text] in the dialog on top (or its clickable parent). */
    fun tapInDialog(text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = AppScreens.await("\"$text\" in a dialog") {
            topDialog()?.let { find(it.window!!.decorView) }
        }
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        TestApp.settle(100)
    }

    /** The screen of [path] opened by a server command (banner, H5 page) over the main screen. */
    fun open(path: String, arguments: String = "{}"): Activity {
        openTab(null)
        ActionRouter.executeCommand("""{"action":"open","param":{"path":"$path","arguments":$arguments}}""") {}
        return follow()
    }

    fun json(text: String): JsonObject = Json.parseToJsonElement(text).jsonObject

    /** The body of the last request that reached [path] (waiting for one), as JSON. */
    fun body(path: String): JsonObject = json(AppScreens.await(path) { TestApp.requestsTo(path).lastOrNull() }.body())

    /** The Unity scene the app starts: its intent. */
    fun unityScene(): Intent = AppScreens.await("the Unity scene") {
        shadowOf(TestApp.app).nextStartedActivity?.takeIf { it.component?.className == UnityMainActivity::class.java.name }
    }
}
