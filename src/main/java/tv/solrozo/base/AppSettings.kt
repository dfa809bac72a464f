/*
 * Typed settings kept in a Settings store named "AppSettings", each property read and written
 * through an int or boolean delegate.
 */
package tv.solrozo.base

import android.app.Application
import tv.solrozo.utils.Settings
import tv.solrozo.utils.SettingsBooleanPropertyDelegate
import tv.solrozo.utils.SettingsIntPropertyDelegate

class AppSettings(application: Application) : Settings(application, "AppSettings") {
    /**
     * Unlike the other two properties, versionCode passes no default to its delegate.
     */
    var versionCode by SettingsIntPropertyDelegate()
    var showPrivacyDialog by SettingsBooleanPropertyDelegate(true)
    var createResourceVersion by SettingsIntPropertyDelegate(0)
}
