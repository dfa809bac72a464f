/*
 * Property delegate backing a String property with a Settings preferences entry keyed by the
 * property name, cached in memory after the first read or write.
 */
package tv.solrozo.libraries.utils

import android.annotation.SuppressLint
import kotlin.reflect.KProperty

class SettingsStringPropertyDelegate(val defaultValue: String = "") {

    private var cachedValue: String? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): String {
        cachedValue?.also { return it }
        val thisRef = thisRef as? Settings ?: return defaultValue
        // Falls back to the default if the stored value comes back null.
        val value = thisRef.preferences.getString(property.name, defaultValue) ?: defaultValue
        cachedValue = value
        return value
    }

    @SuppressLint("ApplySharedPref")
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        cachedValue = value
        val thisRef = thisRef as? Settings ?: return
        with(thisRef.preferences.edit()) {
            putString(property.name, value)
            commit()
        }
    }

}
