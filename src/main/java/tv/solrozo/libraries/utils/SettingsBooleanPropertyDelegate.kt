/*
 * Property delegate that stores a Boolean in a Settings object's SharedPreferences under the
 * property's name, keeping the last value read or written in memory so later reads skip the
 * preferences.
 */
package tv.solrozo.libraries.utils

import android.annotation.SuppressLint
import kotlin.reflect.KProperty

class SettingsBooleanPropertyDelegate(private val defaultValue: Boolean = false) {

    private var cachedValue: Boolean? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        cachedValue?.also { return it }
        val thisRef = thisRef as? Settings ?: return defaultValue
        val value = thisRef.preferences.getBoolean(property.name, defaultValue)
        cachedValue = value
        return value
    }

    @SuppressLint("ApplySharedPref")
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        // The cache is set before the type check, so on an owner that is not Settings the value is
        // remembered but never saved.
        cachedValue = value
        val thisRef = thisRef as? Settings ?: return
        with(thisRef.preferences.edit()) {
            putBoolean(property.name, value)
            commit()
        }
    }

}
