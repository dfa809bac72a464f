/*
 * Abstract contract for a feature module: identity, local directory name, base page path, default
 * enablement, and hooks for context, app, activity, window-resize and release events.
 */
package tv.solrozo.base

import android.app.Activity
import android.app.Application
import android.content.Context

abstract class BaseModule {
    abstract fun getId(): String
    abstract fun getLocalDirName(): String

    fun buildPagePath(page: String): String {
        // Joins with exactly one slash: base "app/" and page "/home" give "app/home".
        return "${getBasePath().removeSuffix("/")}/${page.removePrefix("/")}"
    }

    abstract fun getBasePath(): String

    open fun isEnabledByDefault(): Boolean = false

    abstract fun onContextAttached(base: Context)

    abstract fun onAppCreated(base: Application)

    abstract fun onAppAttached(base: Application)

    abstract fun onActivityAttached(activity: Activity)

    abstract fun onWindowResized(width: Int, height: Int)

    abstract fun release()
}
