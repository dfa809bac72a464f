/*
 * Holds two app settings through Settings delegates: the last recorded version code, and a
 * privacy-dialog flag whose delegate is given true.
 */
package tv.solrozo

import tv.solrozo.libraries.utils.Settings
import tv.solrozo.libraries.utils.SettingsBooleanPropertyDelegate
import tv.solrozo.libraries.utils.SettingsIntPropertyDelegate

class AppSettingsV2(application: android.app.Application) : Settings(application, "AppSettingsV2") {
    var versionCode by SettingsIntPropertyDelegate()

    var showPrivacyDialog by SettingsBooleanPropertyDelegate(true)
}
