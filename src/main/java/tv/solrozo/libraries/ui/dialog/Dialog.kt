/*
 * Android Dialog whose dismiss checks the owning activity first: it unwraps one ContextWrapper
 * layer of the dialog's context and, if that yields a FragmentActivity, dismisses only while that
 * activity is neither destroyed nor finishing; otherwise it calls the normal dismiss and ignores
 * any Throwable it raises.
 */
package tv.solrozo.libraries.ui.dialog

import android.app.Activity
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

class Dialog(parentActivity: FragmentActivity, themeResId: Int) :
    android.app.Dialog(parentActivity, themeResId) {
        
    override fun dismiss() {
        val activity: Activity? = if (this.context is ContextWrapper) {
            (this.context as ContextWrapper).baseContext
        } else {
            this.context
        }.let {
            if (it is FragmentActivity) {
                it
            } else {
                null
            }
        }
        if (activity != null) {
            if (!activity.isDestroyed && !activity.isFinishing) {
                super.dismiss()
            }
        } else {
            try {
                super.dismiss()
            } catch (ex: Throwable) {
            }
        }
    }
}
