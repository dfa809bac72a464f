/*
 * Supplies an empty root fragment and starts DefaultScreenActivity around it, giving actions a
 * root screen to show popups on.
 */
package tv.solrozo.modules.main

import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.screen.RootScreenFragment

/** An empty screen, the root that actions show their popups on (PageNavigator.getRootFragment). */
class HostScreen : RootScreenFragment() {
    companion object {
        fun open(): ActivityController<DefaultScreenActivity> {
            val intent = Intent(RuntimeEnvironment.getApplication(), DefaultScreenActivity::class.java)
                .putExtra(DefaultScreenActivity.ROOT_FRAGMENT_CLASS_KEY, HostScreen::class.java)
            // setup brings the activity to resumed, and idling the looper attaches the fragment
            // before the controller is returned. The caller keeps the controller and is
            // responsible for the activity's teardown.
            return Robolectric.buildActivity(DefaultScreenActivity::class.java, intent).setup()
                .also { shadowOf(Looper.getMainLooper()).idle() }
        }
    }
}
