/*
 * Extends the Material bottom sheet dialog so that dismiss() skips the call while its host
 * FragmentActivity is finishing or destroyed. The context is unwrapped by one ContextWrapper level
 * to find that activity. When no activity is found, the dismissal runs and any Throwable it raises
 * is discarded.
 */
package tv.solrozo.libraries.ui.dialog

import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

class BottomSheetDialog(parentActivity: FragmentActivity, theme: Int) :
    com.google.android.material.bottomsheet.BottomSheetDialog(parentActivity, theme) {

    override fun dismiss() {
        val context = if (context is ContextWrapper) {
            (context as ContextWrapper).baseContext
        } else {
            context
        }
        val activity = context as? FragmentActivity
        if (activity != null) {
            if (!(activity.isDestroyed || activity.isFinishing)) {
                super.dismiss()
            }
        } else {
            try {
                super.dismiss()
            } catch (e: Throwable) {
            }
        }
    }

}
