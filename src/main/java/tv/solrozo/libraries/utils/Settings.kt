/*
 * Base for settings holders; wraps SharedPreferences, which the secondary constructor opens by
 * name in private mode.
 */
package tv.solrozo.libraries.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

open class Settings(val preferences: SharedPreferences) {

    constructor(application: Application, name: String) : this(
        application.getSharedPreferences(name, Context.MODE_PRIVATE)
    )

}
