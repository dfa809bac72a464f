/*
 * Opens the bind-phone activity for a Login bind and keeps one pending callback, which finish
 * invokes with the result.
 */
package tv.solrozo.modules.main.login

import android.content.Intent
import tv.solrozo.base.BaseApplication
import tv.solrozo.modules.main.R

object BindScreenUtils {

    /**
     * The callback is stored before the activity check, so when there is no current activity it
     * stays pending.
     */
    fun open(isNew : Boolean = true, onFinished: ((Boolean)->Unit)) {
        this.onFinished = onFinished
        val activity = BaseApplication.currentActivity ?: return
        val intent = Intent(activity, BindPhoneActivity::class.java)
        intent.putExtra("FRAGMENT_JSON_PARAM_KEY", BindPhoneArguments(BindType.Login, isNew).toJsonString())
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.main_login_navigation_enter, 0)
    }

    var onFinished : ((Boolean)->Unit)? = null

    /**
     * Clearing after the call means repeated finish calls invoke the callback only once.
     */
    fun finish(bindSuccess : Boolean) {
        onFinished?.invoke(bindSuccess)
        onFinished = null
    }

}
