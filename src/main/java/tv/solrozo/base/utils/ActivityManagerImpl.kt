package tv.solrozo.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseModel
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.screen.RootScreenFragment

/**
 * Starts a screen fragment in its own DefaultScreenActivity, with the class and the JSON
 * arguments as intent extras.
 */
object ActivityManagerImpl {
    fun startActivity(fragmentClass: Class<out RootScreenFragment>, arguments: BaseModel? = null) {
        // Falls back to the application context, which needs a new task to start an activity.
        val context: Context = BaseApplication.currentActivity ?: BaseApplication.instance
        val intent = Intent(context, DefaultScreenActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        arguments?.let { intent.putExtra(DefaultScreenActivity.ARGUMENTS_JSON_KEY, it.toJsonString()) }
        intent.putExtra(DefaultScreenActivity.ROOT_FRAGMENT_CLASS_KEY, fragmentClass)
        context.startActivity(intent)
    }
}
