/*
 * Settings store for the Unity module, built on the shared Settings base.
 */
package tv.solrozo.modules.unity

import android.app.Application
import tv.solrozo.libraries.utils.Settings

class UnitySettings(application : Application, name : String) : Settings(application, name)
