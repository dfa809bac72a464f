package tv.solrozo.utils

import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences

/**
 * Open base class that wraps a SharedPreferences. The secondary constructor opens the
 * application's private preferences file with the given name.
 */
open class Settings(val sharedPreferences: SharedPreferences) {
    constructor(application: Application, name: String) : this(application.getSharedPreferences(name, MODE_PRIVATE))
}
