/*
 * KTV module settings; adds nothing, only forwards the application and name to Settings.
 */
package tv.solrozo.modules.ktv

import android.app.Application
import tv.solrozo.libraries.utils.Settings

class KtvSettings(application: Application, name: String) : Settings(application, name) {

}
