/*
 * Named settings store for the components module, holding one string, certStr, read and written
 * through a settings delegate.
 */
package tv.solrozo.components

import android.app.Application
import tv.solrozo.libraries.utils.Settings
import tv.solrozo.libraries.utils.SettingsStringPropertyDelegate

class ComponentsSettings(application: Application, name: String) : Settings(application, name) {
    private val certStrDelegate = SettingsStringPropertyDelegate()

    var certStr by certStrDelegate
}
