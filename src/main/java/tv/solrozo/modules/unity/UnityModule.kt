/*
 * Plugs the Unity module into the app module framework, typed by UnitySettings and UnityConfig.
 * Every lifecycle hook is empty, so the module adds no startup, activity or resize behavior of its
 * own.
 */
package tv.solrozo.modules.unity

import android.app.Activity
import android.app.Application
import android.content.Context
import tv.solrozo.base.BaseAppModule

object UnityModule : BaseAppModule<UnitySettings, UnityConfig>() {
    // Lets Kotlin and Java callers write UnityModule.instance.
    @JvmField
    val instance = this

    override fun onContextAttached(context : Context) {
    }

    override fun onAppAttached(application : Application) {
    }

    override fun onAppCreated(application : Application) {
    }

    override fun onActivityAttached(activity : Activity) {
    }

    override fun onWindowResized(width : Int, height : Int) {
    }
}
