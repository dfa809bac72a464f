/*
 * Property delegate that keeps a Float under the property's name in the owning Settings
 * preferences and caches it in memory after the first read or any write.
 */
package tv.solrozo.libraries.utils

import android.annotation.SuppressLint
import kotlin.reflect.KProperty

class SettingsFloatPropertyDelegate(val defaultValue: Float = 0f) {

    private var cachedValue: Float? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Float {
        // Once a value is cached, changes written to the same key by other code are not seen here.
        cachedValue?.also { return it }
        val thisRef = thisRef as? Settings ?: return defaultValue
        val value = thisRef.preferences.getFloat(property.name, defaultValue)
        cachedValue = value
        return value
    }

    @SuppressLint("ApplySharedPref")
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
        cachedValue = value
        val thisRef = thisRef as? Settings ?: return
        with(thisRef.preferences.edit()) {
            putFloat(property.name, value)
            commit()
        }
    }

}
