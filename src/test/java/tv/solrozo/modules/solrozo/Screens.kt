package tv.solrozo.modules.solrozo

import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.solrozo.base.BaseModel
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.screen.RootScreenFragment

/** Opens screens the way PageNavigator starts them: a DefaultScreenActivity with the class and JSON arguments. */
object Screens {
    private val open = mutableListOf<ActivityController<DefaultScreenActivity>>()

    fun <T : RootScreenFragment> open(fragment: Class<T>, arguments: BaseModel): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), DefaultScreenActivity::class.java)
            .putExtra(DefaultScreenActivity.ROOT_FRAGMENT_CLASS_KEY, fragment)
            .putExtra(DefaultScreenActivity.ARGUMENTS_JSON_KEY, arguments.toJsonString())
        val activity = Robolectric.buildActivity(DefaultScreenActivity::class.java, intent).also { open += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.cast(activity.navigator.getTopFragment())
    }

    /** Pauses and resumes the last opened screen, as when a screen opened over it closes. */
    fun returnTo() {
        open.last().pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Closes what [open] opened (call from @After). */
    fun closeAll() {
        shadowOf(Looper.getMainLooper()).idle()
        open.forEach { it.pause().stop().destroy() }
        open.clear()
    }
}
