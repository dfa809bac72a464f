/*
 * Holds the main module's stored preferences in a named Settings store. Each property reads and
 * writes through a typed delegate, and its default applies until it is written: recommendations
 * and the notification prompt start on, while the guide flag and adolescent mode start off.
 */
package tv.solrozo.modules.main

import android.app.Application
import tv.solrozo.libraries.utils.Settings
import tv.solrozo.libraries.utils.SettingsBooleanPropertyDelegate
import tv.solrozo.libraries.utils.SettingsStringPropertyDelegate

class MainSettings(application: Application, name: String) : Settings(application, name) {
    var openRecommend: Boolean by SettingsBooleanPropertyDelegate(true)
    var hasShownMainFragmentGuide: Boolean by SettingsBooleanPropertyDelegate(false)
    var adolescentMode: Boolean by SettingsBooleanPropertyDelegate(false)
    var adolescentModePassword: String by SettingsStringPropertyDelegate("")
    var shouldRequestNotificationPermission: Boolean by SettingsBooleanPropertyDelegate(true)
}
