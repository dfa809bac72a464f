/*
 * Property delegate backing a Long property with a Settings preferences entry keyed by the
 * property name, with an in-memory cache after the first access.
 */
package tv.solrozo.libraries.utils

import android.annotation.SuppressLint
import kotlin.reflect.KProperty

class SettingsLongPropertyDelegate(val defaultValue: Long = 0L) {

    private var cachedValue: Long? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        cachedValue?.also { return it }
        // An owner that is not Settings gets the default, and that default is not cached.
        val thisRef = thisRef as? Settings ?: return defaultValue
        val value = thisRef.preferences.getLong(property.name, defaultValue)
        cachedValue = value
        return value
    }

    @SuppressLint("ApplySharedPref")
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        cachedValue = value
        val thisRef = thisRef as? Settings ?: return
        with(thisRef.preferences.edit()) {
            putLong(property.name, value)
            commit()
        }
    }

}
