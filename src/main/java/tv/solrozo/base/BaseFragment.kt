/*
 * Base fragment with helpers for colour lookup through the hosting ScreenActivity, long toasts,
 * and status and navigation bar heights from the BaseApplication singleton.
 */
package tv.solrozo.base

import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.base.utils.Displayable
import tv.solrozo.base.screen.ScreenActivity

open class BaseFragment : NavigatableFragment() {
    /**
     * Throws if the fragment is detached or its activity isn't a ScreenActivity.
     */
    protected val containerActivity: ScreenActivity get() = requireActivity() as ScreenActivity

    /**
     * Uses containerActivity, so it throws under the same conditions.
     */
    protected fun getColor(@ColorRes resId: Int) =
        ContextCompat.getColor(containerActivity, resId)

    fun toast(message: String) {
        // Does nothing without an activity, and runs on the UI thread, so callers need not be on
        // it.
        activity?.runOnUiThread {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
    }

    fun toast(displayable: Displayable) {
        displayable.displayMessage?.let { toast(it) }
    }

    /**
     * A Displayable uses its displayMessage, and any other throwable uses localizedMessage; if
     * that message is null, no toast is shown.
     */
    fun toast(e: Throwable) {
        if (e is Displayable) toast(e as Displayable)
        else e.localizedMessage?.let { toast(it) }
    }

    fun getStatusBarHeight() = BaseApplication.instance.getStatusBarHeight()

    fun getNavigationBarHeight() = BaseApplication.instance.getNavigationBarHeight()
}
